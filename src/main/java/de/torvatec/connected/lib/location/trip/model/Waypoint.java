package de.torvatec.connected.lib.location.trip.model;

import android.os.Parcelable;

/**
 * Parcelable waypoint entry of a {@link Route}, holding a name and an index.
 */

public interface Waypoint extends Parcelable {

    String getName();

    /**
     * Stored with the name. WaypointImpl includes it in equality, hashing and parceling.
     */
    int getIndex();
}
