/*
 * Describes a named place seen at a given time, with an optional address, photo and region info.
 * Instances sort newest first through compareTo. formatAddress picks between the address's two
 * string forms based on the region's locale tag.
 */
package de.torvatec.connected.lib.remote360.model;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.locale.LocaleSource;

import java.util.Locale;

public class TimedPlace implements Comparable {
    private String name;
    private Bitmap photo;
    private PlaceAddress address;
    private long timestamp;
    private LocaleSource regionInfo;

    @Override
    public int compareTo(@NonNull Object another) {
        return compareByTimestamp((TimedPlace) another);
    }

    /**
     * Leaves address null, so formatAddress returns an empty string until setAddress is called.
     */
    public TimedPlace(@NonNull String name, @NonNull long timestamp, @NonNull LocaleSource regionInfo) {

        this.name = name;
        this.timestamp = timestamp;
        this.regionInfo = regionInfo;
    }

    public TimedPlace(@NonNull String name, PlaceAddress address, @NonNull long timestamp, @NonNull LocaleSource regionInfo) {

        this.name = name;
        this.address = address;
        this.timestamp = timestamp;
        this.regionInfo = regionInfo;
    }

    /**
     * The address built here carries only the coordinate, so its string forms contain no text
     * parts.
     */
    public TimedPlace(@NonNull String name, LatLng location, @NonNull long timestamp, @NonNull LocaleSource regionInfo) {

        this.name = name;
        this.address = new PlaceAddress(location);
        this.timestamp = timestamp;
        this.regionInfo = regionInfo;
    }

    public String getName() {
        return name;
    }


    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    @Nullable
    public PlaceAddress getAddress() {
        return address;
    }

    public void setAddress(PlaceAddress address) {
        this.address = address;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String formatAddress() {
        if (address == null) {
            return "";
        } else {
            // Locale.CHINA.toString() is "zh_CN"; any locale tag containing it gets the compact
            // form.
            if (regionInfo != null && regionInfo.getLocaleTag().contains(Locale.CHINA.toString())) {
                return address.toSearchString();
            } else {
                return address.toDisplayString();
            }
        }
    }

    /**
     * Arguments are reversed, so larger timestamps sort first: this at 100 and the other at 200
     * gives compare(200, 100) = 1, placing this after the other.
     */
    public int compareByTimestamp(@NonNull TimedPlace timedPlace) {
        return Long.compare(timedPlace.getTimestamp(), getTimestamp());
    }

}
