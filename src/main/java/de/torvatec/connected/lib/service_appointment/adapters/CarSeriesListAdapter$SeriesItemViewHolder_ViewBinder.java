/*
 * ButterKnife ViewBinder for the car series item holder: bind answers with a new
 * SeriesItemViewHolderUnbinder built from the target holder, the finder and the source.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarSeriesListAdapter$SeriesItemViewHolder_ViewBinder implements ViewBinder<CarSeriesListAdapter.SeriesItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CarSeriesListAdapter.SeriesItemViewHolder target, Object source) {
    return new SeriesItemViewHolderUnbinder<>(target, finder, source);
  }
}
