package de.torvatec.connected.lib.gear_watch.views;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.intent.IntentFactory;

import rx.Observable;

/**
 * Fills the activity's injected fields: base-class fields first, then AuthenticatedActivity's,
 * then storeLauncher.
 */
public final class SamsungGearDetailsActivity_MembersInjector implements MembersInjector<SamsungGearDetailsActivity> {

  private final Provider<AppStatePresenter> trackerProvider;
  private final Provider<Observable<Boolean>> connectedProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
  private final Provider<SessionWatcher> commonProvider;
  private final Provider<IntentFactory> storeLauncherProvider;

    public SamsungGearDetailsActivity_MembersInjector(Provider<AppStatePresenter> trackerProvider, Provider<Observable<Boolean>> connectedProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<SessionWatcher> commonProvider, Provider<IntentFactory> storeLauncherProvider) {

        // These checks run only when assertions are enabled; otherwise a null provider fails
        // later, during injection.
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert connectedProvider != null;
        this.connectedProvider = connectedProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert storeLauncherProvider != null;
        this.storeLauncherProvider = storeLauncherProvider;
    }

  public static MembersInjector<SamsungGearDetailsActivity> create(Provider<AppStatePresenter> trackerProvider, Provider<Observable<Boolean>> connectedProvider, Provider<rx.subscriptions.CompositeSubscription> schedulerProvider, Provider<SessionWatcher> commonProvider, Provider<IntentFactory> storeLauncherProvider) {  return new SamsungGearDetailsActivity_MembersInjector(trackerProvider, connectedProvider, schedulerProvider, commonProvider, storeLauncherProvider);
  }

  @Override
  public void injectMembers(SamsungGearDetailsActivity instance) {
    // Rejects null before any provider is touched, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, trackerProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, connectedProvider);
    // The same scheduler provider feeds both subscription fields, the base one and the
    // authenticated one.
    BaseActivityMembersInjector.injectSubscriptions(instance, schedulerProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, commonProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, schedulerProvider);
    // Looked up from the provider on every injection, once per activity instance.
    instance.storeLauncher = storeLauncherProvider.get();
  }
}
