/*
 * Connects a CarAreaWidgetNoLsc to three required child views: the car area layout, its in-motion
 * layout and the vehicle image. No click listeners are attached, so unbind only nulls those three
 * fields and the target. A repeated unbind throws IllegalStateException.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

public class CarAreaNoLscBinder<T extends CarAreaWidgetNoLsc> implements Unbinder {
	protected T target;

	/**
	 * A missing id or a wrong view type makes the Finder throw, and the widget keeps whichever
	 * fields were already set.
	 */
	public CarAreaNoLscBinder(T target, butterknife.internal.Finder finder, Object source) {
		this.target = target;

		target.toggleCarAreaLayout = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.car_area_layout, "field 'toggleCarAreaLayout'", RelativeLayout.class);
		target.toggleCarAreaInMotionLayout = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.car_area_in_motion_layout, "field 'toggleCarAreaInMotionLayout'", RelativeLayout.class);
		target.setVehicleImage = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.set_vehicle_image, "field 'setVehicleImage'", ImageView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.toggleCarAreaLayout = null;
		target.toggleCarAreaInMotionLayout = null;
		target.setVehicleImage = null;

		this.target = null;
	}
}
