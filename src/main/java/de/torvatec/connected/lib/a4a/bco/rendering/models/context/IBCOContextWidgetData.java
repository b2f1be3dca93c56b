/*
 * Contract for the context widget's data holder: coordinates, remaining minutes, display units,
 * trip state and calendar attendees. BCOContextWidgetData implements it.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.context;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.internal.car.Unit;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;

import java.util.List;

public interface IBCOContextWidgetData {
    @Nullable
    LatLng getDestinationCoordinates();

    @Nullable
    LatLng getCurrentCoordinates();

    void setCurrentCoordinates(@Nullable LatLng currentCoordinates);

    void setDestinationCoordinates(@Nullable LatLng destinationCoordinates);

    /**
     * In the shown implementation, this returns BCOContextWidgetData.INVALID (-1) until a time is
     * set.
     */
    int getDestinationRemainingTimeMinutes();

    void setDestinationRemainingTimeMinutes(int destinationRemainingTimeMinutes);

    @NonNull
    Unit.Temperature getTemperatureUnit();

    void setTemperatureUnit(@NonNull Unit.Temperature temperatureUnit);

    @NonNull
    Unit.Distance getDistanceUnit();

    void setDistanceUnit(@NonNull Unit.Distance distanceUnit);

    /**
     * Sets the trip and its location as a pair. The shown implementation also makes the location's
     * coordinates the destination.
     */
    void setTrip(@NonNull Trip trip, @NonNull Location2 location);

    void noTrip();

    /**
     * True only while both a trip and its location are held.
     */
    boolean isTrip();

    void setCalendarEventAttendees(@NonNull List<AttendeeInfo> calendarEventAttendees);

    /**
     * In the shown implementation, this clears the held list in place rather than replacing it.
     */
    void noCalendarEventAttendees();

    boolean hasCalendarEventAttendees();

    @NonNull
    List<AttendeeInfo> getCalendarEventAttendees();
}
