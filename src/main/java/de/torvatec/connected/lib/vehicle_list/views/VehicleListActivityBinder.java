/*
 * Binds the views of a VehicleListActivity into its fields and hooks two buttons to its methods,
 * then undoes all of it on unbind. The constructor looks up each view by id through the Finder,
 * which fails if a required view is absent. It keeps its own references to the two clickable views
 * so unbind can detach their listeners. unbind clears the activity's fields, removes the listeners
 * and drops the target, so a second call throws.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;

public class VehicleListActivityBinder <T extends VehicleListActivity>
        implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held apart from target.addVehicleButton because unbind nulls that field before it removes this
   * view's listener.
   */
  private View addCarButtonView;
  private View refreshButtonView;

  public VehicleListActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, AppResources.IdRes.vehicle_list_toolbar, "field 'toolbar'", Toolbar.class);
    target.vehicleListRecyclerView = finder.findRequiredViewAsType(source, AppResources.IdRes.vehicle_list_recycler_view, "field 'vehicleListRecyclerView'", EmptyStateRecyclerView.class);
    target.vehicleListEmptyStateView = finder.findRequiredViewAsType(source, AppResources.IdRes.vehicle_list_empty_state_view, "field 'vehicleListEmptyStateView'", EmptyStateView.class);
    View view;
    // The raw View is kept rather than only the cast ImageButton, since it is the object that gets
    // the click listener and is later stored for unbinding.
    view = finder.findRequiredView(source, AppResources.IdRes.add_car_button, "field 'addVehicleButton' and method 'addVehicle'");
    target.addVehicleButton = finder.castView(view, AppResources.IdRes.add_car_button, "field 'addVehicleButton'", ImageButton.class);
    addCarButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers addVehicle
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addVehicle();
      }
    });
    view = finder.findRequiredView(source, AppResources.IdRes.refresh_vehicle_list_button, "field 'refreshButton' and method 'refresh'");
    target.refreshButton = finder.castView(view, AppResources.IdRes.refresh_vehicle_list_button, "field 'refreshButton'", ImageButton.class);
    refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.refresh();
      }
    });
    target.refreshProgressBar = finder.findRequiredViewAsType(source, AppResources.IdRes.refresh_vehicle_list_progress_bar, "field 'refreshProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guard against unbinding twice: after the first call target is null and this throws instead
    // of hitting the already nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.vehicleListRecyclerView = null;
    target.vehicleListEmptyStateView = null;
    target.addVehicleButton = null;
    target.refreshButton = null;
    target.refreshProgressBar = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // calling into the activity through the anonymous listeners.
    addCarButtonView.setOnClickListener(null);
    addCarButtonView = null;
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;

    this.target = null;
  }
}
