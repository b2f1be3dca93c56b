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

/**
 * Dagger members injector. It fills the base-class fields first, then this activity's own
 * subscriptions and presenter.
 */
public final class PmaDealersSearchResultsActivity_MembersInjector implements MembersInjector<PmaDealersSearchResultsActivity> {
  private final Provider<AppStatePresenter> configProvider;

  private final Provider<Observable<Boolean>> booleanProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> commonProvider;

  private final Provider<DestinationsPresenter> presenterProvider;

  public PmaDealersSearchResultsActivity_MembersInjector(
      Provider<AppStatePresenter> configProvider,
      Provider<Observable<Boolean>> booleanProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> commonProvider,
      Provider<DestinationsPresenter> presenterProvider) {  
    // These asserts only run with assertions enabled. Otherwise a null provider is stored and
    // fails on first use.
    assert configProvider != null;
    this.configProvider = configProvider;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert commonProvider != null;
    this.commonProvider = commonProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PmaDealersSearchResultsActivity> create(Provider<AppStatePresenter> configProvider, Provider<Observable<Boolean>> booleanProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> commonProvider, Provider<DestinationsPresenter> presenterProvider) {  
      return new PmaDealersSearchResultsActivity_MembersInjector(configProvider, booleanProvider, subscriptionsProvider, commonProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PmaDealersSearchResultsActivity instance) {  
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, configProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, booleanProvider);
    // subscriptionsProvider is queried three times in total. Whether the fields share one
    // CompositeSubscription depends on the binding's scope.
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, commonProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // This is the instance that onDestroy unsubscribes.
    instance.subscriptions = subscriptionsProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
