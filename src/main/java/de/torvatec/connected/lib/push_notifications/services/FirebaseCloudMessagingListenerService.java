/*
 * Turns each incoming Firebase message into one system notification. onMessageReceived logs the
 * payload and sender, pulls the "message" entry from the data map and passes it to
 * showNotification. That method builds a notification with the default notification sound and a
 * tap action that opens the startup screen. Every notification is posted with ID 0, so a new
 * message replaces one still showing instead of adding another.
 */
package de.torvatec.connected.lib.push_notifications.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the service to receive messages from firebase.
 * Receives push notifications from topics listed in {@link BmwInstanceIdListenerService}
 */

public class FirebaseCloudMessagingListenerService extends FirebaseMessagingService {

    private static final Logger logger = LoggerFactory.getLogger("console");

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        logger.debug("Message: " + remoteMessage.getData());
        logger.debug("From: " + remoteMessage.getFrom());

        // If the data payload has no "message" key, msg is null and is passed on as such.
        String msg = remoteMessage.getData().get("message");

        showNotification(msg);
    }

    /**
     * Shows a system notification to the user when a push notification has arrived.
     * @param message The message.
     */
    private void showNotification(String message) {
        // With FLAG_ONE_SHOT the pending intent can be sent only once, so one tap on the
        // notification starts the startup screen a single time.
        PendingIntent pit = PendingIntent.getActivity(this, 0, StartupActivity.createIntent(this),
                        PendingIntent.FLAG_ONE_SHOT);


        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this)
                                .setSmallIcon(R.drawable.ic_departuretime)
                                .setContentTitle(
                                                getString(R.string.time_to_leave_notification_title))
                                .setColor(ContextCompat.getColor(this,
                                                R.color.timeToLeaveNotificationColor))
                                .setContentText(message).setAutoCancel(true).setSound(soundUri)
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                                .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                                R.mipmap.ic_app_launcher))
                                .setContentIntent(pit);

        // getSystemService returns an Object, so the result is cast to NotificationManager before
        // notify is called.
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                        NOTIFICATION_SERVICE);

        notificationManager.notify(0, /* ID of notification */
                notificationBuilder.build());
    }

}
