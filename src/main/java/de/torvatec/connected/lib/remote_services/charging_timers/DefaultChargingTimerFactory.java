/*
 * Builds a ChargingSchedule for a vehicle identifier by placing one ChargingSettings object into
 * the schedule slot that matches the timer type, and copies settings. createTimer delegates to
 * createTimerWithSettings, so both paths share the same timer-type check.
 */
package de.torvatec.connected.lib.remote_services.charging_timers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSettings;

import de.torvatec.connected.lib.remote_services.model.TimerType;

import java.security.InvalidParameterException;

public class DefaultChargingTimerFactory implements ChargingTimerFactory
{
    /**
     * {@inheritDoc}
     */
    @Override
    public ChargingSchedule createTimer(@NonNull final String vin, @NonNull final TimerType type)
    {
        // A freshly constructed ChargingSettings supplies the defaults; an unsupported type still
        // throws from the delegate.
        return createTimerWithSettings(vin, type, new ChargingSettings());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ChargingSchedule createTimerWithSettings(@NonNull final String vin, @NonNull final TimerType type,
            @NonNull final ChargingSettings settings)
    {
        final ChargingSchedule schedule = new ChargingSchedule(vin);

        switch (type)
        {
            case TWO_TIMES_TIMER:
                schedule.setTwoTimesTimer(settings);
                break;

            case WEEKLY_PLANNER:
                schedule.setWeeklyPlanner(settings);
                break;

            // Any other type, for example TIMER1, lands here and throws, so the schedule created
            // above is never returned.
            default:
                throw new InvalidParameterException("Parameter timerType can only be either TWO_TIME_TIMER or WEEKLY_PLANNER");
        }
        return schedule;
    }

    @Override
    public ChargingSettings copySettings(@Nullable ChargingSettings source)
    {
        // A null source yields default settings rather than failing.
        if (source == null)
        {
            return new ChargingSettings();
        }
        else
        {
            return new ChargingSettings(source);
        }
    }
}
