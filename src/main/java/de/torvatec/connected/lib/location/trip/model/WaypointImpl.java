/*
 * Immutable name and index pair for a route entry. It is parcelled as a string followed by an int
 * and compared on both values. The CREATOR must read the values in that same order to rebuild a
 * matching instance.
 */
package de.torvatec.connected.lib.location.trip.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Default implementation of immutable waypoint
 */
public class WaypointImpl implements Waypoint {

    public static final Parcelable.Creator<Waypoint> CREATOR = new Parcelable.Creator<Waypoint>() {
        @Override
        public Waypoint createFromParcel(Parcel parcel) {
            // The string must be read before the int because writeToParcel writes the name first;
            // reading them the other way round misreads the parcel.
            return new WaypointImpl(parcel.readString(), parcel.readInt());
        }

        @Override
        public Waypoint[] newArray(int size) {
            return new Waypoint[size];
        }
    };

    private final String name;
    private final int index;

    public static Waypoint create(String name, int index) {
        return new WaypointImpl(name, index);
    }

    private WaypointImpl(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeInt(index);
    }

    @Override
    public boolean equals(Object o) {
        // Boxes the index for Objects.equals, so a null name equals only another null name;
        // hashCode hashes the same two values.
        return o instanceof WaypointImpl
                && Objects.equals(((WaypointImpl) o).getName(), name)
                && Objects.equals(((WaypointImpl) o).getIndex(), index);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, index);
    }
}
