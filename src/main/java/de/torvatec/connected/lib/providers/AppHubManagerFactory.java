/*
 * Adapts AppHubModule.provideAppHubManager to a Factory that yields a HubDataFactory built from an
 * AppMapper and a ServiceEntryMapper. Both mapper providers are stored at construction and
 * resolved only inside get(), once per call, and this class caches nothing.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.app_hub.data.AppMapper;
import de.torvatec.connected.lib.app_hub.data.HubDataFactory;
import de.torvatec.connected.lib.app_hub.data.ServiceEntryMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppHubManagerFactory implements Factory<HubDataFactory> {
  private final AppHubModule module;

  private final Provider<AppMapper> appMapperProvider;

  private final Provider<ServiceEntryMapper> serviceEntryMapperProvider;

  /**
   * The asserts are active only under -ea. Without them, null providers are accepted here and fail
   * later in get().
   */
  public AppHubManagerFactory(AppHubModule module, Provider<AppMapper> appMapperProvider, Provider<ServiceEntryMapper> serviceEntryMapperProvider) {  
    assert module != null;
    this.module = module;
    assert appMapperProvider != null;
    this.appMapperProvider = appMapperProvider;
    assert serviceEntryMapperProvider != null;
    this.serviceEntryMapperProvider = serviceEntryMapperProvider;
  }

  /**
   * Java evaluates arguments left to right, so appMapperProvider is read before serviceEntryMapperProvider. A
   * null result throws NullPointerException instead of reaching the graph.
   */
  @Override
  public HubDataFactory get() {  
    return Preconditions.checkNotNull(
        module.provideAppHubManager(appMapperProvider.get(), serviceEntryMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory under its Factory interface type and does the same work as calling the
   * constructor directly.
   */
  public static Factory<HubDataFactory> create(AppHubModule module, Provider<AppMapper> appMapperProvider, Provider<ServiceEntryMapper> serviceEntryMapperProvider) {  
    return new AppHubManagerFactory(module, appMapperProvider, serviceEntryMapperProvider);
  }
}
