/*
 * Drives the flow of checking a typed VIN and then saving it as a vehicle. A verify click takes
 * the latest input and calls the verify use case; success or failure emits a confirmation dialog
 * config. Confirming calls the add use case: its success emits a route to the vehicle list, and
 * its failure emits a retry dialog that repeats the same add. Progress for the two calls is
 * published on separate loading-state subjects. Every subscription made here goes into the
 * injected CompositeSubscription, so dispose stops all of it.
 */
package de.torvatec.connected.lib.manage_vehicle.presenter;

import android.content.Context;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.info.VehicleInfo;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogCallback;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.manage_vehicle.usecase.AddVehicleUseCase;
import de.torvatec.connected.lib.manage_vehicle.usecase.VinVerifyUseCase;
import de.torvatec.connected.lib.routing.VehicleListRoute;

import java.util.List;

import rx.Observable;

public class VinVerifyPresenterImpl implements VinVerifyPresenter {
    private VinVerifyUseCase verifyUseCase;

    private AddVehicleUseCase addUseCase;

    private AlertDialogConfigFactory dialogFactory;

    private rx.subscriptions.CompositeSubscription subscriptions;

    private Context context;

    /**
     * Behavior subjects keep the latest loading state, so a view that subscribes again, as on
     * resume, gets it immediately. Before any call they emit nothing.
     */
    private rx.subjects.BehaviorSubject<LoadingState> vinLoadingState = rx.subjects.BehaviorSubject.create();

    private rx.subjects.BehaviorSubject<LoadingState> addLoadingState = rx.subjects.BehaviorSubject.create();

    /**
     * Seeded with the empty string, so a click before any typing verifies an empty VIN.
     */
    private rx.subjects.BehaviorSubject<String> vinInput = rx.subjects.BehaviorSubject.create("");

    /**
     * This subject and the relays below deliver only to current subscribers. A route or dialog
     * config emitted while nobody is subscribed is not replayed.
     */
    private rx.subjects.PublishSubject<VehicleListRoute> routes = rx.subjects.PublishSubject.create();

    private PublishRelay<Void> verifyClicks = PublishRelay.create();

    private PublishRelay<AlertDialogConfig> confirmDialogs = PublishRelay.create();

    private PublishRelay<AlertDialogConfig> retryDialogs = PublishRelay.create();

    public VinVerifyPresenterImpl(VinVerifyUseCase verifyUseCase,
            AddVehicleUseCase addUseCase,
            AlertDialogConfigFactory dialogFactory,
            rx.subscriptions.CompositeSubscription subscriptions,
            Context context) {
        this.verifyUseCase = verifyUseCase;
        this.addUseCase = addUseCase;
        this.dialogFactory = dialogFactory;
        this.subscriptions = subscriptions;
        this.context = context;
        // Called last, once the subscriptions container has been assigned, because the click
        // binding is added to it.
        subscribeVerifyClicks();
    }

    @Override
    public rx.subjects.BehaviorSubject<String> vinInput() {
        return vinInput;
    }

    @Override
    public PublishRelay<Void> verifyClicks() {
        return verifyClicks;
    }

    @Override
    public rx.subjects.PublishSubject<VehicleListRoute> routes() {
        return routes;
    }

    @Override
    public Observable<LoadingState> vinLoadingState() {
        return vinLoadingState;
    }

    @Override
    public Observable<LoadingState> addLoadingState() {
        return addLoadingState;
    }

    @Override
    public Observable<AlertDialogConfig> confirmDialog() {
        return confirmDialogs;
    }

    @Override
    public Observable<AlertDialogConfig> retryDialog() {
        return retryDialogs;
    }

    @Override
    public void dispose() {
        // The click subscription and the verify and add calls are all held in subscriptions.
        subscriptions.unsubscribe();
    }

