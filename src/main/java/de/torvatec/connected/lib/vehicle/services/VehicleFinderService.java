/*
 * Runs the remote vehicle finder for a VIN from a starting coordinate and shares the resulting
 * stream of VehicleStatus updates. Each status is saved in the VehicleStore with the current time
 * and published on the EventBus. The stream and result are kept per VIN through the inherited
 * saveResult and saveObservable, and a request made while a finder is running for the VIN is
 * answered with a ServiceTypeError. On termination the inherited cleanup action runs for the VIN,
 * and analytics events record submits, successes and failures.
 */
package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.e.LocationStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeError;
import de.torvatec.connected.lib.remote_services.services.AbstractRemoteService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Notification;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class VehicleFinderService extends AbstractRemoteService<VehicleStatus> implements VehicleLocationProvider {

    /**
     * The logger.
     */
    private static Logger logger = LoggerFactory.getLogger("app");

    /**
     * Stores the vehicle status on finishing a vehicle finder request.
     */
    private VehicleStore vehicleStore;

    /**
     * Event sink.
     */
    private EventBus statusSink;

    /**
     * Creates a new {@link VehicleFinderService}.
     *
     * @param vehicleStore  The vehicle store to use.
     * @param remoteService The remote service to use.
     * @param resultStore   The result store to use.
     * @param schedulers    Scheduler provider.
     */
    public VehicleFinderService(VehicleStore vehicleStore,
            RemoteService remoteService, ValueStore resultStore, SchedulerProvider schedulers, EventBus statusSink,
            ConditionFactory conditionFactory, AnalyticsTracker analytics) {
        super("vehicle_finder", analytics, remoteService, schedulers, conditionFactory, resultStore, statusSink);
        this.vehicleStore = vehicleStore;
        this.statusSink = statusSink;
    }

    @NonNull
    @Override
    public Observable<VehicleStatus> findVehicle(@NonNull final String vin, @NonNull LatLng startLocation) {
        // Tracked on every call, including calls rejected because a finder for the VIN is already
        // running.
        analyticsTracker.track(AnalyticsEvent.VEHICLE_FINDER_SUBMIT);

        Observable<VehicleStatus> observable;
        if (isRunning(vin)) {
            logger.trace("VehicleFinder is already running. Returning ongoing observable.");
            // The caller receives an error observable that wraps the VIN's current result, not the
            // running stream.
            observable = Observable.error(new ServiceTypeError(getResult(vin)));
        } else {
            logger.debug("Invoking VehicleFinder on vin " + vin + " at position " + startLocation.toString());
            // The latitude and longitude come from the LatLng start location. The boolean flag and
            // the poll filter from createPollFilter are passed to the remote call as they are.
            observable = remoteRepository
                    .startVehicleFinder(vin, startLocation.latitude, startLocation.longitude, false,
                            createPollFilter()).doOnNext(new Action1<VehicleStatus>() {

                @Override
                public void call(VehicleStatus vehicleStatus) {
                    logger.debug("UPDATE: Vehicle status via vehicle finder");
                    logger.debug(ToStringBuilder.reflectionToString(vehicleStatus));
                    logger.debug(ToStringBuilder.reflectionToString(vehicleStatus.position));

                    // This sits before publish().refCount(), so each status is saved and published
                    // once, however many subscribers share the stream.
                    vehicleStore.saveSessionResult(vehicleStatus, System.currentTimeMillis());
                    statusSink.publish(vehicleStatus);
                }
            }).doOnTerminate(new Action0() {

                @Override
                public void call() {
                    // Hands the VIN to the inherited cleanupAction on both completion and error.
                    cleanupAction.call(vin);
                }
            }).publish().refCount();

            // Emits the VIN's current result on resultSubject before the new result type and
            // observable are saved for the VIN.
            resultSubject.call(getResult(vin));

            // The analytics wrapper sits outside the shared stream, so its doOnEach runs per
            // subscriber. Two subscribers therefore record each outcome twice.
            observable = applyScheduler(observable, AnalyticsEvent.VEHICLE_FINDER_ERROR,
                    AnalyticsEvent.VEHICLE_FINDER_SUCCESS);
            saveResult(vin, RemoteServiceType.VEHICLE_FINDER);
            // The observable stored for the VIN is the analytics-wrapped one that is also returned
            // to the caller.
            saveObservable(vin, observable);
        }
        return observable;
    }

    /**
     * Tracks success only for a status whose position is present and has LocationStatus.OK. A
     * status with no position, or with any other location status, counts as an error, as does a
     * stream error. Completion tracks nothing, and a null value is ignored.
     */
    @Override
    protected Observable<VehicleStatus> applyScheduler(Observable<VehicleStatus> vehicleFinderObservable, final AnalyticsEvent errorEvent, final AnalyticsEvent successEvent) {
        return vehicleFinderObservable.doOnEach(new Action1<Notification<? super VehicleStatus>>() {
            @Override
            public void call(Notification<? super VehicleStatus> subscriber) {
                if (subscriber.isOnNext()) {
                    if (subscriber.getValue() != null) {
                        VehicleStatus vehicleStatus = (VehicleStatus) subscriber.getValue();
                        if(vehicleStatus.getPosition() != null && vehicleStatus.getPosition().status == LocationStatus.OK) {
                            analyticsTracker.track(successEvent);
                        } else {
                            analyticsTracker.track(errorEvent);
                        }
                    }
                } else if (subscriber.isOnError()) {
                    analyticsTracker.track(errorEvent);
                }
            }
        });
    }
}
