package de.torvatec.connected.lib.telemetry.location;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

/**
 * Keeps the location of the last phone event sent to telemetry.
 */
public interface LastLocationStore
{
    void setLastPhoneEventLocation(@NonNull LatLng point);

    @Nullable
    LatLng getLastPhoneEventLocation();

    /**
     * Same as {@link #setLastPhoneEventLocation(LatLng)}.
     */
    default void setLastLocation(@NonNull LatLng point)
    {
        setLastPhoneEventLocation(point);
    }

    /**
     * Same as {@link #getLastPhoneEventLocation()}.
     */
    @Nullable
    default LatLng getLastLocation()
    {
        return getLastPhoneEventLocation();
    }
}
