/*
 * Holds the construction rules for the vehicle-management pieces: two request creators, two use
 * cases that take one creator each, and a presenter that takes both use cases. Each method builds
 * a new object on every call and stores nothing, so sharing instances is left to the callers, such
 * as the Factory classes in this package. The chain runs from creators to use cases to presenter.
 * The creators must therefore be resolvable before the use cases, and both use cases before the
 * presenter.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VehicleRequestCreator;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VehicleRequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VinRequestCreator;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VinRequestFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.manage_vehicle.presenter.VinVerifyPresenter;
import de.torvatec.connected.lib.manage_vehicle.presenter.VinVerifyPresenterImpl;
import de.torvatec.connected.lib.manage_vehicle.usecase.AddVehicleUseCase;
import de.torvatec.connected.lib.manage_vehicle.usecase.AddVehicleUseCaseImpl;
import de.torvatec.connected.lib.manage_vehicle.usecase.VinVerifyUseCase;
import de.torvatec.connected.lib.manage_vehicle.usecase.VinVerifyUseCaseImpl;
import de.torvatec.connected.lib.usersession.UserSession;
import rx.subscriptions.CompositeSubscription;

public class VehicleModule2 {

    /**
     * The VinRequestCreator made here is the one createVehicleManagementApi expects.
     */
    public VinRequestCreator createVehicleRequestModelC() {
        return new VinRequestFactory();
    }

    /**
     * Its VehicleRequestCreator is the input createVehicleManagementStore expects.
     */
    public VehicleRequestCreator createVehicleRequestModelB() {
        return new VehicleRequestFactory();
    }

    public VinVerifyUseCase createVehicleManagementApi(IGatewayApi gatewayApi, UserSession authStore,
            VinRequestCreator vinRequestCreator, SchedulerProvider schedulerProvider) {
        return new VinVerifyUseCaseImpl(gatewayApi, authStore, vinRequestCreator, schedulerProvider);
    }

    public AddVehicleUseCase createVehicleManagementStore(IGatewayApi gatewayApi, UserSession authStore,
            VehicleRequestCreator vehicleRequestCreator, SchedulerProvider schedulerProvider) {
        return new AddVehicleUseCaseImpl(gatewayApi, authStore, vehicleRequestCreator, schedulerProvider);
    }

    /**
     * Requires both use cases, so the verify and add flows are reachable from one presenter; the
     * CompositeSubscription and Context are passed in unchanged.
     */
    public VinVerifyPresenter createManageVehicleController(VinVerifyUseCase vinVerifyUseCase,
            AddVehicleUseCase addVehicleUseCase, AlertDialogConfigFactory alertDialogConfigFactory,
            CompositeSubscription compositeSubscription, Context context) {
        return new VinVerifyPresenterImpl(vinVerifyUseCase, addVehicleUseCase, alertDialogConfigFactory,
                compositeSubscription, context);
    }
}
