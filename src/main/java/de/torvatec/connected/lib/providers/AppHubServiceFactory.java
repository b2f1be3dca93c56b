/*
 * Adapts AppHubModule.provideAppHubService to a Factory that yields a ServiceEntryMapper. It
 * resolves the Context lazily on each get() call and rejects a null result.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.app_hub.data.ServiceEntryMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppHubServiceFactory implements Factory<ServiceEntryMapper> {
  private final AppHubModule module;

  private final Provider<Context> contextProvider;

  public AppHubServiceFactory(AppHubModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceEntryMapper get() {  
    // No instance is cached, so two get() calls ask the module twice. With the module's own code,
    // that means two separate mappers.
    return Preconditions.checkNotNull(
        module.provideAppHubService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceEntryMapper> create(AppHubModule module, Provider<Context> contextProvider) {  
    return new AppHubServiceFactory(module, contextProvider);
  }
}
