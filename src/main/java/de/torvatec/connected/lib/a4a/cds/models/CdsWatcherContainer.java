/*
 * Pairs a BehaviorRelay of CarDataEvent with an Observable of the same event type; the getters
 * return both exactly as they were passed in. A BehaviorRelay replays its latest value to each new
 * subscriber and never terminates.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.sysalio.connected.car.CarDataEvent;

import rx.Observable;

/**
 * Wrapper for relay and observable
 */
public class CdsWatcherContainer {

    private BehaviorRelay<CarDataEvent> relay;
    private Observable<CarDataEvent> observable;

    public CdsWatcherContainer(@NonNull BehaviorRelay<CarDataEvent> relay, @NonNull Observable<CarDataEvent> observable){
        this.relay = relay;
        this.observable = observable;
    }

    @NonNull
    public BehaviorRelay<CarDataEvent> getRelay() {
        return relay;
    }

    @NonNull
    public Observable<CarDataEvent> getObservable() {
        return observable;
    }
}
