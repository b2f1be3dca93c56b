/*
 * ButterKnife ViewBinder for the optional services row holder: bind answers with a new
 * OptionalServicesViewHolderUnbinder built from the target holder, the finder and the source.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OptionalServicesAdapter$OptionalServicesViewHolder_ViewBinder implements ViewBinder<OptionalServicesAdapter.OptionalServicesViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OptionalServicesAdapter.OptionalServicesViewHolder target, Object source) {
    return new OptionalServicesViewHolderUnbinder<>(target, finder, source);
  }
}
