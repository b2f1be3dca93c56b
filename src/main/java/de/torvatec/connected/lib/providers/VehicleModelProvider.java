/*
 * Supplies an EnrollmentService by fetching an IGatewayApi, a UserSession and a SchedulerProvider
 * and passing them to WebViewModule.createVehicleModel, which returns a new
 * GatewayEnrollmentService. As that method always constructs, every get() yields a separate
 * service. The non-null check throws a NullPointerException if the module ever returned null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.enrollment.EnrollmentService;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class VehicleModelProvider implements Factory {
  /**
   * Draws on WebViewModule even though the product is an EnrollmentService; that module is where
   * createVehicleModel lives.
   */
  private final WebViewModule module;
  private final Provider<IGatewayApi> gatewayApiProvider;
  private final Provider<UserSession> authStoreProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public VehicleModelProvider(WebViewModule module, Provider<IGatewayApi> gatewayApiProvider, Provider<UserSession> authStoreProvider, Provider<SchedulerProvider> schedulerProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert authStoreProvider != null;
    this.authStoreProvider = authStoreProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return provideVehicleModel();
  }

  public EnrollmentService provideVehicleModel() {
    // The order matches createVehicleModel's parameters.
    return Preconditions.checkNotNull(module.createVehicleModel(gatewayApiProvider.get(), authStoreProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnrollmentService> create(WebViewModule module, Provider<IGatewayApi> gatewayApiProvider, Provider<UserSession> authStoreProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new VehicleModelProvider(module, gatewayApiProvider, authStoreProvider, schedulerProvider);
  }
}
