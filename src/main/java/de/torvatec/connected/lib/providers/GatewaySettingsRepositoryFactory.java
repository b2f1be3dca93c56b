package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.settings.menu.deleteall.DeleteAllDataUseCase;
import javax.inject.Provider;

/**
 * Every get() builds a new DeleteAllDataUseCase through provideGatewaySettingsRepository and calls
 * each provider once. Scoping belongs to the providers, not to this factory.
 */
public final class GatewaySettingsRepositoryFactory implements Factory<DeleteAllDataUseCase> {
  private final SettingsModule module;
  private final Provider<IGatewayApi> gatewayApiProvider;
  private final Provider<UserSession> clientProvider;
  private final Provider<SchedulerProvider> tokenProvider;

  @Override
  public DeleteAllDataUseCase get() {
    return createGatewaySettingsRepository();
  }

  public GatewaySettingsRepositoryFactory(SettingsModule module,
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<UserSession> clientProvider,
      Provider<SchedulerProvider> tokenProvider) {
    // These null checks exist only under enabled assertions. In normal runs a null provider
    // surfaces as a NullPointerException from get().
    assert module != null;
    this.module = module;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
  }

  public DeleteAllDataUseCase createGatewaySettingsRepository() {
    // The arguments follow the module's parameter order. clientProvider supplies the UserSession
    // and tokenProvider supplies the SchedulerProvider.
    return checkNotNull(module.provideGatewaySettingsRepository(
        gatewayApiProvider.get(),
        clientProvider.get(),
        tokenProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeleteAllDataUseCase> create(
      SettingsModule module,
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<UserSession> clientProvider,
      Provider<SchedulerProvider> tokenProvider) {
    return new GatewaySettingsRepositoryFactory(
        module,
        gatewayApiProvider,
        clientProvider,
        tokenProvider);
  }
}
