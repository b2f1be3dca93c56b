/*
 * Turns a place name or a coordinate into a single Address through the injected GeoCoder, wrapping
 * each blocking lookup in an Observable so that the query runs only once something subscribes.
 * Each lookup passes its result list through a flatMap that either emits one address or fails with
 * an error. Every emitted address first goes through fixFeatureName, which may overwrite its
 * feature name in place. The GeoCoder is set once in the constructor and shared by both lookups.
 */
package de.torvatec.connected.lib.common.a;

import android.location.Address;
import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.services.GeoCoder;

import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.error.ConnectionException2;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Func0;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

/**
 * Implementation for geocoding service using the map SDK's {@link GeoCoder}.
 */
public class MapGeocoder implements Geocoder2 {

    private static final Logger log = LoggerFactory.getLogger("console");

    /**
     * Message prefix used when a name lookup does not yield exactly one result.
     */
    private static final String NO_EXACT_MATCH_FOR = "No exact mach found for ";

    /**
     * Set once by the constructor; both lookups call it on whichever thread subscribes.
     */
    private GeoCoder geoCoder;

    public MapGeocoder(GeoCoder geoCoder) {
        this.geoCoder = geoCoder;
    }

    @Override
    public Observable<Address> geocodeName(final String name) {
        // Asking for two results rather than one lets a second match show up, so an ambiguous name
        // can be told apart from a unique one.
        return queryByName(name, 2).flatMap(new Func1<List<Address>, Observable<Address>>() {
            @Override
            public Observable<Address> call(List<Address> results) {
                if (results != null) {
                    log.debug("Geocoder results for name " + name + ": " + results.toString());
                    // Only a single result counts as a match: zero results or two results for a
                    // name both end in the error below.
                    if (results.size() == 1) {
                        log.debug("Obtained exact match: " + results.get(0));
                        return Observable.just(fixFeatureName(results.get(0)));
                    } else {
                        return Observable.error(new ConnectionException2(NO_EXACT_MATCH_FOR + name));
                    }
                } else {
                    // A null list is reported as an IOException, separate from the no-match
                    // ConnectionException2.
                    return Observable.error(new IOException("Null from server"));
                }
            }
        });
    }

    @Override
    public Observable<Address> geocodeLocation(final LatLng location) {

        // The lookup is called inside the subscribe callback, so the GeoCoder is not queried until
        // subscription.
        return Observable.create(new Observable.OnSubscribe<List<Address>>() {
            @Override
            public void call(final Subscriber<? super List<Address>> subscriber) {
                // Only one result is requested, and the flatMap below keeps just the first entry.
                subscriber.onNext(geoCoder.getFromLocation(location.latitude, location.longitude, 1));
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<List<Address>, Observable<Address>>() {
            @Override
            public Observable<Address> call(List<Address> results) {
                // Unlike geocodeName, any non-empty list succeeds here, while a null or empty list
                // both end in GeocodingException.
                if (results != null && !results.isEmpty()) {
                    log.debug("Geocoder results for latitude: " + location.latitude +
                            " and longitude: " + location.longitude + " = " + results.get(0).toString());
                    return Observable.just(fixFeatureName(results.get(0)));
                } else {
                    return Observable.error(new GeocodingException("No mach found for " + location.latitude + ", " + location.longitude));
                }
            }
        });
    }

    /**
     * getFromLocationName runs when the returned observable is subscribed, on the subscribing
     * thread, and a failure is delivered through onError.
     */
    @NonNull
    private Observable<List<Address>> queryByName(final String name, final int maxResults) {
        return Observable.defer(new Func0<Observable<List<Address>>>() {
            @Override
            public Observable<List<Address>> call() {
                return Observable.just((List<Address>) geoCoder.getFromLocationName(name, maxResults));
            }
        });
    }

    /**
     * Mutates the given address and returns the same instance, so callers see the change on the
     * object the GeoCoder produced.
     */
    @NonNull
    private Address fixFeatureName(@NonNull final Address address) {

        String thoroughfare = address.getThoroughfare();
        String subThoroughfare = address.getSubThoroughfare();

        String subAdminArea = address.getSubAdminArea();
        String locality = address.getLocality();
        String featureName = address.getFeatureName();
        // The name is trimmed only for the comparison below, so a padded name such as " 12 " still
        // matches a street number "12". A null name skips this and hits the isEmpty test, which
        // short-circuits before contains could receive null.
        if (StringUtils.isNotEmpty(featureName)) {
            featureName = featureName.trim();
        }

        // Replace a missing feature name, or one that is part of the street,
        // by the street, the locality or the sub admin area
        if (StringUtils.isEmpty(featureName) ||
                (StringUtils.isNotEmpty(thoroughfare) && thoroughfare.contains(featureName)) ||
                (StringUtils.isNotEmpty(subThoroughfare) && subThoroughfare.contains(featureName))) {

            // Fallback order is street, then locality, then sub admin area; e.g. feature name "12"
            // with subThoroughfare "12" and thoroughfare "Main Street" becomes "Main Street". If
            // all three are empty, the original feature name stays untouched.
            if (StringUtils.isNotEmpty(thoroughfare)) {
                address.setFeatureName(thoroughfare);
            } else if (StringUtils.isNotEmpty(locality)) {
                address.setFeatureName(locality);
            } else if (StringUtils.isNotEmpty(subAdminArea)) {
                address.setFeatureName(subAdminArea);
            }
        }
        return address;
    }
}
