/*
 * Binds the car model list. The constructor stores target and looks up car_model_list in source as
 * a RecyclerView; unbind() clears that field and target, and throws if it is called twice.
 */
package de.torvatec.connected.lib.service_appointment.views;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class SelectCarModelFragmentBinding<T extends SelectCarModelFragment> implements Unbinder {
  protected T target;

  public SelectCarModelFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if source has no car_model_list view or if that view is not a RecyclerView.
    target.carModelRecyclerView = finder.findRequiredViewAsType(source, R.id.car_model_list, "field 'carModelRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carModelRecyclerView = null;

    this.target = null;
  }
}
