/*
 * Publishes the car's position as a stream of LatLng values, falling back to the user's last known
 * location when the car reports none. highFive starts the CDS data hub and navigation service if
 * they are not running, seeds the relay and subscribes to vehicle locations; mopUp releases that
 * subscription. The isReady flag makes repeated calls to either method do nothing. A single shared
 * instance gets its collaborators by injection when it is first built.
 */
package de.torvatec.connected.lib.a4a.common.location;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.CarContext;
import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Purpose: This provides the ongoing location update.
 *
 * Usage:
 * - start on highFive(CarContext context);
 * - stop on mopUp();
 */
public class VehicleUserLocationProvider implements IVehicleUserLocationProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    ICdsNavigationService cdsNavigationService;

    LocationRegionProvider userLocationProvider;

    SchedulerProvider schedulerProvider;

    /**
     * mopUp clears this composite rather than unsubscribing it, so a later highFive can still add
     * a fresh subscription to it.
     */
    CompositeSubscription subscription;

    ICdsDataHub cdsDataHub;

    // Holds the latest known location.
    private BehaviorRelay<LatLng> location = BehaviorRelay.create();

    private boolean isReady;

    /**
     * Holder class: the JVM builds INSTANCE on the first getInstance call, and class
     * initialization guarantees it is built only once, even across threads.
     */
    private static class InstanceLoader {
        private static final VehicleUserLocationProvider INSTANCE = new VehicleUserLocationProvider();
    }

    public static VehicleUserLocationProvider getInstance() {
        return InstanceLoader.INSTANCE;
    }

    private VehicleUserLocationProvider() {
        // The fields must be filled before any other method runs, because highFive dereferences
        // the injected services.
        inject();
    }

    /**
     * @return single VehicleUserLocationProvider instance.
     */
    private VehicleUserLocationProvider readResolve() {
        // Java serialization calls readResolve, so a deserialized copy is replaced by the shared
        // instance.
        return InstanceLoader.INSTANCE;
    }

    private void inject() {
        ConnectedApplication.getInstance()
            .createBCOComponent().inject(this);
    }

    @Override
    public void highFive(@NonNull CarContext carContext) {

        if (isReady) {
            LOGGER.trace("I am already running, no need to start again. All good.");
            return;
        }

        if (!cdsDataHub.isReady()) {
            cdsDataHub.highFive(carContext);
        }
        if (!cdsNavigationService.isReady()) {
            cdsNavigationService.highFive(carContext);
        }

        // isReady becomes true only after the services are started and the subscription is added.
        subscription.add(makeLocationForOnboardUseSubscription());
        isReady = true;
    }

    @Override
    public void mopUp() {
        if (!isReady) {
            LOGGER.trace("I am not running, no need to mopUp.");
            return;
        }

        subscription.clear();
        isReady = false;
    }

    @NonNull
    private Subscription makeLocationForOnboardUseSubscription() {

        // Seeds the relay so that subscribers get a value before the first vehicle fix arrives.
        location.call(userLocationProvider.lastKnownLocation());

        // observeOn moves the map, the filter and the relay push onto the I/O scheduler.
        return cdsNavigationService.vehicleLocation()
            .observeOn(schedulerProvider.ioScheduler())

            // Use the vehicle position, fall back to the last known user location.
            .map(new Func1<VehicleLocationInfo, LatLng>() {
                @Override
                public LatLng call(VehicleLocationInfo locationInfo) {
                    return locationInfo.getGeoLocation() == null 
                            ? userLocationProvider.lastKnownLocation() : locationInfo.getGeoLocation();
                }
            })

            // Ignore any null LatLng.
            .filter(new Func1<LatLng, Boolean>() {
                @Override
                public Boolean call(LatLng latLng) {
                    // Drops a position when neither the car nor the fallback supplies one, so the
                    // stream never pushes null into the relay.
                    return latLng != null;
                }
            })

            .subscribe(new Action1<LatLng>() {
                @Override
                public void call(LatLng latLng) {
                    location.call(latLng);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Supplying an error handler keeps RxJava from throwing
                    // OnErrorNotImplementedException; the error is only logged.
                    LOGGER.error("Vehicle location stream failed.", throwable);
                }
            });
    }

    @Override
    @NonNull
    public Observable<LatLng> locationUpdate() {
        // asObservable hides the relay so callers cannot push values. Each new subscriber first
        // receives the latest value the relay holds.
        return location.asObservable();
    }

    @Override
    @Nullable
    public LatLng lastKnownLocation() {
        // Returns null while the relay holds nothing, which is the case before the first highFive.
        return location.hasValue() ? location.getValue() : null;
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

}
