/*
 * Sends a basic telemetry intent for each new phone location while the user is logged in. The
 * constructor subscribes to location updates at once, so creating an instance starts reporting.
 * Updates pass a login filter and then a filter that drops a location equal to the one held in
 * LastLocationStore. Each location that passes is stored first and then sent to the telemetry
 * service.
 */
package de.torvatec.connected.lib.telemetry.tracking;

import android.content.Context;
import android.content.Intent;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.location.source.LocationProvider;
import de.torvatec.connected.lib.telemetry.location.LastLocationStore;
import de.torvatec.connected.lib.telemetry.services.TelemetryIntentService;
import de.torvatec.connected.lib.usersession.UserSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Func1;
import rx.Subscriber;

public class LocationTelemetryTracker
{
    private static final Logger LOG = LoggerFactory.getLogger("console");

    private UserSession account;
    private LocationProvider locationProvider;
    /**
     * Shared record of the last reported location, read by the duplicate filter and written for
     * each location sent.
     */
    private LastLocationStore lastLocation;
    private Context context;

    public LocationTelemetryTracker(UserSession account,
                                    LocationProvider locationProvider,
                                    LastLocationStore lastLocation,
                                    Context context)
    {
        this.account = account;
        this.locationProvider = locationProvider;
        this.lastLocation = lastLocation;
        this.context = context;

        // Subscribes during construction; the returned subscription isn't stored, so this class
        // has no way to stop it.
        subscribeToLocation();
    }

    private void subscribeToLocation()
    {
        locationProvider.locationUpdates()
                .filter(new Func1<LatLng, Boolean>()
                {
                    @Override
                    public Boolean call(LatLng latLng)
                    {
                        return isLoggedIn(latLng);
                    }

                    private Boolean isLoggedIn(LatLng latLng)
                    {
                        // Ignores the location and checks the session when each update arrives.
                        return account.isLoggedIn();
                    }
                })
                .filter(new Func1<LatLng, Boolean>()
                {
                    @Override
                    public Boolean call(LatLng latLng)
                    {
                        return isNewLocation(latLng);
                    }

                    private Boolean isNewLocation(LatLng latLng)
                    {
                        // Uses LatLng equality against the stored value, so only an update that
                        // differs from the last reported one goes on.
                        return ! latLng.equals(lastLocation.getLastLocation());
                    }
                })
                .subscribe(new Subscriber<LatLng>()
                {
                    @Override
                    public void onNext(LatLng latLng)
                    {
                        handleLocation(latLng);
                    }

                    @Override
                    public void onCompleted()
                    {
                        LOG.debug("LocationProvider finished by calling onCompleted");
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // After an error the subscription is over and no further locations are
                        // reported.
                        LOG.error("LocationProvider did throw an error: " + e.getMessage());
                    }

                    // The location is stored before the intent is sent, so an identical update
                    // that follows is filtered out.
                    private void handleLocation(LatLng latLng)
                    {
                        // Storing location
                        lastLocation.setLastLocation(latLng);

                        // Sending basic telemetry data
                        Intent intent = TelemetryIntentService.createBasicIntent(context, latLng);
                        context.startService(intent);
                    }
                });
    }
}
