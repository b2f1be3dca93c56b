/*
 * Runs the code-confirmation step of vehicle mapping against the VIN, model and role held in
 * ProfileStore. The constructor copies those into relays, then subscribes to the verification code
 * and to confirm and resend clicks, and starts loading the vehicle list, adding these
 * subscriptions to the shared CompositeSubscription that dispose ends. A confirm click sends the
 * code with the long VIN through updateVehicle, a resend calls removeVehicle, and
 * exitVehicleMapping reloads the vehicle list through a retrying repository call, stores it and
 * emits a navigation destination. Each of these three operations reports through its own
 * LoadingState relay, with failure text in errorMessage or, for exit, in the error relay.
 */
package de.torvatec.connected.lib.vehicle_mapping.presenter;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.errors2.ConnectionException2;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;
import de.torvatec.connected.lib.remote360.cache2.EgoModelManager;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRole;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.functions.Func2;
import rx.Subscriber;

public class VehicleMappingViewModel implements VehicleMappingViewModelContract {

    /**
     * Static and shared by all instances; both log calls in this class go to the logger named
     * "app".
     */
    private static Logger LOGGER = LoggerFactory.getLogger("app");

    private VehicleGatewayApi mappingService;
    private VehicleRepository vehicleRepository;
    private VehicleStore vehicleStore;
    /**
     * Supplies the long VIN, model and user role; every request made here identifies the vehicle
     * by getLongVin.
     */
    private ProfileStore mappingArguments;
    private VehicleFileProvider imageService;
    private ErrorMapper errorMapper;
    private SchedulerProvider schedulers;
    private AnalyticsTracker tracker;
    private EgoModelManager egoModelRepository;

    /**
     * Injected rather than created here; once dispose has unsubscribed it, RxJava unsubscribes
     * anything later added to it at once.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Starts empty and stays empty when no model is stored.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<String> vehicleModel = com.jakewharton.rxrelay.BehaviorRelay.create("");
    /**
     * Seeded in initFromArguments with StringUtils.lastSevenChars of the long VIN, and left empty
     * when that returns null.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<String> formattedVin = com.jakewharton.rxrelay.BehaviorRelay.create("");
    /**
     * Starts as UNKNOWN, but the constructor always overwrites it with the role from ProfileStore.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<UserRole> vehicleType = com.jakewharton.rxrelay.BehaviorRelay.create(UserRole.UNKNOWN);
    /**
     * Starts empty, so the code-length subscription computes false for codeValid as soon as it is
     * attached.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<String> verificationCode = com.jakewharton.rxrelay.BehaviorRelay.create("");
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> codeValid = com.jakewharton.rxrelay.BehaviorRelay.create(false);
    /**
     * Has no initial value: subscribers get nothing until an exit attempt fails, and after that
     * each new subscriber receives the last failure.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Throwable> error = com.jakewharton.rxrelay.BehaviorRelay.create();


    private com.jakewharton.rxrelay.PublishRelay<Void> confirmClicks = com.jakewharton.rxrelay.PublishRelay.create();
    private com.jakewharton.rxrelay.PublishRelay<Void> resendClicks = com.jakewharton.rxrelay.PublishRelay.create();

    /**
     * The three loading-state relays are PublishRelays, so a view that subscribes after a state
     * was emitted never sees that state.
     */
    private com.jakewharton.rxrelay.PublishRelay<LoadingState> confirmLoadingState = com.jakewharton.rxrelay.PublishRelay.create();
    private com.jakewharton.rxrelay.PublishRelay<LoadingState> exitLoadingState = com.jakewharton.rxrelay.PublishRelay.create();
    private com.jakewharton.rxrelay.PublishRelay<LoadingState> resendLoadingState = com.jakewharton.rxrelay.PublishRelay.create();

