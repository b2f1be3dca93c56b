/*
 * Collects vehicle metadata from the CdsDataHub and keeps the latest values in BehaviorRelays that
 * callers can observe or read at once. highFive stores the CarContext, starts the hub if needed,
 * fetches the capability manager, then builds one combined metadata stream and, for language, unit
 * speed and units, a one-off initial read followed by a live hook. The hub shares one stream per
 * event type, so the combined stream and the single-value hooks use the same listeners. mopUp
 * clears the subscriptions and drops the context, while the relays keep their last values.
 */
package de.torvatec.connected.lib.a4a.cds;

import android.support.annotation.NonNull;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnitSpeed;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.car.data.VehicleVin;
import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleMetaInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.VehicleMetaInfo;
import de.torvatec.connected.lib.ConnectedApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func6;
import rx.subscriptions.CompositeSubscription;

public class CdsMetaService implements ICdsMetaService {
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");
    /**
     * Maximum retry attempts for getting the initial values from the cds.
     */
    private static final int RETRY_COUNT = 5;
    /**
     * MAximum wait time for the initial values from the cds.
     */
    private static final int MAX_WAIT_TIME_SECONDS = 5000;
    /**
     * Capability manager to check certain capabilities of the and connected device.
     */
    private CapabilityManager capabilityManager;
    /**
     * CarContext - mainly used to stick to the threading model of Connect.
     */
    private CarContext carContext;
    /**
     * Use this {@link BehaviorRelay} object to share the data.
     */
    private BehaviorRelay<VehicleMetaInfo> metaInformation = BehaviorRelay.create();
    /**
     * Use this to share vehicle's unit data.
     */
    private BehaviorRelay<VehicleUnits> vehicleUnits = BehaviorRelay.create(VehicleUnits.DEFAULT);
    /**
     * Use this to share vehicle's unit speed.
     */
    private BehaviorRelay<VehicleUnitSpeed> vehicleUnitSpeed = BehaviorRelay.create(VehicleUnitSpeed.DEFAULT);
    /**
     * Use this [always valid] subject for the vehicle language.
     */
    private BehaviorRelay<VehicleLanguage> vehicleLanguage = BehaviorRelay.create(VehicleLanguage.EN_UK);
    /**
     * Indicator - if we are started. Must be initialized with false.
     */
    private boolean isReady;
    /**
     * Dagger injected.
     */
    ICdsDataHub cdsDataHub;
    /**
     * Will be used for comfy subscription management.
     */
    CompositeSubscription subscriptions;
    /**
     * Factory for the {@link VehicleMetaInfo} object.
     */
    IVehicleMetaInfoFactory vehicleMetaInfoFactory;

    /**
     * Constructor for the local service. Use the injected fields however they need to be initialized at the beginning.
     */
    public CdsMetaService() {
        // Injection runs in the constructor, so cdsDataHub, subscriptions and
        // vehicleMetaInfoFactory are set before highFive can be called.
        inject();
    }

