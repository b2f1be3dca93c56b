/*
 * Binds the mileage list of a SelectMileageActivity. The constructor resolves
 * select_mileage_recycler_view in source as a RecyclerView and writes it into target; unbind()
 * nulls that field and target.
 */
package de.torvatec.connected.lib.service_appointment.views;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class SelectMileageActivityBinding<T extends SelectMileageActivity> implements Unbinder {
  protected T target;

  public SelectMileageActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.selectMileageRecyclerView = finder.findRequiredViewAsType(source, R.id.select_mileage_recycler_view, "field 'selectMileageRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() sees the null target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectMileageRecyclerView = null;

    this.target = null;
  }
}
