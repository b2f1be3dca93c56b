/*
 * Creates the view binding for a TimePickerWithWeekdays from the Finder, target and source; its
 * Unbinder later clears the picker and the seven day toggles.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TimePickerWithWeekdays_ViewBinder implements ViewBinder<TimePickerWithWeekdays> {
    @Override
    public Unbinder bind(Finder finder, TimePickerWithWeekdays target, Object source) {
        return new TimePickerWithWeekdays_ViewBinding<>(target, finder, source);
    }
}
