/*
 * Connects ButterKnife's binder interface to the tutorial page fragment by building its unbinder,
 * which looks up the three views immediately and is returned so they can be released later.
 */
package de.torvatec.connected.lib.first_time_use.views.tutorial;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FirstTimeUseTutorialPageFragment_ViewBinder implements ViewBinder<FirstTimeUseTutorialPageFragment> {
  @Override
  public Unbinder bind(Finder finder, FirstTimeUseTutorialPageFragment target,
      Object source) {
    return new FirstTimeUseTutorialPageFragmentUnbinder<>(target, finder, source);
  }
}
