package de.torvatec.connected.lib.a4a.cds;

import android.support.annotation.NonNull;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;

import rx.Observable;

/**
 * The ICdsDataHub has the responsability of receiving all Car Data Service events and act as a data hub.
 *
 */
public interface ICdsDataHub extends IReadyService {

    /**
     * Subscribes to a given car data name and emits its value, waiting at most the given time for it.
     * @param carDataName The car data name to subscribe to.
     * @param maximumWaitTimeMilliseconds How long to wait for a value.
     */
    @NonNull
    public Observable<Object> get(int carDataName, int maximumWaitTimeMilliseconds);

    /**
     * Subscribes to a given car data name and emits its value.
     * @param carDataName The car data name to subscribe to.
     */
    @NonNull
    Observable<Object> get(int carDataName);

    /**
     * Hooks into the car data events of a given car data name.
     * @param carDataName The car data name to check and subscribe to.
     * @param millisecondsToWait How much time to wait for a value of this data.
     */
    @NonNull
    Observable<CarDataEvent> hook(@NonNull Integer carDataName, int millisecondsToWait);


    /**
     * Starts the hub with the given car context.
     */
    void highFive(@NonNull CarContext carContext);

    /**
     * Finish subscriptions and wind down.
     */
    void mopUp();

}
