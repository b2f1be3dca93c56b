// Stand-in for the Samsung Rich Notification SDK (vendor library): routes notifications to the
// connected watch. Here the routed notifications are kept for the watch.
package com.samsung.android.sdk.richnotification;

import android.app.Notification;

import java.util.ArrayList;
import java.util.List;

public final class SrnRichNotificationManager {

    private static final List<Notification> sRouted = new ArrayList<Notification>();

    private SrnRichNotificationManager() {
    }

    /**
     * Routes the notification to the watch.
     */
    public static synchronized void setRouteCondition(Notification notification) {
        if (notification == null) {
            throw new IllegalArgumentException("notification is null");
        }
        sRouted.add(notification);
    }

    /** @return the notifications routed to the watch, oldest first */
    public static synchronized List<Notification> getRoutedNotifications() {
        return new ArrayList<Notification>(sRouted);
    }
}
