/*
 * Supplies the TermsProvider: each get() fetches the gateway API, scheduler and the two name
 * strings from their providers. It passes them to the module's provideEulaRepository, which builds
 * a new ContentServerTermsProvider. The module instance is held because that method is not static.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.eula.acceptance.TermsProvider;
import javax.inject.Provider;

public final class EulaServiceFactory implements Factory<TermsProvider> {
  private final ConfigurationModule module;
  
  private final Provider<IPublicGatewayApi> gatewayApi;
  
  private final Provider<SchedulerProvider> schedulerProvider;
  
  /**
   * platformName and brandName share the type Provider<String>, so only constructor position keeps
   * them apart. The argument order here and in create() must match provideEulaRepository.
   */
  private final Provider<String> platformName;
  
  private final Provider<String> brandName;
  
  public EulaServiceFactory(ConfigurationModule module, Provider<IPublicGatewayApi> gatewayApi, 
      Provider<SchedulerProvider> schedulerProvider, 
      Provider<String> platformName, Provider<String> brandName) {
    assert module != null;
    this.module = module;
    assert gatewayApi != null;
    this.gatewayApi = gatewayApi;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert platformName != null;
    this.platformName = platformName;
    assert brandName != null;
    this.brandName = brandName;
  }
  
  @Override public TermsProvider get() {
    // A null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideEulaRepository(gatewayApi.get(), schedulerProvider.get(), platformName.get(), brandName.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<TermsProvider> create(ConfigurationModule module, 
      Provider<IPublicGatewayApi> gatewayApi, 
      Provider<SchedulerProvider> schedulerProvider, 
      Provider<String> platformName, Provider<String> brandName) {
    return new EulaServiceFactory(module, gatewayApi, schedulerProvider, platformName, brandName);
  }
}
