/*
 * Implements the dependency injection library's MembersInjector for GearBaseServiceProvider. It
 * holds one Provider per injected field and, on injectMembers, assigns each provider's value
 * straight to the matching field. This requires those fields to be non-private and in the same
 * package.
 */
package de.torvatec.connected.lib.gear_watch.providers;

import com.samsung.android.sdk.accessory.SA;

import dagger.MembersInjector;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.gear_watch.connection.GearConnection;

import javax.inject.Provider;

public final class GearBaseServiceProvider_MembersInjector implements MembersInjector<GearBaseServiceProvider> {
  private final Provider<SA> samsungAccessoryProvider;
  private final Provider<GearConnection> gearRouterProvider;
  private final Provider<AnalyticsTracker> analyticsSenderProvider;

  public GearBaseServiceProvider_MembersInjector(Provider<SA> samsungAccessoryProvider, Provider<GearConnection> gearRouterProvider, Provider<AnalyticsTracker> analyticsSenderProvider) {  
    // The asserts run only when assertions are enabled; otherwise a null provider goes unnoticed
    // until get is called on it during injection.
    assert samsungAccessoryProvider != null;
    this.samsungAccessoryProvider = samsungAccessoryProvider;
    assert gearRouterProvider != null;
    this.gearRouterProvider = gearRouterProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  public static MembersInjector<GearBaseServiceProvider> create(Provider<SA> samsungAccessoryProvider, Provider<GearConnection> gearRouterProvider, Provider<AnalyticsTracker> analyticsSenderProvider) {  
      return new GearBaseServiceProvider_MembersInjector(samsungAccessoryProvider, gearRouterProvider, analyticsSenderProvider);
  }

  @Override
  public void injectMembers(GearBaseServiceProvider instance) {
    // A null instance fails fast with a descriptive NullPointerException before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection, in the order samsungAccessory, gearRouter,
    // analyticsSender.
    instance.samsungAccessory = samsungAccessoryProvider.get();
    instance.gearRouter = gearRouterProvider.get();
    instance.analyticsSender = analyticsSenderProvider.get();
  }

  /**
   * Each static helper fills a single field from its provider, without the null check on the
   * instance that injectMembers performs.
   */
  public static void injectSamsungAccessory(GearBaseServiceProvider instance, Provider<SA> samsungAccessoryProvider) {
    instance.samsungAccessory = samsungAccessoryProvider.get();
  }

  public static void injectGearRouter(GearBaseServiceProvider instance, Provider<GearConnection> gearRouterProvider) {
    instance.gearRouter = gearRouterProvider.get();
  }

  public static void injectAnalyticsSender(GearBaseServiceProvider instance, Provider<AnalyticsTracker> analyticsSenderProvider) {
    instance.analyticsSender = analyticsSenderProvider.get();
  }
}
