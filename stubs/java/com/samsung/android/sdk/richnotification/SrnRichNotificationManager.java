// Stand-in for the Samsung Rich Notification SDK (vendor library): routes notifications to the
// connected watch.
package com.samsung.android.sdk.richnotification;

import android.app.Notification;

public final class SrnRichNotificationManager {

    private SrnRichNotificationManager() {
    }

    /**
     * Routes the notification to the watch.
     */
    public static synchronized void setRouteCondition(Notification notification) {
        if (notification == null) {
            throw new IllegalArgumentException("notification is null");
        }
    }
}
