package de.torvatec.connected.lib.location.trip.model;

import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable route holding waypoints, a place, labels, notes and an optimized flag
 */

public interface Route extends Parcelable {
    List<Waypoint> getWaypoints();

    Place getPlace();

    List<String> getLabels();

    List<String> getNotes();

    /**
     * RouteImpl parcels this flag as an int, 1 for true and 0 for false.
     */
    boolean isOptimized();
}
