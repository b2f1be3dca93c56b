/*
 * Connects a CarAreaWidgetPhevAndBev to twenty-two child views and routes taps on the CBS warning
 * icon to CbsWarningLightClicked. The views cover the car area and in-motion layouts, the vehicle
 * image and last-update text, electric range, charging state, total range, the lock footer, the
 * progress bar and the containers. The constructor fills each widget field from source through the
 * Finder, in the order written. unbind nulls every one of those fields, detaches the click
 * listener through the stored view, then clears the target. A repeated unbind throws
 * IllegalStateException.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

public class CarAreaPhevAndBevBinder<T extends CarAreaWidgetPhevAndBev> implements Unbinder {
	/**
	 * The widget being bound. It is null after unbind, and that is what the check at the start of
	 * unbind tests.
	 */
	protected T target;

	/**
	 * The raw view holding the click listener. It is kept because unbind nulls toggleCbsWarning
	 * before removing the listener.
	 */
	private View cbsWarningView;

	/**
	 * Every lookup is required. A missing id or a mismatched view type throws from the Finder,
	 * leaving earlier fields assigned and later ones unset, so a layout must supply all twenty-two
	 * ids.
	 */
	public CarAreaPhevAndBevBinder(T target, butterknife.internal.Finder finder, Object source) {
		this.target = target;

		target.toggleCarAreaLayout = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.car_area_layout, "field 'toggleCarAreaLayout'", RelativeLayout.class);
		target.toggleCarAreaInMotionLayout = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.car_area_in_motion_layout, "field 'toggleCarAreaInMotionLayout'", RelativeLayout.class);
		target.setVehicleImage = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_vehicle_image, "field 'setVehicleImage'", ImageView.class);
		target.setVehicleStatusLastUpdate = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_vehicle_status_last_update, "field 'setVehicleStatusLastUpdate'", TextView.class);
		// These seven fields cover the electric charging area: its container, range value and
		// unit, percentage, state icon, description and time.
		target.toggleElectricChargingContainer = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.electric_charging_container, "field 'toggleElectricChargingContainer'", RelativeLayout.class);
		target.setElectricRange = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_phev_e_range, "field 'setElectricRange'", TextView.class);
		target.setElectricRangeUnit = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_phev_e_range_unit, "field 'setElectricRangeUnit'", TextView.class);
		target.setChargingPercent = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_charging_percent, "field 'setChargingPercent'", TextView.class);
		target.setElectricChargingStateIcon = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_icon_charging_status, "field 'setElectricChargingStateIcon'", ImageView.class);
		target.setElectricChargingStateDescription = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_charging_state_description, "field 'setElectricChargingStateDescription'", TextView.class);
		target.setElectricChargingStateTime = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_charging_state_time, "field 'setElectricChargingStateTime'", TextView.class);
		// The total-range container with its label, value and unit. Their ids differ in naming
		// from the electric range ids above, so each id must match its own field.
		target.toggleTotalRangeContainer = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.electric_total_range_container, "field 'toggleTotalRangeContainer'", LinearLayout.class);
		target.setTotalRangeLabel = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_erex_total_range_label, "field 'setTotalRangeLabel'", TextView.class);
		target.setTotalRange = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_erex_total_range, "field 'setTotalRange'", TextView.class);
		target.setTotalRangeUnit = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_erex_total_range_unit, "field 'setTotalRangeUnit'", TextView.class);
		target.toggleFooterLock = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.click_footer_lock, "field 'toggleFooterLock'", LinearLayout.class);
		target.setFooterLockIcon = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_icon_footer_lock, "field 'setFooterLockIcon'", ImageView.class);
		target.setFooterLockText = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_icon_footer_lock_text, "field 'setFooterLockText'", TextView.class);
		target.toggleProgressBar = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.car_area_progress, "field 'toggleProgressBar'", ProgressBar.class);
		target.lscDataContainer = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.lsc_container, "field 'lscDataContainer'", LinearLayout.class);
		target.animationContainer = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.animation_container, "field 'animationContainer'", LinearLayout.class);
		View view;
		// The view is found untyped because it backs both a field and the click handler. The
		// description names both, so a missing view reports each binding that needs it.
		view = finder.findRequiredView(source, de.torvatec.connected.lib.AppResources.IdRes.set_vehicle_cbs_warning, "field 'toggleCbsWarning' and method 'CbsWarningLightClicked'");
		// castView insists on an ImageView and throws for any other type.
		target.toggleCbsWarning = finder.castView(view, de.torvatec.connected.lib.AppResources.IdRes.set_vehicle_cbs_warning, "field 'toggleCbsWarning'", ImageView.class);
		cbsWarningView = view;
		// The debouncing listener ignores taps that arrive before it re-enables itself. Through
		// the captured target, it keeps the widget reachable from the view until unbind removes
		// it.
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

		// These nulls mirror the constructor's assignments one for one. A field added to the
		// constructor must also be cleared here, or the widget keeps that view after unbind.
		target.toggleCarAreaLayout = null;
		target.toggleCarAreaInMotionLayout = null;
		target.setVehicleImage = null;
		target.setVehicleStatusLastUpdate = null;
		target.toggleElectricChargingContainer = null;
		target.setElectricRange = null;
		target.setElectricRangeUnit = null;
		target.setChargingPercent = null;
		target.setElectricChargingStateIcon = null;
		target.setElectricChargingStateDescription = null;
		target.setElectricChargingStateTime = null;
		target.toggleTotalRangeContainer = null;
		target.setTotalRangeLabel = null;
		target.setTotalRange = null;
		target.setTotalRangeUnit = null;
		target.toggleFooterLock = null;
		target.setFooterLockIcon = null;
		target.setFooterLockText = null;
		target.toggleProgressBar = null;
		target.lscDataContainer = null;
		target.animationContainer = null;
		target.toggleCbsWarning = null;

		// Detaching the listener drops the view's reference to the widget. The stored view is used
		// because toggleCbsWarning is already null at this point.
		cbsWarningView.setOnClickListener(null);
		cbsWarningView = null;

		// Cleared last, so a second unbind throws at the check instead of calling into the
		// now-null cbsWarningView.
		this.target = null;
	}
}
