/*
 * Connects ButterKnife's binder interface to the tutorial activity by building its unbinder, which
 * performs all view lookups at once and is returned so the bindings can be cleared later.
 */
package de.torvatec.connected.lib.first_time_use.views.tutorial;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FirstTimeUseTutorialActivity_ViewBinder implements ViewBinder<FirstTimeUseTutorialActivity> {
  @Override
  public Unbinder bind(Finder finder, FirstTimeUseTutorialActivity target,
      Object source) {
    return new FirstTimeUseTutorialActivityUnbinder<>(target, finder, source);
  }
}
