package de.torvatec.connected.lib.a4a.cds;

import android.support.annotation.NonNull;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.car.CarDataManager;
import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.a4a.cds.models.CdsWatcherContainer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Takes care about the data provisioning from the CDS.
 */
public class CdsDataHub implements CarDataEventListener, ICdsDataHub {
    /**
     * All CDS services log under the same "a4a" logger name.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Sentinel for get(type). Only this exact value selects the getValue overload without a wait
     * limit. Any other int, including a negative one, is passed on as maxWaitInMillis.
     */
    private static final int NO_TIMEOUT_VALUE = Integer.MIN_VALUE;

    /**
     * Whether highFive was called and mopUp was not called since.
     */
    private boolean isReady;

    /**
     * A reference to the carContext.
     * Is set when highFive is called, and should be in a valid state from this time on until mopUp is called.
     */
    private CarContext carContext = null;

    /**
     * Manager for the CarDataService.
     */
    private CarDataManager carDataManager = null;

    /**
     * Takes care about us holding a reference to all subjects we create so that we can still inform
     * them about the call of onCarDataChanged
     */
    private ConcurrentHashMap<Integer, CdsWatcherContainer> watchers = new ConcurrentHashMap<>();

    public CdsDataHub() {
    }

    @Override
    public void highFive(@NonNull CarContext carContext) {
        if (isReady) {
            LOGGER.trace("Already initialized. Nothing to see here...");
        } else {
            if (carContext == null) {
                throw new IllegalStateException("Something wanted to initialize this service with an empty CarContext which is forbidden!");
            }
            this.carContext = carContext;
            carDataManager = (CarDataManager) carContext.getService("CAR_DATA_SERVICE");
            // Set last, so an exception from getService or the cast leaves the hub not ready.
            isReady = true;
        }
    }

    /**
     * Destroys the manager as a whole instead of removing listeners per type. Clearing watchers
     * cuts the relays off from onCarDataChanged, so observables handed out earlier stop receiving
     * events, and the next highFive and hook start fresh.
     */
    @Override
    public void mopUp() {
        if (!isReady) {
            LOGGER.trace("Already deinitialized. Nothing to see here...");
        } else {
            carDataManager.destroy();
            carDataManager = null;
            carContext = null;
            watchers.clear();
            isReady = false;
        }
    }

    /**
     * Will either re-use exists observables hooked on the register listener for the given {@link CarDataEvent#type},
     * or create new ones and attach the listener.
     *
     * @param carDataEventType    One of {@link CarDataEvent} event types.
     * @param frequencyInMillis updateFrequency
     * @return shared Observable connected to data coming from the cds endpoint.
     */
    @Override
    @NonNull
    public Observable<CarDataEvent> hook(@NonNull Integer carDataEventType, int frequencyInMillis) {

        // hook needs carDataManager, which exists only between highFive and mopUp.
        if (!isReady) {
            throw new IllegalStateException("CdsDataHub needs to be initialized before usage. Please call CarDataService.highFive(CarContext)");
        }

        Observable<CarDataEvent> observable;
        // Bookkeeping
        CdsWatcherContainer existingContainer = watchers.get(carDataEventType);
        if (existingContainer != null) {
            // An existing type returns the same shared observable. frequencyInMillis only takes
            // effect on the first hook of a type, or the first one after its entry was removed.
            observable = existingContainer.getObservable();
        } else {
            // Create new observable, watchers container and add it to the bookkeeping...
            BehaviorRelay<CarDataEvent> subject = BehaviorRelay.create();
            observable = asSharedNonNullEmittingObservable(subject);
            CdsWatcherContainer newContainer = new CdsWatcherContainer(subject, observable);
            watchers.put(carDataEventType, newContainer);
            // Registration happens after the entry is stored, so an event arriving at once finds
            // its relay. A failed registration is only logged: the entry stays, and later hooks
            // for this type reuse an observable that gets no events.
            registerListener(carDataEventType, frequencyInMillis);
        }
        return observable;
    }

    /**
     * Takes care about the encapsulation of the given observable, so that any processing regarding
     * applying filters, etc. going on the observable will not touch it otherwise then read-only.
     *
     * @param carDataObservable of type BehaviorRelay.
     * @return read-only encapsulated version of carDataObservable.
     */
    @NonNull
    private Observable<CarDataEvent> asSharedNonNullEmittingObservable(@NonNull BehaviorRelay<CarDataEvent> carDataObservable) {
        // Drops events that are null or carry a null value, so subscribers can cast value without
        // a null check.
        return carDataObservable.asObservable()
                .filter(new Func1<CarDataEvent, Boolean>() {
                    @Override
                    public Boolean call(CarDataEvent carDataEvent) {
                        return (carDataEvent != null) && (carDataEvent.value != null);
                    }
                })
                .share();
    }

