package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.view3d.PictureViewModel;
import javax.inject.Provider;

/**
 * Fills a Remote360DetailsActivity from six providers. The first four feed fields declared by the
 * base and authenticated activity layers. The subscriptions provider is shared by all three
 * levels.
 */
public final class Remote360DetailsMembersInjector implements MembersInjector<Remote360DetailsActivity> {
  private final Provider<AppStatePresenter> commonProvider;
  private final Provider<rx.Observable<Boolean>> booleanObservableProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> commonHelperProvider;
  private final Provider<PictureViewModel> modelProvider;
  private final Provider<SchedulerProvider> featureProvider;

  public Remote360DetailsMembersInjector(Provider<AppStatePresenter> commonProvider, Provider<rx.Observable<Boolean>> booleanObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> commonHelperProvider, Provider<PictureViewModel> modelProvider, Provider<SchedulerProvider> featureProvider) {  
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and the first get() on it throws a NullPointerException.
    assert commonProvider != null;
    this.commonProvider = commonProvider;
    assert booleanObservableProvider != null;
    this.booleanObservableProvider = booleanObservableProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert commonHelperProvider != null;
    this.commonHelperProvider = commonHelperProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert featureProvider != null;
    this.featureProvider = featureProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<Remote360DetailsActivity> create(Provider<AppStatePresenter> commonProvider, Provider<rx.Observable<Boolean>> booleanObservableProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> commonHelperProvider, Provider<PictureViewModel> modelProvider, Provider<SchedulerProvider> featureProvider) {  
      return new Remote360DetailsMembersInjector(commonProvider, booleanObservableProvider, subscriptionsProvider, commonHelperProvider, modelProvider, featureProvider);
  }

  @Override
  public void injectMembers(Remote360DetailsActivity instance) {
    injectActivity(instance);
  }

  /**
   * Superclass fields are filled first, then this screen's own. Each call asks every provider
   * again, so injecting the same activity twice replaces its values.
   */
  public void injectActivity(Remote360DetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, commonProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, booleanObservableProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, commonHelperProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // The subscriptions provider is asked once more here. Whether this object is the one handed to
    // the superclass injectors depends on the provider's scope.
    instance.subscriptions = subscriptionsProvider.get();
    instance.presenter = modelProvider.get();
    instance.detailsProvider = featureProvider.get();
  }
}
