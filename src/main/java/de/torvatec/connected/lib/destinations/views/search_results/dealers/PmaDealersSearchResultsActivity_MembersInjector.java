/*
 * Fills the activity's injected fields from five providers. injectMembers first runs the
 * base-activity and authenticated-activity injectors for inherited fields, then sets this class's
 * own subscriptions and presenter fields. The constructor and create only store the providers.
 */
package de.torvatec.connected.lib.destinations.views.search_results.dealers;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.destinations.presenter.DestinationsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class PmaDealersSearchResultsActivity_MembersInjector implements MembersInjector<PmaDealersSearchResultsActivity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<DestinationsPresenter> presenterProvider;

  public PmaDealersSearchResultsActivity_MembersInjector(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<DestinationsPresenter> presenterProvider) {  
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as it is.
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

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<PmaDealersSearchResultsActivity> create(Provider<AppStatePresenter> appStatePresenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<DestinationsPresenter> presenterProvider) {  
      return new PmaDealersSearchResultsActivity_MembersInjector(appStatePresenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PmaDealersSearchResultsActivity instance) {  
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    // subscriptionsProvider is read for the base field, the authenticated field and the activity's
    // own field; whether they share one instance depends on how that provider is bound.
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // The own fields are set last, after all inherited ones. onCreate reads them, so injection
    // must happen before the activity uses them.
    instance.subscriptions = subscriptionsProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
