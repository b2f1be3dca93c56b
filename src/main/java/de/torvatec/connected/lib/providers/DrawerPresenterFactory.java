package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import com.jakewharton.rxrelay.Relay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.navigation_drawer.preactivation.DrawerMenuModel;
import de.torvatec.connected.lib.navigation_drawer.presenter.DrawerPresenter;
import de.torvatec.connected.lib.navigation_drawer.storage.DrawerItemProvider;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

/**
 * All eleven dependencies are resolved afresh on every get() and passed to
 * DrawerModule.createDrawerPresenter. The presenter is never cached here.
 */
public final class DrawerPresenterFactory implements Factory<DrawerPresenter> {
  private final DrawerModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DrawerMenuModel> menuModelProvider;

  private final Provider<DrawerItemProvider> drawerItemProvider;

  private final Provider<UserSession> sessionProvider;

  private final Provider<AnalyticsTracker> loggerProvider;

  /**
   * Supplies the pStateMachine argument of createDrawerPresenter.
   */
  private final Provider<Relay<SessionPhase, SessionPhase>> settingsProvider;

  /**
   * flagOne to flagFour map by position to the fuel, parking, help and charging station switches
   * of createDrawerPresenter. Nothing but argument order ties them together.
   */
  private final Provider<Boolean> flagOneProvider;

  private final Provider<Boolean> flagTwoProvider;

  private final Provider<Boolean> flagThreeProvider;

  private final Provider<Boolean> flagFourProvider;

  @Override
  public DrawerPresenter get() {
    return provideDrawerPresenter();
  }

  public DrawerPresenterFactory(DrawerModule module,
      Provider<Resources> resourcesProvider, Provider<DrawerMenuModel> menuModelProvider,
      Provider<DrawerItemProvider> drawerItemProvider,
      Provider<UserSession> sessionProvider, Provider<AnalyticsTracker> loggerProvider,
      Provider<Relay<SessionPhase, SessionPhase>> settingsProvider,
      Provider<Boolean> flagOneProvider, Provider<Boolean> flagTwoProvider,
      Provider<Boolean> flagThreeProvider, Provider<Boolean> flagFourProvider) {
    // Null providers are rejected only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert menuModelProvider != null;
    this.menuModelProvider = menuModelProvider;
    assert drawerItemProvider != null;
    this.drawerItemProvider = drawerItemProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert flagOneProvider != null;
    this.flagOneProvider = flagOneProvider;
    assert flagTwoProvider != null;
    this.flagTwoProvider = flagTwoProvider;
    assert flagThreeProvider != null;
    this.flagThreeProvider = flagThreeProvider;
    assert flagFourProvider != null;
    this.flagFourProvider = flagFourProvider;
  }

  public DrawerPresenter provideDrawerPresenter() {
    // Each Boolean is unboxed at this call, so a provider returning null throws
    // NullPointerException before the module method runs. Reordering these lines silently swaps
    // which feature a flag controls.
    return Preconditions.checkNotNull(
        module.createDrawerPresenter(
            resourcesProvider.get(),
            menuModelProvider.get(),
            drawerItemProvider.get(),
            sessionProvider.get(),
            loggerProvider.get(),
            settingsProvider.get(),
            flagOneProvider.get(),
            flagTwoProvider.get(),
            flagThreeProvider.get(),
            flagFourProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawerPresenter> createDrawerPresenterFactory(
      DrawerModule module,
      Provider<Resources> resourcesProvider,
      Provider<DrawerMenuModel> menuModelProvider,
      Provider<DrawerItemProvider> drawerItemProvider,
      Provider<UserSession> sessionProvider,
      Provider<AnalyticsTracker> loggerProvider,
      Provider<Relay<SessionPhase, SessionPhase>> settingsProvider,
      Provider<Boolean> flagOneProvider,
      Provider<Boolean> flagTwoProvider,
      Provider<Boolean> flagThreeProvider,
      Provider<Boolean> flagFourProvider) {
    return new DrawerPresenterFactory(
        module,
        resourcesProvider,
        menuModelProvider,
        drawerItemProvider,
        sessionProvider,
        loggerProvider,
        settingsProvider,
        flagOneProvider,
        flagTwoProvider,
        flagThreeProvider,
        flagFourProvider);
  }
}
