/*
 * Dagger factory for the DiscoverPresenter. get() resolves a ServiceRepository, a ServiceCache and
 * an rx CompositeSubscription, then passes them to provideDiscoverRepository on the held
 * DiscoverModule. The fields discoverProvider and discoverStorageProvider carry the
 * ServiceRepository and ServiceCache types that DiscoverProvider and DiscoverStorageProvider in
 * this package produce.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;

import de.torvatec.connected.lib.discover.cache.ServiceCache;
import de.torvatec.connected.lib.discover.presenter.DiscoverPresenter;
import de.torvatec.connected.lib.discover.repository.ServiceRepository;

public final class DiscoverRepositoryProvider implements Factory<DiscoverPresenter> {
  private final DiscoverModule module;

  private final Provider<ServiceRepository> discoverProvider;

  private final Provider<ServiceCache> discoverStorageProvider;

  /**
   * Resolved on every get(), so whether presenters share one CompositeSubscription depends on how
   * this provider is bound.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

  public DiscoverRepositoryProvider(
      DiscoverModule module,
      Provider<ServiceRepository> discoverProvider,
      Provider<ServiceCache> discoverStorageProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
    assert module != null;
    this.module = module;
    assert discoverProvider != null;
    this.discoverProvider = discoverProvider;
    assert discoverStorageProvider != null;
    this.discoverStorageProvider = discoverStorageProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public DiscoverPresenter get() {
    // Resolves the repository, then the cache, then the subscription, in the parameter order of
    // provideDiscoverRepository, and builds a new presenter each call.
    DiscoverPresenter provided =
        module.provideDiscoverRepository(
            discoverProvider.get(), discoverStorageProvider.get(), compositeSubscriptionProvider.get());
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiscoverPresenter> createFactory(
      DiscoverModule module,
      Provider<ServiceRepository> discoverProvider,
      Provider<ServiceCache> discoverStorageProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
    return new DiscoverRepositoryProvider(
        module, discoverProvider, discoverStorageProvider, compositeSubscriptionProvider);
  }
}
