/*
 * Supplies the CacheUpdaterFactory: each get() calls MapModule.createMapService, which takes no
 * inputs and returns a new DefaultCacheUpdaterFactory. A null result is rejected with
 * NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.commutecache.CacheUpdaterFactory;

public final class MapClientFactory implements Factory<CacheUpdaterFactory> {
  private final MapModule module;
  
  public MapClientFactory(MapModule module) {
    assert module != null;
    this.module = module;
  }
  
  @Override public CacheUpdaterFactory get() {
    return Preconditions.checkNotNull(module.createMapService(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<CacheUpdaterFactory> create(MapModule module) {
    return new MapClientFactory(module);
  }
}
