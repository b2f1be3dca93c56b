/*
 * Serializable snapshot of an address and its coordinate, taken either from an
 * android.location.Address or from a bare LatLng. Only the coordinate is filled in the LatLng
 * case. It offers two string forms, a readable one and a compact one ordered from country down to
 * house number, and value-based equals and hashCode over every field.
 */
package de.torvatec.connected.lib.remote360.model;

import android.location.Address;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import java.io.Serializable;

public class PlaceAddress implements Serializable {
    private String thoroughfare;
    private String subThoroughfare;
    private String postalCode;
    private String locality;
    private String countryName;
    private double latitude;
    private double longitude;
    private String featureName;
    private String adminArea;

    /**
     * Copies each field once; later changes to the Address are not reflected.
     */
    public PlaceAddress(Address address) {

        this.thoroughfare = address.getThoroughfare();
        this.subThoroughfare = address.getSubThoroughfare();
        this.postalCode = address.getPostalCode();
        this.locality = address.getLocality();
        this.countryName = address.getCountryName();
        this.latitude = address.getLatitude();
        this.longitude = address.getLongitude();
        this.featureName = address.getFeatureName();
        this.adminArea = address.getAdminArea();

    }

    /**
     * All text fields stay null here, so both string forms reduce to country text only when
     * present, which here means empty strings.
     */
    public PlaceAddress(LatLng latLng) {

        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;

    }

    @NonNull
    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }

    @Nullable
    public String getSubThoroughfare() {
        return subThoroughfare;
    }

    @Nullable
    public String getPostalCode() {
        return postalCode;
    }

    @Nullable
    public String getLocality() {
        return locality;
    }

    @Nullable
    public String getCountryName() {
        return countryName;
    }

    @Nullable
    public String getThoroughfare() {
        return thoroughfare;
    }

    @Nullable
    public String getFeatureName() {
        return featureName;
    }

    @Nullable
    public String getAdminArea() {
        return adminArea;
    }

    /**
     * Each null part is dropped together with its separator. With thoroughfare T, subThoroughfare
     * S, postal code P, locality L and country C, and no feature name or admin area, the result is
     * "T S, P L C".
     */
    @NonNull
    public String toDisplayString() {
        String thoroughfare = getThoroughfare() != null ? getThoroughfare() : "";
        String subThoroughfare = getSubThoroughfare() != null ? " " + getSubThoroughfare() : "";
        String postalCode = getPostalCode() != null ? ", " + getPostalCode() + " " : "";
        String featureName = getFeatureName() != null ? getFeatureName() + ", " : "";
        String locality = getLocality() != null ? getLocality() : "";
        String adminArea = getAdminArea() != null ? ", " + getAdminArea() : "";
        String country = getCountryName() != null ? " " + getCountryName() : "";

        return thoroughfare + subThoroughfare + postalCode + featureName + locality + adminArea + country;
    }

    /**
     * Joins the parts with no separators, from largest area to smallest: country C, admin area A
     * and locality L give "CAL".
     */
    @NonNull
    public String toSearchString() {
        String country = getCountryName() != null ? getCountryName() : "";
        String adminArea = getAdminArea() != null ? getAdminArea() : "";
        String locality = getLocality() != null ? getLocality() : "";
        String feature = getFeatureName() != null ? getFeatureName() : "";
        String thoroughfare = getThoroughfare() != null ? getThoroughfare() : "";
        String subThoroughfare = getSubThoroughfare() != null ? getSubThoroughfare() : "";

        return country + adminArea + locality + feature + thoroughfare + subThoroughfare;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlaceAddress that = (PlaceAddress) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits hashing below.
        return Double.compare(that.latitude, latitude) == 0 &&
                Double.compare(that.longitude, longitude) == 0 &&
                ((thoroughfare != null) ? thoroughfare.equals(that.thoroughfare) : that.thoroughfare == null) &&
                ((subThoroughfare != null) ? subThoroughfare.equals(that.subThoroughfare) : that.subThoroughfare == null) &&
                ((postalCode != null) ? postalCode.equals(that.postalCode) : that.postalCode == null) &&
                ((locality != null) ? locality.equals(that.locality) : that.locality == null) &&
                ((featureName != null) ? featureName.equals(that.featureName) : that.featureName == null) &&
                (adminArea != null ? adminArea.equals(that.adminArea) : that.adminArea == null) &&
                (countryName != null ? countryName.equals(that.countryName) : that.countryName == null);
    }

    @Override
    public int hashCode() {
        int result;
        long temp;

        result = (thoroughfare != null ? thoroughfare.hashCode() : 0);
        result = 31 * result + (subThoroughfare != null ? subThoroughfare.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (locality != null ? locality.hashCode() : 0);
        result = 31 * result + (countryName != null ? countryName.hashCode() : 0);
        result = 31 * result + (featureName != null ? featureName.hashCode() : 0);
        result = 31 * result + (adminArea != null ? adminArea.hashCode() : 0);

        // Folds the 64-bit pattern of each coordinate into 32 bits by XOR of its two halves.
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        return result;
    }
}
