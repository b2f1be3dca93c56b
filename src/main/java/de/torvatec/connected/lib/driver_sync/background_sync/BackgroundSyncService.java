/*
 * Runs one background driver sync per start command and then stops itself. Its three collaborators
 * are injected from the application component in onCreate, which Android calls before
 * onStartCommand, so they are set before performSync reads them. When the token refresh has
 * failed, the sync is skipped and an analytics event is recorded instead.
 */
package de.torvatec.connected.lib.driver_sync.background_sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshManager;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshStatus;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;

import java.text.DateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackgroundSyncService extends Service
{
    private static final Logger LOG = LoggerFactory.getLogger("console");

    DriverSyncService driverSync;

    TokenRefreshManager tokenRefresher;

    AnalyticsTracker eventTracker;

    @Override
    public void onCreate()
    {
        super.onCreate();
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        // Binding is not supported
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        performSync();

        return super.onStartCommand(intent, flags, startId);
    }

    private void performSync()
    {
        LOG.debug("Background sync started: " + DateFormat.getDateTimeInstance().format(System.currentTimeMillis()));

        // Only an exact FAILED status blocks the sync; every other status, including null, lets it
        // run.
        if (tokenRefresher.getStatus() != TokenRefreshStatus.FAILED)
        {
            driverSync.runBackgroundSync();
        }
        else
        {
            LOG.debug("Background sync halted due to bad refresh");
            eventTracker.track(AnalyticsEvent.BACKGROUND_SYNC_INTERRUPTED);
        }

        // Reached in both branches, so the service ends after each request instead of lingering.
        stopSelf();
    }
}
