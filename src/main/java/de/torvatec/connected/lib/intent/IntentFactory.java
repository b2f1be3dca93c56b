/*
 * Declares the set of intent builders that the rest of the library uses, so Android intent
 * creation can be swapped or mocked. Each builder either returns a usable Intent or throws
 * UnspecifiedException. startWalkingRoute returns nothing and reports failure through its listener
 * instead.
 */
package de.torvatec.connected.lib.intent;

import android.content.Intent;
import android.net.Uri;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.services.OnMapNotInstalledListener;

import de.torvatec.connected.lib.error.UnspecifiedException;

public interface IntentFactory {
    Intent appDetailsIntent(String pkg) throws UnspecifiedException;

    Intent webUrlIntent(String url) throws UnspecifiedException;

    Intent phoneIntent(String phone) throws UnspecifiedException;

    Intent launchIntent(String pkg) throws UnspecifiedException;

    Intent storeListingIntent(String pkg) throws UnspecifiedException;

    Intent samsungGearAppIntent() throws UnspecifiedException;

    Intent samsungGearAppAlternateIntent() throws UnspecifiedException;

    Intent imageCaptureIntent(Uri pictureUri) throws UnspecifiedException;

    Intent pickImageIntent() throws UnspecifiedException;

    /**
     * May return null rather than throw when the number is not in the expected form.
     */
    Intent dialIntent(String number) throws UnspecifiedException;

    Intent shareTextIntent(String subject, String msg) throws UnspecifiedException;

    Intent ownAppDetailsIntent() throws UnspecifiedException;

    void startWalkingRoute(LatLng location, OnMapNotInstalledListener onMapNotInstalledListener);

    Intent walkingNavigationIntent(LatLng location) throws UnspecifiedException;

    Intent viewUrlIntent(String url) throws UnspecifiedException;
}