    private com.jakewharton.rxrelay.PublishRelay<Void> confirmCompleted = com.jakewharton.rxrelay.PublishRelay.create();
    /**
     * Fired instead of an error state when confirming fails with ConnectionException2.
     */
    private com.jakewharton.rxrelay.PublishRelay<Void> codeExpiredEvents = com.jakewharton.rxrelay.PublishRelay.create();

    private com.jakewharton.rxrelay.PublishRelay<Void> resendCompleted = com.jakewharton.rxrelay.PublishRelay.create();

    /**
     * No initial value; once the exit flow emits EXIT_VEHICLE_MAPPING, later subscribers still
     * receive it.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<VehicleMappingDestination> navigation = com.jakewharton.rxrelay.BehaviorRelay.create();


    /**
     * loadVehicleImage passes this subject as the subscriber, so the file, the completion and any
     * error of the image load all pass through to observers of getImageFile.
     */
    private rx.subjects.PublishSubject<File> imageFile = rx.subjects.PublishSubject.create();

    /**
     * Written before the matching error state is emitted, so an observer reacting to
     * LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE reads the new text.
     */
    private String errorMessage = "";

    /**
     * Appended to with every list the repository emits; entries are never removed.
     */
    private List<Vehicle> vehicles = new ArrayList<>();