    /**
     * Takes care about removing all references of objects related to the {@link CarDataEvent#type}
     *
     * @param type to remove.
     */
    private void removeReferences(int type) {
        // Only the bookkeeping entry is removed here. The car listener is removed separately by
        // unregisterListener.
        LOGGER.debug("Removing references for type: " + type);
        watchers.remove(type);
    }

    /**
     * Failures are logged and swallowed, so callers cannot tell whether the listener is active.
     */
    private void registerListener(int carDataEventType, int frequencyInMillis) {
        try {
            LOGGER.debug("Register listener for type: " + carDataEventType);
            carDataManager.addListener(carDataEventType, frequencyInMillis, this);
        } catch (CarDataException e) {
            LOGGER.error("Unable to register listener for type: " + carDataEventType);
        }
    }

    private void unregisterListener(int carDataEventType) {
        try {
            LOGGER.debug("Unregister listener for type: " + carDataEventType);
            carDataManager.removeListener(carDataEventType, this);
        } catch (CarDataException e) {
            LOGGER.error("Unable to unregister listener for type: " + carDataEventType);
        }
    }

    /**
     * This method is the receiving point for the subscribed listener.
     * All events from the CDS will be received here and distributed to the correct subjects.
     *
     * @param carDataEvent event.
     */
    @Override
    public void onCarDataChanged(CarDataEvent carDataEvent) {
        // Null events are ignored. Cleanup is lazy: a type is unregistered only when its next
        // event finds no entry or no remaining observers, and that event is dropped.
        if (carDataEvent != null) {
            LOGGER.trace("New CarDataEvent: " + carDataEvent.type);
            CdsWatcherContainer theWatcher = watchers.get(carDataEvent.type);
            if (theWatcher == null) {
                LOGGER.warn("Unexpected car data event arrived. Type: " + carDataEvent.type);
                LOGGER.warn("Trying to clean listeners");
                unregisterListener(carDataEvent.type);
            } else {
                // Check if there is still someone interested in values
                BehaviorRelay<CarDataEvent> theSubject = theWatcher.getRelay();
                // Unregisters before removing the entry. The next hook for this type then creates
                // a new relay and registers again.
                if (!theSubject.hasObservers()) {
                    LOGGER.debug("Subject has no more Observers. Type: " + carDataEvent.type);
                    unregisterListener(carDataEvent.type);
                    removeReferences(carDataEvent.type);
                } else {
                    theSubject.call(carDataEvent);
                }
            }
        }
    }

    @Override
    @NonNull
    public Observable<Object> get(final int type) {
        return get(type, NO_TIMEOUT_VALUE);
    }

    @Override
    @NonNull
    public Observable<Object> get(final int type, final int maxWaitInMillis) {

        if (!isReady) {
            throw new IllegalStateException("CdsDataHub needs to be initialized before usage. Please call CarDataService.highFive(CarContext)");
        }

        // Readiness is checked when get is called, but the read runs once per subscription. mopUp
        // may have run in between, which is why carContext is checked again here.
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                if (carContext == null) {
                    subscriber.onError(new IllegalStateException("Unable to post message to car thread. CarContext is null. This should not happen!"));
                } else {
                    // The read runs on the car thread, so the subscriber is signalled from that
                    // thread.
                    carContext.runOnCarThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Object value = null;
                                if (maxWaitInMillis == NO_TIMEOUT_VALUE) {
                                    value = carDataManager.getValue(type);
                                } else {
                                    value = carDataManager.getValue(type, maxWaitInMillis);
                                }
                                // A null result from either overload is reported as a
                                // TimeoutException.
                                if (value == null) {
                                    subscriber.onError(new TimeoutException("Unable to get cds value of type " + type + " in time."));
                                } else {
                                    subscriber.onNext(value);
                                    subscriber.onCompleted();
                                }
                            } catch (Throwable t) {
                                // Any Throwable from the read goes to onError instead of being
                                // thrown on the car thread.
                                subscriber.onError(t);
                            }
                        }
                    });
                }
            }
        }).share();
    }

    @Override
    public boolean isReady() {
        return isReady;
    }
    /**
     * Possible update frequencies in milliseconds.
     * <p>
     * Note that this annotation will be erased at compile time, so that it will not be added to the .jar (!)
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Frequency {
        /**
         * Passed to hook as frequencyInMillis. For example, UPDATE_SLOW = 5000 requests an update
         * every 5 s.
         */
        int UPDATE_FASTEST = 100;
        int UPDATE_FAST = 1500;
        int UPDATE_NORMAL = 3000;
        int UPDATE_SLOW = 5000;
        int UPDATE_SLOWEST = 10000;
    }
}
