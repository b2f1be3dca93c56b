/*
 * Contract for a mutable location whose name, address and coordinate can be observed, either as
 * the current value plus updates or as changes only. Plain setters notify and silent setters do
 * not. Each location carries its own subscription holder and can serialize itself to JSON.
 */
package de.torvatec.connected.lib.location.geocode;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import java.util.Date;

public interface Location2 {

    String getId();

    String getName();

    String getAddress();

    Date getInteractionTime();

    void setInteractionTime(final Date interactionTime);

    LatLng getLocation();

    LocationType getType();

    /**
     * Tag of the location, UNKNOWN when no tag is set.
     * @return tag
     */
    @NonNull
    LocationTag getTag();

    void setName(String name);

    void setNameSilently(String name);

    void setAddress(String address);

    void setAddressSilently(String address);

    void setLocation(LatLng location);

    void setLocationSilently(LatLng location);

    rx.Observable<String> observeName();

    rx.Observable<String> observeAddress();

    rx.Observable<LatLng> observeLocation();

    rx.Observable<String> observeNameChanges();

    rx.Observable<String> observeAddressChanges();

    rx.Observable<LatLng> observeLocationChanges();

    @NonNull
    rx.subscriptions.CompositeSubscription getSubscriptions();

    void clearSubscriptions();

    String toJson();
}
