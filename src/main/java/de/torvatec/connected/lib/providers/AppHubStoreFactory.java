/*
 * Adapts AppHubModule.provideAppHubStore to a Factory that yields an AppMapper. It resolves the
 * Context on each get() call and rejects a null result.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.app_hub.data.AppMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppHubStoreFactory implements Factory<AppMapper> {
  private final AppHubModule module;

  private final Provider<Context> contextProvider;

  public AppHubStoreFactory(AppHubModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMapper get() {  
    // This method and AppHubServiceFactory.get() both build on a Context. Each call here asks the
    // module again instead of reusing an earlier mapper.
    return Preconditions.checkNotNull(
        module.provideAppHubStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppMapper> create(AppHubModule module, Provider<Context> contextProvider) {  
    return new AppHubStoreFactory(module, contextProvider);
  }
}
