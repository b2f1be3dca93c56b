/*
 * Injects a PrivacyAndTermsActivity from six providers that are stored at construction and read
 * only in injectMembers. injectMembers passes the presenter, secure-flag stream, subscriptions and
 * session watcher to the BaseActivity and AuthenticatedActivity helpers. It then sets the
 * legal-menu viewModel and the deleteDataViewModel. Finally it assigns the activity's
 * subscriptions field from the same subscriptions provider once more.
 */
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

public final class PrivacyAndTermsActivityMembersInjector implements MembersInjector<PrivacyAndTermsActivity> {
  private final Provider<AppStatePresenter> presenterProvider;

  /**
   * Supplies an Observable<Boolean>, a stream of flag states, which the base helper receives.
   */
  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  /**
   * Used three times per injection: by the base helper, by the authenticated helper, and by the
   * final direct assignment.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  /**
   * Feeds the activity field named viewModel, while the provider for deleting data fills
   * deleteDataViewModel.
   */
  private final Provider<LegalMenuViewModel> privacyViewModelProvider;

  private final Provider<DeleteAllDataViewModel> deleteDataViewModelProvider;

  public PrivacyAndTermsActivityMembersInjector(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<LegalMenuViewModel> privacyViewModelProvider,
      Provider<DeleteAllDataViewModel> deleteDataViewModelProvider) {
    // Java asserts run only with assertions enabled. Otherwise null providers pass through here
    // unnoticed.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert privacyViewModelProvider != null;
    this.privacyViewModelProvider = privacyViewModelProvider;
    assert deleteDataViewModelProvider != null;
    this.deleteDataViewModelProvider = deleteDataViewModelProvider;
  }

  /**
   * Same as calling the constructor, with the providers in the same order.
   */
  public static MembersInjector<PrivacyAndTermsActivity> create(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<LegalMenuViewModel> privacyViewModelProvider,
      Provider<DeleteAllDataViewModel> deleteDataViewModelProvider) {
    return new PrivacyAndTermsActivityMembersInjector(
        presenterProvider,
        secureFlagStateProvider,
        subscriptionsProvider,
        sessionWatcherProvider,
        privacyViewModelProvider,
        deleteDataViewModelProvider);
  }

  @Override
  public void injectMembers(PrivacyAndTermsActivity instance) {
    // Nothing is injected when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity members are set before the authenticated ones, and both before this activity's
    // own fields.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // These field writes rely on viewModel and deleteDataViewModel being non-private and in this
    // package.
    instance.viewModel = privacyViewModelProvider.get();
    instance.deleteDataViewModel = deleteDataViewModelProvider.get();
    // Runs after the helper calls. If either helper writes the same subscriptions field, this
    // later assignment is the value that remains.
    instance.subscriptions = subscriptionsProvider.get();
  }
}
