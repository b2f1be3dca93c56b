/*
 * Supplies the VinVerifyUseCase by fetching an IGatewayApi, a UserSession, a VinRequestCreator and
 * a SchedulerProvider and passing them to VehicleModule2.createVehicleManagementApi. That method
 * wraps them in a new VinVerifyUseCaseImpl. Because it always constructs, each get() returns a
 * distinct use case, while the dependencies are shared or not according to their own providers.
 * ManageVehicleControllerProvider consumes a Provider of this same VinVerifyUseCase type.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VinRequestCreator;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.manage_vehicle.usecase.VinVerifyUseCase;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class VehicleManagementApiProvider implements Factory {
  private final VehicleModule2 module;
  private final Provider<IGatewayApi> gatewayApiProvider;
  /**
   * Holds the UserSession, passed where createVehicleManagementApi expects authStore.
   */
  private final Provider<UserSession> authStoreProvider;
  /**
   * Supplies the VinRequestCreator; VehicleRequestModelCProvider produces that type via
   * createVehicleRequestModelC.
   */
  private final Provider<VinRequestCreator> requestModelCProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public VehicleManagementApiProvider(VehicleModule2 module, Provider<IGatewayApi> gatewayApiProvider, Provider<UserSession> authStoreProvider, Provider<VinRequestCreator> requestModelCProvider, Provider<SchedulerProvider> schedulerProvider) {
    // Asserted only with assertions on; a null here otherwise surfaces at get().
    assert module != null;
    this.module = module;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert authStoreProvider != null;
    this.authStoreProvider = authStoreProvider;
    assert requestModelCProvider != null;
    this.requestModelCProvider = requestModelCProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return provideVehicleManagementApi();
  }

  public VinVerifyUseCase provideVehicleManagementApi() {
    // Arguments are fetched left to right, fresh on each call.
    return Preconditions.checkNotNull(module.createVehicleManagementApi(gatewayApiProvider.get(), authStoreProvider.get(), requestModelCProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VinVerifyUseCase> create(VehicleModule2 module, Provider<IGatewayApi> gatewayApiProvider, Provider<UserSession> authStoreProvider, Provider<VinRequestCreator> requestModelCProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new VehicleManagementApiProvider(module, gatewayApiProvider, authStoreProvider, requestModelCProvider, schedulerProvider);
  }
}
