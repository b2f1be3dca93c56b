package de.torvatec.connected.lib.common.notification;

import android.support.annotation.NonNull;

/**
 * Abstraction layer for handling notifications.
 */
public interface NotificationSender {

    /**
     * Cancels a sent notification.
     *
     * @param notificationId The id of the notification.
     */
    void cancelNotification(int notificationId);

    /**
     * Only a notification posted with this exact id and tag is cancelled.
     */
    void cancelNotificationWithTag(int notificationId, @NonNull String tag);

    /**
     * Sends a new notification.
     *
     * @param notificationData The notification data.
     */
    void sendNotification(NotificationData notificationData);

}
