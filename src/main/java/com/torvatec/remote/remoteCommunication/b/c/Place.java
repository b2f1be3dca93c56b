/*
 * Describes a geographic point with optional name, address, website and phone details, which Gson
 * writes with the coordinates under lat and lon. The coordinates are fixed at construction and
 * have only getters. Every text field starts null and is filled through setters, which store the
 * given value as is with no checks.
 */
package com.torvatec.remote.remoteCommunication.b.c;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Place {

    @SerializedName("name")
    @Nullable
    private String name;

    @SerializedName("additionalInfo")
    @Nullable
    private String additionalInfo;

    @SerializedName("street")
    @Nullable
    private String street;

    @SerializedName("city")
    @Nullable
    private String city;

    @SerializedName("postalCode")
    @Nullable
    private String postalCode;

    @SerializedName("country")
    @Nullable
    private String country;

    @SerializedName("website")
    @Nullable
    private String website;

    /**
     * Starts as an empty list for objects built through the constructor. setPhoneNumbers replaces
     * the reference instead of copying the list, so later changes to the caller's list show up
     * here.
     */
    @SerializedName("phoneNumbers")
    @Nullable
    private List<PhoneNumber> phoneNumbers = new ArrayList<>();

    /**
     * Primitive double, so it always holds a value; if no coordinate was supplied it reads 0.0,
     * not null.
     */
    @SerializedName("lat")
    @NonNull
    private double latitude;

    @SerializedName("lon")
    @NonNull
    private double longitude;

    public Place(@NonNull double latitude, @NonNull double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setAdditionalInfo(@Nullable String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setStreet(@Nullable String street) {
        this.street = street;
    }

    public void setCity(@Nullable String city) {
        this.city = city;
    }

    public void setPostalCode(@Nullable String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountry(@Nullable String country) {
        this.country = country;
    }

    public void setWebsite(@Nullable String website) {
        this.website = website;
    }

    @NonNull
    public double getLatitude() {
        return latitude;
    }

    @NonNull
    public double getLongitude() {
        return longitude;
    }

    /**
     * The list passed in is shared with the caller, not copied.
     */
    public void setPhoneNumbers(@NonNull List<PhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }
}
