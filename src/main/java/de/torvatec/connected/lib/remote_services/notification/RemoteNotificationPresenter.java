/*
 * Turns a RemoteServiceRequest into a system notification, or cancels one, through the injected
 * NotificationSender. showNotification reads the request status to choose message text and colour,
 * then the service type to choose title, icon and the activity a tap opens, and it may veto the
 * retry button. Only when all four values are set does it hand them to buildAndPostNotification,
 * which passes the request code to the notification builder and uses it as PendingIntent request
 * code. Requests whose status or type has no case are dropped without any notification.
 */
package de.torvatec.connected.lib.remote_services.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import de.torvatec.connected.lib.AppResources.ColorResources;
import de.torvatec.connected.lib.AppResources.ResourceDrawable;
import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.common.notification.NotificationData;
import de.torvatec.connected.lib.common.notification.NotificationSender;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceRequest;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivity;
import de.torvatec.connected.lib.remote_services.services.RemoteNotificationActionIntentService;

public class RemoteNotificationPresenter implements RemoteNotificationCallback {

    // External dependency
    private Context context;
    /**
     * Supplies the app name and every localized string used in titles, contents and the retry
     * label.
     */
    private Resources resources;
    /**
     * Performs the actual posting and cancelling; this class never touches the system notification
     * service itself.
     */
    private NotificationSender notifier;

    /**
     * All three dependencies are stored as given without null checks; a null one only fails once a
     * method uses it.
     */
    public RemoteNotificationPresenter(Context context, Resources resources,
                                       NotificationSender notifier) {
        this.context = context;
        this.resources = resources;
        this.notifier = notifier;
    }

    @Override
    public void showNotification(@NonNull RemoteServiceRequest request) {
        String title;
        String content;
        // Turned on only by NOT_EXECUTED below; the service-type switch may then turn it off
        // again.
        boolean addRetryAction = false;
        // Integer.MIN_VALUE marks a value not chosen yet; the final check skips posting if either
        // one still holds it.
        int iconId = Integer.MIN_VALUE;
        int colorResId = Integer.MIN_VALUE;
        // Set the default landing activity to be opened
        Class notificationClass = NavigationDrawerActivity.class;

        // Check the current status of the request and create content accordingly
        String baseContext = resources.getString(StringResources.app_name) + ": ";
        // Statuses other than these four leave content empty and colorResId at its marker, so no
        // notification results whatever the service type.
        switch (request.getStatus()) {
            case INITIATED:
                content = resources.getString(StringResources.remote_service_generic_initiated);
                colorResId = ColorResources.remoteNotificationInitiatedColor;
                break;
            case DELIVERED:
                content = resources.getString(StringResources.remote_service_generic_delivered);
                colorResId = ColorResources.remoteNotificationDeliveredColor;
                break;
            case EXECUTED:
                content = resources.getString(StringResources.remote_service_generic_executed);
                colorResId = ColorResources.remoteNotificationExecutedColor;
                break;
            case NOT_EXECUTED:
                content = resources.getString(StringResources.remote_service_generic_not_executed);
                colorResId = ColorResources.remoteNotificationNotExecutedColor;
                addRetryAction = true;
                break;
            default:
                content = "";
                break;
        }

        // Now check the service type and set different iconId according to it;
        // the retry action is only kept for lock, horn and headlight requests
        switch (request.getServiceType()) {
            case VEHICLE_FINDER:
                iconId = ResourceDrawable.ic_center_vehicle_white;
                title = baseContext + resources.getString(StringResources.vehicle_finder);
                addRetryAction = false;
                break;
            case HORN_BLOW:
                iconId = ResourceDrawable.ic_horn;
                title = baseContext + resources.getString(StringResources.remote_service_horn);
                break;
            case LIGHT_FLASH:
                iconId = ResourceDrawable.ic_headlight;
                title = baseContext + resources.getString(StringResources.remote_service_headlight);
                break;
            case DOOR_LOCK:
                iconId = ResourceDrawable.ic_lock;
                title = baseContext + resources.getString(StringResources.remote_service_lock);
                break;
            case DOOR_UNLOCK:
                iconId = ResourceDrawable.ic_unlock;
                title = baseContext + resources.getString(StringResources.car_area_unlock);
                addRetryAction = false;
                break;
            case CLIMATE_CONTROL:
                iconId = ResourceDrawable.ic_climatize;
                title = baseContext + resources.getString(StringResources.remote_service_climate_timer);
                addRetryAction = false;
                break;
            case CLIMATE_NOW:
                iconId = ResourceDrawable.ic_climatize;
                title = baseContext + resources.getString(StringResources.remote_service_climate_control);
                addRetryAction = false;
                break;
            case CHARGING_CONTROL:
                iconId = ResourceDrawable.ic_charging_plugged;
                title = baseContext + resources.getString(StringResources.remote_service_charging_control);
                // Charging types open the charging timers screen instead of the default landing
                // activity.
                notificationClass = ChargingTimersActivity.class;
                addRetryAction = false;
                break;
            case CHARGE_NOW:
                iconId = ResourceDrawable.ic_charging_plugged;
                title = baseContext + resources.getString(StringResources.remote_service_charging_control);
                notificationClass = ChargingTimersActivity.class;
                addRetryAction = false;
                break;
            case START_CHARGING:
                iconId = ResourceDrawable.ic_charging_plugged;
                title = baseContext + resources.getString(StringResources.remote_service_charging_control);
                notificationClass = ChargingTimersActivity.class;
                addRetryAction = false;
                break;
            case STOP_CHARGING:
                iconId = ResourceDrawable.ic_charging_plugged;
                title = baseContext + resources.getString(StringResources.remote_service_charging_control);
                notificationClass = ChargingTimersActivity.class;
                addRetryAction = false;
                break;
            case START_PRECONDITIONING:
                iconId = ResourceDrawable.ic_climatize;
                title = baseContext + resources.getString(StringResources.remote_service_climate_control);
                addRetryAction = false;
                break;
            // SEND_TO_CAR and REMOTE360 have no case and land here, so their requests never
            // produce a notification.
            default:
                title = "";
                addRetryAction = false;
                break;
        }


        // Example: DOOR_LOCK with NOT_EXECUTED gives the not-executed text and colour, icon
        // ic_lock and title app name plus ": " plus the lock string, so it posts under code 540
        // with a retry button; DOOR_UNLOCK with NOT_EXECUTED also posts, but without retry.
        if (StringUtils.isNotEmpty(title) && StringUtils.isNotEmpty(content) &&
                (iconId != Integer.MIN_VALUE) && (colorResId != Integer.MIN_VALUE)) {
            buildAndPostNotification(request, notificationClass, title, content, iconId, colorResId, addRetryAction);
        }
    }

