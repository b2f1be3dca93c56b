/*
 * Abstracts creation of the Runnables for trip syncing, trip-id publishing and SMS sending. Code
 * that schedules them depends only on this interface.
 */
package de.torvatec.connected.lib.common.util.handler;

import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.sms.SmsSender;
import de.torvatec.connected.lib.trips.manager.Trip;
import de.torvatec.connected.lib.common.util.time.TimeProvider;

public interface RunnableFactory {

    Runnable createTripSyncRunnable(DriverSyncService driverSyncService, LocationInfo locationInfo, TimeProvider timeProvider,
                                    rx.subjects.Subject<String, String> tripSubject);

    /**
     * Trip here is the trips.manager type, not the trip model.
     */
    Runnable createTripIdRunnable(Trip tripManager, rx.subjects.Subject<String, String> tripSubject);

    Runnable createActionRunnable(SmsSender smsSender, String vehicleName, String message);
}
