/*
 * ButterKnife ViewBinder for the car model list's item holder: bind answers with a new
 * CarModelItemViewHolderUnbinder built from the target holder, the finder and the source.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarModelListAdapter$CarModelItemViewHolder_ViewBinder implements ViewBinder<CarModelListAdapter.CarModelItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CarModelListAdapter.CarModelItemViewHolder target, Object source) {
    return new CarModelItemViewHolderUnbinder<>(target, finder, source);
  }
}
