/*
 * Gives ButterKnife a binder for CarOverviewFragment. bind creates a CarOverviewFragmentUnbinder,
 * whose constructor performs the view lookups and which clears them later.
 */
package de.torvatec.connected.lib.cararea.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A view binder for view injection with ButterKnife.
 */
public final class CarOverviewFragment_ViewBinder implements ViewBinder<CarOverviewFragment> {

  @Override
  public Unbinder bind(Finder finder, CarOverviewFragment target, Object source) {
    return new CarOverviewFragmentUnbinder(target, finder, source);
  }
}
