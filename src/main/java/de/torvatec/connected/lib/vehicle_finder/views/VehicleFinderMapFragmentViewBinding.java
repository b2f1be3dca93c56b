/*
 * Connects a VehicleFinderMapFragment to its layout. The constructor looks up the map view, the
 * button wrapper and five floating action buttons by resource id, stores them in the fragment's
 * fields and attaches click handlers that call the matching fragment method. Each clickable View
 * is also kept here so that unbind can detach its listener. unbind clears both the fragment's
 * fields and these listeners, and it works only once: a second call throws.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmeto.api.maps.MapView;

import de.torvatec.connected.lib.R;

public class VehicleFinderMapFragmentViewBinding<T extends VehicleFinderMapFragment>
    implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how unbind detects that it has already run.
   */
  protected T target;

  /**
   * These views are held only so that unbind can remove their click listeners; the fragment's own
   * fields are cleared separately.
   */
  private View clickSwitchMapView;

  private View clickLocateMeView;

  private View clickLocateCarView;

  private View clickNewLocateRequestView;

  private View clickNavigateToCarView;

  public VehicleFinderMapFragmentViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequired call raises an error if the id is missing from source or the view has the
    // wrong type, and the description string names the field in that error.
    target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.fabLinearLayout = finder.findRequiredViewAsType(source, R.id.fab_linear_layout_wrapper, "field 'fabLinearLayout'", LinearLayout.class);
    // The raw view is looked up first because it is needed to attach the listener and to keep for
    // unbind, while the cast result goes into the fragment's typed field.
    view = finder.findRequiredView(source, R.id.click_switch_map_view, "field 'clickSwitchMap' and method 'onSwitchMapViewClicked'");
    target.clickSwitchMap = finder.castView(view, R.id.click_switch_map_view, "field 'clickSwitchMap'", FloatingActionButton.class);
    clickSwitchMapView = view;
    // DebouncingOnClickListener drops a click that follows too closely on an accepted one, so a
    // burst of taps calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchMapViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.click_locate_me, "field 'clickLocateMe' and method 'onLocateMeClicked'");
    target.clickLocateMe = finder.castView(view, R.id.click_locate_me, "field 'clickLocateMe'", FloatingActionButton.class);
    clickLocateMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocateMeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.click_locate_car, "field 'clickLocateCar' and method 'onLocateCarClicked'");
    target.clickLocateCar = finder.castView(view, R.id.click_locate_car, "field 'clickLocateCar'", FloatingActionButton.class);
    clickLocateCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocateCarClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.click_new_locate_request, "field 'clickNewLocateRequest' and method 'onLocateRequestClicked'");
    target.clickNewLocateRequest = finder.castView(view, R.id.click_new_locate_request, "field 'clickNewLocateRequest'", FloatingActionButton.class);
    clickNewLocateRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocateRequestClicked();
      }
    });
    // This button calls onNavigateFirstMileRequest, a method whose name does not follow the view's
    // name.
    view = finder.findRequiredView(source, R.id.click_navigate_to_car, "field 'clickNavigateToCar' and method 'onNavigateFirstMileRequest'");
    target.clickNavigateToCar = finder.castView(view, R.id.click_navigate_to_car, "field 'clickNavigateToCar'", FloatingActionButton.class);
    clickNavigateToCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNavigateFirstMileRequest();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.fabLinearLayout = null;
    target.clickSwitchMap = null;
    target.clickLocateMe = null;
    target.clickLocateCar = null;
    target.clickNewLocateRequest = null;
    target.clickNavigateToCar = null;

    // The anonymous listeners capture the fragment, so removing them ensures the views no longer
    // refer to it after unbind.
    clickSwitchMapView.setOnClickListener(null);
    clickSwitchMapView = null;
    clickLocateMeView.setOnClickListener(null);
    clickLocateMeView = null;
    clickLocateCarView.setOnClickListener(null);
    clickLocateCarView = null;
    clickNewLocateRequestView.setOnClickListener(null);
    clickNewLocateRequestView = null;
    clickNavigateToCarView.setOnClickListener(null);
    clickNavigateToCarView = null;

    this.target = null;
  }
}
