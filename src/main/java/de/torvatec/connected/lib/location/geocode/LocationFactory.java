/*
 * Declares conversions into Location2 from an Android Address, a Play Services place, a sync
 * gateway location, a place-common location, a calendar event, raw fields, or stored JSON paired
 * with an id.
 */
package de.torvatec.connected.lib.location.geocode;

import android.location.Address;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.place_common.IPlaceLocation;
import de.torvatec.connected.lib.calendar.event.CalendarEvent;

/**
 * General factory for Locations.
 */
public interface LocationFactory {

    Location2 createLocationFromAddress(Address address);

    Location2 createLocationFromPlace(com.google.android.gms.location.places.Place place);

    Location2 createLocationFromSync(de.torvatec.connected.lib.apis.gateway.models.trips.Location2 syncLocation);

    Location2 createLocationFromPlaceLocation(IPlaceLocation placeLocation);

    Location2 createLocationFromCalendar(CalendarEvent calendarEvent);

    Location2 createLocation(String id, LocationType type, String address, String name, LatLng location);

    Location2 createLocationFromJson(String id, String json);

}
