/*
 * Stand-in for com.google.android.gms.location.places.ui.PlaceAutocomplete of the Play services
 * Places library (play-services-places), which no registry serves. Builds the intent of the place
 * autocomplete screen of Play services and reads the chosen place from its result.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceResult;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * getPlace here reads the place from the separate extras that PlaceResult names, unlike Play
 * services, which stores it in the result intent as one parcelable object.
 */
public class PlaceAutocomplete {

    public static final int RESULT_ERROR = 2;
    public static final int MODE_OVERLAY = 2;

    static final String ACTION_AUTOCOMPLETE = "com.google.android.gms.location.places.ui.AUTOCOMPLETE";
    static final String EXTRA_MODE = "mode";
    static final String EXTRA_BOUNDS = "bounds";

    public static Place getPlace(Context context, Intent intent) {
        return PlaceResult.fromIntent(intent);
    }

    public static class IntentBuilder {

        private final int mode;
        private LatLngBounds boundsBias;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public IntentBuilder setBoundsBias(LatLngBounds bounds) {
            this.boundsBias = bounds;
            return this;
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            PlacePicker.checkPlayServices(activity);
            Intent intent = new Intent(ACTION_AUTOCOMPLETE);
            intent.setPackage(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE);
            intent.putExtra(EXTRA_MODE, mode);
            if (boundsBias != null) {
                intent.putExtra(EXTRA_BOUNDS, boundsBias);
            }
            return intent;
        }
    }
}
