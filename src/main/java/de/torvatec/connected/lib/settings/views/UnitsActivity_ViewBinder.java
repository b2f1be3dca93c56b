/*
 * Passes ButterKnife's binding request for a UnitsActivity to a new UnitsActivityViewBinding, with
 * the target, finder and source unchanged.
 */
package de.torvatec.connected.lib.settings.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnitsActivity_ViewBinder implements ViewBinder<UnitsActivity> {
  @Override
  public Unbinder bind(Finder finder, UnitsActivity target, Object source) {
    return new UnitsActivityViewBinding<>(target, finder, source);
  }
}
