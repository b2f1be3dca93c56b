/*
 * Immutable holder for a place's name, address and city that can be written to and restored from
 * an Android Parcel. Instances come only from the create factory or the CREATOR. Equality compares
 * all three fields, any of which may be null.
 */
package de.torvatec.connected.lib.location.trip.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Default immutable implementation of place
 */

public class PlaceImpl implements Place {

    /**
     * Reads the three strings in the same order that writeToParcel writes them; changing one side
     * without the other swaps the fields on restore.
     */
    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel parcel) {
            return new PlaceImpl(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    private final String name;
    private final String address;
    private final String city;

    public static Place create(String name, String address, String city) {
        return new PlaceImpl(name, address, city);
    }

    private PlaceImpl(String name, String address, String city) {
        this.name = name;
        this.address = address;
        this.city = city;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(address);
        parcel.writeString(city);
    }

    @Override
    public boolean equals(Object o) {
        // Uses Objects.equals, so null fields compare equal to null, which matches Objects.hash in
        // hashCode.
        return o instanceof PlaceImpl
                && Objects.equals(((PlaceImpl) o).getName(), name)
                && Objects.equals(((PlaceImpl) o).getAddress(), address)
                && Objects.equals(((PlaceImpl) o).getCity(), city);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, address, city);
    }
}
