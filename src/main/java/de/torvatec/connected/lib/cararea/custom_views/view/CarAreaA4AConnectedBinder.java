/*
 * Connects a CarAreaWidgetA4AConnected to sixteen child views and later disconnects it. The
 * constructor looks up each view by its AppResources id in source through the Finder and stores it
 * in the matching widget field. unbind reverses this by nulling the same fields and then dropping
 * the target. The two calls must be paired: unbind is valid once after construction, and a second
 * call throws IllegalStateException.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

public class CarAreaA4AConnectedBinder<T extends CarAreaWidgetA4AConnected> implements Unbinder {
	/**
	 * The widget whose fields are filled. It becomes null once unbind has run, which is how a
	 * repeated unbind is detected.
	 */
	protected T target;

	/**
	 * Every lookup is required. If source lacks an id, or the view has another type, the Finder
	 * throws and the widget is left partly bound, because the fields are assigned one by one in
	 * this order. The quoted string only names the field in that error message.
	 */
	public CarAreaA4AConnectedBinder(T target, butterknife.internal.Finder finder, Object source) {
		this.target = target;

		target.toggleCarAreaLayout = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.car_area_layout, "field 'toggleCarAreaLayout'", RelativeLayout.class);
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
		target.toggleCbsWarning = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_vehicle_cbs_warning, "field 'toggleCbsWarning'", ImageView.class);
	}

	@Override
	public void unbind() {
		// Reads the field into a local so that the null check and the clearing below act on one
		// reference.
		T target = this.target;
		// Only a second unbind reaches this. A null target passed to the constructor would already
		// have failed at the first field assignment.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling each field lets the widget stop holding the views. Code that reads these fields
		// after unbind sees null and must check for it.
		target.toggleCarAreaLayout = null;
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

		// Cleared last, after the fields, and this is the state tested at the start of unbind.
		this.target = null;
	}
}
