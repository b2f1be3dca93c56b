/*
 * Turns one arrival schedule into two display strings: a day name looked up in the supplied array,
 * and the schedule's times formatted one per line. Both are recomputed on every call.
 */
package de.torvatec.connected.lib.settings.view_models.destinations;

import de.torvatec.connected.lib.apis.gateway.models.trips.ArrivalSchedule;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.formatting.TimeFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArrivalScheduleItemViewModelImpl implements ArrivalScheduleItemViewModel {

    private ArrivalSchedule arrivalSchedule;

    private String[] dayNames;

    private TimeFormatter timeFormatter;


    public ArrivalScheduleItemViewModelImpl(ArrivalSchedule arrivalSchedule, TimeFormatter timeFormatter, String[] dayNames) {
        this.arrivalSchedule = arrivalSchedule;
        this.timeFormatter = timeFormatter;
        this.dayNames = dayNames;
    }

    @Override
    public String getDayName() {
        // The day is treated as one-based: day 1 reads dayNames[0] and day 7 reads dayNames[6]. A
        // day of 0 or past the array length throws ArrayIndexOutOfBoundsException, and a null day
        // throws on intValue().
        return dayNames[arrivalSchedule.getDay().intValue()-1];
    }

    @Override
    public String getTimesText() {
        // Keeps the schedule's order and joins the times with a newline separator, so two times
        // show as two lines.
        List<String> times = new ArrayList<>();
        for (Date time : arrivalSchedule.getTimes()) {
            times.add(timeFormatter.formatTime(time));
        }
        return StringUtils.joinWithSeparator(times, "\n");
    }

}
