/*
 * ButterKnife ViewBinder for the latest appointment content holder: bind answers with a new
 * LatestAppointmentViewHolderUnbinder built from the target holder, the finder and the source.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LatestAppointmentAdapter$LatestAppointmentContentViewHolder_ViewBinder implements ViewBinder<LatestAppointmentAdapter.LatestAppointmentContentViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LatestAppointmentAdapter.LatestAppointmentContentViewHolder target, Object source) {
    return new LatestAppointmentViewHolderUnbinder<>(target, finder, source);
  }
}
