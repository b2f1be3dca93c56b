/*
 * Holds a destination tip's name, POI id, address and coordinates, and exposes them through ITip
 * and Parcelable. writeToParcel and the Parcel constructor use the same field order (name, POI id,
 * address, latitude, longitude), and the two must stay in step. Adcode and district are not stored
 * and return null.
 */
package de.torvatec.connected.lib.cn_poi_search.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.search.ITip;

/**
 * A tip representing a destination.
 */
public class DestinationTip implements Parcelable, ITip {

    public double latitude;

    public double longitude;

    private String name;

    private String poiId;

    private String address;

    /**
     * Package-private, so code outside this package builds tips through a TipFactory or CREATOR.
     */
    DestinationTip(String name, String poiId, String address, double latitude, double longitude) {
        this.name = name;
        this.poiId = poiId;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Rebuilds tips on the receiving side of a Parcel via the private Parcel constructor.
     */
    public static final Creator<DestinationTip> CREATOR = new Creator<DestinationTip>() {
        @Override
        public DestinationTip createFromParcel(Parcel source) {
            return new DestinationTip(source);
        }

        @Override
        public DestinationTip[] newArray(int size) {
            return new DestinationTip[size];
        }
    };

    private DestinationTip(Parcel in) {
        name = in.readString();
        poiId = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(poiId);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public String getAdcode() {
        return null;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getDistrict() {
        return null;
    }

    @Override
    public String getTipName() {
        return name;
    }

    @Override
    public String getPoiID() {
        return poiId;
    }

    @Override
    public LatLng getTipPoint() {
        // A new LatLng is created on each call from the public coordinate fields, so later changes
        // to those fields show up.
        return new LatLng(latitude, longitude);
    }

    public String getName() {
        return name;
    }
}