    /**
     * Forwards straight to the sender; the id to pass is the request's getCode(), since that is
     * the code buildAndPostNotification posts with.
     */
    @Override
    public void cancelNotification(int notificationId) {
        notifier.cancelNotification(notificationId);
    }

    /**
     * The request code is given as the builder's first argument and reused as the PendingIntent
     * request code below, so all requests of one service type share both values.
     */
    private void buildAndPostNotification(RemoteServiceRequest request,
                                          @NonNull Class activityToOpen, @NonNull String title,
                                          @NonNull String content, int iconId, int colorResId,
                                          boolean addRetryAction) {
        // Instantiate common attributes
        NotificationData notificationData =
                new NotificationData.NotificationDataBuilder(request.getCode(), iconId, title,
                        content).build();
        // Tapping the notification starts the activity chosen in showNotification; this intent
        // carries no extras.
        notificationData.setContentIntent(new Intent(context, activityToOpen));
        notificationData.setPriority(colorResId);

        // Add retry action, if needed
        if (addRetryAction) {
            // The retry intent targets the intent service with the RETRY action name and the whole
            // request as a Parcelable extra under REMOTE_NOTIFICATION, so the receiver gets the
            // request back through its Parcelable form.
            Intent intent = new Intent(context, RemoteNotificationActionIntentService.class);
            intent.setAction(RemoteNotificationActionIntentService.RemoteNotificationAction.RETRY.name
                    ());
            intent.putExtra("REMOTE_NOTIFICATION", request);
            // The request code is the request's own code, so each retry button keeps its own
            // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras for that same request.
            PendingIntent retryIntent = PendingIntent.getService(context, request.getCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // The button uses the refresh icon and the localized retry label.
            NotificationCompat.Action action = new NotificationCompat.Action.Builder
                    (ResourceDrawable.ic_refresh,
                            resources.getString(StringResources.retry),
                            retryIntent).build();
            notificationData.addAction(action);
        }

        // Post the notification
        notifier.sendNotification(notificationData);
    }
}
