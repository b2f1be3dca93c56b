package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.remote360.view3d.ExecutionListViewModel;
import javax.inject.Provider;

/**
 * Fills a Remote360GalleryActivity. Besides the shared base and authenticated fields, it sets the
 * execution list presenter and the time formatter stored as dataSource.
 */
public final class Remote360GalleryMembersInjector implements MembersInjector<Remote360GalleryActivity> {
  private final Provider<AppStatePresenter> commonProvider;
  private final Provider<rx.Observable<Boolean>> booleanObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> commonHelperProvider;
  private final Provider<ExecutionListViewModel> galleryModelProvider;
  private final Provider<TimeFormatter> featureProvider;

  public Remote360GalleryMembersInjector(Provider<AppStatePresenter> commonProvider, Provider<rx.Observable<Boolean>> booleanObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> commonHelperProvider, Provider<ExecutionListViewModel> galleryModelProvider, Provider<TimeFormatter> featureProvider) {  
    // Checked only when assertions are enabled. A null provider that slips through fails with a
    // NullPointerException at the first injection, not here.
    assert commonProvider != null;
    this.commonProvider = commonProvider;
    assert booleanObservableProvider != null;
    this.booleanObservableProvider = booleanObservableProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert commonHelperProvider != null;
    this.commonHelperProvider = commonHelperProvider;
    assert galleryModelProvider != null;
    this.galleryModelProvider = galleryModelProvider;
    assert featureProvider != null;
    this.featureProvider = featureProvider;
  }

  /**
   * Static factory; the arguments are passed on to the constructor unchanged and in order.
   */
  public static MembersInjector<Remote360GalleryActivity> create(Provider<AppStatePresenter> commonProvider, Provider<rx.Observable<Boolean>> booleanObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> commonHelperProvider, Provider<ExecutionListViewModel> galleryModelProvider, Provider<TimeFormatter> featureProvider) {  
      return new Remote360GalleryMembersInjector(commonProvider, booleanObservableProvider, subscriptionsProvider, commonHelperProvider, galleryModelProvider, featureProvider);
  }

  @Override
  public void injectMembers(Remote360GalleryActivity instance) {
    injectActivity(instance);
  }

  /**
   * A null activity is rejected before any field is touched. The base layer is then injected, then
   * the authenticated layer, then this screen's fields.
   */
  public void injectActivity(Remote360GalleryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, commonProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, booleanObservableProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, commonHelperProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // A fresh get() call. Its result is the same object as the one given to the superclass only if
    // the provider is scoped to return one.
    instance.subscriptions = subscriptionsProvider.get();
    instance.viewModel = galleryModelProvider.get();
    instance.dataSource = featureProvider.get();
  }
}
