/*
 * Injects a LearnedDestinationsActivity from six providers that are kept at construction and only
 * used when injectMembers runs. The presenter, secure-flag stream, subscriptions and session
 * watcher go through the BaseActivity and AuthenticatedActivity helpers. The activity's own
 * viewModel and analyticsTracker are then assigned from their providers.
 */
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

public final class LearnedDestinationsActivityMembersInjector implements MembersInjector<LearnedDestinationsActivity> {
  private final Provider<AppStatePresenter> presenterProvider;

  /**
   * The type is a provider of an Observable<Boolean>, a stream of flag values, which the base
   * helper receives unchanged.
   */
  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  /**
   * Used twice in injectMembers, once by the base helper and once by the authenticated helper.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<DestinationsViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  public LearnedDestinationsActivityMembersInjector(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<DestinationsViewModel> viewModelProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    // Checked only when assertions are enabled. With them off, a null provider is accepted and
    // fails only when it is used.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static entry point equivalent to the constructor, with the same parameter order.
   */
  public static MembersInjector<LearnedDestinationsActivity> create(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<DestinationsViewModel> viewModelProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    return new LearnedDestinationsActivityMembersInjector(
        presenterProvider,
        secureFlagStateProvider,
        subscriptionsProvider,
        sessionWatcherProvider,
        viewModelProvider,
        trackerProvider);
  }

  @Override
  public void injectMembers(LearnedDestinationsActivity instance) {
    // Fails before any helper runs, so a null target is never partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers follow the class hierarchy, base activity first and then the authenticated
    // layer. This activity's own fields are filled only afterwards.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // viewModel and analyticsTracker must stay non-private for these same-package assignments to
    // compile.
    instance.viewModel = viewModelProvider.get();
    instance.analyticsTracker = trackerProvider.get();
  }
}
