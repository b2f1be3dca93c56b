/*
 * Decides whether two map coordinates lie within a given number of meters of each other, measuring
 * with AMapLocation.distanceBetween. It also finds the first of several origins that passes this
 * test against one destination. The list lookup reuses the single-pair check, so that check's null
 * handling, logging and inclusive threshold apply to every entry.
 */
package de.torvatec.connected.lib.a4a.common.navigation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.velmeto.api.maps.model.LatLng;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NavigationHelper implements INavigationHelper {
    public static final float DEFAULT_VALID_DISTANCE_IN_METERS = 100;

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");


    @Override
    public boolean isWithinProvidedDistance(@Nullable LatLng mapOrigin, @Nullable LatLng mapDestination, float validDistanceInMeter) {
        // distanceBetween writes into this one-element array, and index 0 holds the distance that
        // is compared with validDistanceInMeter.
        float[] results = new float[1];
        try {
            if (mapOrigin != null && mapDestination != null) {
                double lat1 = mapOrigin.latitude;
                double lon1 = mapOrigin.longitude;
                double lat2 = mapDestination.latitude;
                double lon2 = mapDestination.longitude;
                AMapLocation.distanceBetween(lat1, lon1, lat2, lon2, results);
            } else {
                LOGGER.warn("ERROR: Origin or destination location is null.");
                return false;
            }
        } catch (Exception e) {
            LOGGER.warn("ERROR: Could not determine distance between the two points.", e);
            return false;
        }

        // The bound is inclusive: with a limit of 100, a distance of exactly 100 counts as close.
        if (results[0] <= validDistanceInMeter) {
            LOGGER.debug("We are close (" + results[0] + "). Returning true.");
            return true;
        } else {
            LOGGER.debug("We are not close (" + results[0] + "). Returning false.");
            return false;
        }
    }

    @Nullable
    @Override
    public LatLng isAnyWithinProvidedDistance(@NonNull List<LatLng> mapOrigins, @NonNull LatLng mapDestination, float validDistanceInMeter) {
        // Origins are tried in list order and null entries are skipped, so the first match wins
        // and null means none matched.
        for (LatLng mapOrigin : mapOrigins) {
            if (mapOrigin != null) {
                if (isWithinProvidedDistance(mapOrigin, mapDestination, validDistanceInMeter)) {
                    return mapOrigin;
                }
            }
        }

        return null;
    }

}
