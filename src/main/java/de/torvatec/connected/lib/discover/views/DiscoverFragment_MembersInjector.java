/*
 * Fills DiscoverFragment's five package-private dependencies from Dagger providers. The
 * constructor, or create, stores one javax.inject Provider per field, and injectMembers sets each
 * field to that provider's get result. Each injectMembers call asks every provider again, so
 * whether the fragment receives a shared or a fresh instance depends on how each provider is
 * bound.
 */
package de.torvatec.connected.lib.discover.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.discover.presenter.DiscoverPresenter;
import de.torvatec.connected.lib.discover.routing.ActivityResolver;
import de.torvatec.connected.lib.intent.IntentFactory;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<DiscoverPresenter> presenterProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  private final Provider<IntentFactory> linkIntentFactoryProvider;

  private final Provider<ActivityResolver> nativeServiceResolverProvider;

  private final Provider<AlertDialogConfigFactory> dialogBuilderProvider;

  public DiscoverFragment_MembersInjector(
      Provider<DiscoverPresenter> presenterProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<IntentFactory> linkIntentFactoryProvider,
      Provider<ActivityResolver> nativeServiceResolverProvider,
      Provider<AlertDialogConfigFactory> dialogBuilderProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert linkIntentFactoryProvider != null;
    this.linkIntentFactoryProvider = linkIntentFactoryProvider;
    assert nativeServiceResolverProvider != null;
    this.nativeServiceResolverProvider = nativeServiceResolverProvider;
    assert dialogBuilderProvider != null;
    this.dialogBuilderProvider = dialogBuilderProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<DiscoverFragment> create(
      Provider<DiscoverPresenter> presenterProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<IntentFactory> linkIntentFactoryProvider,
      Provider<ActivityResolver> nativeServiceResolverProvider,
      Provider<AlertDialogConfigFactory> dialogBuilderProvider) {
    return new DiscoverFragment_MembersInjector(
        presenterProvider,
        subscriptionsProvider,
        linkIntentFactoryProvider,
        nativeServiceResolverProvider,
        dialogBuilderProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // A null fragment is rejected with an explicit message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, and no result is checked for null.
    instance.presenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
    instance.linkIntentFactory = linkIntentFactoryProvider.get();
    instance.nativeServiceResolver = nativeServiceResolverProvider.get();
    instance.dialogBuilder = dialogBuilderProvider.get();
  }
}
