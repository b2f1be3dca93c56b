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

/**
 * Fills the activity's injected fields from six providers, including the fields declared by its
 * base activity classes.
 */
public final class CnPoiSearchActivity_MembersInjector implements MembersInjector<CnPoiSearchActivity>  {
  /**
   * Each provider is paired by position, so callers of create() must pass them in exactly this
   * order.
   */
  private final Provider<AppStatePresenter> trackerProvider;
  private final Provider<Observable<Boolean>> visibilityProvider;
  private final Provider<CompositeSubscription> subjectProvider;
  private final Provider<SessionWatcher> networkStateProvider;
  private final Provider<PoiSearchView> poiRepositoryProvider;
  private final Provider<SchedulerProvider> sessionProvider;
  
  public CnPoiSearchActivity_MembersInjector(Provider<AppStatePresenter> trackerProvider, Provider<Observable<Boolean>> visibilityProvider, Provider<CompositeSubscription> subjectProvider, Provider<SessionWatcher> networkStateProvider, Provider<PoiSearchView> poiRepositoryProvider, Provider<SchedulerProvider> sessionProvider) {
          // These checks run only when assertions are enabled. Without them, a null provider is
          // stored and fails on the first injection.
          assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
        assert visibilityProvider != null;
    this.visibilityProvider = visibilityProvider;
        assert subjectProvider != null;
    this.subjectProvider = subjectProvider;
        assert networkStateProvider != null;
    this.networkStateProvider = networkStateProvider;
        assert poiRepositoryProvider != null;
    this.poiRepositoryProvider = poiRepositoryProvider;
        assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<CnPoiSearchActivity> create(Provider<AppStatePresenter> trackerProvider, Provider<Observable<Boolean>> visibilityProvider, Provider<CompositeSubscription> subjectProvider, Provider<SessionWatcher> networkStateProvider, Provider<PoiSearchView> poiRepositoryProvider, Provider<SchedulerProvider> sessionProvider) {
    return new CnPoiSearchActivity_MembersInjector(trackerProvider, visibilityProvider, subjectProvider, networkStateProvider, poiRepositoryProvider, sessionProvider);
  }

  @Override
  public void injectMembers(CnPoiSearchActivity instance) {
    injectActivity(instance);
  }

  /**
   * Base-class members are injected before this class's own, so the subclass fields are set last.
   */
  public void injectActivity(CnPoiSearchActivity instance) {
    // A null instance fails here, before any provider is read, rather than partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, trackerProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, visibilityProvider);
    // subjectProvider is read three times, once for each class's subscriptions field. Each get()
    // call may return a separate object.
    BaseActivityMembersInjector.injectSubscriptions(instance, subjectProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, networkStateProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subjectProvider);
    instance.subscriptions = subjectProvider.get();
    instance.presenter = poiRepositoryProvider.get();
    instance.schedulers = sessionProvider.get();
  }
}
