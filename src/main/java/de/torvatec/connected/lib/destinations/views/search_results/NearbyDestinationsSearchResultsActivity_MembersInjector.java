/*
 * Dagger members injector for NearbyDestinationsSearchResultsActivity: after rejecting a null
 * instance, it fills the base and authenticated activity members and then sets the presenter and
 * the two subscription sets that this activity uses. All five providers are stored at construction
 * and used on every injectMembers call, and the subscriptions provider is passed to both parent
 * helpers and also read twice here.
 */
package de.torvatec.connected.lib.destinations.views.search_results;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.destinations.screen.DestinationsContract;
import javax.inject.Provider;

public final class NearbyDestinationsSearchResultsActivity_MembersInjector implements MembersInjector<NearbyDestinationsSearchResultsActivity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;
  private final Provider<rx.Observable<Boolean>> secureFlagStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> sessionWatcherProvider;
  private final Provider<DestinationsContract> presenterProvider;
  
  /**
   * These asserts catch a null provider only when JVM assertions are enabled; otherwise the
   * failure surfaces in injectMembers.
   */
  public NearbyDestinationsSearchResultsActivity_MembersInjector(Provider<AppStatePresenter> appStatePresenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<DestinationsContract> presenterProvider) {  
    assert appStatePresenterProvider != null;
    this.appStatePresenterProvider = appStatePresenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NearbyDestinationsSearchResultsActivity> create(Provider<AppStatePresenter> appStatePresenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<DestinationsContract> presenterProvider) {  
      return new NearbyDestinationsSearchResultsActivity_MembersInjector(appStatePresenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NearbyDestinationsSearchResultsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members of the parent activity classes are filled first, through their injector helpers,
    // before the fields declared on this activity.
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.presenter = presenterProvider.get();
    // subscriptions and loadingSubscriptions each come from a separate get call; if the provider
    // returns one shared instance, clearing loadingSubscriptions in onPause would also drop
    // everything added to subscriptions.
    instance.subscriptions = subscriptionsProvider.get();
    instance.loadingSubscriptions = subscriptionsProvider.get();
  }
}
