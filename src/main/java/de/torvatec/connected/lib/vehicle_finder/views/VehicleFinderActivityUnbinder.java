/*
 * Binds the map view, the updated-at label and two floating buttons of an A4AVehicleFinderActivity
 * to its fields, and wires four clickable views to the activity's click methods. The constructor
 * does all lookups at once. Later, unbind reverses them by clearing the target's fields, detaching
 * every listener and dropping the target, after which a second unbind throws.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velmeto.api.maps.MapView;

import de.torvatec.connected.lib.AppResources;

public class VehicleFinderActivityUnbinder<T extends A4AVehicleFinderActivity> implements Unbinder {
	protected T target;

	/**
	 * The clicked views are kept here, apart from the target's fields, so unbind can remove their
	 * listeners, including for the two views that have only a click method and no field.
	 */
	private View switchMapView;

	private View locateMeView;

	private View locateCarView;

	private View navigateToCarView;

	public VehicleFinderActivityUnbinder(final T target, Finder finder, Object source) {
		this.target = target;

		target.mapView = finder.findRequiredViewAsType(source, AppResources.IdRes.a4a_vehicle_finder_map_view, "field 'mapView'", MapView.class);
		View view;
		// The description string names the field and method bound to this ID; the finder only uses
		// it in the message it reports when the view is missing or has the wrong type.
		view = finder.findRequiredView(source, AppResources.IdRes.click_switch_map_view, "field 'toggleMapViewButton' and method 'onClickSwitchMapView'");
		target.toggleMapViewButton = finder.castView(view, AppResources.IdRes.click_switch_map_view, "field 'toggleMapViewButton'", FloatingActionButton.class);
		switchMapView = view;
		// DebouncingOnClickListener routes the click to doClick and lets ButterKnife drop clicks
		// that arrive in quick succession across these listeners.
		switchMapView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickSwitchMapView();
			}
		});
		target.updatedAtTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.updated_at_text_view, "field 'updatedAtTextView'", TextView.class);
		view = finder.findRequiredView(source, AppResources.IdRes.click_locate_me, "field 'locateMeButton' and method 'onLocateMeClicked'");
		target.locateMeButton = finder.castView(view, AppResources.IdRes.click_locate_me, "field 'locateMeButton'", FloatingActionButton.class);
		locateMeView = view;
		locateMeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLocateMeClicked();
			}
		});
		// Locate-car and navigate-to-car are bound only to click methods, so no target field is
		// set for them.
		view = finder.findRequiredView(source, AppResources.IdRes.click_locate_car, "method 'onClickLocateCar'");
		locateCarView = view;
		locateCarView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickLocateCar();
			}
		});
		view = finder.findRequiredView(source, AppResources.IdRes.click_navigate_to_car, "method 'onClickNavigateToCar'");
		navigateToCarView = view;
		navigateToCarView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickNavigateToCar();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// The target is nulled at the end of unbind, so this check turns a second unbind into an
		// IllegalStateException instead of a silent no-op.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mapView = null;
		target.toggleMapViewButton = null;
		target.updatedAtTextView = null;
		target.locateMeButton = null;

		// Listeners are set to null before the view references are dropped, so the views no longer
		// call back into the activity.
		switchMapView.setOnClickListener(null);
		switchMapView = null;
		locateMeView.setOnClickListener(null);
		locateMeView = null;
		locateCarView.setOnClickListener(null);
		locateCarView = null;
		navigateToCarView.setOnClickListener(null);
		navigateToCarView = null;

		this.target = null;
	}
}
