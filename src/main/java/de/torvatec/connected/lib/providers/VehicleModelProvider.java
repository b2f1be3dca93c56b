package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.enrollment.EnrollmentService;
import de.torvatec.connected.lib.usersession.UserSession;
import e.a.a_2;

/**
 * Supplies the EnrollmentService from WebViewModule.createVehicleModel. Every get() creates a new
 * GatewayEnrollmentService.
 */
public final class VehicleModelProvider implements b_2 {
  private final WebViewModule module;
  private final a_2<IGatewayApi> gatewayApiProvider;
  private final a_2<UserSession> authStoreProvider;
  private final a_2<SchedulerProvider> settingsProvider;

  public VehicleModelProvider(WebViewModule module, a_2<IGatewayApi> gatewayApiProvider, a_2<UserSession> authStoreProvider, a_2<SchedulerProvider> settingsProvider) {
    // Checked only with assertions enabled. Otherwise a null fails at get().
    assert module != null;
    this.module = module;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert authStoreProvider != null;
    this.authStoreProvider = authStoreProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    return provideVehicleModel();
  }

  public EnrollmentService provideVehicleModel() {
    // settingsProvider provides the SchedulerProvider. The order matches createVehicleModel's
    // parameters.
    return d_2.a(module.createVehicleModel(gatewayApiProvider.get(), authStoreProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<EnrollmentService> create(WebViewModule module, a_2<IGatewayApi> gatewayApiProvider, a_2<UserSession> authStoreProvider, a_2<SchedulerProvider> settingsProvider) {
    return new VehicleModelProvider(module, gatewayApiProvider, authStoreProvider, settingsProvider);
  }
}
