/*
 * Fills the three package-visible dependency fields of BackgroundSyncService from three providers.
 * create is a factory equivalent to the constructor, and injectMembers can run repeatedly on the
 * same instance or on different ones.
 */
package de.torvatec.connected.lib.driver_sync.background_sync;

import dagger.MembersInjector;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshManager;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import javax.inject.Provider;

public final class BackgroundSyncServiceMembersInjector implements
        MembersInjector<BackgroundSyncService> {
  private final Provider<DriverSyncService>
      driverSyncProvider;

  private final Provider<TokenRefreshManager> tokenRefresherProvider;

  private final Provider<AnalyticsTracker> eventTrackerProvider;

  public BackgroundSyncServiceMembersInjector(
      Provider<DriverSyncService> driverSyncProvider,
      Provider<TokenRefreshManager> tokenRefresherProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    // These asserts catch null providers only when Java assertions are enabled; otherwise a null
    // provider surfaces later as a NullPointerException inside injectMembers.
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert tokenRefresherProvider != null;
    this.tokenRefresherProvider = tokenRefresherProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<BackgroundSyncService> create(
      Provider<DriverSyncService> driverSyncProvider,
      Provider<TokenRefreshManager> tokenRefresherProvider,
      Provider<AnalyticsTracker> eventTrackerProvider) {
    return new BackgroundSyncServiceMembersInjector(
        driverSyncProvider, tokenRefresherProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(BackgroundSyncService instance) {
    // A null target is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider anew, so whether services share instances depends on how the
    // providers are scoped.
    instance.driverSync = driverSyncProvider.get();
    instance.tokenRefresher = tokenRefresherProvider.get();
    instance.eventTracker = eventTrackerProvider.get();
  }
}
