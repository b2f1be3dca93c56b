/*
 * Turns fuel sensor events from the shared CdsDataHub into VehicleFuelInfo objects and republishes
 * them to callers of fuelInformation(). highFive makes sure the hub is started, then hooks one
 * event type at the slow rate and keeps that subscription in the injected CompositeSubscription.
 * mopUp clears the container, which unsubscribes, and the hub drops its listener once an event
 * finds no observers left.
 */
package de.torvatec.connected.lib.a4a.cds;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.PublishRelay;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.SensorFuel;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleFuelInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.VehicleFuelInfo;
import de.torvatec.connected.lib.ConnectedApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CdsFuelService implements ICdsFuelService {
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Use this relay object to share the data.
     */
    private PublishRelay<VehicleFuelInfo> fuelInformation = PublishRelay.create();

    /**
     * Indicator - if we are started.
     */
    private boolean isReady;

    /**
     * Dagger injected CdsDataHub.
     */
    ICdsDataHub cdsDataHub;

    /**
     * Will be used for comfy subscription management.
     */
    CompositeSubscription subscriptions;

    /**
     * Factory for the VehicleInfo objects
     */
    IVehicleFuelInfoFactory vehicleFuelInfoFactory;

    /**
     * Constructor for the local service. Use the injected fields however they need to be initialized at the beginning.
     */
    public CdsFuelService() {
        inject();
    }

    private void inject() {
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void highFive(@NonNull CarContext carContext) {
        // Indication if we are running
        if (isReady) {
            LOGGER.trace("I am already running, no need to start again. All good.");
        } else {
            // The hub must be ready before hook is called, since hook throws IllegalStateException
            // otherwise; a hub that is already started keeps its own CarContext.
            if (!cdsDataHub.isReady()) {
                cdsDataHub.highFive(carContext);
            }
            subscriptions.add(makeFuelInfoSubscription());
            // Set only after the subscription was added, so if hook throws the service stays not
            // ready and highFive can be tried again.
            isReady = true;
        }
    }

    @Override
    public void mopUp() {
        if (!isReady) {
            LOGGER.trace("I am not running, no need to mopUp.");
        } else {
            subscriptions.clear();
            isReady = false;
        }
    }

    @NonNull
    private Subscription makeFuelInfoSubscription() {
        // 71: fuel sensor data
        return cdsDataHub.hook(71, CdsDataHub.Frequency.UPDATE_SLOW)
                .subscribe(new Action1<CarDataEvent>() {
                    @Override
                    public void call(CarDataEvent carDataEvent) {
                            // The hub drops events whose value is null, so value is non-null here
                            // and is cast straight to SensorFuel.
                            SensorFuel fuelEvent = (SensorFuel)carDataEvent.value;
                            fuelInformation.call(vehicleFuelInfoFactory.createVehicleFuelInfo(fuelEvent.level, fuelEvent.remainingRange, fuelEvent.isOnReserve));
                    }
                });
    }

    @Override
    @NonNull
    public Observable<VehicleFuelInfo> fuelInformation() {
        // A PublishRelay keeps no last value, so a subscriber only sees fuel data that arrives
        // after it subscribes.
        return fuelInformation.asObservable();
    }

    @Override
    public boolean isReady() {
        return isReady;
    }
}
