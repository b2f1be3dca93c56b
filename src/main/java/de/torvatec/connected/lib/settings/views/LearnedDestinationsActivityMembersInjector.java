package de.torvatec.connected.lib.settings.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationsViewModel;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the injected fields of LearnedDestinationsActivity, base class fields first.
 */
public final class LearnedDestinationsActivityMembersInjector implements MembersInjector<LearnedDestinationsActivity> {
  private final Provider<AppStatePresenter> contextProvider;

  private final Provider<Observable<Boolean>> loginStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> busProvider;

  private final Provider<DestinationsViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  public LearnedDestinationsActivityMembersInjector(
      Provider<AppStatePresenter> contextProvider,
      Provider<Observable<Boolean>> loginStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> busProvider,
      Provider<DestinationsViewModel> viewModelProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider shows up only at
    // injection time.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<LearnedDestinationsActivity> create(
      Provider<AppStatePresenter> contextProvider,
      Provider<Observable<Boolean>> loginStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> busProvider,
      Provider<DestinationsViewModel> viewModelProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    return new LearnedDestinationsActivityMembersInjector(
        contextProvider,
        loginStateProvider,
        subscriptionsProvider,
        busProvider,
        viewModelProvider,
        trackerProvider);
  }

  @Override
  public void injectMembers(LearnedDestinationsActivity instance) {
    // A null instance fails at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields come first, then AuthenticatedActivity fields, then the activity's own.
    BaseActivityMembersInjector.injectPresenter(instance, contextProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, loginStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, busProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.viewModel = viewModelProvider.get();
    // destinationStore is filled from the AnalyticsTracker provider.
    instance.analyticsTracker = trackerProvider.get();
  }
}
