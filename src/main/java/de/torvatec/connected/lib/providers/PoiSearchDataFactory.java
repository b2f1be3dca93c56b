/*
 * Supplies a TipFactory: each get() asks the held PoiSearchModule's providePoiSearchResultMapper
 * for one. It throws NullPointerException with the given message if that returns null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.cn_poi_search.data.TipFactory;

public final class PoiSearchDataFactory implements Factory<TipFactory> {
  private final PoiSearchModule module;
  
  /**
   * Takes no providers, so the module call is the only source of the TipFactory.
   */
  public PoiSearchDataFactory(PoiSearchModule module) {
    assert module != null;
    this.module = module;
  }
  
  @Override public TipFactory get() {
    return Preconditions.checkNotNull(module.providePoiSearchResultMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<TipFactory> create(PoiSearchModule module) {
    return new PoiSearchDataFactory(module);
  }
}
