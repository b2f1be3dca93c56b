/*
 * Posts a notification for the outcome of a watch-initiated action. sendNotification picks a title
 * string and an icon for each action and pairs them with a shared success or failure text and
 * color. showNotification builds the notification with vibration and the default sound, then posts
 * it. Actions without a case are only logged, so no notification is shown for them.
 */
package de.torvatec.connected.lib.gear_watch.notification;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.samsung.android.sdk.richnotification.SrnRichNotificationManager;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.gear_watch.model.GearAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link GearNotifier} implementation for Samsung Gear Watch
 * that provides standard notifications (successful and failed) delivery.
 */
public class SamsungGearNotifier implements GearNotifier {

    private static final Logger LOG = LoggerFactory.getLogger("console");
    /**
     * Android vibration pattern: wait 500 ms, then vibrate once for 1000 ms.
     */
    private static final long[] VIBRATION_PATTERN = {500, 1000};
    private Context context;
    private Resources resources;

    public SamsungGearNotifier(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public void sendNotification(@NonNull GearAction action, boolean success) {
        // Color and text are computed once before the switch, because every case uses the color
        // and every case except SEND_TO_VEHICLE uses the text.
        int color = getResultColor(success);
        String text = getResultText(success);
        switch (action) {
            case REMOTE_LOCK:
                final String remoteServiceLock = resources.getString(AppResources.StringResources
                        .remote_service_lock);
                showNotification(remoteServiceLock, text, AppResources.ResourceDrawable.ic_lock,
                        color);
                break;
            case REMOTE_UNLOCK:
                // Unlock takes its title from a car_area string rather than a remote_service one,
                // unlike lock, horn, headlights and climate control.
                final String carAreaUnlock = resources.getString(AppResources.StringResources
                        .car_area_unlock);
                showNotification(carAreaUnlock, text, AppResources.ResourceDrawable.ic_unlock,
                        color);
                break;
            case REMOTE_HORN:
                final String remoteServiceHorn = resources.getString(AppResources.StringResources
                        .remote_service_horn);
            showNotification(remoteServiceHorn, text, AppResources.ResourceDrawable.ic_horn,
                    color);
                break;
            case REMOTE_HEADLIGHTS:
                final String remoteServiceLight = resources.getString(AppResources.StringResources
                        .remote_service_headlight);
                showNotification(remoteServiceLight, text,
                        AppResources.ResourceDrawable.ic_headlight, color);
                break;
            case REMOTE_CLIMATE_CONTROL:
                final String remoteServiceClimateControl = resources.getString(AppResources
                        .StringResources.remote_service_climate_control);
                showNotification(remoteServiceClimateControl, text,
                        AppResources.ResourceDrawable.ic_climatize, color);
                break;
            case SEND_TO_VEHICLE:
                // SEND_TO_VEHICLE replaces the generic execution text with the inbox sent or
                // failed text.
                final String remoteSubtitle = getInboxText(success);
                final String sendToCar = resources.getString(AppResources.StringResources
                        .current_trip_send_to_car_inbox);
                showNotification(sendToCar, remoteSubtitle,
                        AppResources.ResourceDrawable.ic_send_to_car, color);
                break;
            case VEHICLE_FINDER_REFRESH:
                final String vehicleFinder = resources.getString(AppResources.StringResources
                        .vehicle_finder);
                showNotification(vehicleFinder, text, AppResources.ResourceDrawable.ic_car, color);
                break;
            case FUEL_STATUS_REFRESH:
                final String carAreaFuel = resources.getString(AppResources.StringResources
                        .car_area_fuel_level_title);
                showNotification(carAreaFuel, text, AppResources.ResourceDrawable.ic_fuel_level,
                        color);
                break;
            // Reached by INITIAL_SETUP, VEHICLE_FINDER, FUEL_STATUS and any other unlisted action;
            // only a warning is logged.
            default:
                LOG.warn("Action " + action.name() + " does not send notifications");
        }
    }

    private void showNotification(@NonNull String title, @NonNull String text, int icon, int
            colorId) {
        // The system's default notification sound is looked up again each time a notification is
        // shown.
        Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager
                .TYPE_NOTIFICATION);

        // colorId is a resource id from getResultColor, not a color value, so
        // ContextCompat.getColor resolves it before the builder uses it.
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setColor(ContextCompat.getColor(context, colorId))
                .setVibrate(VIBRATION_PATTERN)
                .setSound(defaultRingtoneUri)
                .build();
        // The built notification is handed to the rich notification manager's route
        // condition and posted through the notification manager, one per title.
        SrnRichNotificationManager.setRouteCondition(notification);
        // Because title.hashCode() is the id, a lock failure that follows a lock success replaces
        // the earlier notification instead of adding a second one. Two different titles could
        // collide only if their hashes match.
        NotificationManagerCompat.from(context).notify(title.hashCode(), notification);
    }

    /**
     * Returns the success text, or the failure text when success is false; getInboxText and
     * getResultColor follow the same pattern of a default that is overridden on failure.
     */
    private String getResultText(boolean success) {
        String text = resources.getString(AppResources.StringResources
                .remote_service_remote_execution_success);
        if (!success) {
            text = resources.getString(AppResources.StringResources
                    .remote_service_remote_execution_fail);
        }
        return text;
    }

    private String getInboxText(boolean success) {
        String text = resources.getString(AppResources.StringResources
                .current_trip_connected_drive_message_sent_to_inbox);
        if (!success) {
            text = resources.getString(AppResources.StringResources
                    .current_trip_connected_drive_message_sending_to_car_inbox_failed);
        }
        return text;
    }

    private int getResultColor(boolean success) {
        int colorId = AppResources.ColorResources.remoteCommandSuccessNotificationColor;
        if (!success) {
            colorId = AppResources.ColorResources.remoteCommandFailedNotificationColor;
        }
        return colorId;
    }
}
