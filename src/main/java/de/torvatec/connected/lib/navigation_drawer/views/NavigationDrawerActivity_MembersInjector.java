/*
 * Fills NavigationDrawerActivity's injected fields from Dagger providers given at construction.
 * injectMembers first hands the superclass fields to BaseActivityMembersInjector and
 * AuthenticatedActivityMembersInjector, then assigns presenter, subscriptions, tracker and
 * navigationHelper directly. Each get() call happens during injectMembers, so the values come from
 * the providers at injection time.
 */
package de.torvatec.connected.lib.navigation_drawer.views;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppController;
import de.torvatec.connected.lib.a4a.common.navigation.NavigationHelper;
import de.torvatec.connected.lib.navigation_drawer.presenter.DrawerPresenter;

import rx.subscriptions.CompositeSubscription;

public final class NavigationDrawerActivity_MembersInjector
    implements MembersInjector<NavigationDrawerActivity> {
  /**
   * appStatePresenter, secureFlagState and sessionWatcher feed superclass fields, subscriptions
   * feeds both superclass and activity fields, and the last three feed the activity only.
   */
  private final Provider<AppStatePresenter> appStatePresenterProvider;

  private final Provider<rx.Observable<Boolean>> secureFlagStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<DrawerPresenter> presenterProvider;

  private final Provider<HockeyAppController> trackerProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public NavigationDrawerActivity_MembersInjector(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<rx.Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<DrawerPresenter> presenterProvider,
      Provider<HockeyAppController> trackerProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException in injectMembers.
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
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert navigationHelperProvider != null;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  /**
   * Static factory with the same arguments and result as the constructor.
   */
  public static MembersInjector<NavigationDrawerActivity> create(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<rx.Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<DrawerPresenter> presenterProvider,
      Provider<HockeyAppController> trackerProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new NavigationDrawerActivity_MembersInjector(
        appStatePresenterProvider,
        secureFlagStateProvider,
        subscriptionsProvider,
        sessionWatcherProvider,
        presenterProvider,
        trackerProvider,
        navigationHelperProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerActivity instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, down the class hierarchy, before the activity's own
    // fields.
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    // subscriptionsProvider supplies the CompositeSubscription for the base classes and for this
    // class. Whether all of them share one instance depends on the provider's scoping.
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // These direct field writes are why the activity's @Inject fields cannot be private.
    instance.presenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
    instance.tracker = trackerProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
