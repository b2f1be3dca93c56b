/*
 * Fills the injected fields of a Remote360DetailsActivity from six Providers that are stored at
 * construction. injectMembers passes straight through to injectActivity. injectActivity first
 * hands providers to the static helpers of BaseActivityMembersInjector and
 * AuthenticatedActivityMembersInjector for the inherited members. It then calls get() on three
 * providers to fill the activity's own fields. The injector holds only its final provider fields,
 * so one instance can inject any number of activities.
 */
package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.view3d.PictureViewModel;
import javax.inject.Provider;

public final class Remote360DetailsMembersInjector implements MembersInjector<Remote360DetailsActivity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;
  private final Provider<rx.Observable<Boolean>> secureFlagStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> sessionWatcherProvider;
  private final Provider<PictureViewModel> presenterProvider;
  private final Provider<SchedulerProvider> detailsProviderProvider;

  public Remote360DetailsMembersInjector(Provider<AppStatePresenter> appStatePresenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<PictureViewModel> presenterProvider, Provider<SchedulerProvider> detailsProviderProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and surfaces only later, during injection.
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
    assert detailsProviderProvider != null;
    this.detailsProviderProvider = detailsProviderProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor; it adds nothing
   * beyond returning the new instance.
   */
  public static MembersInjector<Remote360DetailsActivity> create(Provider<AppStatePresenter> appStatePresenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<PictureViewModel> presenterProvider, Provider<SchedulerProvider> detailsProviderProvider) {  
      return new Remote360DetailsMembersInjector(appStatePresenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, presenterProvider, detailsProviderProvider);
  }

  @Override
  public void injectMembers(Remote360DetailsActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(Remote360DetailsActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first and this class's own fields last. subscriptionsProvider
    // feeds both helper calls and the direct assignment below, so whether all three receive one
    // CompositeSubscription depends on how that provider is scoped.
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.subscriptions = subscriptionsProvider.get();
    // The assignments go by field and not by name: presenter receives a PictureViewModel and
    // detailsProvider receives a SchedulerProvider.
    instance.presenter = presenterProvider.get();
    instance.detailsProvider = detailsProviderProvider.get();
  }
}
