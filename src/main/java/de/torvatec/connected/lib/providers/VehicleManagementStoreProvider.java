package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VehicleRequestCreator;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.manage_vehicle.usecase.AddVehicleUseCase;
import de.torvatec.connected.lib.usersession.UserSession;
import e.a.a_2;

/**
 * Supplies the AddVehicleUseCase from VehicleModule2.createVehicleManagementStore. Each get()
 * builds a new AddVehicleUseCaseImpl.
 */
public final class VehicleManagementStoreProvider implements b_2 {
  private final VehicleModule2 module;
  private final a_2<IGatewayApi> gatewayApiProvider;
  private final a_2<UserSession> authStoreProvider;
  private final a_2<VehicleRequestCreator> requestModelBProvider;
  private final a_2<SchedulerProvider> settingsProvider;

  public VehicleManagementStoreProvider(VehicleModule2 module, a_2<IGatewayApi> gatewayApiProvider, a_2<UserSession> authStoreProvider, a_2<VehicleRequestCreator> requestModelBProvider, a_2<SchedulerProvider> settingsProvider) {
    // These asserts fire only with assertions enabled. Otherwise a null provider fails at get().
    assert module != null;
    this.module = module;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert authStoreProvider != null;
    this.authStoreProvider = authStoreProvider;
    assert requestModelBProvider != null;
    this.requestModelBProvider = requestModelBProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    return provideVehicleManagementStore();
  }

  public AddVehicleUseCase provideVehicleManagementStore() {
    // requestModelBProvider must yield the VehicleRequestCreator for the modelB parameter, and
    // settingsProvider supplies the SchedulerProvider. All four are fetched left to right on every
    // call.
    return d_2.a(module.createVehicleManagementStore(gatewayApiProvider.get(), authStoreProvider.get(), requestModelBProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<AddVehicleUseCase> create(VehicleModule2 module, a_2<IGatewayApi> gatewayApiProvider, a_2<UserSession> authStoreProvider, a_2<VehicleRequestCreator> requestModelBProvider, a_2<SchedulerProvider> settingsProvider) {
    return new VehicleManagementStoreProvider(module, gatewayApiProvider, authStoreProvider, requestModelBProvider, settingsProvider);
  }
}
