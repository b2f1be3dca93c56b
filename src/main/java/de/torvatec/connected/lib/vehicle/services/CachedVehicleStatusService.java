/*
 * Serves a vehicle status for each VIN from one of three sources, checked in this order: a
 * download already registered with the base store, a stored status younger than one minute, or a
 * new remote request. Each status served from the cache or downloaded is also published on the
 * event bus, so listeners there get it even if they never subscribe to the returned Observable.
 * Downloads are shared through publish().refCount() and saved to the vehicle store with their
 * arrival time. observeVehicleStatus works apart from this path and emits the stored status once,
 * as read when it is called.
 */
package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatus;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote.model.StatusTimestamp;
import de.torvatec.connected.lib.remote_services.execution.BaseObservableStore;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CachedVehicleStatusService extends BaseObservableStore implements VehicleStatusService {

    protected static Logger LOG = LoggerFactory.getLogger("app");

    /**
     * Freshness window of 60,000 ms, added to a stored timestamp by isCacheFresh.
     */
    private final long cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(1);

    private VehicleStore vehicleRepository;

    private RemoteService remoteSource;

    private SchedulerProvider schedulerProvider;

    private EventBus eventBus;

    public CachedVehicleStatusService(VehicleStore vehicleRepository,
                                      RemoteService remoteSource,
                                      SchedulerProvider schedulerProvider,
                                      EventBus eventBus) {
        this.vehicleRepository = vehicleRepository;
        this.remoteSource = remoteSource;
        this.schedulerProvider = schedulerProvider;
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    public rx.Observable<VehicleStatus> loadVehicleStatus(@NonNull String vin, boolean reload) {
        // Passes no location, so a download started from here sends null latitude and longitude.
        return loadVehicleStatus(vin, null, reload);
    }

    @NonNull
    @Override
    public synchronized rx.Observable<VehicleStatus> loadVehicleStatus(@NonNull String vin, @Nullable LatLng userLocation, boolean reload) {
        // The lookup of an ongoing request and the start of a new one both run under this
        // instance's lock, so concurrent callers are handled one after another. An ongoing request
        // is returned even when reload is true.
        rx.Observable<VehicleStatus> result = getObservable(vin);
        if (result != null) {

            LOG.debug("Returning ongoing download request for that vin " + vin);

        } else if (isStatusCached(vin) && !reload) {

            LOG.debug("Returning cached vehicle status " + vin);
            // The cached status is published at the moment of this call, before anyone has
            // subscribed to the returned Observable.
            VehicleStatus cachedStatus = getCachedStatus(vin);
            // notify others that we have a new vehicle status
            eventBus.publish(cachedStatus);
            result = rx.Observable.just(cachedStatus);

        } else {

            LOG.debug("Reload parameter was set to true, or vehicle status is not in cache. Start loading vehicle status for vin " + vin);
            // LatLng holds primitive doubles, so with a location both coordinates are boxed and
            // sent; without one both go out as null.
            if (userLocation != null) {
                result = downloadVehicleStatus(vin, userLocation.latitude, userLocation.longitude);
            } else {
                result = downloadVehicleStatus(vin, null, null);
            }

        }
        return result;
    }

    @NonNull
    public rx.Observable<VehicleStatus> downloadVehicleStatus(@NonNull final String vin, @Nullable Double latitude, @Nullable Double longitude) {
        // subscribeOn moves the subscription to the remote request onto the IO scheduler. A null
        // status is dropped before it is saved or published, so such a response completes without
        // emitting anything.
        rx.Observable<VehicleStatus> result = remoteSource.getVehicleStatus(vin, latitude, longitude)
                .subscribeOn(schedulerProvider.ioScheduler())
                .filter(new rx.functions.Func1<VehicleStatus, Boolean>() {
                    @Override
                    public Boolean call(VehicleStatus status) {
                        return status != null;
                    }
                })
                .flatMap(new rx.functions.Func1<VehicleStatus, rx.Observable<VehicleStatus>>() {
                    @Override
                    public rx.Observable<VehicleStatus> call(VehicleStatus status) {
                        LOG.debug("UPDATE: Vehicle status");
                        LOG.debug("Status: " + org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(status));
                        LOG.debug("Position: " + org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(status.position));
                        // Stores the status stamped with the wall-clock time at which it arrived.
                        vehicleRepository.saveSessionResult(status, System.currentTimeMillis());

                        // notify others that we have a new vehicle status
                        eventBus.publish(status);

                        return rx.Observable.just(status);
                    }
                })
                .doAfterTerminate(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        hasObservable(vin);
                    }
                })
                .publish()
                .refCount();
        // publish().refCount() makes all current subscribers share one remote call. The call
        // starts on the first subscription, and a subscription made after it has ended starts a
        // new request. The stream is registered under the vin before returning, so the next
        // loadVehicleStatus call can find it.
        addObservable(vin, result);
        return result;
    }

    @NonNull
    @Override
    public rx.Observable<IA4AVehicleStatus> observeVehicleStatus(@NonNull String vin) {
        // Observable.just reads the repository here, not on subscription, so later changes to the
        // store are not seen. A null status gives an empty Observable, and every subscriber that
        // receives a value publishes it on the event bus again.
        return rx.Observable.just(vehicleRepository.getVehicleStatus(vin))
                .filter(new rx.functions.Func1<IA4AVehicleStatus, Boolean>() {
                    @Override
                    public Boolean call(IA4AVehicleStatus a4AVehicleStatus) {
                        return a4AVehicleStatus != null;
                    }
                })
                .doOnNext(new rx.functions.Action1<IA4AVehicleStatus>() {
                    @Override
                    public void call(IA4AVehicleStatus a4AVehicleStatus) {
                        eventBus.publish(a4AVehicleStatus);
                    }
                });
    }

    private boolean isStatusCached(@NonNull String vin) {
        StatusTimestamp details = vehicleRepository.getDetails(vin);
        return details != null && isCacheFresh(details);
    }

    @Nullable
    private VehicleStatus getCachedStatus(@NonNull String vin) {
        return vehicleRepository.getRemoteSession(vin);
    }

    private boolean isCacheFresh(StatusTimestamp details) {
        // Example: a status stamped at 1,000,000 ms is fresh up to 1,059,999 ms and stale from
        // 1,060,000 ms, because the comparison is strict.
        return details.getTimestamp() + cacheTimeoutMillis > System.currentTimeMillis();
    }

}
