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

/**
 * Fills the injected fields of the activity and of its base classes from the providers passed in.
 */
public final class NavigationDrawerActivity_MembersInjector
    implements MembersInjector<NavigationDrawerActivity> {
  private final Provider<AppStatePresenter> sourceProvider;

  private final Provider<rx.Observable<Boolean>> subscriptionProvider;

  private final Provider<CompositeSubscription> schedulerProvider;

  private final Provider<SessionWatcher> eventProvider;

  private final Provider<DrawerPresenter> presenterProvider;

  private final Provider<HockeyAppController> trackerProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public NavigationDrawerActivity_MembersInjector(
      Provider<AppStatePresenter> sourceProvider,
      Provider<rx.Observable<Boolean>> subscriptionProvider,
      Provider<CompositeSubscription> schedulerProvider,
      Provider<SessionWatcher> eventProvider,
      Provider<DrawerPresenter> presenterProvider,
      Provider<HockeyAppController> trackerProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider fails later, when
    // get() is called.
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert navigationHelperProvider != null;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<NavigationDrawerActivity> create(
      Provider<AppStatePresenter> sourceProvider,
      Provider<rx.Observable<Boolean>> subscriptionProvider,
      Provider<CompositeSubscription> schedulerProvider,
      Provider<SessionWatcher> eventProvider,
      Provider<DrawerPresenter> presenterProvider,
      Provider<HockeyAppController> trackerProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new NavigationDrawerActivity_MembersInjector(
        sourceProvider,
        subscriptionProvider,
        schedulerProvider,
        eventProvider,
        presenterProvider,
        trackerProvider,
        navigationHelperProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerActivity instance) {
    // A null instance fails here with a message instead of partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, then those of AuthenticatedActivity, then this class's
    // fields.
    BaseActivityMembersInjector.injectPresenter(instance, sourceProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, subscriptionProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, schedulerProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, eventProvider);
    // schedulerProvider supplies the CompositeSubscription for the base classes and for this
    // class. Whether all of them share one instance depends on the provider's scoping.
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, schedulerProvider);
    instance.presenter = presenterProvider.get();
    instance.subscriptions = schedulerProvider.get();
    instance.tracker = trackerProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
