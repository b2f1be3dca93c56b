/*
 * Mutable holder for the context widget's inputs: destination and current coordinates, remaining
 * minutes, temperature and distance units, an optional trip with its resolved location, and
 * calendar attendees. Only code in this package can create it, through the package-private
 * constructor that BCOContextWidgetDataFactory calls. setTrip also copies the location's
 * coordinates into the destination field. noTrip clears the trip and location but leaves those
 * destination coordinates as they were. The attendee list is held by reference, so later changes
 * through either side show up in both.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.context;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.internal.car.Unit;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;

import java.util.ArrayList;
import java.util.List;

public class BCOContextWidgetData implements IBCOContextWidgetData {

    /**
     * Value -1 means no remaining time has been set. It is the starting value of
     * destinationRemainingTimeMinutes.
     */
    public static final int INVALID = -1;

    private LatLng destinationCoordinates;
    /**
     * Stays at INVALID until setDestinationRemainingTimeMinutes is called.
     */
    private int destinationRemainingTimeMinutes = INVALID;
    private LatLng currentCoordinates;
    private Unit.Temperature temperatureUnit = Unit.Temperature.CELSIUS;
    private Unit.Distance distanceUnit = Unit.Distance.KILOMETERS;
    private Trip trip;
    private Location2 location;

    /**
     * Starts empty, so hasCalendarEventAttendees is false until a non-empty list is set.
     */
    private List<AttendeeInfo> calendarEventAttendees = new ArrayList<>();

    /**
     * Package-private, so instances outside this package come from BCOContextWidgetDataFactory.
     */
    BCOContextWidgetData() {
    }

    /**
     * {@inheritDoc}
     **/
    @Nullable
    @Override
    public LatLng getDestinationCoordinates() {
        return destinationCoordinates;
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public void setDestinationCoordinates(@Nullable final LatLng destinationCoordinates) {
        this.destinationCoordinates = destinationCoordinates;
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public int getDestinationRemainingTimeMinutes() {
        return destinationRemainingTimeMinutes;
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public void setDestinationRemainingTimeMinutes(int destinationRemainingTimeMinutes) {
        this.destinationRemainingTimeMinutes = destinationRemainingTimeMinutes;
    }

    /**
     * {@inheritDoc}
     **/
    @Nullable
    @Override
    public LatLng getCurrentCoordinates() {
        return currentCoordinates;
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public void setCurrentCoordinates(@Nullable LatLng currentCoordinates) {
        this.currentCoordinates = currentCoordinates;
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public Unit.Temperature getTemperatureUnit() {
        return temperatureUnit;
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public void setTemperatureUnit(@NonNull Unit.Temperature temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public Unit.Distance getDistanceUnit() {
        return distanceUnit;
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public void setDistanceUnit(@NonNull Unit.Distance distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public void setTrip(@NonNull Trip trip, @NonNull Location2 location) {
        this.trip = trip;
        this.location = location;
        // Overwrites any destination set earlier with the trip location's coordinates. A later
        // setDestinationCoordinates call can replace them again.
        setDestinationCoordinates(location.getLocation());
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public void noTrip() {
        // Clears the trip and location together, which keeps isTrip consistent.
        // destinationCoordinates keeps the value setTrip gave it.
        this.trip = null;
        this.location = null;
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public boolean isTrip() {
        // Requires both fields. setTrip and noTrip always change them as a pair.
        return trip != null && location != null;
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public void setCalendarEventAttendees(@NonNull List<AttendeeInfo> calendarEventAttendees) {
        // Stores the caller's list itself, not a copy.
        this.calendarEventAttendees = calendarEventAttendees;
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public void noCalendarEventAttendees() {
        // Empties the stored list in place. After setCalendarEventAttendees, that is the caller's
        // own list.
        calendarEventAttendees.clear();
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public boolean hasCalendarEventAttendees() {
        return !calendarEventAttendees.isEmpty();
    }

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public List<AttendeeInfo> getCalendarEventAttendees() {
        // Returns the live list, so a caller's edits change this holder's state.
        return calendarEventAttendees;
    }
}
