package de.torvatec.connected.lib.settings.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.settings.view_models.about.AboutViewModelContract;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the injected fields of AboutWebActivity. The BaseActivity and AuthenticatedActivity fields
 * are filled first, then the activity's own.
 */
public final class AboutWebActivityMembersInjector implements MembersInjector<AboutWebActivity> {
  private final Provider<AppStatePresenter> contextProvider;

  private final Provider<Observable<Boolean>> loginStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> busProvider;

  private final Provider<AboutViewModelContract> viewModelProvider;

  private final Provider<IntentFactory> preferencesProvider;

  public AboutWebActivityMembersInjector(
      Provider<AppStatePresenter> contextProvider,
      Provider<Observable<Boolean>> loginStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> busProvider,
      Provider<AboutViewModelContract> viewModelProvider,
      Provider<IntentFactory> preferencesProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails only
    // once injectMembers calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AboutWebActivity> create(
      Provider<AppStatePresenter> contextProvider,
      Provider<Observable<Boolean>> loginStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> busProvider,
      Provider<AboutViewModelContract> viewModelProvider,
      Provider<IntentFactory> preferencesProvider) {
    return new AboutWebActivityMembersInjector(
        contextProvider,
        loginStateProvider,
        subscriptionsProvider,
        busProvider,
        viewModelProvider,
        preferencesProvider);
  }

  @Override
  public void injectMembers(AboutWebActivity instance) {
    // A null instance fails at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before the AuthenticatedActivity fields and before the
    // activity's own.
    BaseActivityMembersInjector.injectPresenter(instance, contextProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, loginStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, busProvider);
    // The same subscriptions provider is asked again here. Whether both fields share one instance
    // depends on how the provider is scoped.
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.aboutViewModel = viewModelProvider.get();
    // The IntentFactory provider fills externalIntentFactory.
    instance.externalIntentFactory = preferencesProvider.get();
  }
}
