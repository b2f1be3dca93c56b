/*
 * A Dagger MembersInjector that fills EulaWebView's presenter and subscriptions fields from two
 * providers. create is a static factory over the constructor. injectMembers rejects a null target,
 * then calls each provider's get on every injection.
 */
package de.torvatec.connected.lib.eula.views.web_view;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.eula.links.EulaLinkProvider;

public final class EulaWebView_MembersInjector  implements MembersInjector<EulaWebView> {
  private final Provider<EulaLinkProvider> presenterProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  public EulaWebView_MembersInjector(
      Provider<EulaLinkProvider> presenterProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<EulaWebView> create(
      Provider<EulaLinkProvider> presenterProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {  
    return new EulaWebView_MembersInjector(presenterProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(EulaWebView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so each attach of the view asks the providers again;
    // whether that yields a new object is up to the provider.
    instance.presenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
