/*
 * Runs the phone-side accessory agent for one watch provider type. Construction injects
 * dependencies from a gear component and tracks a start event for that type; onCreate initializes
 * the accessory SDK and stops the service if the device is unsupported. Every non-null peer
 * connection request is accepted, and a successfully opened socket is handed to gearRouter.
 * onDestroy disconnects gearRouter and then releases the gear component that construction created.
 */
package de.torvatec.connected.lib.gear_watch.providers;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgent;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.gear_watch.connection.GearConnection;
import de.torvatec.connected.lib.gear_watch.sockets.IGearSocket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GearBaseServiceProvider extends SAAgent {

    SA samsungAccessory;

    GearConnection gearRouter;

    AnalyticsTracker analyticsSender;

    private Logger logger;

    public GearBaseServiceProvider(GearProviderType providerType,
            Class<? extends SASocket> connection) {
        super(providerType.getType(), connection);
        // Injection must come before sendAnalyticsForServiceStarted, because analyticsSender is
        // null until the component fills it in.
        ConnectedApplication.getInstance().createGearComponent().inject(this);
        logger = LoggerFactory.getLogger("console");
        sendAnalyticsForServiceStarted(providerType);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // If initialization throws SsdkUnsupportedException, the error and its type are logged
            // and the service stops itself instead of continuing without the SDK.
            samsungAccessory.initialize(this);
        } catch (SsdkUnsupportedException e) {
            logger.error(
                    "Failed establishing connection: " +
                            e.getMessage() +
                            " Type: " +
                            e.getType(),
                    e);
            stopSelf();
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service through onBind.
        return null;
    }


    @Override
    protected void onFindPeerAgentsResponse(final SAPeerAgent[] peerAgents, final int result) {
        super.onFindPeerAgentsResponse(peerAgents, result);
        logger.debug("onFindPeerAgentResponse : result =" + result);
    }


    @Override
    protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
        // A null peer is ignored without being rejected; any other peer is accepted without
        // further checks.
        if (peerAgent != null) {
            logger.debug("Connection has been established with the Gear watch");
            acceptServiceConnectionRequest(peerAgent);
        }
    }


    @Override
    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
        // Only a result of 0 with a non-null socket is routed; any other response is dropped
        // silently.
        if (result == 0 && socket != null) {
            try {
                // A socket that doesn't implement IGearSocket fails the cast and is logged, and
                // gearRouter never receives it.
                gearRouter.connect((IGearSocket) socket);
            } catch (ClassCastException e) {
                logger.warn("Could not establish socket", e);
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        gearRouter.disconnect();

        // The component is released last, after gearRouter, which it supplied, has been
        // disconnected.
        ConnectedApplication.getInstance().releaseGearComponent();
    }

    private void sendAnalyticsForServiceStarted(GearProviderType providerType) {
        switch (providerType) {
            case WATCH_APP:
                analyticsSender.track(AnalyticsEvent.SAMSUNG_GEAR_APP_STARTED);
                break;
            case WATCH_FACE:
                analyticsSender.track(AnalyticsEvent.SAMSUNG_GEAR_WATCH_FACE_STARTED);
                break;
            case WATCH_WIDGET:
                analyticsSender.track(AnalyticsEvent.SAMSUNG_GEAR_WIDGET_STARTED);
                break;
            // Provider types other than the three listed track no start event.
            default:
                break;
        }
    }
}
