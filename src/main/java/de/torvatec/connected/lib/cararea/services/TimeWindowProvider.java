/*
 * Declares charging schedule handling: storing a schedule, picking its active settings, testing
 * for enabled timers, parsing time strings, and moving a calendar to a timer's next departure.
 */
package de.torvatec.connected.lib.cararea.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSettings;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingTimer;

import java.text.ParseException;
import java.util.Calendar;

public interface TimeWindowProvider {
    /**
     * May throw ParseException when the timer's departure time cannot be parsed.
     */
    Calendar applyTimeWindow(@NonNull Calendar calendar, @NonNull ChargingTimer chargingTimer) throws ParseException;

    @Nullable
    ChargingSettings getRestriction();

    boolean isRestricted(@NonNull ChargingSettings chargingTimer);

    Calendar parseTime(@Nullable String str);

    void setCallback(ChargingSchedule chargingSchedule);
}
