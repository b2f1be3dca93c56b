/*
 * Stand-in for com.google.android.gms.location.places.ui.PlacePicker of the Play services Places
 * library (play-services-places), which no registry serves. Builds the intent of the place picker
 * screen of Play services and reads the picked place from its result.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceResult;

public class PlacePicker {

    static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";

    public static Place getPlace(Context context, Intent intent) {
        return PlaceResult.fromIntent(intent);
    }

    public static class IntentBuilder {

        public IntentBuilder() {
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            checkPlayServices(activity);
            Intent intent = new Intent(ACTION_PICK_PLACE);
            intent.setPackage(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE);
            return intent;
        }
    }

    /**
     * Throws when Play services are missing, or repairable when the user can fix them.
     */
    static void checkPlayServices(Activity activity)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(activity);
        if (status == ConnectionResult.SUCCESS) {
            return;
        }
        if (availability.isUserResolvableError(status)) {
            throw new GooglePlayServicesRepairableException(status, "Google Play services not available",
                    availability.getErrorResolutionIntent(activity, status, null));
        }
        throw new GooglePlayServicesNotAvailableException(status);
    }
}
