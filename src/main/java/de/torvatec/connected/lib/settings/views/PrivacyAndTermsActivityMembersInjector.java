package de.torvatec.connected.lib.settings.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.settings.view_models.deletedata.DeleteAllDataViewModel;
import de.torvatec.connected.lib.settings.view_models.legal.LegalMenuViewModel;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the injected fields of PrivacyAndTermsActivity, base class fields first.
 */
public final class PrivacyAndTermsActivityMembersInjector implements MembersInjector<PrivacyAndTermsActivity> {
  private final Provider<AppStatePresenter> contextProvider;

  private final Provider<Observable<Boolean>> loginStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> busProvider;

  private final Provider<LegalMenuViewModel> privacyViewModelProvider;

  private final Provider<DeleteAllDataViewModel> termsViewModelProvider;

  public PrivacyAndTermsActivityMembersInjector(
      Provider<AppStatePresenter> contextProvider,
      Provider<Observable<Boolean>> loginStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> busProvider,
      Provider<LegalMenuViewModel> privacyViewModelProvider,
      Provider<DeleteAllDataViewModel> termsViewModelProvider) {
    // Asserts run only when assertions are enabled. Otherwise a null provider fails only once
    // injectMembers calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert privacyViewModelProvider != null;
    this.privacyViewModelProvider = privacyViewModelProvider;
    assert termsViewModelProvider != null;
    this.termsViewModelProvider = termsViewModelProvider;
  }

  public static MembersInjector<PrivacyAndTermsActivity> create(
      Provider<AppStatePresenter> contextProvider,
      Provider<Observable<Boolean>> loginStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> busProvider,
      Provider<LegalMenuViewModel> privacyViewModelProvider,
      Provider<DeleteAllDataViewModel> termsViewModelProvider) {
    return new PrivacyAndTermsActivityMembersInjector(
        contextProvider,
        loginStateProvider,
        subscriptionsProvider,
        busProvider,
        privacyViewModelProvider,
        termsViewModelProvider);
  }

  @Override
  public void injectMembers(PrivacyAndTermsActivity instance) {
    // A null instance fails at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields come first, then AuthenticatedActivity fields, then the activity's own.
    BaseActivityMembersInjector.injectPresenter(instance, contextProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, loginStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, busProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.viewModel = privacyViewModelProvider.get();
    // deleteDataViewModel comes from the DeleteAllDataViewModel provider.
    instance.deleteDataViewModel = termsViewModelProvider.get();
    // This further get() on the subscriptions provider is assigned after all the superclass
    // injections. Whether it matches their instance depends on the provider's scope.
    instance.subscriptions = subscriptionsProvider.get();
  }
}
