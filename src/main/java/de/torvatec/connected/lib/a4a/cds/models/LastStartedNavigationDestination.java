package de.torvatec.connected.lib.a4a.cds.models;

import android.text.TextUtils;

import com.velmeto.api.maps.model.LatLng;

/**
 * Defines a model with a coordinate and a name, used as a destination. The lastStartTime is also included.
 * Based on the last time a navigation has been started, it decides if a new call for starting navigation may be executed.
 * The constructor is package private; instances are created through {@link LastStartedNavigationDestinationFactory}.
 */
public class LastStartedNavigationDestination {

    private static final int LAST_STARTED_NAVIGATION_INTERVAL_MILLIS = 3000;

    private LatLng latLng;
    private String name;
    private long lastStartTime;

    LastStartedNavigationDestination(LatLng latLng, String name, long lastStartTime){
        this.latLng = latLng;
        // A null or empty name is stored as an empty string, so the stored name is never null.
        this.name = TextUtils.isEmpty(name)?"":name;
        this.lastStartTime = lastStartTime;
    }

    /**
     * Checks whether a navigation to the given destination may be started.
     * @param latLng the coordinate of the destination.
     * @param name the name of the destination.
     * @return true if the destination differs from this one or the interval since the last start has passed.
     */
    public boolean canPopup(LatLng latLng, String name){
        // The same coordinate and name within 3000 ms gives false. For example, a start at 10000
        // ms checked at 12000 ms gives 2000 ms and false, while at 13000 ms it gives true.
        // Math.abs also covers a start time later than the clock.
        return this.latLng == null
                || !this.latLng.equals(latLng)
                || this.name == null
                || !this.name.equals(TextUtils.isEmpty(name)?"":name)
                || Math.abs(System.currentTimeMillis()-lastStartTime) >= LAST_STARTED_NAVIGATION_INTERVAL_MILLIS;
    }
}
