/*
 * A service for the end-trip notification action that ends the trip and then stops itself. Each
 * start command asks the injected TripController to end the current trip, then calls stopSelf.
 * Injection in onCreate happens before any start command, so the controller is set when it is
 * used.
 */
package de.torvatec.connected.lib.trips.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.ConnectedApplication;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EndCurrentTripService extends Service {

    private static final Logger logger = LoggerFactory.getLogger("console");

    @Inject
    TripController tripController;

    public static Intent createIntent(Context context) {
        return new Intent(context, EndCurrentTripService.class);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConnectedApplication.getInstance().getAppComponent().injectEndCurrentTripService(this);
        logger.trace("Starting EndCurrentTripService...");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent's contents are never read; any start, including one with a null intent, ends
        // the current trip.
        tripController.endCurrentTrip();
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        logger.trace("Destroying EndCurrentTripService...");
        super.onDestroy();
    }
}
