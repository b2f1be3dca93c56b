package com.sysalio.connected;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Entry point of the connected library: holds the brand, app type and Android context the
 * hosting app configured with {@link #init}.
 */
public final class Connected {

    public static CarBrand sBrand = CarBrand.ALL;

    public static AppType sAppType = AppType.UNKNOWN;

    private static Context sAndroidContext;

    private Connected() {
    }

    /**
     * @param brand brand of the cars this app connects to
     * @param environmentPrefix prefix of the backend environment the app runs against
     * @param appType market flavour of the app
     * @param context the hosting application
     */
    public static void init(CarBrand brand, String environmentPrefix, AppType appType,
            Context context) {
        sBrand = brand;
        sAppType = appType;
        sAndroidContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static Context getAndroidContext() {
        return sAndroidContext;
    }

    /**
     * @return true if the hosting app is a debuggable build
     */
    public static boolean isDebug() {
        return sAndroidContext != null
                && (sAndroidContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