    /**
     * Work begins during construction: loadVehicles subscribes at once, so the repository is
     * called before any view attaches.
     */
    public VehicleMappingViewModel(VehicleRepository vehicleRepository, VehicleGatewayApi mappingService,
                                   VehicleStore vehicleStore, ProfileStore mappingArguments,
                                   VehicleFileProvider imageService, SchedulerProvider schedulers,
                                   ErrorMapper errorMapper, AnalyticsTracker tracker, EgoModelManager egoModelRepository,
                                   rx.subscriptions.CompositeSubscription subscriptions) {

        this.mappingService = mappingService;
        this.vehicleRepository = vehicleRepository;
        this.vehicleStore = vehicleStore;
        this.mappingArguments = mappingArguments;
        this.imageService = imageService;
        this.errorMapper = errorMapper;
        this.schedulers = schedulers;
        this.tracker = tracker;
        this.egoModelRepository = egoModelRepository;

        this.subscriptions = subscriptions;

        initFromArguments();
        observeCodeLength();
        observeConfirmClicks();
        observeResendClicks();
        loadVehicles();
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<String> getVin() {
        // Returns the model relay filled from ProfileStore.getVehicleModel, not a VIN.
        return vehicleModel;
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<String> getVinFormatted() {
        return formattedVin;
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<UserRole> getVehicleType() {
        return vehicleType;
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<String> getVerificationCode() {
        return verificationCode;
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<Boolean> isCodeValid() {
        return codeValid;
    }

    @Override
    public com.jakewharton.rxrelay.PublishRelay<Void> getConfirmClicks() {
        return confirmClicks;
    }

    @Override
    public com.jakewharton.rxrelay.PublishRelay<Void> getResendClicks() {
        return resendClicks;
    }

    @Override
    public rx.Observable<LoadingState> getConfirmLoadingState() {
        // Exposed as Observable so callers of the contract only observe the state.
        return confirmLoadingState;
    }

    @Override
    public rx.Observable<LoadingState> getExitLoadingState() {
        return exitLoadingState;
    }

    @Override
    public rx.Observable<LoadingState> getResendLoadingState() {
        return resendLoadingState;
    }

    @Override
    public com.jakewharton.rxrelay.PublishRelay<Void> getCodeExpiredEvents() {
        return codeExpiredEvents;
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<VehicleMappingDestination> getNavigation() {
        return navigation;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<Throwable> getError() {
        return error;
    }

    @Override
    public com.jakewharton.rxrelay.PublishRelay<Void> getConfirmCompleted() {
        return confirmCompleted;
    }

    @Override
    public com.jakewharton.rxrelay.PublishRelay<Void> getResendCompleted() {
        return resendCompleted;
    }

    @Override
    public rx.Observable<File> getImageFile() {
        // asObservable hides the subject, so callers cannot push files into it.
        return imageFile.asObservable();
    }

    /**
     * The image is requested for the long VIN, not for the model held in vehicleModel. A failure
     * is tracked with its own analytics event.
     */
    @Override
    public void loadVehicleImage() {
        String vin = mappingArguments.getLongVin();

        // The load runs on the io scheduler and its results are delivered on the computation
        // scheduler.
        imageService.loadImage(vin, true)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only tracks; the error still reaches imageFile afterwards.
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_FAILED_LOADING_VEHICLE_IMAGE);
                    }
                })
                .subscribe(imageFile);
    }

    @Override
    public void resendCodeFromExpiredDialog() {
        // Tracks its own event, then takes the same path as the resend button without recording
        // the button event.
        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_CONFIRM_CODE_RESEND_CLICKED_FROM_CODE_EXPIRED_DIALOG);
        resendCode();
    }

    @Override
    public void exitVehicleMapping() {
        exitVehicleMappingFlow();
    }

    @Override
    public void dispose() {
        // Ends the code-length, click and vehicle-loading subscriptions; requests started by
        // confirm, resend, exit or loadVehicleImage are not held in the composite.
        subscriptions.unsubscribe();
    }

    private void initFromArguments() {
        // A null model leaves vehicleModel at its empty start value.
        if (mappingArguments.getVehicleModel() != null) {
            vehicleModel.call(mappingArguments.getVehicleModel());
        }

        String formatted = StringUtils.lastSevenChars(mappingArguments.getLongVin());
        if (formatted != null) {
            formattedVin.call(formatted);
        }

        vehicleType.call(mappingArguments.getUserRole());
    }

    private void observeCodeLength() {
        subscriptions.add(verificationCode.subscribe(new Action1<String>() {
            @Override
            public void call(String code) {
                // Reads the relay's current value, which is the code just emitted; the code must
                // not be null, since length() is called on it. "123456" gives true, while "12345"
                // and "1234567" give false.
                codeValid.call(verificationCode.getValue().length() == 6);
            }
        }));
    }

    private void observeConfirmClicks() {
        subscriptions.add(confirmClicks.subscribe(new Action1<Void>() {
            @Override
            public void call(Void value) {
                // Each click is tracked and then starts its own request.
                tracker.track(AnalyticsEvent.VEHICLE_MAPPING_CONFIRM_CODE_CONFIRM_BUTTON_CLICKED);
                confirmCode();
            }
        }));
    }

    private void observeResendClicks() {
        subscriptions.add(resendClicks.subscribe(new Action1<Void>() {
            @Override
            public void call(Void value) {
                tracker.track(AnalyticsEvent.VEHICLE_MAPPING_CONFIRM_CODE_RESEND_BUTTON_CLICKED);
                resendCode();
            }
        }));
    }

    private void loadVehicles() {
        // What false selects is up to VehicleRepository; a failure is only logged and leaves the
        // list as it was.
        subscriptions.add(vehicleRepository.loadVehicles(false)
                .subscribe(new Action1<List<Vehicle>>() {
                    @Override
                    public void call(List<Vehicle> list) {
                        vehicles.addAll(list);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOGGER.error("Error while loading vehicles in the " + getClass().getSimpleName(), throwable);
                    }
                }));
    }

    private void confirmCode() {
        // Emitted first so observers enter the loading state before any result of the request
        // arrives.
        confirmLoadingState.call(LoadingState.INIT_LOADING);

        // Uses the code current at click time and the long VIN from ProfileStore; onNext is
        // ignored, so only completion counts as success.
        mappingService.updateVehicle(verificationCode.getValue(), mappingArguments.getLongVin())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onNext(Void value) {
                    }

                    @Override
                    public void onCompleted() {
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_CONFIRM_CODE_SUCCESS);
                        confirmLoadingState.call(LoadingState.LOADING_COMPLETED);
                        confirmCompleted.call(null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        tracker.trackWithParam(AnalyticsEvent.VEHICLE_MAPPING_CONFIRM_CODE_FAILURE,
                                new Pair<ParameterKey, String>(ParameterKey.FAILURE_REASON, throwable.getMessage()));

                        // A ConnectionException2 ends loading normally and raises
                        // codeExpiredEvents; resendCodeFromExpiredDialog is the matching way back
                        // into resendCode.
                        if (throwable instanceof ConnectionException2) {
                            confirmLoadingState.call(LoadingState.LOADING_COMPLETED);
                            codeExpiredEvents.call(null);
                        } else {
                            errorMessage = errorMapper.resolve(throwable);
                            confirmLoadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                        }
                    }
                });
    }

