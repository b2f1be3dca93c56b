/*
 * Supplies a PoiSearchManagerFactory: each get() calls the held PoiSearchModule's
 * providePoiSearchFilter. It throws NullPointerException with the given message if that returns
 * null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.cn_poi_search.data.PoiSearchManagerFactory;

public final class PoiSearchRepositoryFactory2 implements Factory<PoiSearchManagerFactory> {
  private final PoiSearchModule module;
  
  public PoiSearchRepositoryFactory2(PoiSearchModule module) {
    assert module != null;
    this.module = module;
  }
  
  @Override public PoiSearchManagerFactory get() {
    // No providers are involved, so the result depends only on the module instance passed at
    // construction.
    return Preconditions.checkNotNull(module.providePoiSearchFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<PoiSearchManagerFactory> create(PoiSearchModule module) {
    return new PoiSearchRepositoryFactory2(module);
  }
}
