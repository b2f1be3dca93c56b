package de.torvatec.connected.lib.remote_services.charging_timers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSettings;

import de.torvatec.connected.lib.remote_services.model.TimerType;

/**
 * Contract for building charging schedules for a vin and timer type, and for copying settings.
 * createTimer is expected to behave like createTimerWithSettings given default settings.
 * copySettings is expected to return an object separate from its source.
 */
public interface ChargingTimerFactory
{

    /**
     * Constructs new timer schedule based on the ChargingSettings (@see
     * {@link ChargingSettings#ChargingSettings()} and timer type.
     * 
     * @param type
     *            timer type
     * @return new charging schedule
     */
    public ChargingSchedule createTimer(@NonNull String vin, @NonNull TimerType type);

    /**
     * Constructs new timer schedule based on the timer type and the given
     * settings. Throws an exception if the timer type is neither a two times
     * timer nor a weekly planner.
     * 
     * @param type
     *            timer type
     * @param settings
     *            timer settings
     * @return new charging schedule
     */
    public ChargingSchedule createTimerWithSettings(@NonNull String vin, @NonNull TimerType type,
            @NonNull ChargingSettings settings);

    /**
     * Creates a copy of the provided {@link ChargingSettings} object.
     * 
     * @param source
     *            {@link ChargingSettings} to copy
     * @return a copy of the source object, or default settings if the source
     *         is null
     */
    public ChargingSettings copySettings(@Nullable ChargingSettings source);

}
