/*
 * Posts a system notification when a trip reaches its destination. The notification has the
 * destination name as its title and a tap target that opens the vehicle screen. When an intent for
 * it can be built, it also carries a walking-directions action to the destination's coordinates.
 */
package de.torvatec.connected.lib.trips.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

/**
 * Notifies the user that the destination of the current trip has been reached.
 */
public class ArrivalNotifier implements ArrivalListener {

    private Context context;
    private IntentFactory intentFactory;

    public ArrivalNotifier(Context context, IntentFactory intentFactory) {
        this.context = context;
        this.intentFactory = intentFactory;
    }

    @Override
    public void onArrival(@NonNull Location2 location) {
        // The fixed id means a second arrival replaces the earlier notification instead of adding
        // another.
        getNotificationManager().notify(2048, buildArrivalNotification(location));
    }

    private Notification buildArrivalNotification(@NonNull Location2 location) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(location.getName())
                .setContentText(context.getString(R.string.current_trip_arrived_at_destination_notification_text))
                .setSmallIcon(R.drawable.ic_car)
                .setColor(ContextCompat.getColor(context, R.color.currentTripNotificationIconBackground))
                .setContentIntent(createNavigationIntent());
        // If the intent factory throws UnspecifiedException, the action is left out and the
        // notification is still posted with its title, text and tap target.
        try {
            PendingIntent shareArrivalTimeIntent = createShareIntent(location.getLocation());
            builder.addAction(R.drawable.ic_walk, context.getString(R.string.show_walking_directions), shareArrivalTimeIntent);
        } catch (UnspecifiedException e) {
            /* the walking directions action is optional for the notification */
        }
        return builder.build();
    }

    private PendingIntent createNavigationIntent() {
        // Uses request code 0 with FLAG_UPDATE_CURRENT: a matching pending intent already held by
        // the system is reused with its extras updated, instead of a new one being made.
        return PendingIntent.getActivity(context, 0, NavigationDrawerActivity.createVehicleIntent(context), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent createShareIntent(LatLng destinationLocation) throws UnspecifiedException {
        return PendingIntent.getActivity(context, 0, intentFactory.walkingNavigationIntent(destinationLocation),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }


    private NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
