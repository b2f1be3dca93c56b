/*
 * Fills the injectable fields of a ConnectedDriveTermsActivity from four providers. injectMembers
 * first runs the BaseActivity injections for the app-state presenter, the secure-flag observable
 * and the subscriptions. It then sets the activity's own presenter and subscriptions fields. The
 * constructor takes the subscriptions provider before the presenter provider, and create passes
 * them to it in the same order.
 */
package de.torvatec.connected.lib.eula.views.connected_drive_terms;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.eula.viewmodel.steps.NavigationContract;
import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("unchecked")
public final class ConnectedDriveTermsActivity_MembersInjector
    implements MembersInjector<ConnectedDriveTermsActivity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<NavigationContract> presenterProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  public ConnectedDriveTermsActivity_MembersInjector(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<NavigationContract> presenterProvider) {
    // These asserts check the providers only when assertions are enabled. Otherwise a null
    // provider fails at its first get().
    assert appStatePresenterProvider != null;
    this.appStatePresenterProvider = appStatePresenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConnectedDriveTermsActivity> create(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<NavigationContract> presenterProvider) {
    return new ConnectedDriveTermsActivity_MembersInjector(
        appStatePresenterProvider, secureFlagStateProvider, subscriptionsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConnectedDriveTermsActivity instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.presenter = presenterProvider.get();
    // subscriptionsProvider is used for both the base injection and this field. Whether the two
    // share one CompositeSubscription depends on the provider's scoping.
    instance.subscriptions = subscriptionsProvider.get();
  }
}
