/*
 * Background Android service that, once started, polls the backend on one scheduler thread: the
 * current vehicle's status every minute and the vehicle list every two minutes, both after a
 * ten-second delay. onCreate runs first: it injects the dependencies, creates the executor, and
 * subscribes to the app-state, logout and location streams. onStartCommand then schedules the two
 * tasks just once. Location updates are kept in a volatile field so the status task, running on
 * the executor thread, reads the latest one. Moving to the background or logging out stops the
 * service, and onDestroy shuts the executor down and drops all subscriptions.
 */
package de.torvatec.connected.lib.vehicle.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.b.AppState;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import rx.functions.Action1;

/**
 * A service that schedules regular updates of the vehicle list, and
 * the status of the currently selected vehicle.
 */
public class VehicleDataRefreshService extends Service {

    /* Static members */

    private static Logger LOG = LoggerFactory.getLogger("app");

    private static final long INTERVAL_STATUS_MS = TimeUnit.MINUTES.toMillis(1);

    private static final long INTERVAL_LIST_MS = TimeUnit.MINUTES.toMillis(2);

    /**
     * Both tasks wait this long before their first run.
     */
    private static final long INITIAL_DELAY_MS = TimeUnit.SECONDS.toMillis(10);

    /**
     * A status or list request fails with a timeout error if no item arrives within 15 seconds,
     * and the task's error action logs it.
     */
    private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15);

    /* Injections */

    VehicleRepository vehicleRepository;

    VehicleStatusService vehicleStatusService;

    LocationRegionProvider locationRegionProvider;

    /**
     * Holds every stream subscription made in onCreate so onDestroy can release them together.
     */
    rx.subscriptions.CompositeSubscription subscriptions;

    LoginStatus lifecycleEvents;

    rx.subjects.Subject<AppState, AppState> appStateSource;

    /* Private members */

    /** Process for performing actions at specific intervals */
    private ScheduledExecutorService scheduler;

    /** Indicates whether this service has already been started. */
    private boolean started = false;

    /** Latest vehicle location. */
    private volatile LatLng lastLocation = null;

    /**
     * @param context current application context
     * @return intent including all fields needed to start this service
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, VehicleDataRefreshService.class);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection has to come first: the subscribe methods below use the injected subscriptions,
        // app-state source, login status and location provider.
        ConnectedApplication.getInstance().getAppComponent().inject(this);

        // A single thread runs both periodic tasks, so their run methods never execute at the same
        // time.
        scheduler = Executors.newSingleThreadScheduledExecutor();

        subscribeToAppState();

        subscribeToLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // onStartCommand is called for every start request; the flag keeps repeated starts from
        // scheduling the tasks again.
        if (!started) {
            started = true;

            // With fixed-rate scheduling, runs are timed from the first run at each interval; a
            // run that takes longer delays the next one rather than overlapping it.
            scheduler.scheduleAtFixedRate(
                    createStatusRefreshTask(),
                    INITIAL_DELAY_MS,
                    INTERVAL_STATUS_MS,
                    TimeUnit.MILLISECONDS);

            scheduler.scheduleAtFixedRate(
                    createListRefreshTask(),
                    INITIAL_DELAY_MS,
                    INTERVAL_LIST_MS,
                    TimeUnit.MILLISECONDS);

        }

        // START_STICKY asks the system to recreate the service after killing it; onCreate then
        // runs again and rebuilds the executor and subscriptions.
        return START_STICKY;
    }

    public void subscribeToAppState() {
        /*
        Stop service when app moves to the background or the user logs out.
         */
        subscriptions.add(appStateSource.subscribe(
                new Action1() {
                    @Override
                    public void call(Object o) {
                        AppState state = (AppState) o;

                        // Only APP_BACKGROUND stops the service; every other state is ignored.
                        switch (state) {
                            case APP_BACKGROUND:
                                stopSelf();
                                break;
                            default:
                                // nothing to do
                                break;
                        }
                    }
                },
                new Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        LOG.warn("Unable to stop service.", throwable);
                    }
                }));
        // A logout stops the service whatever value is emitted.
        subscriptions.add(
                lifecycleEvents.onLoggedOut().subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        stopSelf();
                    }
                }));
    }

    private void subscribeToLocation() {

        subscriptions.add(
                locationRegionProvider.locationUpdates().subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // Only the latest location is kept; it stays null until the first update
                        // arrives, and the status task passes it with each request.
                        lastLocation = (LatLng) o;
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // The executor is stopped before the subscriptions are dropped, so no further periodic run
        // starts after the streams are gone.
        stopScheduler();
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    public void stopScheduler() {
        // The checks allow the call when the executor was never created or is already shut down;
        // shutdown lets a running task finish but cancels the later periodic runs.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
    }

    /* Repeating refresh service tasks */

    public Runnable createStatusRefreshTask() {

        return new Runnable() {
            public void run() {
                try {

                    // The current vehicle is read on every run, so a switch takes effect at the
                    // next run; with no current vehicle, the run does nothing.
                    Vehicle vehicle = vehicleRepository.getCurrentVehicle();

                    if (vehicle != null) {

                        // Every status request is sent with triggerLsc set to true.
                        vehicleStatusService.loadVehicleStatus(vehicle.getVin(), lastLocation, true)
                                .timeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                                .subscribe(new Action1() {
                                    @Override
                                    public void call(Object o) {
                                        VehicleStatus status = (VehicleStatus) o;
                                        LOG.debug("Received new vehicle status for VIN #" + status.getVin());
                                    }
                                }, new Action1() {
                                    @Override
                                    public void call(Object o) {
                                        Throwable throwable = (Throwable) o;
                                        LOG.warn("Unable to receive new vehicle status.", throwable);
                                    }
                                });
                    }

                } catch (Throwable e) {
                    // catch a throwable so that the scheduled task continues to run
                    LOG.error("Error in ScheduledExecutorService", e);
                }
            }
        };
    }

    public Runnable createListRefreshTask() {

        return new Runnable() {
            @Override
            public void run() {
                try {

                    // Passing reload=true asks the repository for a fresh list rather than its
                    // stored one; VehicleListLoader, for example, then fetches from the backend
                    // and stores the result.
                    vehicleRepository.loadVehicles(true)
                            .timeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .subscribe(new Action1() {
                                @Override
                                public void call(Object o) {
                                    List<Vehicle> list = (List<Vehicle>) o;
                                    LOG.debug("Received new vehicle list. Number of vehicles "
                                            + (list == null ? "0" : list.size()));
                                }
                            }, new Action1() {
                                @Override
                                public void call(Object o) {
                                    Throwable throwable = (Throwable) o;
                                    LOG.warn("Unable to receive new vehicle list.", throwable);
                                }
                            });

                } catch (Throwable e) {
                    // catch a throwable so that the scheduled task continues to run
                    LOG.warn("Error in ScheduledExecutorService.", e);
                }
            }
        };
    }

}
