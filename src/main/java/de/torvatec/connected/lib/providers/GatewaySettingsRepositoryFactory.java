/*
 * Produces DeleteAllDataUseCase objects for Dagger by delegating to
 * SettingsModule.provideGatewaySettingsRepository. On each get(), the three stored providers
 * (gateway API, user session, scheduler) are resolved, and the module wraps them in a
 * DeleteAllDataUseCaseImpl. A null result is turned into a NullPointerException. Nothing is
 * cached, so every get() returns a new use case object.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.settings.menu.deleteall.DeleteAllDataUseCase;
import javax.inject.Provider;

public final class GatewaySettingsRepositoryFactory implements Factory<DeleteAllDataUseCase> {
  private final SettingsModule module;
  private final Provider<IGatewayApi> gatewayApiProvider;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  @Override
  public DeleteAllDataUseCase get() {
    return createGatewaySettingsRepository();
  }

  public GatewaySettingsRepositoryFactory(SettingsModule module,
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // With assertions disabled, these checks are skipped and a null provider fails only later,
    // inside get().
    assert module != null;
    this.module = module;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The providers are resolved before the module call, so an exception from any provider's get()
   * propagates before a use case is built.
   */
  public DeleteAllDataUseCase createGatewaySettingsRepository() {
    // The arguments follow the module's parameter order.
    return checkNotNull(module.provideGatewaySettingsRepository(
        gatewayApiProvider.get(),
        userSessionProvider.get(),
        schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeleteAllDataUseCase> create(
      SettingsModule module,
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new GatewaySettingsRepositoryFactory(
        module,
        gatewayApiProvider,
        userSessionProvider,
        schedulerProvider);
  }
}
