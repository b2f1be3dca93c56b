/*
 * Wires the fragment's views for ButterKnife. The constructor looks up each required view in the
 * source, stores it in the fragment's field and attaches the locate button's click handler, and
 * unbind undoes all of it. The locate button view is kept here so that unbind can still reach it
 * after the fragment's fields are nulled.
 */
package de.torvatec.connected.lib.a4a_status.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.widgets.a4a_status_field.A4AMileageField;
import de.torvatec.connected.lib.common.widgets.a4a_status_field.A4AStatusField;

public class A4AStatusFragmentUnbinder<T extends A4AStatusFragment> implements Unbinder {
  protected T target;

  private View locateVehicleView;

  public A4AStatusFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted descriptions name the field and method in the error ButterKnife raises when a
    // required view is missing or has the wrong type.
    target.statusLoadingProgressBar = finder.findRequiredViewAsType(source, AppResources.IdRes.status_loading_progress_bar, "field 'statusLoadingProgressBar'", ProgressBar.class);
    target.statusLayout = finder.findRequiredViewAsType(source, AppResources.IdRes.a4a_status_layout, "field 'statusLayout'", LinearLayout.class);
    // Looked up once and then cast, because the same view serves both the field and the click
    // binding.
    View view = finder.findRequiredView(source, AppResources.IdRes.locate_vehicle_button, "field 'locateVehicleButton' and method 'onClickLocateVehicleButton'");
    target.locateVehicleButton = finder.castView(view, AppResources.IdRes.locate_vehicle_button, "field 'locateVehicleButton'", Button.class);
    locateVehicleView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the fragment.
    locateVehicleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocateVehicleButton();
      }
    });
    target.currentMileageField = finder.findRequiredViewAsType(source, AppResources.IdRes.current_mileage_field, "field 'currentMileageField'", A4AMileageField.class);
    target.averageSpeedField = finder.findRequiredViewAsType(source, AppResources.IdRes.average_speed_field, "field 'averageSpeedField'", A4AStatusField.class);
    target.averageConsumptionField = finder.findRequiredViewAsType(source, AppResources.IdRes.average_consumption_field, "field 'averageConsumptionField'", A4AStatusField.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, so callers must drop their reference after unbinding, as the fragment
    // does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusLoadingProgressBar = null;
    target.statusLayout = null;
    target.locateVehicleButton = null;
    target.currentMileageField = null;
    target.averageSpeedField = null;
    target.averageConsumptionField = null;

    // Uses the kept view, because target.locateVehicleButton was nulled just above.
    locateVehicleView.setOnClickListener(null);
    locateVehicleView = null;

    this.target = null;
  }
}
