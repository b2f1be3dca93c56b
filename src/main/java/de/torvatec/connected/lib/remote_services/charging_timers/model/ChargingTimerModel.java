package de.torvatec.connected.lib.remote_services.charging_timers.model;

import com.torvatec.remote.remoteCommunication.b.c.a.Weekday;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

/**
 * Charging timer model to display and update the time and day status
 * (inactive/active, day selection) for a {@link ChargingTimer}.
 */
public class ChargingTimerModel
{

    private boolean active;

    /**
     * Never null after construction, because the constructor falls back to the current time.
     */
    private Calendar time;

    /**
     * May be null. Callers such as applyTimerToEntry check for that.
     */
    private Set<Weekday> weekdays;

    /**
     * Creates new instance. If the {@link Calendar} argument in null, the
     * current time is set.
     * 
     * @param active
     *            is timer active
     * @param time
     *            timer time
     * @param weekdays
     *            set of {@link Weekday}s
     */
    public ChargingTimerModel(boolean active, Calendar time, Set<Weekday> weekdays)
    {
        this.active = active;
        this.time = time;
        this.weekdays = weekdays;

        // Only the time gets a fallback. A null weekday set is kept as passed.
        if (this.time == null)
        {
            this.time = Calendar.getInstance();
        }
    }

    /**
     * Checks if timer is active.
     * 
     * @return true/false
     */
    public boolean isActive()
    {
        return active;
    }

    /**
     * Timer time.
     * 
     * @return {@link Calendar}
     */
    public Calendar getTime()
    {
        return time;
    }

    /**
     * Set of {@link Weekday}s.
     * 
     * @return set of weekdays
     */
    public Set<Weekday> getWeekdays()
    {
        return weekdays;
    }

    /**
     * Formatted timer time.
     * 
     * @return formatted time
     */
    public String getFormattedTime()
    {
        try
        {
            // Always 24-hour hours and minutes: 7:05 pm gives "19:05". The fixed locale keeps the
            // output independent of the device's default locale.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.GERMANY);
            return format.format(time.getTime());
        }
        catch (NullPointerException e)
        {
            return "";
        }
    }

}
