/*
 * Dagger members injector that fills the service's two injected fields from their providers.
 * injectMembers calls each provider once per injection, so the provider decides whether instances
 * are shared. A null instance throws NullPointerException. The constructor's null checks are
 * asserts, which run only when Java assertions are enabled.
 */
package de.torvatec.connected.lib.find_mate.services;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.find_mate.model.FindMateController;
import de.torvatec.connected.lib.find_mate.model.TagRepository;

public final class FindMateEventsServiceMembersInjector implements MembersInjector<FindMateEventsService> {
  private final Provider<FindMateController> mateRepositoryProvider;
  private final Provider<TagRepository> tagRepositoryProvider;

  public FindMateEventsServiceMembersInjector(
      Provider<FindMateController> mateRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider) {  
    assert mateRepositoryProvider != null;
    this.mateRepositoryProvider = mateRepositoryProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public void injectMembers(FindMateEventsService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which is why they are package-private rather than private
    // in the service.
    instance.mateRepository = mateRepositoryProvider.get();
    instance.tagRepository = tagRepositoryProvider.get();
  }

  public static MembersInjector<FindMateEventsService> create(
      Provider<FindMateController> mateRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider) {  
    return new FindMateEventsServiceMembersInjector(mateRepositoryProvider, tagRepositoryProvider);
  }
}
