package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VinRequestCreator;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.manage_vehicle.usecase.VinVerifyUseCase;
import de.torvatec.connected.lib.usersession.UserSession;
import e.a.a_2;

/**
 * Supplies the VinVerifyUseCase from VehicleModule2.createVehicleManagementApi. The module creates
 * a new VinVerifyUseCaseImpl on each get().
 */
public final class VehicleManagementApiProvider implements b_2 {
  private final VehicleModule2 module;
  private final a_2<IGatewayApi> gatewayApiProvider;
  private final a_2<UserSession> authStoreProvider;
  private final a_2<VinRequestCreator> requestModelCProvider;
  private final a_2<SchedulerProvider> settingsProvider;

  public VehicleManagementApiProvider(VehicleModule2 module, a_2<IGatewayApi> gatewayApiProvider, a_2<UserSession> authStoreProvider, a_2<VinRequestCreator> requestModelCProvider, a_2<SchedulerProvider> settingsProvider) {
    // Checked only with assertions enabled. Otherwise a null surfaces at the first get().
    assert module != null;
    this.module = module;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert authStoreProvider != null;
    this.authStoreProvider = authStoreProvider;
    assert requestModelCProvider != null;
    this.requestModelCProvider = requestModelCProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    return provideVehicleManagementApi();
  }

  public VinVerifyUseCase provideVehicleManagementApi() {
    // The VinRequestCreator from requestModelCProvider goes into the module parameter named
    // modelB. Arguments are fetched left to right, fresh on each call.
    return d_2.a(module.createVehicleManagementApi(gatewayApiProvider.get(), authStoreProvider.get(), requestModelCProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<VinVerifyUseCase> create(VehicleModule2 module, a_2<IGatewayApi> gatewayApiProvider, a_2<UserSession> authStoreProvider, a_2<VinRequestCreator> requestModelCProvider, a_2<SchedulerProvider> settingsProvider) {
    return new VehicleManagementApiProvider(module, gatewayApiProvider, authStoreProvider, requestModelCProvider, settingsProvider);
  }
}
