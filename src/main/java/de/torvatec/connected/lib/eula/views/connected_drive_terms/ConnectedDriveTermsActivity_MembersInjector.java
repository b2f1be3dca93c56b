package de.torvatec.connected.lib.eula.views.connected_drive_terms;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.eula.viewmodel.steps.NavigationContract;
import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the base activity's fields first, then this activity's presenter and subscriptions.
 */
@SuppressWarnings("unchecked")
public final class ConnectedDriveTermsActivity_MembersInjector
    implements MembersInjector<ConnectedDriveTermsActivity> {
  private final Provider<AppStatePresenter> navigatorProvider;

  private final Provider<Observable<Boolean>> booleanSubjectProvider;

  private final Provider<NavigationContract> presenterProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * The parameter order differs from the field order: subscriptions come before presenter. Call
   * sites must follow the parameters. The asserts run only when assertions are enabled.
   */
  public ConnectedDriveTermsActivity_MembersInjector(
      Provider<AppStatePresenter> navigatorProvider,
      Provider<Observable<Boolean>> booleanSubjectProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<NavigationContract> presenterProvider) {
    // With assertions disabled, null providers are accepted here and fail only in injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert booleanSubjectProvider != null;
    this.booleanSubjectProvider = booleanSubjectProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConnectedDriveTermsActivity> create(
      Provider<AppStatePresenter> navigatorProvider,
      Provider<Observable<Boolean>> booleanSubjectProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<NavigationContract> presenterProvider) {
    return new ConnectedDriveTermsActivity_MembersInjector(
        navigatorProvider, booleanSubjectProvider, subscriptionsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConnectedDriveTermsActivity instance) {
    // Rejects null before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, navigatorProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, booleanSubjectProvider);
    // subscriptionsProvider is read here and again below. Whether both fields share one object
    // depends on the provider's scope.
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.presenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
