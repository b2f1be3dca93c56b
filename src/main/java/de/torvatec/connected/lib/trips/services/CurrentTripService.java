/*
 * Shows the running trip as a foreground notification. Each start command reads the trip id extra,
 * drops the previous trip's subscriptions and details, and builds new details through TripFactory;
 * if there is no id or no details, the service stops itself. Otherwise the notification is shown
 * at once and rebuilt on every trip update. It uses the trip id as title and a message built from
 * the trip label and destination text. It opens CurrentTripActivity on tap and offers a
 * share-arrival-time action and an end-trip action that starts EndCurrentTripService.
 */
package de.torvatec.connected.lib.trips.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.NotificationCompat;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.util.LocationShareMessages;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.trips.manager.TripFactory;
import de.torvatec.connected.lib.trips.manager.currenttrip.ArrivalContract;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * A service used to handle the current trip session. This service stays alive until stopped.
 * It displays a {@link android.app.Notification} in the foreground and updates its content to
 * reflect the current trip information.
 */
public class CurrentTripService extends Service {

    private static final Logger logger = LoggerFactory.getLogger("console");
    private static final String EXTRA_CURRENT_TRIP_ID = "extraCurrentTripId";
    /**
     * Using one id means each startForeground call replaces the notification instead of adding
     * another.
     */
    private static final int CURRENT_TRIP_NOTIFICATION_ID = 9999;

    /**
     * Null between start commands or when the factory returned nothing. It is used below only
     * after a non-null check or from a subscription made for a non-null value.
     */
    private ArrivalContract currentTrip;

    @Inject
    CompositeSubscription subscriptions;
    @Inject
    IntentFactory shareHelper;
    @Inject
    TripFactory currentTripRepository;

    public static Intent createIntent(Context context, String currentTripId) {
        Intent intent = new Intent(context, CurrentTripService.class);
        intent.putExtra(EXTRA_CURRENT_TRIP_ID, currentTripId);
        return intent;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The @Inject fields are set here. Android runs onCreate before any onStartCommand, so
        // they are ready when a start command uses them.
        ConnectedApplication.getInstance().getAppComponent().injectCurrentTripService(this);
        logger.debug("Starting current trip...");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service that the system restarts receives a null intent; that case ends in
        // stopSelf below.
        String currentTripId = (intent != null) ? intent.getStringExtra(EXTRA_CURRENT_TRIP_ID) : null;
        // clear, not unsubscribe, keeps the composite usable for the new trip's updates.
        subscriptions.clear();
        if (currentTrip != null) {
            currentTrip.deinit();
        }
        currentTrip = null;
        if (currentTripId != null) {
            currentTrip = currentTripRepository.createTripDetails(currentTripId);
        }
        if (currentTrip != null) {
            observeEtaUpdates();
        } else {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        logger.debug("Cancelling current trip service...");
        // unsubscribe is final for the composite, matching the end of the service.
        subscriptions.unsubscribe();
        if (currentTrip != null) {
            currentTrip.deinit();
        }
        super.onDestroy();
    }

    private void observeEtaUpdates() {
        String tripMessage = getString(R.string.current_trip_eta_and_distance_notification_message,
            currentTrip.getTripLabels().getRight(), currentTrip.getDestinationText());
        showNotification(currentTrip.getTripId(), tripMessage);
        // The TravelTimeEntry itself is not read. Each update re-reads the label and destination
        // text from currentTrip and shows the notification again.
        subscriptions.add(currentTrip.getTripUpdates().subscribe(
            new Action1<TravelTimeEntry>() {
                @Override
                public void call(TravelTimeEntry travelTimeEntry) {
                    String destination = currentTrip.getDestinationText();
                    Pair labels = currentTrip.getTripLabels();
                    String fullMessage = getString(R.string.current_trip_eta_and_distance_notification_message, labels.getRight(),
                        destination);
                    showNotification(currentTrip.getTripId(), fullMessage);
                }
            }));
    }


    private PendingIntent createContentIntent() {
        Intent resultIntent = CurrentTripActivity.createIntent(getApplicationContext(), currentTrip.getDestinationAddress());
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(getApplicationContext());
        taskStackBuilder.addParentStack(CurrentTripActivity.class);
        taskStackBuilder.addNextIntent(resultIntent);
        // The parent stack makes back navigation from CurrentTripActivity go to its declared
        // parent activity.
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent createShareAction() {
        String shareMessage = LocationShareMessages.buildShareMessage(getApplicationContext(),
            currentTrip.getTripId(), currentTrip.getTripName(), currentTrip.getArrivalTimeText());

        Intent shareArrivalTimeIntent = buildShareIntent(shareMessage);
        return PendingIntent.getActivity(getApplicationContext(), 0, shareArrivalTimeIntent,
            PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent createEndTripIntent() {
        return PendingIntent.getService(getApplicationContext(), 0, EndCurrentTripService.createIntent(getApplicationContext()),
            PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private Intent buildShareIntent(String shareMessage) {
        Intent shareIntent;
        try {
            shareIntent = shareHelper.shareTextIntent(getString(R.string.location_details_share_arrival_time), shareMessage);
        } catch (UnspecifiedException e) {
            // If no share intent can be built, an empty Intent is used, so the share action still
            // appears in the notification.
            shareIntent = new Intent();
        }
        return shareIntent;
    }

    private void showNotification(String notificationTitle, String notificationMessage) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext());
        notificationBuilder.setContentTitle(notificationTitle)
            .setContentText(notificationMessage)
            .setSmallIcon(R.drawable.ic_car)
            .setColor(ContextCompat.getColor(this, R.color.currentTripNotificationIconBackground))
            .setContentIntent(createContentIntent())
            .addAction(R.drawable.ic_share, getString(R.string.current_trip_arrival_time), createShareAction())
            .addAction(R.drawable.ic_close_round, getString(R.string.current_trip_end_trip), createEndTripIntent());
        // Calling startForeground again with the same id updates the notification in place.
        startForeground(CURRENT_TRIP_NOTIFICATION_ID, notificationBuilder.build());
    }
}
