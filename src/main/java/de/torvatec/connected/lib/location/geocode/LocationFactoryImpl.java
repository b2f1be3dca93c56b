/*
 * Builds DefaultLocation objects from several sources and turns validation failures into a null
 * return, logged at differing levels, instead of an exception. Locations from places, addresses,
 * calendar events or raw fields get the injected clock's current time and tag NONE. Calendar
 * events give type CALENDAR and the other external sources give SHARED, while sync locations keep
 * their own type, time and inferred tag.
 */
package de.torvatec.connected.lib.location.geocode;

import android.location.Address;

import com.velmeto.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.torvatec.connected.lib.apis.place_common.IPlaceLocation;
import de.torvatec.connected.lib.calendar.event.CalendarEvent;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.error.LocationCreationException;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationFactoryImpl implements LocationFactory {
    private static final Logger LOG = LoggerFactory.getLogger("console");

    private TimeProvider clock;

    public LocationFactoryImpl(TimeProvider clock) {
        this.clock = clock;
    }

    @Override
    public Location2 createLocation(String id, LocationType type, String address, String name, LatLng location) {
        DefaultLocation loc;
        try {
            // Invalid arguments make the constructor throw; the exception is logged as a warning
            // and null is returned, so callers must check for null.
            loc = new DefaultLocation(id, type, address, name, location, clock.now(), LocationTag.NONE);
        } catch (LocationCreationException e) {
            LOG.warn("Failed to create location", e);
            loc = null;
        }

        return loc;
    }

    @Override
    public Location2 createLocationFromJson(String id, String json) {
        DefaultLocation obj = null;
        try {
            Gson gson = new Gson();
            // Gson fills the fields without the constructor, so validation happens explicitly
            // below, after the id argument has replaced any id from the JSON.
            obj = gson.fromJson(json, DefaultLocation.class);

            // If Gson returned null, this call throws NullPointerException, which is caught and
            // logged, and null is returned.
            obj.setId(id);
            obj.validate(obj.getId(), obj.getType(), obj.getAddress(), obj.getName(), obj.getLocation());
        } catch (JsonParseException e) {
            LOG.warn("Failed to create location from json string", e);
        } catch (NullPointerException npe) {
            LOG.warn("Failed to create location from json string: null location", npe);
        } catch (LocationCreationException e) {
            obj = null;
        }

        return obj;
    }

    @Override
    public Location2 createLocationFromPlace(com.google.android.gms.location.places.Place place) {
        DefaultLocation loc;
        try {
            // A null place, or one without an address or name, throws NullPointerException in
            // these calls, which is caught below; a missing coordinate makes toLatLng return null,
            // which validation rejects.
            loc = new DefaultLocation(place.getId(),
                    LocationType.SHARED,
                    place.getAddress().toString(),
                    place.getName().toString(),
                    toLatLng(place),
                    clock.now(),
                    LocationTag.NONE);
        } catch (LocationCreationException e) {
            LOG.warn("Failed to create location from Place object", e);
            loc = null;
        } catch (NullPointerException npe) {
            LOG.warn("Failed to create location from Place object: the object is null", npe);
            loc = null;
        }

        return loc;
    }

    @Override
    public Location2 createLocationFromAddress(Address address) {
        DefaultLocation loc;
        try {
            // Each call draws a random id, so repeated calls for one address get different ids,
            // though SHARED equality ignores ids anyway; the feature name becomes the name, so an
            // empty one fails validation.
            String id = UUID.randomUUID().toString();
            LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
            loc = new DefaultLocation(id,
                    LocationType.SHARED,
                    StringUtils.addressToString(address),
                    address.getFeatureName(),
                    latLng,
                    clock.now(),
                    LocationTag.NONE);
        } catch (LocationCreationException e) {

            LOG.debug("Failed to create location from Address");
            loc = null;
        }

        return loc;
    }

    @Override
    public Location2 createLocationFromSync(de.torvatec.connected.lib.apis.gateway.models.trips.Location2 location) {
        DefaultLocation loc;
        try {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Type, interaction time and inferred tag come from the sync model rather than from
            // the clock and NONE; a null sync object throws NullPointerException, which is caught
            // with validation failures and logged only at trace level.
            loc = new DefaultLocation(location.getId(),
                    location.getType(),
                    location.getAddress(),
                    location.getName(),
                    latLng,
                    location.getInteractionTime(),
                    location.getSpTagInferred());
        } catch (LocationCreationException | NullPointerException e) {
            LOG.trace("Failed to create location from syncLocation");
            loc = null;
        }

        return loc;
    }

    @Override
    public Location2 createLocationFromPlaceLocation(IPlaceLocation location) {
        DefaultLocation loc;
        try {
            LatLng latLng = location.getLatLng();
            loc = new DefaultLocation(location.getId(),
                    LocationType.SHARED,
                    location.getAddress(),
                    location.getName(),
                    latLng,
                    clock.now(),
                    LocationTag.NONE);
        } catch (LocationCreationException e) {
            LOG.debug("Failed to create location from syncLocation");
            loc = null;
        }

        return loc;
    }

    @Override
    public Location2 createLocationFromCalendar(final CalendarEvent calendarEvent) {
        try {
            Address address = calendarEvent.getAddress();
            if (address != null) {
                LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                // CALENDAR type makes equality compare only the event id; the event title becomes
                // the name.
                return new DefaultLocation(calendarEvent.getId(),
                        LocationType.CALENDAR,
                        StringUtils.addressToString(address),
                        calendarEvent.getTitle(),
                        latLng,
                        clock.now(),
                        LocationTag.NONE);
            }
        } catch (LocationCreationException e) {
            LOG.warn("Failed to create location from Address", e);
        }

        // Also reached, without any log, when the event has no address.
        return null;
    }

    /**
     * Copies the Play Services coordinate into the LatLng type used here and returns null when the
     * place or its coordinate is missing.
     */
    private LatLng toLatLng(com.google.android.gms.location.places.Place place) {
        LatLng converted = null;
        if (place != null) {
            com.google.android.gms.maps.model.LatLng latLng = place.getLatLng();
            if (latLng != null) {
                converted = new LatLng(latLng.latitude, latLng.longitude);
            }
        }
        return converted;
    }
}
