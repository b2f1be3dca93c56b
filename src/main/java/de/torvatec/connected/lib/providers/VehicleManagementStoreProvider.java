/*
 * Supplies the AddVehicleUseCase by handing an IGatewayApi, a UserSession, a VehicleRequestCreator
 * and a SchedulerProvider to VehicleModule2.createVehicleManagementStore. That method builds a new
 * AddVehicleUseCaseImpl on each call. The class mirrors VehicleManagementApiProvider and differs
 * only in the request creator type and the use case returned, so the two are easy to confuse when
 * wiring. The resulting use case is one of the inputs ManageVehicleControllerProvider pulls.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VehicleRequestCreator;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.manage_vehicle.usecase.AddVehicleUseCase;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class VehicleManagementStoreProvider implements Factory {
  private final VehicleModule2 module;
  private final Provider<IGatewayApi> gatewayApiProvider;
  /**
   * Holds the UserSession, which the module receives as authStore.
   */
  private final Provider<UserSession> authStoreProvider;
  private final Provider<VehicleRequestCreator> requestModelBProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public VehicleManagementStoreProvider(VehicleModule2 module, Provider<IGatewayApi> gatewayApiProvider, Provider<UserSession> authStoreProvider, Provider<VehicleRequestCreator> requestModelBProvider, Provider<SchedulerProvider> schedulerProvider) {
    // Asserted only with assertions enabled; a null otherwise fails in
    // provideVehicleManagementStore.
    assert module != null;
    this.module = module;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert authStoreProvider != null;
    this.authStoreProvider = authStoreProvider;
    assert requestModelBProvider != null;
    this.requestModelBProvider = requestModelBProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return provideVehicleManagementStore();
  }

  public AddVehicleUseCase provideVehicleManagementStore() {
    // requestModelBProvider must yield the VehicleRequestCreator for the modelB parameter. All four
    // are fetched left to right on every call.
    return Preconditions.checkNotNull(module.createVehicleManagementStore(gatewayApiProvider.get(), authStoreProvider.get(), requestModelBProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the providers without fetching from any of them.
   */
  public static Factory<AddVehicleUseCase> create(VehicleModule2 module, Provider<IGatewayApi> gatewayApiProvider, Provider<UserSession> authStoreProvider, Provider<VehicleRequestCreator> requestModelBProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new VehicleManagementStoreProvider(module, gatewayApiProvider, authStoreProvider, requestModelBProvider, schedulerProvider);
  }
}
