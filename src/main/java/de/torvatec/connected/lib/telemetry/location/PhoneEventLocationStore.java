/*
 * Stores the location of the last phone telemetry event as two double preferences, one for
 * latitude and one for longitude, and rebuilds a LatLng from that pair when it is read back. The
 * setter and the getter must use the same two keys.
 */
package de.torvatec.connected.lib.telemetry.location;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

public class PhoneEventLocationStore implements LastLocationStore
{
    private PreferenceStore preferences;

    public PhoneEventLocationStore(PreferenceStore preferences)
    {
        this.preferences = preferences;
    }

    @Override
    public void setLastPhoneEventLocation(@NonNull LatLng point)
    {
        preferences.putDouble("lastPhoneEventLatitude", point.latitude);
        preferences.putDouble("lastPhoneEventLongitude", point.longitude);
    }

    @Nullable
    @Override
    public LatLng getLastPhoneEventLocation()
    {
        double latitude = preferences.getDouble("lastPhoneEventLatitude");
        double longitude = preferences.getDouble("lastPhoneEventLongitude");
        // A new LatLng is built from the two stored values on each call. TelemetryIntentService
        // compares it with equals against an incoming point to decide whether the location has
        // changed.
        return new LatLng(latitude, longitude);
    }
}
