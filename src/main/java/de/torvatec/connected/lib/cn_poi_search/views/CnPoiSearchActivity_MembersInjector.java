/*
 * Fills the injectable fields of a CnPoiSearchActivity from six providers that are stored at
 * construction and read only when injection runs. injectMembers forwards to injectActivity.
 * injectActivity rejects a null target. It then calls the static helpers of
 * BaseActivityMembersInjector and AuthenticatedActivityMembersInjector, and only after those does
 * it assign the activity's own subscriptions, presenter and schedulers fields. Because get() is
 * called per injection, what each activity receives depends on how each provider is scoped.
 */
package de.torvatec.connected.lib.cn_poi_search.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.cn_poi_search.presenter.PoiSearchView;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class CnPoiSearchActivity_MembersInjector implements MembersInjector<CnPoiSearchActivity>  {
  /**
   * Providers are kept rather than resolved values, so nothing is created until injectActivity
   * calls get() or hands the provider to a helper.
   */
  private final Provider<AppStatePresenter> appStatePresenterProvider;
  private final Provider<Observable<Boolean>> secureFlagStateProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> sessionWatcherProvider;
  private final Provider<PoiSearchView> presenterProvider;
  private final Provider<SchedulerProvider> schedulersProvider;
  
  public CnPoiSearchActivity_MembersInjector(Provider<AppStatePresenter> appStatePresenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<PoiSearchView> presenterProvider, Provider<SchedulerProvider> schedulersProvider) {
          // These asserts run only when JVM assertions are enabled; otherwise a null provider is
          // stored without any check.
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
        assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static factory that builds the same object as the constructor but returns it typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CnPoiSearchActivity> create(Provider<AppStatePresenter> appStatePresenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<PoiSearchView> presenterProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new CnPoiSearchActivity_MembersInjector(appStatePresenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, presenterProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(CnPoiSearchActivity instance) {
    // All injection logic lives in injectActivity; this override only adapts it to the
    // MembersInjector contract.
    injectActivity(instance);
  }

  public void injectActivity(CnPoiSearchActivity instance) {
    // Checked before any provider is touched, so a null target triggers no get() call and no
    // helper call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Helper order matters: the base-level fields are set first, then the authenticated-level
    // ones, and the activity's own fields last.
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    // subscriptionsProvider is read three times, once for each class's subscriptions field. Each get()
    // call may return a separate object.
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.subscriptions = subscriptionsProvider.get();
    // Each remaining field is assigned directly from its provider's get().
    instance.presenter = presenterProvider.get();
    instance.schedulers = schedulersProvider.get();
  }
}
