/*
 * Binds the car series list of a SelectCarSeriesFragment and clears it again in unbind(), which
 * throws if the binding was already cleared.
 */
package de.torvatec.connected.lib.service_appointment.views;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class SelectCarSeriesFragmentBinding<T extends SelectCarSeriesFragment> implements Unbinder {
  protected T target;

  public SelectCarSeriesFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup uses car_model_list, the same id the car model binding reads, so both fragment
    // layouts must keep that id. A missing view, or one that is not a RecyclerView, throws.
    target.carSeriesRecyclerView = finder.findRequiredViewAsType(source, R.id.car_model_list, "field 'carSeriesRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carSeriesRecyclerView = null;

    this.target = null;
  }
}
