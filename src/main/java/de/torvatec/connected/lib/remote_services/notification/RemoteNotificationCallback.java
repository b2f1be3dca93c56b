package de.torvatec.connected.lib.remote_services.notification;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.remote_services.model.RemoteServiceRequest;

/**
 * Callback related with everything in the notification process.
 */
public interface RemoteNotificationCallback {
    /**
     * Shows a remote notification according to the data passed as parameter
     *
     * @param request the request holding data to be displayed
     */
    void showNotification(@NonNull RemoteServiceRequest request);

    /**
     * Cancels a displayed notification based on Id passed as parameter.
     *
     * @param notificationId NotificationId matching the notification which should be cancelled.
     */
    void cancelNotification(int notificationId);
}
