/*
 * Fills the injected fields of a Remote360GalleryActivity from six Providers that are stored at
 * construction. injectMembers delegates to injectActivity. injectActivity first passes providers
 * to the BaseActivityMembersInjector and AuthenticatedActivityMembersInjector helpers for
 * inherited members, then assigns three fields of its own with get(). Apart from the final
 * provider fields, no state is kept between injections.
 */
package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.remote360.view3d.ExecutionListViewModel;
import javax.inject.Provider;

public final class Remote360GalleryMembersInjector implements MembersInjector<Remote360GalleryActivity> {
  private final Provider<AppStatePresenter> presenterProvider;
  private final Provider<rx.Observable<Boolean>> secureFlagStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> sessionWatcherProvider;
  private final Provider<ExecutionListViewModel> viewModelProvider;
  private final Provider<TimeFormatter> dataSourceProvider;

  public Remote360GalleryMembersInjector(Provider<AppStatePresenter> presenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<ExecutionListViewModel> viewModelProvider, Provider<TimeFormatter> dataSourceProvider) {  
    // These checks apply only with assertions enabled; without them a null provider is accepted
    // here and shows up only when injection runs.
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
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor.
   */
  public static MembersInjector<Remote360GalleryActivity> create(Provider<AppStatePresenter> presenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<ExecutionListViewModel> viewModelProvider, Provider<TimeFormatter> dataSourceProvider) {  
      return new Remote360GalleryMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, viewModelProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(Remote360GalleryActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(Remote360GalleryActivity instance) {
    // Injection into a null activity fails here, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members come first, then the activity's own fields. subscriptionsProvider is
    // consulted by two helpers and once more directly, so whether they all share one
    // CompositeSubscription is up to that provider's scope.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.subscriptions = subscriptionsProvider.get();
    // viewModel receives an ExecutionListViewModel, and dataSource below receives a TimeFormatter;
    // each value goes to the field named on the left, whatever its type suggests.
    instance.viewModel = viewModelProvider.get();
    instance.dataSource = dataSourceProvider.get();
  }
}
