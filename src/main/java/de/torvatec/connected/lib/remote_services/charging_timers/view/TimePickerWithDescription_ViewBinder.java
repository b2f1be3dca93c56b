/*
 * Creates the view binding for a TimePickerWithDescription, passing the Finder, target and source
 * straight through; the returned Unbinder later clears both bound views.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TimePickerWithDescription_ViewBinder implements ViewBinder<TimePickerWithDescription> {
	@Override
	public Unbinder bind(Finder finder, TimePickerWithDescription target, Object source) {
		return new TimePickerWithDescription_ViewBinding<>(target, finder, source);
	}
}
