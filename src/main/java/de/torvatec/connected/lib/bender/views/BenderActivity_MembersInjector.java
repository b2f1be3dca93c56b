/*
 * Fills the injected fields of BenderActivity from Dagger providers. It holds one provider per
 * dependency. On injection it first hands the base-activity and authenticated-activity providers
 * to their own injectors, then sets the activity's presenter, share helper and subscriptions. The
 * subscriptions provider is read by three separate calls, so whether those fields share one
 * instance depends on the provider's scope. A null activity is rejected with NullPointerException.
 */
package de.torvatec.connected.lib.bender.views;

import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.bender.presenter.BenderPresenter;
import de.torvatec.connected.lib.intent.IntentFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

import rx.Observable;

public final class BenderActivity_MembersInjector implements MembersInjector<BenderActivity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<BenderPresenter> presenterProvider;

  private final Provider<IntentFactory> shareHelperProvider;

  public BenderActivity_MembersInjector(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<BenderPresenter> presenterProvider,
      Provider<IntentFactory> shareHelperProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later when get() is called.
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
    assert shareHelperProvider != null;
    this.shareHelperProvider = shareHelperProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor.
   */
  public static MembersInjector<BenderActivity> create(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<BenderPresenter> presenterProvider,
      Provider<IntentFactory> shareHelperProvider) {
      return new BenderActivity_MembersInjector(
      appStatePresenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, presenterProvider, shareHelperProvider);
  }

  @Override
  public void injectMembers(BenderActivity instance) {
    // Delegates so that the same injection order applies whichever entry point is used.
    injectActivity(instance);
  }

  public void injectActivity(BenderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, base activity before authenticated activity, and only
    // then this class's own fields.
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // Each get() asks the provider afresh. The presenter must be set here because onCreate calls
    // showSafetyDialog right after injecting.
    instance.presenter = presenterProvider.get();
    instance.shareHelper = shareHelperProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
