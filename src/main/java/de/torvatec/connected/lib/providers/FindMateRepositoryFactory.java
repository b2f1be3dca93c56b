/*
 * Supplies a TagCollection. Each get() first takes a TagFactory from its provider (the type
 * FindMateDatabaseFactory produces), then passes it to FindMateModule.provideTagSyncer. A null
 * result is rejected with a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FindMateRepositoryFactory implements Factory<de.torvatec.connected.lib.find_mate.settings.TagCollection> {
  private final FindMateModule module;
  private final Provider<de.torvatec.connected.lib.find_mate.model.TagFactory> tagFactoryProvider;

  public FindMateRepositoryFactory(
      FindMateModule module, Provider<de.torvatec.connected.lib.find_mate.model.TagFactory> tagFactoryProvider) {
    assert module != null;
    this.module = module;
    assert tagFactoryProvider != null;
    this.tagFactoryProvider = tagFactoryProvider;
  }

  /**
   * The TagFactory is fetched anew for each get(), so whether several collections share one
   * factory depends on how that provider is bound.
   */
  @Override public de.torvatec.connected.lib.find_mate.settings.TagCollection get() {
    return Preconditions.checkNotNull(
        module.provideTagSyncer(tagFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut over the constructor; returns a new factory on every call.
   */
  public static Factory<de.torvatec.connected.lib.find_mate.settings.TagCollection> create(
      FindMateModule module, Provider<de.torvatec.connected.lib.find_mate.model.TagFactory> tagFactoryProvider) {
    return new FindMateRepositoryFactory(module, tagFactoryProvider);
  }
}