    private void inject() {
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Will start the local service on the car thread by using the given carContext. Please note, that
     * several initialization-processes will be done during this architecture-sensitive method.
     *
     * @param carContext app owns carContext.
     */
    @Override
    public void highFive(@NonNull CarContext carContext) {
        // Indication if we are running
        if (isReady) {
            LOGGER.trace("I am already running, no need to start again. All good.");
        } else {
            // The context is stored first because getNavigationAvailable posts its work through
            // it.
            this.carContext = carContext;
            // Starting the hub here is required: every hook and get below throws
            // IllegalStateException on a hub that is not ready.
            if (!cdsDataHub.isReady()) {
                cdsDataHub.highFive(carContext);
            }
            capabilityManager = (CapabilityManager) carContext.getService("CAR_CAPABILITIES_SERVICE");
            subscriptions.add(makeMetaInformationSubscription());
            // Each of these three calls starts a one-off read of the current value and adds a live
            // hook for later changes to subscriptions.
            subscribeToVehicleLanguage();
            subscribeToVehicleUnitSpeed();
            subscribeToVehicleUnits();
            // Marked ready only after all subscriptions are set up, so an exception in the steps
            // above leaves isReady false.
            isReady = true;
        }
    }

    /**
     * Kills all subscriptions and changes the local service state to a specified, initial one.
     */
    @Override
    public void mopUp() {
        if (!isReady) {
            LOGGER.trace("I am not running, no need to mopUp.");
        } else {
            // With the context and capability manager gone, getNavigationAvailable returns an
            // error through its isReady check until the next highFive.
            carContext = null;
            capabilityManager = null;
            // Clearing unsubscribes every hooked stream; the hub unregisters a type's listener on
            // the next event that finds no observer left. The relays are not reset, so their last
            // values stay readable.
            subscriptions.clear();
            isReady = false;
        }
    }

    @Override
    @NonNull
    public Observable<VehicleMetaInfo> metaInformation() {
        // This relay starts empty, so a subscriber gets nothing until all six hooked types have
        // delivered at least once.
        return metaInformation.asObservable();
    }

    @Override
    @NonNull
    public Observable<VehicleUnits> vehicleUnits() {
        return vehicleUnits.asObservable();
    }

    @Override
    @NonNull
    public Observable<VehicleUnitSpeed> vehicleUnitSpeed() {
        return vehicleUnitSpeed.asObservable();
    }

    @Override
    @NonNull
    public Observable<VehicleLanguage> vehicleLanguage() {
        return vehicleLanguage.asObservable();
    }

    @Override
    @NonNull
    public VehicleLanguage lastVehicleLanguage() {
        // The relay starts at VehicleLanguage.EN_UK and is only fed non-null values, since the hub
        // drops null values and get turns null into an error, so before any vehicle value arrives
        // this returns EN_UK.
        return vehicleLanguage.getValue();
    }

    @Override
    @NonNull
    public VehicleUnits lastVehicleUnits() {
        // Returns VehicleUnits.DEFAULT until the initial read or the hook delivers a value.
        return vehicleUnits.getValue();
    }

    @Override
    @NonNull
    public VehicleUnitSpeed lastVehicleUnitSpeed() {
        return vehicleUnitSpeed.getValue();
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    @NonNull
    private Subscription makeMetaInformationSubscription() {
        LOGGER.debug("Subscribe to meta information...");
        // combineLatest waits until each of the six hooked streams has emitted once, then builds a
        // new VehicleMetaInfo on every later event from any of them, using the latest value of the
        // other five.
        Observable<VehicleMetaInfo> metaInformationOb =
                Observable.combineLatest(
                        // Subscribe to all observables which bring meta information and subsequently create a VehicleMetaInformation object.
                        cdsDataHub.hook(87, CdsDataHub.Frequency.UPDATE_SLOWEST),
                        cdsDataHub.hook(82, CdsDataHub.Frequency.UPDATE_SLOWEST),
                        cdsDataHub.hook(83, CdsDataHub.Frequency.UPDATE_SLOWEST),
                        cdsDataHub.hook(84, CdsDataHub.Frequency.UPDATE_SLOWEST),
                        cdsDataHub.hook(86, CdsDataHub.Frequency.UPDATE_SLOWEST),
                        cdsDataHub.hook(85, CdsDataHub.Frequency.UPDATE_SLOWEST),
                        new Func6<CarDataEvent, CarDataEvent, CarDataEvent, CarDataEvent, CarDataEvent, CarDataEvent, VehicleMetaInfo>() {
                            @Override
                            public VehicleMetaInfo call(CarDataEvent carDataEvent, CarDataEvent carDataEvent2,
                                                        CarDataEvent carDataEvent3, CarDataEvent carDataEvent4,
                                                        CarDataEvent carDataEvent5, CarDataEvent carDataEvent6) {
                                // The casts follow the argument order of combineLatest, so the
                                // types 87, 82, 83, 84, 86 and 85 must stay in the same order as
                                // VehicleVin, VehicleCountry, VehicleLanguage, VehicleType,
                                // VehicleUnits and VehicleUnitSpeed.
                                return vehicleMetaInfoFactory.createVehicleMetaInfo((VehicleVin) carDataEvent.value,
                                        (VehicleCountry) carDataEvent2.value,
                                        (VehicleLanguage) carDataEvent3.value,
                                        (VehicleType) carDataEvent4.value,
                                        (VehicleUnits) carDataEvent5.value,
                                        (VehicleUnitSpeed) carDataEvent6.value);
                            }
                        });
        return metaInformationOb
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends VehicleMetaInfo>>() {
                    @Override
                    public Observable<? extends VehicleMetaInfo> call(Throwable throwable) {
                        LOGGER.error("#makeMetaInformationSubscription() error", throwable);
                        // Switching to never() logs the error and ends the stream without passing
                        // the error on, so metaInformation keeps its last value and gets no
                        // further updates until highFive runs again after mopUp.
                        return Observable.never();
                    }
                })
                .subscribe(new Action1<VehicleMetaInfo>() {
                    @Override
                    public void call(VehicleMetaInfo vehicleMetaInfo) {
                        metaInformation.call(vehicleMetaInfo);
                    }
                });
    }

    /**
     * Returns, whether the head unit supports navigation or not.
     *
     * @return observable emitting the navigation availability, false if it could not be determined.
     */
    @Override
    @NonNull
    public Observable<Boolean> getNavigationAvailable() {
        Observable<Boolean> value;
        // Before highFive, or after mopUp, the caller gets an error observable instead of touching
        // the cleared carContext.
        if (!isReady) {
            value = Observable.error(new IllegalStateException("CdsMetaService is not initialized. Please call CdsMetaService#highFive(CarContext) first."));
        } else {
            // A BehaviorRelay replays its latest value, so subscribers that attach after the car
            // thread has answered still receive it.
            final BehaviorRelay<Boolean> booleanSubject = BehaviorRelay.create();
            // The capability query is posted to the car thread; this method returns at once and
            // the observable emits when the Runnable has run.
            carContext.runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        booleanSubject.call(capabilityManager.isNavigationAvailable());
                    } catch (Throwable t) {
                        LOGGER.warn("Unable to get navigation available status. Defaulting to false.");
                        // Any failure, including a null capabilityManager, is turned into false,
                        // so this path never ends in an error.
                        booleanSubject.call(false);
                    }
                }
            });
            // The returned observable emits one value and never completes.
            value = booleanSubject.asObservable();
        }
        return value;
    }

    /**
     * Reads the current unit speed once, then follows live changes. get signals TimeoutException
     * when the hub returns null, and retry(RETRY_COUNT) resubscribes up to five more times, each
     * posting a fresh request to the car thread, so at most six reads happen; if all fail, only a
     * warning is logged and the relay keeps VehicleUnitSpeed.DEFAULT or whatever the hook
     * delivers.
     */
    private void subscribeToVehicleUnitSpeed() {
        // Try to get the initial vehicle unit speed.
        // CHECKSTYLE:OFF
        cdsDataHub.get(85, MAX_WAIT_TIME_SECONDS)
                .retry(RETRY_COUNT)
                .map(new Func1<Object, VehicleUnitSpeed>() {
                    @Override
                    public VehicleUnitSpeed call(Object o) {
                        // A wrong type here throws ClassCastException after the retry step, so it
                        // goes straight to the error handler below and is logged as a warning.
                        return (VehicleUnitSpeed) o;
                    }
                })
                .subscribe(new Action1<VehicleUnitSpeed>() {
                    @Override
                    public void call(VehicleUnitSpeed vehicleUnitSpeedt) {
                        vehicleUnitSpeed.call(vehicleUnitSpeedt);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOGGER.warn("Unable to get vehicle unit speed.");
                    }
                });
        // CHECKSTYLE:ON

        // Subscribe to further changes.
        subscriptions.add(cdsDataHub.hook(85, CdsDataHub.Frequency.UPDATE_SLOWEST)
                .map(new Func1<CarDataEvent, VehicleUnitSpeed>() {
                    @Override
                    public VehicleUnitSpeed call(CarDataEvent carDataEvent) {
                        // Type 85 is already hooked by makeMetaInformationSubscription, so the hub
                        // hands back that shared stream rather than registering a second listener;
                        // its null filter keeps value non-null here.
                        return (VehicleUnitSpeed) carDataEvent.value;
                    }
                })
                .subscribe(new Action1<VehicleUnitSpeed>() {
                    @Override
                    public void call(VehicleUnitSpeed vehicleUnitSpeeds) {
                        vehicleUnitSpeed.call(vehicleUnitSpeeds);
                    }
                }));
    }

    /**
     * Same pattern as subscribeToVehicleUnitSpeed for type 86: up to six reads of the initial
     * value, then the shared hook, with VehicleUnits.DEFAULT kept if every read fails.
     */
    private void subscribeToVehicleUnits() {
        // Try to get the initial vehicle units.
        // CHECKSTYLE:OFF
        cdsDataHub.get(86, MAX_WAIT_TIME_SECONDS)
                .retry(RETRY_COUNT)
                .map(new Func1<Object, VehicleUnits>() {
                    @Override
                    public VehicleUnits call(Object o) {
                        return (VehicleUnits) o;
                    }
                })
                .subscribe(new Action1<VehicleUnits>() {
                    @Override
                    public void call(VehicleUnits vehicleUnit) {
                        vehicleUnits.call(vehicleUnit);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOGGER.warn("Unable to get vehicle units.");
                    }
                });
        // CHECKSTYLE:ON

        // Subscribe to further changes.
        subscriptions.add(cdsDataHub.hook(86, CdsDataHub.Frequency.UPDATE_SLOWEST)
                .map(new Func1<CarDataEvent, VehicleUnits>() {
                    @Override
                    public VehicleUnits call(CarDataEvent carDataEvent) {
                        // Type 86 is also part of the combined metadata stream, so this hook
                        // reuses the hub's shared stream for it.
                        return (VehicleUnits) carDataEvent.value;
                    }
                })
                .subscribe(new Action1<VehicleUnits>() {
                    @Override
                    public void call(VehicleUnits vehicleUnits1) {
                        vehicleUnits.call(vehicleUnits1);
                    }
                }));
    }

    /**
     * Same pattern for the language on type 83; if every initial read fails, lastVehicleLanguage
     * keeps returning VehicleLanguage.EN_UK until the hook delivers a value.
     */
    private void subscribeToVehicleLanguage() {
        // Try to get the initial vehicle language.
        // CHECKSTYLE:OFF
        cdsDataHub.get(83, MAX_WAIT_TIME_SECONDS)
                .retry(RETRY_COUNT)
                .map(new Func1<Object, VehicleLanguage>() {
                    @Override
                    public VehicleLanguage call(Object o) {
                        return (VehicleLanguage) o;
                    }
                })
                .subscribe(new Action1<VehicleLanguage>() {
                    @Override
                    public void call(VehicleLanguage vehicleLanguaget) {
                        vehicleLanguage.call(vehicleLanguaget);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOGGER.warn("Unable to get vehicle language.");
                    }
                });
        // CHECKSTYLE:ON

        // Subscribe to further changes.
        subscriptions.add(cdsDataHub.hook(83, CdsDataHub.Frequency.UPDATE_SLOWEST)
                .map(new Func1<CarDataEvent, VehicleLanguage>() {
                    @Override
                    public VehicleLanguage call(CarDataEvent carDataEvent) {
                        return (VehicleLanguage) carDataEvent.value;
                    }
                })
                .subscribe(new Action1<VehicleLanguage>() {
                    @Override
                    public void call(VehicleLanguage vehicleLanguage1) {
                        // Pushing into the relay updates both vehicleLanguage() subscribers and
                        // the value returned by lastVehicleLanguage().
                        vehicleLanguage.call(vehicleLanguage1);
                    }
                }));
    }
}
