/*
 * Wraps service calls into Runnables that can be posted to a Handler. Each Runnable captures its
 * arguments at creation and does its work only when run. Two of them publish a trip id to an Rx
 * subject, and one sends an SMS.
 */
package de.torvatec.connected.lib.common.util.handler;

import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.sms.SmsSender;
import de.torvatec.connected.lib.trips.manager.TripManager;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.common.util.time.TimeProvider;

public class DefaultRunnableFactory implements RunnableFactory {

    @Override
    public Runnable createTripSyncRunnable(final DriverSyncService driverSyncService, final LocationInfo locationInfo,
                                           final TimeProvider timeProvider, final rx.subjects.Subject<String, String> subject) {
        return new Runnable() {
            @Override
            public void run() {
                // Updates the trip named by the location with the current time and emits its id. A
                // null trip emits nothing, so subscribers see only trips that were returned.
                Trip trip = driverSyncService.updateTripWithDate(locationInfo.getName(), timeProvider.now());
                if (trip != null) {
                    subject.onNext(trip.getId());
                }
            }
        };
    }

    @Override
    public Runnable createTripIdRunnable(final de.torvatec.connected.lib.trips.manager.Trip tripManager, final rx.subjects.Subject<String, String> tripSubject) {
        return new Runnable() {
            @Override
            public void run() {
                // Reads the id at run time, not when the Runnable is created, so each run emits
                // the manager's current id.
                tripSubject.onNext(tripManager.getId());
            }
        };
    }

    @Override
    public Runnable createActionRunnable(final SmsSender smsSender, final String vehicleName, final String message) {
        return new Runnable() {
            @Override
            public void run() {
                smsSender.sendMessage(vehicleName, message);
            }
        };
    }

}
