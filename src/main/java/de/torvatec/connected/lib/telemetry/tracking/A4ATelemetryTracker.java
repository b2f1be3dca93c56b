/*
 * Turns connected-vehicle status updates into in-car telemetry service intents. start() opens two
 * subscriptions to the filtered status stream, which only passes statuses while the user is logged
 * in and when they carry a location and a non-empty VIN. The first subscription sends the first
 * status as trip start. The second skips that status and sends each later one as a plain update.
 * When the update stream completes, errors or goes two minutes without a filtered status, the last
 * status seen is sent again as trip end.
 */
package de.torvatec.connected.lib.telemetry.tracking;

import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatus;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.telemetry.services.TelemetryIntentService;
import de.torvatec.connected.lib.usersession.UserSession;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class A4ATelemetryTracker implements TelemetryTracker
{
    private static final Logger LOG = LoggerFactory.getLogger("a4a");
    private UserSession account;
    private IA4AVehicleListenerService vehicleListenerService;
    private Context context;
    /**
     * Owned by the caller; this tracker only adds and removes its own tracking group in it.
     */
    private CompositeSubscription subscriptions;
    /**
     * Groups this tracker's two subscriptions; null once stop() has run.
     */
    private CompositeSubscription tracking;
    /**
     * Written by both subscribers and read by sendTripEnd, so trip end carries the location and
     * VIN of the most recent status.
     */
    private IA4AVehicleStatus lastStatus = null;

    public A4ATelemetryTracker(UserSession account,
                               IA4AVehicleListenerService vehicleListenerService,
                               Context context,
                               CompositeSubscription subscriptions)
    {
        this.account = account;
        this.vehicleListenerService = vehicleListenerService;
        this.context = context;
        this.subscriptions = subscriptions;
    }

    @Override
    public void start()
    {
        startSubscriptions();
    }

    @Override
    public void stop()
    {
        // Only this tracker's own subscriptions are removed from the shared CompositeSubscription,
        // so start() after stop() subscribes again.
        if (subscriptions != null && tracking != null)
        {
            // Removing the group from a CompositeSubscription also unsubscribes it, which ends
            // both status subscriptions.
            subscriptions.remove(tracking);
            tracking = null;
        }
    }

    private void startSubscriptions()
    {
        // The group is added to the shared composite before anything is subscribed, so
        // unsubscribing the shared composite also covers these subscriptions.
        tracking = new CompositeSubscription();
        subscriptions.add(tracking);
        subscribeToInitialStatus();
        subscribeToStatusUpdates();
    }

    private void subscribeToInitialStatus()
    {
        // first() takes one filtered status and completes; if the source completes with no status,
        // onError runs with a NoSuchElementException.
        tracking.add(filteredVehicleStatus()
                .first()
                .subscribe(new Subscriber<IA4AVehicleStatus>()
                {
                    @Override
                    public void onNext(IA4AVehicleStatus status)
                    {
                        lastStatus = status;
                        // Sets lastStatus before sending, so a later trip end has a status to
                        // reuse.
                        sendTelemetryIntent(status, true, false);
                    }

                    @Override
                    public void onCompleted()
                    {
                        LOG.debug("First event successfully registered");
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        LOG.error("Got an error on first event: " + e.getMessage());
                    }
                }));
    }

    private void subscribeToStatusUpdates()
    {
        // skip(1) drops the first status this subscription sees, which the initial subscription
        // sends as trip start. The timeout raises an error when no filtered status arrives within
        // two minutes of subscribing or of the previous one. Statuses dropped by the filters count
        // as silence.
        tracking.add(filteredVehicleStatus()
                .skip(1)
                .timeout(2L, TimeUnit.MINUTES)
                .subscribe(new Subscriber<IA4AVehicleStatus>()
                {
                    @Override
                    public void onNext(IA4AVehicleStatus status)
                    {
                        lastStatus = status;
                        sendTelemetryIntent(status, false, false);
                    }

                    @Override
                    public void onCompleted()
                    {
                        LOG.debug("A4A Location updates terminated by calling onCompleted");
                        // After completion or error this subscription is finished, so no more
                        // updates are sent until stop() and start() run again.
                        sendTripEnd();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        LOG.error("A4A location updates terminated by an error: " + e.getMessage());
                        sendTripEnd();
                    }
                }));
    }

    private Observable<IA4AVehicleStatus> filteredVehicleStatus()
    {
        // Each call creates a separate chain, so the two subscriptions apply the filters
        // independently; the login check runs first.
        return vehicleListenerService.listenToConnectedVehicleStatus()
                .filter(new Func1<IA4AVehicleStatus, Boolean>()
                {
                    @Override
                    public Boolean call(IA4AVehicleStatus status)
                    {
                        return isLoggedIn(status);
                    }
                })
                .filter(new Func1<IA4AVehicleStatus, Boolean>()
                {
                    @Override
                    public Boolean call(IA4AVehicleStatus status)
                    {
                        return hasVinAndLocation(status);
                    }
                });
    }

    private Boolean isLoggedIn(IA4AVehicleStatus status)
    {
        // The status argument is ignored; the session is checked at the moment each status is
        // emitted.
        return account.isLoggedIn();
    }

    private Boolean hasVinAndLocation(IA4AVehicleStatus status)
    {
        // Rejects a null status, a status without a last known location, or an empty VIN, so
        // sendTelemetryIntent can use both values without checks.
        return status != null && status.getLastKnownLocation() != null && StringUtils.isNotEmpty(status.getVin());
    }

    private void sendTelemetryIntent(IA4AVehicleStatus status, boolean tripStart, boolean tripEnd)
    {
        // The telemetry service builds the car event from the location, VIN and the two trip
        // flags.
        Intent intent = TelemetryIntentService.createInCarIntent(context,
                status.getLastKnownLocation(), status.getVin(), tripStart, tripEnd);
        context.startService(intent);
    }

    private void sendTripEnd()
    {
        // If no status was ever reported, no trip end is sent, since there is no location or VIN
        // to report.
        if (lastStatus != null)
        {
            sendTelemetryIntent(lastStatus, false, true);
        }
    }
}
