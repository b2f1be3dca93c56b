/*
 * Connects a CarAreaWidgetNoVehicle to its add-vehicle text and its connection prompt. Taps on the
 * add-vehicle view go through a debouncing listener to onVehicleModelClick. unbind nulls both
 * fields, detaches the listener through the stored addVehicleView, then drops the target, and it
 * can run only once.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

public class CarAreaNoVehicleBinder<T extends CarAreaWidgetNoVehicle> implements Unbinder {
	protected T target;


	/**
	 * Kept separately so unbind can still remove the listener after addVehicleTextView has been
	 * nulled.
	 */
	private View addVehicleView;

	public CarAreaNoVehicleBinder(T target, butterknife.internal.Finder finder, Object source) {
		this.target = target;

		View view;
		view = finder.findRequiredView(source, de.torvatec.connected.lib.AppResources.IdRes.click_add_vehicle, "field 'addVehicleTextView' and method 'onVehicleModelClick'");
		target.addVehicleTextView = finder.castView(view, de.torvatec.connected.lib.AppResources.IdRes.click_add_vehicle, "field 'addVehicleTextView'", TextView.class);
		addVehicleView = view;
		// The listener captures target, so the view holds the widget until unbind clears it. Rapid
		// repeat taps are dropped before they reach onVehicleModelClick.
		addVehicleView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onVehicleModelClick();
			}
		});
		target.promptToConnectUsb = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.AppResources.IdRes.prompt_vehicle_connection, "field 'promptToConnectUsb'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.addVehicleTextView = null;
		target.promptToConnectUsb = null;

		addVehicleView.setOnClickListener(null);
		addVehicleView = null;

		this.target = null;
	}
}
