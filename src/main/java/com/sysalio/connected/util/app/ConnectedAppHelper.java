package com.sysalio.connected.util.app;

import android.content.Context;

/**
 * Helpers for connected apps.
 */
public final class ConnectedAppHelper {

    private ConnectedAppHelper() {
    }

    /**
     * @return the intent action of the app's security service, which signs the car's challenges
     *         for this app: the app's package name followed by ".SECURITY_SERVICE"
     */
    public static String getSecurityServiceAction(Context context) {
        return context.getPackageName() + ".SECURITY_SERVICE";
    }
}
