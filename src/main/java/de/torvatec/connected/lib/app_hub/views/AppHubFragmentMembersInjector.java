/*
 * Sets the fragment's presenter, navigator and subscriptions from three Dagger providers, each
 * read once per injection in that order.
 */
package de.torvatec.connected.lib.app_hub.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubView;
import de.torvatec.connected.lib.intent.IntentFactory;

import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class AppHubFragmentMembersInjector implements MembersInjector<AppHubFragment> {
  private final Provider<AppHubView> appHubPresenterProvider;

  private final Provider<IntentFactory> navigatorProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * The asserts reject a null provider only when assertions are enabled.
   */
  public AppHubFragmentMembersInjector(Provider<AppHubView> appHubPresenterProvider, Provider<IntentFactory> navigatorProvider, Provider<CompositeSubscription> subscriptionsProvider) {    assert appHubPresenterProvider != null;
    this.appHubPresenterProvider = appHubPresenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<AppHubFragment> create(Provider<AppHubView> appHubPresenterProvider, Provider<IntentFactory> navigatorProvider, Provider<CompositeSubscription> subscriptionsProvider) {
    return new AppHubFragmentMembersInjector(appHubPresenterProvider, navigatorProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(AppHubFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(AppHubFragment instance) {
    // This null check runs whether or not assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onCreateView relies on all three fields, so injection has to finish in onCreate before the
    // view is made.
    instance.appHubPresenter = appHubPresenterProvider.get();
    instance.navigator = navigatorProvider.get();
    // The fragment clears this composite in onDestroyView and adds to it again when a view is
    // created.
    instance.subscriptions = subscriptionsProvider.get();
  }
}
