/*
 * Supplies TagRepository by passing an Android Context from its provider to
 * AppServicesModule.createFindMateManager. Each get() builds a new DbTagRepository.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.find_mate.storage.TagRepository;
import javax.inject.Provider;

public final class FindMateManagerFactory implements Factory {
  private final Provider<Context> contextProvider;

  public FindMateManagerFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideFindMateManager();
  }

  public TagRepository provideFindMateManager() {
    // The Context is fetched per call, so the provider decides which Context each repository
    // receives.
    return Preconditions.checkNotNull(
        AppServicesModule.createFindMateManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagRepository> create(Provider<Context> contextProvider) {
    return new FindMateManagerFactory(contextProvider);
  }
}
