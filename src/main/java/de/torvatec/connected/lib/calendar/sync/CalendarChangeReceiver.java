/*
 * Starts a calendar sync whenever the receiver gets a broadcast about calendar changes, but only
 * for a logged-in user. Each broadcast first fills the four dependency fields from the
 * application's Dagger component. It then checks the session and, after that, the token refresh
 * status. If a refresh has failed, no sync runs and an analytics event records the interruption
 * instead.
 */
package de.torvatec.connected.lib.calendar.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshManager;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshStatus;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.usersession.UserSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receiver for android's content provider content changes.
 */

public class CalendarChangeReceiver extends BroadcastReceiver {

    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    /**
     * Package-private rather than private, so the generated members injector in this package can
     * assign these fields directly.
     */
    DriverSyncService driverSyncManager;
    TokenRefreshManager tokenRefreshManager;
    UserSession userSession;
    AnalyticsTracker analyticsTracker;


    /**
     * This one should be called whenever the calendar provider's data changes.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Injected on arrival: a host may build manifest receivers before the application's onCreate.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        LOGGER.debug("Calendar change detected");
        // With no logged-in user nothing happens at all, not even the analytics event.
        if (userSession.isLoggedIn()) {
            // Any refresh status other than FAILED, including one still in progress, lets the sync
            // go ahead.
            if (tokenRefreshManager.getRefreshStatus() != TokenRefreshStatus.FAILED) {
                LOGGER.debug("Calendar sync started");
                driverSyncManager.syncCalendarEvents();
            } else {
                LOGGER.debug("Calendar sync halted due to bad refresh");
                analyticsTracker.track(AnalyticsEvent.CALENDAR_BACKGROUND_SYNC_INTERRUPTED);
            }
        }
    }
}
