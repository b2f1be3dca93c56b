/*
 * Fills the injectable fields of SamsungGearDetailsActivity from five providers. The BaseActivity
 * and AuthenticatedActivity fields are set through those injectors' static helpers, then
 * storeLauncher is assigned directly. create and the constructor only store the providers; no
 * value is fetched until injectMembers runs, and each run fetches again.
 */
package de.torvatec.connected.lib.gear_watch.views;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.intent.IntentFactory;

import rx.Observable;

public final class SamsungGearDetailsActivity_MembersInjector implements MembersInjector<SamsungGearDetailsActivity> {

  private final Provider<AppStatePresenter> presenterProvider;
  private final Provider<Observable<Boolean>> secureFlagStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> sessionWatcherProvider;
  private final Provider<IntentFactory> storeLauncherProvider;

    public SamsungGearDetailsActivity_MembersInjector(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<IntentFactory> storeLauncherProvider) {

        // These null checks run only when JVM assertions are enabled; otherwise a null provider is
        // stored as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert secureFlagStateProvider != null;
        this.secureFlagStateProvider = secureFlagStateProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert sessionWatcherProvider != null;
        this.sessionWatcherProvider = sessionWatcherProvider;
        assert storeLauncherProvider != null;
        this.storeLauncherProvider = storeLauncherProvider;
    }

  public static MembersInjector<SamsungGearDetailsActivity> create(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<IntentFactory> storeLauncherProvider) {  return new SamsungGearDetailsActivity_MembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, storeLauncherProvider);
  }

  @Override
  public void injectMembers(SamsungGearDetailsActivity instance) {
    // Rejects a null target up front, so the failure names its cause instead of surfacing from a
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled from the base class outward: BaseActivity first, then
    // AuthenticatedActivity, then this activity's own storeLauncher.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    // The same subscriptions provider feeds both the BaseActivity helper and the
    // AuthenticatedActivity helper.
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // get() is called on every injection; whether it returns a new IntentFactory depends on how
    // the provider is scoped.
    instance.storeLauncher = storeLauncherProvider.get();
  }
}
