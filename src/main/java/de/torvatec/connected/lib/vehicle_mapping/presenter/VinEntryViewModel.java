package de.torvatec.connected.lib.vehicle_mapping.presenter;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.MappingResult;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;

import rx.c.b_2;

/**
 * View model for the VIN entry step. A successful check stores the mapping details in ProfileStore
 * and then navigates to MAP_VEHICLE_FRAGMENT.
 */
public class VinEntryViewModel implements VinEntryViewModelContract {

    /**
     * Entry is valid only at exactly 7 characters. Lengths 6 and 8 both give false.
     */
    private static int VIN_LENGTH = 7;

    private VehicleGatewayApi vinService;
    private ProfileStore mappingStore;
    private ErrorMapper errorMapper;
    private AnalyticsTracker tracker;

    private rx.i.b_2 subscriptions;

    private rx.h.a_2<String> vin = rx.h.a_2.a("");
    private rx.h.a_2<Boolean> vinValid = rx.h.a_2.a(false);

    private rx.h.b_2<Void> verifyClicks = rx.h.b_2.a();
    private rx.h.a_2<LoadingState> loadingState = rx.h.a_2.a();

    private rx.h.a_2<VehicleMappingDestination> navigation = rx.h.a_2.a();

    private String errorMessage = "";

    public VinEntryViewModel(VehicleGatewayApi vinService, ProfileStore mappingStore,
                             ErrorMapper errorMapper, AnalyticsTracker tracker,
                             rx.i.b_2 subscriptions) {
        this.vinService = vinService;
        this.mappingStore = mappingStore;
        this.errorMapper = errorMapper;
        this.tracker = tracker;

        this.subscriptions = subscriptions;

        observeVinLength();
        observeVerifyClicks();
    }

    @Override
    public rx.h.a_2<Boolean> isVinValid() {
        return vinValid;
    }

    @Override
    public rx.h.a_2<String> getVin() {
        return vin;
    }

    @Override
    public rx.h.b_2<Void> getVerifyClicks() {
        return verifyClicks;
    }

    @Override
    public rx.e_2<LoadingState> getLoadingState() {
        return loadingState;
    }

    @Override
    public rx.e_2<VehicleMappingDestination> getNavigation() {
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
        subscriptions.a(vin.d(new rx.c.b_2<String>() {
            @Override
            public void call(String value) {
                vinValid.onNext(vin.b().length() == VIN_LENGTH);
            }
        }));
    }

    private void observeVerifyClicks() {
        subscriptions.a(verifyClicks.d(new b_2<Void>() {
            @Override
            public void call(Void aVoid) {
                tracker.track(AnalyticsEvent.VEHICLE_MAPPING_ENTER_VIN_VERIFY_BUTTON_CLICKED);
                verifyVin(vin.b());
            }
        }));
    }

    /**
     * vinValid is cleared while the request runs. It is set back to true on failure and stays
     * false on success.
     */
    private void verifyVin(String vinValue) {
        loadingState.onNext(LoadingState.INIT_LOADING);
        vinValid.onNext(false);

        vinService.verifyVin(vinValue).a(
                new b_2<MappingResult>() {
                    @Override
                    public void call(MappingResult mappingResult) {
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_ENTER_VIN_VERIFY_VIN_SUCCESS);
                        // The details are stored before navigation is emitted, so the next screen
                        // finds them in ProfileStore.
                        applyVehicleDetails(mappingResult);
                        loadingState.onNext(LoadingState.LOADING_COMPLETED);
                        navigation.onNext(VehicleMappingDestination.MAP_VEHICLE_FRAGMENT);
                    }
                },
                new b_2<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        tracker.track(AnalyticsEvent.VEHICLE_MAPPING_ENTER_VIN_VERIFY_VIN_FAILURE);

                        vinValid.onNext(true);
                        errorMessage = errorMapper.getErrorMessage(error);
                        loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                    }
                }
        );
    }

    private void applyVehicleDetails(MappingResult mappingResult) {
        // clear() comes first so that values from an earlier mapping do not survive. The two
        // Boolean flags are unboxed, so a null flag in the result throws here.
        mappingStore.clear();
        mappingStore.setVehicleModel(mappingResult.getVehicleModel());
        mappingStore.setLongVin(mappingResult.getVin());
        mappingStore.setUserRole(mappingResult.getUserRole());
        mappingStore.setCodeVerificationRequired(mappingResult.isCodeVerificationRequired().booleanValue());
        mappingStore.setVehicleMapped(mappingResult.isVehicleMapped().booleanValue());
    }
}
