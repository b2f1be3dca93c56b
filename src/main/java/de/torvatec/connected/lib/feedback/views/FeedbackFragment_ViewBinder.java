/*
 * Creates a FeedbackFragment_ViewBinding for the target; its constructor does all the lookups and
 * listener setup, and it is returned as the Unbinder.
 */
package de.torvatec.connected.lib.feedback.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackFragment_ViewBinder implements ViewBinder<FeedbackFragment> {
  @Override public Unbinder bind(Finder finder, FeedbackFragment target, Object source) {
    return new FeedbackFragment_ViewBinding<>(target, finder, source);
  }
}
