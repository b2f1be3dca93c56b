/*
 * Adapts AppHubModule.provideAppHubRepository to a Factory that yields an AppHubDataSource. The
 * gateway API, locale source, scheduler provider, hub data factory and Resources are held as
 * providers and resolved in that order, only when get() runs. The module uses the Resources only
 * to read and lowercase a brand string, so that lookup also happens on each get() call.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.app_hub.data.HubDataFactory;
import de.torvatec.connected.lib.app_hub.repository.AppHubDataSource;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.locale.LocaleSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppHubRepositoryFactory implements Factory<AppHubDataSource> {
  private final AppHubModule module;

  private final Provider<IPublicGatewayApi> gatewayApiProvider;

  private final Provider<LocaleSource> localeSourceProvider;

  /**
   * Despite its name, this field is a Provider whose get() yields the SchedulerProvider instance
   * that is passed on to the repository.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<HubDataFactory> hubDataFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The asserts only take effect with -ea enabled. Otherwise nulls pass through here and fail
   * inside get().
   */
  public AppHubRepositoryFactory(AppHubModule module, Provider<IPublicGatewayApi> gatewayApiProvider, Provider<LocaleSource> localeSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<HubDataFactory> hubDataFactoryProvider, Provider<Resources> resourcesProvider) {  
    assert module != null;
    this.module = module;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert localeSourceProvider != null;
    this.localeSourceProvider = localeSourceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert hubDataFactoryProvider != null;
    this.hubDataFactoryProvider = hubDataFactoryProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AppHubDataSource get() {  
    // The result goes through checkNotNull, so a null from the module throws NullPointerException
    // with the given message instead of being handed to callers.
    return Preconditions.checkNotNull(
        module.provideAppHubRepository(gatewayApiProvider.get(), localeSourceProvider.get(), schedulerProvider.get(), hubDataFactoryProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppHubDataSource> create(AppHubModule module, Provider<IPublicGatewayApi> gatewayApiProvider, Provider<LocaleSource> localeSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<HubDataFactory> hubDataFactoryProvider, Provider<Resources> resourcesProvider) {  
    return new AppHubRepositoryFactory(module, gatewayApiProvider, localeSourceProvider, schedulerProvider, hubDataFactoryProvider, resourcesProvider);
  }
}
