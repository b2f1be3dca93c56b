/*
 * Keeps an hourly repeating alarm armed while the user is logged in. The constructor subscribes to
 * both login streams: each ready event registers the alarm with alarmIntent, and each logout event
 * cancels that same intent. What actually runs depends on the broadcast held by alarmIntent.
 */
package de.torvatec.connected.lib.driver_sync.background_sync;

import android.app.AlarmManager;
import android.app.PendingIntent;

import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;

/**
 * <p>
 * Schedules the background sync service.
 * </p>
 */

public class AlarmBackgroundScheduler implements BackgroundScheduler
{
    private static final Logger LOG = LoggerFactory.getLogger("console");

    /**
     * 3,600,000 ms, used both as the repeat period and as the delay before the first alarm.
     */
    private static final int INTERVAL = 1000 * 60 * 60; // 1 hour

    private PendingIntent alarmIntent;

    private AlarmManager alarmManager;

    private CalendarProvider calendarProvider;

    private LoginStatus authEvents;

    public AlarmBackgroundScheduler(PendingIntent alarmIntent, AlarmManager alarmManager,
                                    CalendarProvider calendarProvider, LoginStatus authEvents)
    {
        this.alarmIntent = alarmIntent;
        this.alarmManager = alarmManager;
        this.calendarProvider = calendarProvider;
        this.authEvents = authEvents;

        scheduleOnLogin();
        cancelOnLogout();
    }

    private void scheduleOnLogin()
    {
        authEvents.whenReady().subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                LOG.debug("Scheduling background service");

                // RTC does not wake a sleeping device, and the inexact form lets the system shift
                // and batch firings. Registering again with the same intent replaces the earlier
                // alarm rather than adding a second one.
                alarmManager.setInexactRepeating(AlarmManager.RTC, nextAlarmTime(),
                        INTERVAL, alarmIntent);
            }
        });
    }

    private void cancelOnLogout()
    {
        authEvents.onLoggedOut().subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                LOG.debug("Cancelling background service");

                alarmManager.cancel(alarmIntent);
            }
        });
    }

    private long nextAlarmTime()
    {
        // With now at 1,000,000 ms, the first alarm is due at 4,600,000 ms.
        return calendarProvider.now().getTimeInMillis() + INTERVAL;
    }
}
