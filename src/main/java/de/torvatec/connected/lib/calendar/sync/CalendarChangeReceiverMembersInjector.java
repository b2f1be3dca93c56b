/*
 * Dagger members injector that fills the four dependency fields of a CalendarChangeReceiver. It
 * keeps one provider per field. On every injectMembers call it asks each provider for a value and
 * assigns it to the matching field, so each provider decides whether the receiver gets a shared
 * instance or a new one.
 */
package de.torvatec.connected.lib.calendar.sync;

import dagger.MembersInjector;
import javax.inject.Provider;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshManager;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.usersession.UserSession;

public final class CalendarChangeReceiverMembersInjector implements MembersInjector<CalendarChangeReceiver> {
  private final Provider<DriverSyncService> driverSyncManagerProvider;

  private final Provider<TokenRefreshManager> tokenRefreshManagerProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CalendarChangeReceiverMembersInjector(
      Provider<DriverSyncService> driverSyncManagerProvider,
      Provider<TokenRefreshManager> tokenRefreshManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    // These asserts run only when Java assertions are enabled; with them off, each provider is
    // stored as given.
    assert driverSyncManagerProvider != null;
    this.driverSyncManagerProvider = driverSyncManagerProvider;
    assert tokenRefreshManagerProvider != null;
    this.tokenRefreshManagerProvider = tokenRefreshManagerProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Builds the same object as the constructor, but returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<CalendarChangeReceiver> create(
      Provider<DriverSyncService> driverSyncManagerProvider,
      Provider<TokenRefreshManager> tokenRefreshManagerProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {  
      return new CalendarChangeReceiverMembersInjector(driverSyncManagerProvider, tokenRefreshManagerProvider, userSessionProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(CalendarChangeReceiver instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are queried in field order on each injection, so a receiver injected twice
    // gets whatever the providers return the second time.
    instance.driverSyncManager = driverSyncManagerProvider.get();
    instance.tokenRefreshManager = tokenRefreshManagerProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
