/*
 * Dagger factory for the Discover ServiceCache. Each get() resolves a Context, passes it to
 * provideDiscoverStore on the held DiscoverModule, and throws a NullPointerException if that
 * returns null.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import de.torvatec.connected.lib.discover.cache.ServiceCache;

public final class DiscoverStorageProvider implements Factory<ServiceCache> {
  private final DiscoverModule module;

  private final Provider<Context> contextProvider;

  public DiscoverStorageProvider(DiscoverModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceCache get() {
    // The Context is taken from contextProvider at call time, not at construction, so the factory
    // can exist before any Context is resolved.
    ServiceCache provided = module.provideDiscoverStore(contextProvider.get());
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceCache> createFactory(
      DiscoverModule module, Provider<Context> contextProvider) {
    return new DiscoverStorageProvider(module, contextProvider);
  }
}
