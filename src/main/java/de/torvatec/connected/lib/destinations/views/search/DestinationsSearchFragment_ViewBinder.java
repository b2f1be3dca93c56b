/*
 * Lets ButterKnife bind a DestinationsSearchFragment by creating a
 * DestinationsSearchFragment_ViewBinding for the given target and source, which does every view
 * lookup and serves as the returned Unbinder.
 */
package de.torvatec.connected.lib.destinations.views.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unused")
public final class DestinationsSearchFragment_ViewBinder implements ViewBinder<DestinationsSearchFragment> {
  @Override public Unbinder bind(Finder finder, DestinationsSearchFragment target, Object source) {
    return new DestinationsSearchFragment_ViewBinding<>(target, finder, source);
  }
}
