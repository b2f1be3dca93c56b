/*
 * Connects a CarAreaWidgetCombustion to seventeen child views, including the in-motion layout. It
 * also wires a tap on the CBS warning icon to the widget's CbsWarningLightClicked. The constructor
 * fills the widget fields from source through the Finder and installs a debouncing click listener.
 * unbind nulls the same fields, removes that listener and drops the target. unbind works once per
 * binder; a second call throws IllegalStateException.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

public class CarAreaCombustionBinder<T extends CarAreaWidgetCombustion> implements Unbinder {
	/**
	 * The widget being bound. It is null after unbind, which makes a repeated unbind fail.
	 */
	protected T target;

	/**
	 * The raw view the click listener sits on. It is kept here so unbind can detach the listener
	 * even though the widget's toggleCbsWarning field is nulled first.
	 */
	private View cbsWarningView;

	/**
	 * All lookups are required. A missing id or a wrong view type throws from the Finder, leaving
	 * earlier fields set and later ones untouched.
	 */
	public CarAreaCombustionBinder(T target, butterknife.internal.Finder finder, Object source) {
		this.target = target;

		target.toggleCarAreaLayout = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.car_area_layout, "field 'toggleCarAreaLayout'", RelativeLayout.class);
		target.toggleCarAreaInMotionLayout = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.car_area_in_motion_layout, "field 'toggleCarAreaInMotionLayout'", RelativeLayout.class);
		target.setVehicleImage = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_vehicle_image, "field 'setVehicleImage'", ImageView.class);
		target.setVehicleStatusLastUpdate = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_vehicle_status_last_update, "field 'setVehicleStatusLastUpdate'", TextView.class);
		target.toggleFuelLevelContainer = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.comb_fuel_level_container, "field 'toggleFuelLevelContainer'", RelativeLayout.class);
		target.setFuelLevel = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_fuel_level, "field 'setFuelLevel'", TextView.class);
		target.setFuelLevelUnit = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_fuel_level_unit, "field 'setFuelLevelUnit'", TextView.class);
		target.toggleRangeContainer = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.comb_range_container, "field 'toggleRangeContainer'", LinearLayout.class);
		target.setRange = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_comb_range, "field 'setRange'", TextView.class);
		target.setRangeUnit = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_comb_range_unit, "field 'setRangeUnit'", TextView.class);
		target.toggleFooterLock = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.click_footer_lock, "field 'toggleFooterLock'", LinearLayout.class);
		target.setFooterLockIcon = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_icon_footer_lock, "field 'setFooterLockIcon'", ImageView.class);
		target.setFooterLockText = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_icon_footer_lock_text, "field 'setFooterLockText'", TextView.class);
		target.toggleProgressBar = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.car_area_progress, "field 'toggleProgressBar'", ProgressBar.class);
		target.lscDataContainer = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.lsc_container, "field 'lscDataContainer'", LinearLayout.class);
		target.animationContainer = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.animation_container, "field 'animationContainer'", LinearLayout.class);
		View view;
		// The view is found untyped first because it serves both a field and a click handler. The
		// description names both, so a missing view reports every binding that depends on it.
		view = finder.findRequiredView(source, de.torvatec.connected.lib.AppResources.IdRes.set_vehicle_cbs_warning, "field 'toggleCbsWarning' and method 'CbsWarningLightClicked'");
		// castView checks that the found view is an ImageView before storing it. Any other type
		// throws instead of leaving a wrongly typed field.
		target.toggleCbsWarning = finder.castView(view, de.torvatec.connected.lib.AppResources.IdRes.set_vehicle_cbs_warning, "field 'toggleCbsWarning'", ImageView.class);
		cbsWarningView = view;
		// The debouncing listener drops taps that arrive before it re-enables itself, so a fast
		// double tap calls CbsWarningLightClicked once. The anonymous class captures the
		// constructor's target, so the view holds the widget until the listener is removed.
		cbsWarningView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.CbsWarningLightClicked();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.toggleCarAreaLayout = null;
		target.toggleCarAreaInMotionLayout = null;
		target.setVehicleImage = null;
		target.setVehicleStatusLastUpdate = null;
		target.toggleFuelLevelContainer = null;
		target.setFuelLevel = null;
		target.setFuelLevelUnit = null;
		target.toggleRangeContainer = null;
		target.setRange = null;
		target.setRangeUnit = null;
		target.toggleFooterLock = null;
		target.setFooterLockIcon = null;
		target.setFooterLockText = null;
		target.toggleProgressBar = null;
		target.lscDataContainer = null;
		target.animationContainer = null;
		target.toggleCbsWarning = null;

		// Removing the listener breaks the view's path back to the widget through the captured
		// target. The stored view is used because toggleCbsWarning is already null here.
		cbsWarningView.setOnClickListener(null);
		cbsWarningView = null;

		// Set last so that a second unbind throws at the check above. Without it, that second call
		// would reach cbsWarningView, which is now null.
		this.target = null;
	}
}
