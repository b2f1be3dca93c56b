package de.torvatec.connected.lib.a4a.common.navigation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import java.util.List;

/**
 * Distance checks between map coordinates, in meters.
 */
public interface INavigationHelper {

    /**
     * @return true if both points are given and at most the distance apart
     */
    boolean isWithinProvidedDistance(@Nullable LatLng mapOrigin, @Nullable LatLng mapDestination,
            float validDistanceInMeter);

    /**
     * @return the first origin within the distance of the destination, or null
     */
    @Nullable
    LatLng isAnyWithinProvidedDistance(@NonNull List<LatLng> mapOrigins,
            @NonNull LatLng mapDestination, float validDistanceInMeter);
}
