package de.torvatec.connected.lib.gear_watch.views;

import d.b_2;
import e.a.a_2;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.intent.IntentFactory;

import rx.e_2;

/**
 * Fills the activity's injected fields: base-class fields first, then AuthenticatedActivity's,
 * then storeLauncher.
 */
public final class SamsungGearDetailsActivity_MembersInjector implements b_2<SamsungGearDetailsActivity> {

  private final a_2<AppStatePresenter> trackerProvider;
  private final a_2<e_2<Boolean>> connectedProvider;
  private final a_2<rx.i.b_2> schedulerProvider;
  private final a_2<SessionWatcher> commonProvider;
  private final a_2<IntentFactory> storeLauncherProvider;

    public SamsungGearDetailsActivity_MembersInjector(a_2<AppStatePresenter> trackerProvider, a_2<e_2<Boolean>> connectedProvider, a_2<rx.i.b_2> schedulerProvider, a_2<SessionWatcher> commonProvider, a_2<IntentFactory> storeLauncherProvider) {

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

  public static b_2<SamsungGearDetailsActivity> create(a_2<AppStatePresenter> trackerProvider, a_2<e_2<Boolean>> connectedProvider, a_2<rx.i.b_2> schedulerProvider, a_2<SessionWatcher> commonProvider, a_2<IntentFactory> storeLauncherProvider) {  return new SamsungGearDetailsActivity_MembersInjector(trackerProvider, connectedProvider, schedulerProvider, commonProvider, storeLauncherProvider);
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
