/*
 * Checks a typed VIN against the gateway and stores the result for the next mapping step. The
 * constructor subscribes to the VIN subject, keeping vinValid true only at exactly seven
 * characters, and to verify clicks; each click sends the current VIN to fetchVehicle. A success
 * writes the vehicle details into ProfileStore, completes loading and emits MAP_VEHICLE_FRAGMENT.
 * A failure stores the mapped error text and emits the error-and-message state. All subscriptions
 * are added to the injected CompositeSubscription that dispose ends.
 */
package de.torvatec.connected.lib.vehicle_mapping.presenter;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.MappingResult;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;

import rx.functions.Action1;

public class VinEntryViewModel implements VinEntryViewModelContract {

    /**
     * An exact length is required: "ABC1234" is valid, while six or eight characters are not.
     */
    private static int VIN_LENGTH = 7;

    private VehicleGatewayApi vinService;
    private ProfileStore mappingStore;
    private ErrorMapper errorMapper;
    private AnalyticsTracker tracker;

    private rx.subscriptions.CompositeSubscription subscriptions;

    private rx.subjects.BehaviorSubject<String> vin = rx.subjects.BehaviorSubject.create("");
    private rx.subjects.BehaviorSubject<Boolean> vinValid = rx.subjects.BehaviorSubject.create(false);

    private rx.subjects.PublishSubject<Void> verifyClicks = rx.subjects.PublishSubject.create();
    /**
     * A BehaviorSubject, unlike VehicleMappingViewModel's loading relays, so a late subscriber
     * still receives the latest state; it has no initial value.
     */
    private rx.subjects.BehaviorSubject<LoadingState> loadingState = rx.subjects.BehaviorSubject.create();

    /**
     * Replays the last destination to later subscribers.
     */
    private rx.subjects.BehaviorSubject<VehicleMappingDestination> navigation = rx.subjects.BehaviorSubject.create();

    private String errorMessage = "";

    public VinEntryViewModel(VehicleGatewayApi vinService, ProfileStore mappingStore,
                             ErrorMapper errorMapper, AnalyticsTracker tracker,
                             rx.subscriptions.CompositeSubscription subscriptions) {
        this.vinService = vinService;
        this.mappingStore = mappingStore;
        this.errorMapper = errorMapper;
        this.tracker = tracker;

        this.subscriptions = subscriptions;

        observeVinLength();
        observeVerifyClicks();
    }

    @Override
    public rx.subjects.BehaviorSubject<Boolean> isVinValid() {
        return vinValid;
    }

    @Override
    public rx.subjects.BehaviorSubject<String> getVin() {
        return vin;
    }

    @Override
    public rx.subjects.PublishSubject<Void> getVerifyClicks() {
        return verifyClicks;
    }

    @Override
    public rx.Observable<LoadingState> getLoadingState() {
        return loadingState;
    }

    @Override
    public rx.Observable<VehicleMappingDestination> getNavigation() {
        return navigation;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void dispose() {
        subscriptions.unsubscribe();
    }

    private void observeVinLength() {
        subscriptions.add(vin.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String value) {
                // Reads the subject's current value; a null VIN would throw here.
                vinValid.onNext(vin.getValue().length() == VIN_LENGTH);
            }
        }));
    }

    private void observeVerifyClicks() {
        subscriptions.add(verifyClicks.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tracker.track(AnalyticsEvent.VEHICLE_MAPPING_ENTER_VIN_VERIFY_BUTTON_CLICKED);
                // Verify sends whatever VIN is current; it does not check vinValid itself.
                verifyVin(vin.getValue());
            }
        }));
    }

    private void verifyVin(String vinValue) {
        loadingState.onNext(LoadingState.INIT_LOADING);
        // vinValid is forced to false while the request runs.
        vinValid.onNext(false);

        // Each verify adds one more subscription to the composite, which keeps it until dispose.
        subscriptions.add(vinService.fetchVehicle(vinValue).subscribe(
                new Action1<MappingResult>() {
                    @Override
                    public void call(MappingResult mappingResult) {
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_ENTER_VIN_VERIFY_VIN_SUCCESS);
                        // Details are stored before navigation, since VehicleMappingViewModel
                        // reads the model, long VIN and role from ProfileStore in its constructor.
                        applyVehicleDetails(mappingResult);
                        loadingState.onNext(LoadingState.LOADING_COMPLETED);
                        navigation.onNext(VehicleMappingDestination.MAP_VEHICLE_FRAGMENT);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_ENTER_VIN_VERIFY_VIN_FAILURE);

                        // Set back to true without rechecking the length.
                        vinValid.onNext(true);
                        // The message is set before the state, so an observer of the error state
                        // reads the new text.
                        errorMessage = errorMapper.resolve(error);
                        loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                    }
                }
        ));
    }

    private void applyVehicleDetails(MappingResult mappingResult) {
        // Cleared first so no field from an earlier result survives; fields not set below, such as
        // the user role, stay as clear leaves them.
        mappingStore.clear();
        mappingStore.setVehicleModel(mappingResult.getModel());
        mappingStore.setLongVin(mappingResult.getVin());
        mappingStore.setPolicyId(mappingResult.getPolicyId());
        // booleanValue throws if the result holds a null Boolean.
        mappingStore.setValidUserProfile(mappingResult.isValidUserProfile().booleanValue());
        mappingStore.setMarketChanged(mappingResult.isMarketChange().booleanValue());
    }
}
