/*
 * Resolves charging schedule settings and computes a timer's next departure. getRestriction reads
 * the schedule that setCallback stores. applyTimeWindow parses the departure time onto now's date,
 * shifts it to a selected weekday with applyWeekdays, then adds weeks in advanceToFuture until it
 * is not before now.
 */
package de.torvatec.connected.lib.cararea.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSettings;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingTimer;
import com.torvatec.remote.remoteCommunication.b.c.a.Weekday;

import de.torvatec.connected.lib.common.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeWindowResolver implements TimeWindowProvider {
    private static final Logger logger = LoggerFactory.getLogger("console");
    private ChargingSchedule restriction;
    private Calendar timestamp;

    @Override
    public void setCallback(ChargingSchedule chargingSchedule) {
        this.restriction = chargingSchedule;
        this.timestamp = toCalendar(System.currentTimeMillis());
    }

    @Override
    @Nullable
    public ChargingSettings getRestriction() {
        ChargingSettings chargingSettings = null;
        // The two-times timer wins over the weekly planner. The result is null when no schedule is
        // stored or when it has neither one.
        if (this.restriction != null && this.restriction.getTwoTimesTimer() != null) {
            chargingSettings = this.restriction.getTwoTimesTimer();
        } else if (this.restriction != null && this.restriction.getWeeklyPlanner() != null) {
            chargingSettings = this.restriction.getWeeklyPlanner();
        }
        return chargingSettings;
    }

    @Override
    public boolean isRestricted(@NonNull ChargingSettings chargingSettings) {
        // True if any of the three timers or the override timer is enabled; each getter must
        // return non-null, or this throws.
        return chargingSettings.getTimer1().isTimerEnabled() || chargingSettings.getTimer2().isTimerEnabled() || chargingSettings.getTimer3().isTimerEnabled() || chargingSettings.getOverrideTimer().isTimerEnabled();
    }

    private Calendar toCalendar(long timestamp) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(timestamp);
        return now;
    }

    @Override
    public Calendar parseTime(@Nullable String rawTime) {
        // Only hour and minute are parsed, so the calendar lands on 1 January 1970 in the default
        // time zone; for example, "07:30" gives that date at 07:30.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.GERMANY);
        try {
            String time = rawTime;
            if (StringUtils.isEmpty(time)) {
                time = "00:00";
            }
            return toCalendar(formatter.parse(time).getTime());
        } catch (ParseException e) {
            // The retry uses a fixed valid string, so the recursion ends after one step with
            // midnight.
            return parseTime("00:00");
        }
    }

    @Override
    public Calendar applyTimeWindow(@NonNull Calendar now, @NonNull ChargingTimer timer) throws ParseException {
        // Unlike parseTime, a bad departure time throws ParseException instead of defaulting.
        Calendar target = toCalendar(new SimpleDateFormat("HH:mm", Locale.GERMANY).parse(timer.getDepartureTime()).getTime());
        // The departure time is placed on today's date.
        target.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
        applyWeekdays(now, target, timer.getWeekdays());
        advanceToFuture(now, target);
        return target;
    }

    // Moves the target to the next selected weekday after today, or to the earliest selected one otherwise.
    private void applyWeekdays(@NonNull Calendar now, @NonNull Calendar target, @NonNull Set<Weekday> weekdays) {
        // If today is among the selected days, today's date is kept even when the time has passed,
        // and advanceToFuture then adds a week.
        if (weekdays.size() != 0) {
            int currentDayOfWeek = now.get(Calendar.DAY_OF_WEEK);
            int limitedSupportedNextDay = Integer.MAX_VALUE;
            int nextDayOfTheWeek = Calendar.SATURDAY;
            for (Weekday weekday : weekdays) {
                if (currentDayOfWeek == weekday.getCalendarWeekday()) {
                    return;
                }
                // Starting from SATURDAY, the largest Calendar day, nextDayOfTheWeek ends as the
                // smallest selected day. On Wednesday with Monday and Friday selected, the target
                // becomes Friday.
                nextDayOfTheWeek = Math.min(nextDayOfTheWeek, weekday.getCalendarWeekday());
                limitedSupportedNextDay = weekday.getCalendarWeekday() > currentDayOfWeek ? Math.min(limitedSupportedNextDay, weekday.getCalendarWeekday()) : limitedSupportedNextDay;
            }
            if (limitedSupportedNextDay != Integer.MAX_VALUE) {
                // Setting DAY_OF_WEEK resolves within the current calendar week,
                // which can land in the past.
                target.set(Calendar.DAY_OF_WEEK, limitedSupportedNextDay);
                return;
            } else {
                // No selected day follows today, so the target gets the earliest selected day,
                // which is before now. For example, on Wednesday with only Monday selected,
                // advanceToFuture yields next Monday.
                target.set(Calendar.DAY_OF_WEEK, nextDayOfTheWeek);
                return;
            }
        }
        // With no weekdays, a departure already passed moves to tomorrow; for example, 08:00
        // checked at 10:00 becomes 08:00 the next day.
        if (now.after(target)) {
            target.add(Calendar.DAY_OF_WEEK, 1);
        }
    }

    /**
     * Adds whole weeks until the target is not before now. This corrects
     * weekday settings that landed earlier in the week.
     */
    private void advanceToFuture(@NonNull Calendar now, @NonNull Calendar target) {
        // before is strict, so a target equal to now is kept.
        while (target.before(now)) {
            target.add(Calendar.WEEK_OF_YEAR, 1);
        }
    }
}
