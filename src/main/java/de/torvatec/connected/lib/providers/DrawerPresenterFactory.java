/*
 * Supplies a DrawerPresenter by reading eleven inputs and calling
 * DrawerModule.createDrawerPresenter. Ten of them are providers queried afresh on each get(), so a
 * presenter reflects the session, menu model and feature switches current at that moment. The
 * module itself is held as a fixed instance. The four Boolean providers feed primitive parameters,
 * so their values are unboxed during the call.
 */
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

public final class DrawerPresenterFactory implements Factory<DrawerPresenter> {
  /**
   * Fixed module instance whose createDrawerPresenter does the actual construction.
   */
  private final DrawerModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DrawerMenuModel> menuModelProvider;

  private final Provider<DrawerItemProvider> drawerItemProvider;

  private final Provider<UserSession> sessionProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Supplies the relay of SessionPhase values handed to the presenter; the same relay type is used
   * for both input and output.
   */
  private final Provider<Relay<SessionPhase, SessionPhase>> stateMachineProvider;

  /**
   * This and the next three Boolean providers are unboxed when passed to the module; a provider
   * returning null would throw a NullPointerException before the presenter is built.
   */
  private final Provider<Boolean> isFuelEnabledProvider;

  private final Provider<Boolean> isParkingEnabledProvider;

  private final Provider<Boolean> isHelpFeatureOnProvider;

  private final Provider<Boolean> isChargingStationEnabledProvider;

  @Override
  public DrawerPresenter get() {
    return provideDrawerPresenter();
  }

  /**
   * Each assert guards one argument only when the JVM runs with assertions enabled; otherwise a
   * null provider is stored and fails on the first get().
   */
  public DrawerPresenterFactory(DrawerModule module,
      Provider<Resources> resourcesProvider, Provider<DrawerMenuModel> menuModelProvider,
      Provider<DrawerItemProvider> drawerItemProvider,
      Provider<UserSession> sessionProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Relay<SessionPhase, SessionPhase>> stateMachineProvider,
      Provider<Boolean> isFuelEnabledProvider, Provider<Boolean> isParkingEnabledProvider,
      Provider<Boolean> isHelpFeatureOnProvider, Provider<Boolean> isChargingStationEnabledProvider) {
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
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert stateMachineProvider != null;
    this.stateMachineProvider = stateMachineProvider;
    assert isFuelEnabledProvider != null;
    this.isFuelEnabledProvider = isFuelEnabledProvider;
    assert isParkingEnabledProvider != null;
    this.isParkingEnabledProvider = isParkingEnabledProvider;
    assert isHelpFeatureOnProvider != null;
    this.isHelpFeatureOnProvider = isHelpFeatureOnProvider;
    assert isChargingStationEnabledProvider != null;
    this.isChargingStationEnabledProvider = isChargingStationEnabledProvider;
  }

  /**
   * Providers are queried in parameter order, left to right, so a provider with side effects sees
   * resources first and the charging-station flag last. Example: flags true, false, true, false
   * produce a presenter with fuel and help on and parking and charging stations off. A null
   * presenter throws with the message below.
   */
  public DrawerPresenter provideDrawerPresenter() {
    return Preconditions.checkNotNull(
        module.createDrawerPresenter(
            resourcesProvider.get(),
            menuModelProvider.get(),
            drawerItemProvider.get(),
            sessionProvider.get(),
            analyticsTrackerProvider.get(),
            stateMachineProvider.get(),
            isFuelEnabledProvider.get(),
            isParkingEnabledProvider.get(),
            isHelpFeatureOnProvider.get(),
            isChargingStationEnabledProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that simply forwards all eleven arguments to the constructor in the same
   * order.
   */
  public static Factory<DrawerPresenter> createDrawerPresenterFactory(
      DrawerModule module,
      Provider<Resources> resourcesProvider,
      Provider<DrawerMenuModel> menuModelProvider,
      Provider<DrawerItemProvider> drawerItemProvider,
      Provider<UserSession> sessionProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Relay<SessionPhase, SessionPhase>> stateMachineProvider,
      Provider<Boolean> isFuelEnabledProvider,
      Provider<Boolean> isParkingEnabledProvider,
      Provider<Boolean> isHelpFeatureOnProvider,
      Provider<Boolean> isChargingStationEnabledProvider) {
    return new DrawerPresenterFactory(
        module,
        resourcesProvider,
        menuModelProvider,
        drawerItemProvider,
        sessionProvider,
        analyticsTrackerProvider,
        stateMachineProvider,
        isFuelEnabledProvider,
        isParkingEnabledProvider,
        isHelpFeatureOnProvider,
        isChargingStationEnabledProvider);
  }
}
