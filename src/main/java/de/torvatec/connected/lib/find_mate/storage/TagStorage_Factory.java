/*
 * Dagger factory that builds a new TagStorage on each get() around the repository
 * repositoryProvider returns at that moment; whether repositories are shared depends on that
 * provider.
 */
package de.torvatec.connected.lib.find_mate.storage;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new TagStorage around whatever repositoryProvider returns.
 */
public final class TagStorage_Factory implements Factory<TagStorage> {
  private final Provider<TagRepository> repositoryProvider;

  public TagStorage_Factory(Provider<TagRepository> repositoryProvider) {
    // Asserts run only when enabled; otherwise a null provider fails later, at get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TagStorage get() {
    return new TagStorage(repositoryProvider.get());
  }

  public static Factory<TagStorage> create(Provider<TagRepository> repositoryProvider) {
    return new TagStorage_Factory(repositoryProvider);
  }
}
