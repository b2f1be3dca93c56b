/*
 * Supplies a KeywordFactory by calling the held PoiSearchModule's providePoiSearchBackend on every
 * get(). It throws NullPointerException with the given message if that call returns null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.cn_poi_search.data.KeywordFactory;

public final class PoiSearchConfigFactory implements Factory<KeywordFactory> {
  /**
   * Kept as a direct reference; the module is the only input, so get() needs no providers.
   */
  private final PoiSearchModule module;
  
  public PoiSearchConfigFactory(PoiSearchModule module) {
    assert module != null;
    this.module = module;
  }
  
  @Override public KeywordFactory get() {
    return Preconditions.checkNotNull(module.providePoiSearchBackend(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<KeywordFactory> create(PoiSearchModule module) {
    return new PoiSearchConfigFactory(module);
  }
}
