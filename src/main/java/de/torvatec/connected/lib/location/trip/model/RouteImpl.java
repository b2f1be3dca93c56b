/*
 * A route made of waypoints, a place, labels, notes and an optimized flag, which is parcelled and
 * compared field by field. The create factory and the CREATOR are the only ways to build one. The
 * lists are stored as passed in, so a caller that later changes a list changes the route too.
 * writeToParcel fixes the parcel layout, and the CREATOR must read it back in the same order.
 */
package de.torvatec.connected.lib.location.trip.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Default immutable implementation of destintations route
 */

public class RouteImpl implements Route {

    public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel parcel) {
            List<Waypoint> waypoints = new ArrayList<>();
            List<String> labels = new ArrayList<>();
            List<String> notes = new ArrayList<>();

            // Waypoints travel as a typed list, so they are always rebuilt as WaypointImpl
            // instances, whatever Waypoint type was written.
            parcel.readTypedList(waypoints, WaypointImpl.CREATOR);

            // writeParcelable records the concrete class name, so the concrete Place class, such
            // as PlaceImpl, is found through this class loader and restored with its own CREATOR.
            Place place = parcel.readParcelable(Place.class.getClassLoader());

            parcel.readStringList(labels);
            parcel.readStringList(notes);

            // The flag travels as an int, 1 for true and 0 for false, because writeToParcel writes
            // it that way.
            boolean optimized = parcel.readInt() != 0;

            return new RouteImpl(waypoints, place, labels, notes, optimized);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    private final List<Waypoint> waypoints;
    private final Place place;
    private final List<String> labels;
    private final List<String> notes;
    private final boolean optimized;

    public static Route create(List<Waypoint> waypoints, Place place, List<String> labels, List<String> notes, boolean optimized) {
        return new RouteImpl(waypoints, place, labels, notes, optimized);
    }

    private RouteImpl(List<Waypoint> waypoints, Place place, List<String> labels, List<String> notes, boolean optimized) {
        this.waypoints = waypoints;
        this.place = place;
        this.labels = labels;
        this.notes = notes;
        this.optimized = optimized;
    }

    @Override
    public List<Waypoint> getWaypoints() {
        return waypoints;
    }

    @Override
    public Place getPlace() {
        return place;
    }

    @Override
    public List<String> getLabels() {
        return labels;
    }

    @Override
    public List<String> getNotes() {
        return notes;
    }

    @Override
    public boolean isOptimized() {
        return optimized;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(waypoints);
        parcel.writeParcelable(place, 0);

        parcel.writeStringList(labels);
        parcel.writeStringList(notes);

        parcel.writeInt(optimized ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        // Lists compare element by element in order, so the same waypoints in a different order
        // make two routes unequal.
        return o instanceof RouteImpl
                && Objects.equals(((RouteImpl) o).getWaypoints(), waypoints)
                && Objects.equals(((RouteImpl) o).getPlace(), place)
                && Objects.equals(((RouteImpl) o).getLabels(), labels)
                && Objects.equals(((RouteImpl) o).getNotes(), notes)
                && Objects.equals(((RouteImpl) o).isOptimized(), optimized);
    }

    @Override
    public int hashCode() {
        return Objects.hash(waypoints, place, labels, notes, optimized);
    }
}
