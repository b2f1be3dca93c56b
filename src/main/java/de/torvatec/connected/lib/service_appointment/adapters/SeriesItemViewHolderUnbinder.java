/*
 * Binds the series-name text view of a car series item to its holder through butterknife's Finder
 * and releases it on unbind, which throws if called twice.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class SeriesItemViewHolderUnbinder<T extends CarSeriesListAdapter.SeriesItemViewHolder> implements Unbinder {
  protected T target;

  public SeriesItemViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.seriesName = finder.findRequiredViewAsType(source, R.id.series_name, "field 'seriesName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seriesName = null;

    this.target = null;
  }
}
