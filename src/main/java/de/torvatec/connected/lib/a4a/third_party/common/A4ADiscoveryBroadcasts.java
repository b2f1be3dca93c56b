/*
 * Sends two discovery broadcasts, each built fresh on every call. The first carries the brand and
 * app type from the Connected SDK, the caller's package name and an empty known-apps array. The
 * second carries only an action. Both also reach stopped packages, and each logs once it has been
 * sent.
 */
package de.torvatec.connected.lib.a4a.third_party.common;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.sysalio.connected.Connected;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This util class enumerates all A4A discovery broadcasts for supported SDKs.
 */
public class A4ADiscoveryBroadcasts {

    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    public static void discoverConnectedSDKEnabledApps(@NonNull Context context) {
        Intent i = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY");
        i.putExtra("EXTRA_REQUESTED_BRAND", Connected.sBrand.getBrand());
        i.putExtra("EXTRA_REQUESTED_APP_TYPE", Connected.sAppType.getType());
        i.putExtra("EXTRA_QUERY_REQUESTOR_PKG_NAME", context.getPackageName());
        // An empty array, so the query names no apps as already known.
        i.putExtra("EXTRA_KNOWN_APPS", new String[0]);
        // Without this flag, Android skips packages that were never launched or were
        // force-stopped.
        i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        context.sendBroadcast(i);
        LOGGER.info("A4A discovery: Broadcast fired for ConnectedSDK enabled apps");
    }

    public static void discoverCarApiEnabledApps(@NonNull Context context) {
        Intent i = new Intent();
        // Same stopped-package flag, so this broadcast reaches the same kind of receivers as the
        // first.
        i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        i.setAction("com.sysalio.connected.car.app.action.CONNECTED_APP_INSTALLED");
        context.sendBroadcast(i);
        LOGGER.info("A4A discovery: Broadcast fired for CarAPI enabled apps");
    }
}
