/*
 * ButterKnife ViewBinder for the mileage row holder: bind answers with a new
 * SelectMileageViewHolderUnbinder built from the target holder, the finder and the source.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectMileageAdapter$SelectMileageViewHolder_ViewBinder implements ViewBinder<SelectMileageAdapter.SelectMileageViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectMileageAdapter.SelectMileageViewHolder target, Object source) {
    return new SelectMileageViewHolderUnbinder<>(target, finder, source);
  }
}
