/*
 * Turns NotificationData into system notifications and cancels them by id and optional tag. Every
 * notification starts from one shared builder with high priority, accent-coloured lights, the
 * current time and auto-cancel. Fields from the data are then applied, and optional ones only when
 * they are set. The result is posted through the system notification manager under the data's id
 * and tag, and a later post with the same pair replaces the earlier one.
 */
package de.torvatec.connected.lib.common.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import java.util.List;

import de.torvatec.connected.lib.AppResources;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates the notifications needed by the application.
 */
public class AndroidNotificationSender implements NotificationSender {

    /**
     * Logs under the shared "app" logger name rather than a per-class one.
     */
    private static final Logger logger = LoggerFactory.getLogger("app");

    private Context context;

    private Resources resources;

    /**
     * The first value is the delay before vibrating and the second the vibration length: 0 ms
     * wait, then 200 ms on.
     */
    public static final long[] defaultVibrationPattern = {0, 200};

    public AndroidNotificationSender(final Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public void cancelNotification(final int notificationId) {
        // A null tag matches only a notification posted with this id and no tag.
        cancelNotificationWithTag(notificationId, null);
    }

    @Override
    public void cancelNotificationWithTag(final int notificationId, final String tag) {
        logger.debug("Canceling notification with id " + notificationId);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(tag,notificationId);
    }

    @Override
    public void sendNotification(final NotificationData notificationData) {

        //Some common properties for all notifications
        NotificationCompat.Builder mBuilder = buildNotificationBuilder();

        mBuilder.setSmallIcon(notificationData.getSmallIcon())
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, notificationData.getSmallIcon()))
                .setContentTitle(notificationData.getTitle())
                .setContentText(notificationData.getText())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationData.getText()));

        // Covers data whose builder was given a null pattern, so every notification vibrates.
        if (notificationData.getVibrationPattern() == null) {
            mBuilder.setVibrate(defaultVibrationPattern);
        } else {
            mBuilder.setVibrate(notificationData.getVibrationPattern());
        }

        //Optional ones
        if (notificationData.getPriority() > 0) {
            mBuilder.setColor(ContextCompat.getColor(context, notificationData.getPriority()));
        }

        // The notification id is the request code, so each id gets its own pending intent.
        // FLAG_UPDATE_CURRENT refreshes the extras when the same id is posted again.
        if (notificationData.getContentIntent() != null) {
            //If a content intent is specified, set it. This intent is where the user should be redirected when tapping on it.
            final PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(
                            context,
                            notificationData.getNotificationId(),
                            notificationData.getContentIntent(),
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
            mBuilder.setContentIntent(resultPendingIntent);
        }

        if (notificationData.getSoundResId() > 0) {
            mBuilder.setSound(new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(context.getPackageName())
                    .path(Integer.toString(notificationData.getSoundResId()))
                    .build()
            );
        }

        List<NotificationCompat.Action> actionList = notificationData.getActions();
        if (!actionList.isEmpty()) {
            for (NotificationCompat.Action action : actionList) {
                mBuilder.addAction(action);
            }
        }

        int notificationId = notificationData.getNotificationId();
        logger.debug("Sending new FindMate notification with ID " + notificationId + ", with title " + notificationData.getTitle() + " and text " + notificationData.getText());

        // Build only after all optional fields are applied, because the builder's later changes do
        // not reach an already built notification.
        Notification createdNotification = mBuilder.build();

        postNotification(notificationId, createdNotification, notificationData.getTag());
    }

    private void postNotification(int id, Notification createdNotification, @Nullable String tag) {
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tag may be null; together with the id it names the notification, so a repeat post
        // replaces the earlier one.
        mNotifyMgr.notify(tag, id, createdNotification);
    }

    private NotificationCompat.Builder buildNotificationBuilder() {
        // The lights are on for 1000 ms and off for 5000 ms, and auto-cancel removes the
        // notification when it is tapped.
        return new NotificationCompat.Builder(context)
                .setPriority(Notification.PRIORITY_HIGH)
                .setLights(ContextCompat.getColor(context, AppResources.ColorResources.colorAccent), 1000, 5000)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
    }

}
