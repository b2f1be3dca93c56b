/*
 * Part of the stand-in for the Play services Places library (play-services-places), which no
 * registry serves: reads the picked place back out of the result intent of the picker screens,
 * for PlacePicker and PlaceAutocomplete.
 */
package com.google.android.gms.location.places;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

public final class PlaceResult {

    public static final String EXTRA_ID = "com.google.android.gms.location.places.EXTRA_ID";
    public static final String EXTRA_NAME = "com.google.android.gms.location.places.EXTRA_NAME";
    public static final String EXTRA_ADDRESS = "com.google.android.gms.location.places.EXTRA_ADDRESS";
    public static final String EXTRA_LATITUDE = "com.google.android.gms.location.places.EXTRA_LATITUDE";
    public static final String EXTRA_LONGITUDE = "com.google.android.gms.location.places.EXTRA_LONGITUDE";

    private PlaceResult() {
    }

    /**
     * Reads the place out of a picker result; null when the intent holds no place.
     */
    public static Place fromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_ID)) {
            return null;
        }
        final String id = intent.getStringExtra(EXTRA_ID);
        final String name = intent.getStringExtra(EXTRA_NAME);
        final String address = intent.getStringExtra(EXTRA_ADDRESS);
        final LatLng latLng = intent.hasExtra(EXTRA_LATITUDE) && intent.hasExtra(EXTRA_LONGITUDE)
                ? new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0))
                : null;
        return new Place() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public CharSequence getName() {
                return name;
            }

            @Override
            public CharSequence getAddress() {
                return address;
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }
}