    private void subscribeVerifyClicks() {
        subscriptions.add(verifyClicks.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleVerifyClick(aVoid);
            }

            public void handleVerifyClick(Void aVoid) {
                // getValue returns the latest text pushed by the view, or the empty seed.
                verifyVin(vinInput.getValue());
            }
        }));
    }

    private void verifyVin(final String vin) {
        // The start state is emitted before subscribing, so the view shows progress before any
        // result can arrive.
        vinLoadingState.onNext(LoadingState.INIT_LOADING);

        // Each click starts its own request, and its subscription stays in the shared container
        // until dispose.
        subscriptions.add(verifyUseCase.verifyVin(vin)
                .subscribe(new rx.functions.Action1<VehicleInfo>() {
                    @Override
                    public void call(VehicleInfo vehicleInfo) {
                        handleVehicleInfo(vehicleInfo);
                    }

                    public void handleVehicleInfo(VehicleInfo vehicleInfo) {
                        vinLoadingState.onNext(LoadingState.LOADING_COMPLETED);

                        // A result counts only when it is non-null and has both a model and a VIN;
                        // otherwise loading completes but no dialog follows. The dialog then shows
                        // the VIN returned in the result, not the typed one.
                        if (vehicleInfo != null && StringUtils.isNotEmpty(vehicleInfo.getCarModel())
                                && StringUtils.isNotEmpty(vehicleInfo.getVin())) {
                            showConfirmDialog(vehicleInfo.getVin(), vehicleInfo.getCarModel());
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        vinLoadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR);
                        // On failure the typed VIN is still offered for saving, paired with a
                        // default model string from resources.
                        showConfirmDialog(vin, context.getString(StringResources.save_vin_default_car_model));
                    }
                }));
    }

    private void showConfirmDialog(final String vin, final String carModel) {
        StringBuilder sb = new StringBuilder();
        // The message is the model label, the model, a line-separator string, the VIN label and
        // the VIN, joined in that order.
        sb.append(context.getString(StringResources.confirm_vehicle_info_car_model))
                .append(carModel)
                .append(context.getString(StringResources.confirm_vehicle_info_next_line))
                .append(context.getString(StringResources.confirm_vehicle_info_car_vin))
                .append(vin);
        // The arguments are title, message, positive label, negative label, a fifth argument
        // passed as null, and the callback. The negative callback is empty, so cancelling ends the
        // flow there.
        confirmDialogs.call(dialogFactory.createConfig(context.getString(StringResources.confirm_vehicle_info_title),
                sb.toString(),
                context.getString(StringResources.dialog_button_confirm),
                context.getString(StringResources.dialog_button_cancel),
                null,
                new AlertDialogCallback() {
                    @Override
                    public void onPositiveClicked() {
                        addVehicle(vin, carModel);
                    }

                    @Override
                    public void onNegativeClicked() {

                    }
                }));
    }

    private void addVehicle(final String vin, final String carModel) {
        // Add progress has its own subject, separate from verify progress, so the view can show a
        // distinct save dialog.
        addLoadingState.onNext(LoadingState.INIT_LOADING);

        subscriptions.add(addUseCase.addVehicle(vin, carModel).subscribe(new rx.functions.Action1<List<Object>>() {
            @Override
            public void call(List<Object> vehicles) {
                handleAddVehicleSuccess(vehicles);
            }

            public void handleAddVehicleSuccess(List<Object> vehicles) {
                addLoadingState.onNext(LoadingState.LOADING_COMPLETED);
                // The returned list is not read; success alone sends the route.
                routes.onNext(VehicleListRoute.VEHICLE_LIST_ROUTE);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleAddVehicleError(throwable);
            }

            public void handleAddVehicleError(Throwable throwable) {
                addLoadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR);
                // The retry callback captures the same VIN and model. Each retry re-enters
                // addVehicle, restarting the add loading states and adding a new subscription.
                retryDialogs.call(dialogFactory.createConfig(context.getString(StringResources.save_vin_failed_title),
                        context.getString(StringResources.save_vin_failed_message),
                        context.getString(StringResources.dialog_button_retry),
                        context.getString(StringResources.dialog_button_cancel),
                        null,
                        new AlertDialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                addVehicle(vin, carModel);
                            }

                            @Override
                            public void onNegativeClicked() {

                            }
                        }));
            }
        }));
    }
}
