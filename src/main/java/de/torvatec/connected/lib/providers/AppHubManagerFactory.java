package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.app_hub.data.AppMapper;
import de.torvatec.connected.lib.app_hub.data.HubDataFactory;
import de.torvatec.connected.lib.app_hub.data.ServiceEntryMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Combines the two mapper providers into a HubDataFactory. Every get() calls both providers again
 * and builds a new HubDataFactoryImpl.
 */
public final class AppHubManagerFactory implements Factory<HubDataFactory> {
  private final AppHubModule module;

  private final Provider<AppMapper> storeProvider;

  private final Provider<ServiceEntryMapper> serviceProvider;

  public AppHubManagerFactory(AppHubModule module, Provider<AppMapper> storeProvider, Provider<ServiceEntryMapper> serviceProvider) {  
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Java evaluates arguments left to right, so storeProvider is read before serviceProvider. A
   * null result throws NullPointerException instead of reaching the graph.
   */
  @Override
  public HubDataFactory get() {  
    return Preconditions.checkNotNull(
        module.provideAppHubManager(storeProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HubDataFactory> create(AppHubModule module, Provider<AppMapper> storeProvider, Provider<ServiceEntryMapper> serviceProvider) {  
    return new AppHubManagerFactory(module, storeProvider, serviceProvider);
  }
}