    private void resendCode() {
        resendLoadingState.call(LoadingState.INIT_LOADING);

        // A resend is carried out by removeVehicle with the long VIN; as with confirm, only
        // completion counts as success.
        mappingService.removeVehicle(mappingArguments.getLongVin())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onNext(Void value) {
                    }

                    @Override
                    public void onCompleted() {
                        resendLoadingState.call(LoadingState.LOADING_COMPLETED);
                        resendCompleted.call(null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike confirm, every failure, ConnectionException2 included, ends in
                        // the error-and-message state.
                        errorMessage = errorMapper.resolve(throwable);
                        resendLoadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                    }
                });
    }

    private void exitVehicleMappingFlow() {
        exitLoadingState.call(LoadingState.INIT_LOADING);


        // loadVehicleListWithRetry receives the function from createVinMatchFunction, which
        // reports whether the mapped VIN is in a list; this subscriber handles each list the
        // repository emits.
        vehicleRepository.loadVehicleListWithRetry(createVinMatchFunction())
                .subscribe(new Subscriber<List<Vehicle>>() {
                    @Override
                    public void onNext(final List<Vehicle> vehicleList) {

                        // The ego-model download runs on io in its own subscription; nothing waits
                        // for it, and its failure is only logged.
                        egoModelRepository.downloadEgoModels(vehicleList)
                                .subscribeOn(schedulers.ioScheduler())
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean b) {

                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        // Logs the vehicle count but not the throwable.
                                        LOGGER.error("Error while loading latest Egomodels for " + vehicleList.size() + " vehicles in the" + getClass().getSimpleName());
                                    }
                                });

                        // Runs right after the download is started, not after it finishes.
                        vehicleStore.setVehicles(vehicleList);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is marked complete before navigation is emitted.
                        exitLoadingState.call(LoadingState.LOADING_COMPLETED);
                        navigation.call(VehicleMappingDestination.EXIT_VEHICLE_MAPPING);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The throwable goes into the error relay before the error state, so an
                        // observer of that state can read it from getError.
                        error.call(throwable);
                        exitLoadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                    }
                });
    }

    /**
     * Returns true once the mapped VIN is part of the given vehicle list.
     */
    @NonNull
    public Func2<List<com.torvatec.remote.remoteCommunication.model.Vehicle>, Integer, Boolean> createVinMatchFunction() {
        return new Func2<List<com.torvatec.remote.remoteCommunication.model.Vehicle>, Integer, Boolean>() {
            @Override
            public Boolean call(List<com.torvatec.remote.remoteCommunication.model.Vehicle> vehicles, Integer integer) {
                for (com.torvatec.remote.remoteCommunication.model.Vehicle vehicle : vehicles) {
                    // Calling equals on the stored long VIN means a vehicle with a null VIN is
                    // skipped as a non-match, while a null long VIN would throw.
                    if (mappingArguments.getLongVin().equals(vehicle.getVin())) {
                        return true;
                    }
                }
                // An empty list gives false.
                return false;
            }
        };
    }
}
