/*
 * Fills the injected fields of A4APartnerAppDetailsActivity from Dagger providers. The constructor
 * keeps six providers. injectActivity passes the first five to the base and authenticated activity
 * injectors, then sets navigator and appHubManager itself. The subscriptions provider is used
 * twice, once for each parent class.
 */
package de.torvatec.connected.lib.app_hub.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.app_hub.viewmodel.PartnerAppCallback;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.intent.IntentFactory;

import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class A4APartnerAppDetailsActivityMembersInjector implements MembersInjector<A4APartnerAppDetailsActivity> {
  private final Provider<AppStatePresenter> presenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<IntentFactory> navigatorProvider;

  private final Provider<PartnerAppCallback> appHubManagerProvider;

  /**
   * The asserts check for null only when the JVM runs with assertions enabled; otherwise a null
   * provider is stored and fails later, at injection.
   */
  public A4APartnerAppDetailsActivityMembersInjector(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<IntentFactory> navigatorProvider, Provider<PartnerAppCallback> appHubManagerProvider) {    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert appHubManagerProvider != null;
    this.appHubManagerProvider = appHubManagerProvider;
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static MembersInjector<A4APartnerAppDetailsActivity> create(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<IntentFactory> navigatorProvider, Provider<PartnerAppCallback> appHubManagerProvider) {
    return new A4APartnerAppDetailsActivityMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, navigatorProvider, appHubManagerProvider);
  }

  @Override
  public void injectMembers(A4APartnerAppDetailsActivity instance) {
    // Delegates, so both entry points share the same null check and order.
    injectActivity(instance);
  }

  public void injectActivity(A4APartnerAppDetailsActivity instance) {
    // Unlike the asserts above, this check always runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent class fields are filled first, base activity before authenticated activity, then this
    // class's own fields.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    // Same provider as the base activity subscriptions above; the two fields hold one object only
    // if the provider returns the same one.
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // onCreate uses both fields right after inject returns, so they must be set here.
    instance.navigator = navigatorProvider.get();
    instance.appHubManager = appHubManagerProvider.get();
  }
}
