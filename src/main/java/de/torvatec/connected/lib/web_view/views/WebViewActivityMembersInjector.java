/*
 * Fills the injected fields of a WebViewActivity from six javax.inject Providers, in Dagger's
 * MembersInjector form. injectMembers first sets the fields declared by the base and authenticated
 * activity classes through their own static injectors. It then sets the activity's own resolver,
 * bridge and subscription set. The subscriptions provider is read three times per injection: for
 * the base class, the authenticated class and subscriptions30. Whether these are one instance or
 * three depends on how that provider is scoped.
 */
package de.torvatec.connected.lib.web_view.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.web_view.bridge.JavascriptBridge;

import javax.inject.Provider;

public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<AppStatePresenter> presenterProvider;
  private final Provider<rx.Observable<Boolean>> secureFlagStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> sessionWatcherProvider;
  private final Provider<IntentFactory> urlIntentResolverProvider;
  private final Provider<JavascriptBridge> webViewPresenterProvider;

  /**
   * The non-null checks are Java asserts, so they run only with assertions enabled. Otherwise a
   * null provider is stored and fails later, inside injectMembers.
   */
  public WebViewActivityMembersInjector(Provider<AppStatePresenter> presenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<IntentFactory> urlIntentResolverProvider, Provider<JavascriptBridge> webViewPresenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert urlIntentResolverProvider != null;
    this.urlIntentResolverProvider = urlIntentResolverProvider;
    assert webViewPresenterProvider != null;
    this.webViewPresenterProvider = webViewPresenterProvider;
  }

  /**
   * Static factory that the component uses in place of calling the constructor directly.
   */
  public static MembersInjector<WebViewActivity> create(Provider<AppStatePresenter> presenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<IntentFactory> urlIntentResolverProvider, Provider<JavascriptBridge> webViewPresenterProvider) {  
      return new WebViewActivityMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, urlIntentResolverProvider, webViewPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {  
    // Rejects a null activity with an explicit message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass's own fields, matching the class
    // hierarchy from the top down.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // get() is called on each injection, so each activity receives whatever instance its
    // provider's scope yields at that moment.
    instance.urlIntentResolver = urlIntentResolverProvider.get();
    instance.webViewPresenter = webViewPresenterProvider.get();
    instance.subscriptions30 = subscriptionsProvider.get();
  }
}
