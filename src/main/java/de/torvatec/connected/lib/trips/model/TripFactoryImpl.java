/*
 * Builds Trip objects from a destination location id, a server sync response, a stored JSON string
 * or an already resolved location. The location-based variants copy the location's id, address and
 * name into a new TripImpl, and all but the last look the location up through the injected
 * LocationRepository. The JSON variant deserializes with TripImpl's own Gson and then overwrites
 * the id. Every method catches its expected failures, logs them and returns null, so callers must
 * null-check the result.
 */
package de.torvatec.connected.lib.trips.model;

import com.google.gson.JsonSyntaxException;

import de.torvatec.connected.lib.error.TripCreationException;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationRepository;

import java.util.Date;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TripFactoryImpl implements TripFactory
{
    /**
     * Logs go to the logger named "console", the same name TripRepositoryImpl uses.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");

    private LocationRepository locationService;

    public TripFactoryImpl(LocationRepository locationService)
    {
        this.locationService = locationService;
    }

    @Override public Trip createTrip(String destinationLocationId)
    {
        Trip trip = null;
        try
        {
            // Trips created from a bare destination get a fresh random UUID as id, SHARED type and
            // no arrival time.
            String id = UUID.randomUUID().toString();
            // If findLocation returns null, the following getId call throws a NullPointerException
            // that is caught below, so the method returns null.
            Location2 location = locationService.findLocation(destinationLocationId);
            trip = new TripImpl(id, location.getId(), location.getAddress(), location.observeName(), TripType.SHARED, null);
        }
        catch (NullPointerException | TripCreationException e)
        {
            logger.warn("Failed to create trip", e);
        }
        return trip;
    }

    @Override public Trip createTrip(String destinationLocationId, Date arrivalTime)
    {
        Trip trip = null;
        try
        {
            String id = UUID.randomUUID().toString();
            Location2 location = locationService.findLocation(destinationLocationId);
            trip = new TripImpl(id, location.getId(), location.getAddress(), location.observeName(), TripType.SHARED, arrivalTime);
        }
        catch (NullPointerException | TripCreationException e)
        {
            logger.warn("Failed to create trip with arrival date", e);
        }
        return trip;
    }

    @Override public Trip createTrip(de.torvatec.connected.lib.apis.gateway.models.trips.Trip syncTripResponse)
    {
        Trip trip = null;
        try
        {
            // Keeps the server's id, type and arrival time; only the destination id, address and
            // name come from the local location lookup.
            Location2 location = locationService.findLocation(syncTripResponse.getArrivalLocationId());
            trip = new TripImpl(
                    syncTripResponse.getId(),
                    location.getId(),
                    location.getAddress(),
                    location.observeName(),
                    syncTripResponse.getType(),
                    syncTripResponse.getArrivalTime());
        }
        catch (NullPointerException | TripCreationException e)
        {
            // Logged at trace level; TripRepositoryImpl.toTrips skips the null result this
            // produces.
            logger.trace("Failed to create trip with syncTripResponse", e);
        }
        return trip;
    }

    @Override public Trip createTrip(String tripId, String tripJson)
    {
        TripImpl trip = null;
        try
        {
            // If fromJson yields null, setId throws a NullPointerException that is caught below,
            // and the method returns null.
            trip = TripImpl.createGson().fromJson(tripJson, TripImpl.class);
            // The id comes from the caller (the map key in TripRepositoryImpl.findTripsByFilter)
            // and replaces whatever id the JSON held.
            trip.setId(tripId);
        }
        catch (JsonSyntaxException | NullPointerException e)
        {
            logger.warn("Failed to create trip with json string", e);
        }
        return trip;
    }

    @Override public Trip createTrip(String tripId, Location2 location, Date arrivalTime)
    {
        Trip trip = null;
        try
        {
            // No repository lookup here: the caller supplies the id and the resolved location. A
            // null location is caught as a NullPointerException.
            trip = new TripImpl(tripId, location.getId(), location.getAddress(), location.observeName(), TripType.CALENDAR, arrivalTime);
        }
        catch (NullPointerException | TripCreationException e)
        {
            logger.warn("Failed to create trip with arrival date", e);
        }
        return trip;
    }
}
