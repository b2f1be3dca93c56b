package de.torvatec.connected.lib.location.geocode;

import android.content.res.Resources;
import android.location.Address;
import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.PhoneNumber;
import com.torvatec.remote.remoteCommunication.b.c.Place;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.gear_watch.model.message.ChassisData;

import java.util.Collections;

/**
 * Reverse geocodes a {@link Location2} into a {@link Place} holding the address details found for its coordinates.
 */
public class ReverseGeocoder implements RemoteLocationConverter {

    private Resources resources;
    private Geocoder2 geocoder;

    /**
     * Initialize an instance of ReverseGeocoder.
     *
     * @param resources The resources used for the additional info text of the place.
     * @param geocoder  Service used to look up the address of a coordinate.
     */
    public ReverseGeocoder(@NonNull Resources resources, Geocoder2 geocoder) {
        this.resources = resources;
        this.geocoder = geocoder;
    }

    /**
     * Returns an observable emitting a {@link Place} for a {@link Location2}. If the found address has no coordinates, the latitude and
     * longitude of the source location are used.
     *
     * @param sourceLocation The location to convert.
     * @return An observable emitting a {@link Place} built from the found address and the parameter passed.
     */
    @NonNull
    @Override
    public rx.Observable<Place> convertLocation(@NonNull final Location2 sourceLocation) {

        // The lookup uses only the source coordinates. The source name is applied afterwards and
        // never changes which address is found.
        LatLng latLng = new LatLng(sourceLocation.getLocation().latitude, sourceLocation.getLocation().longitude);
        return geocoder.geocodeLocation(latLng).flatMap(new rx.functions.Func1<Address, rx.Observable<Place>>() {
            @Override
            public rx.Observable<Place> call(Address rawAddress) {
                Address address = (Address) rawAddress;
                Place place;
                // Only latitude is checked. When it is present, the address longitude is taken
                // with it. Otherwise the source coordinates are used, so the place always has a
                // position.
                if (address.hasLatitude()) {
                    place = new Place(address.getLatitude(), address.getLongitude());
                } else {
                    place = new Place(sourceLocation.getLocation().latitude, sourceLocation.getLocation().longitude);
                }
                // A non-empty name on the source location wins over the address feature name.
                if (StringUtils.isEmpty(sourceLocation.getName())) {
                    place.setName(address.getFeatureName());
                } else {
                    place.setName(sourceLocation.getName());
                }

                // The house number is appended after one space only when present. For example,
                // "Main St" and "12" give "Main St 12". Otherwise the street is the thoroughfare
                // alone, which may be null.
                if (!StringUtils.isEmpty(address.getSubThoroughfare())) {
                    place.setStreet(address.getThoroughfare() + " " + address.getSubThoroughfare());
                } else {
                    place.setStreet(address.getThoroughfare());
                }
                place.setAdditionalInfo(resources.getString(AppResources.StringResources.current_trip_sent_from_connected));
                place.setCountry(address.getCountryName());
                place.setCity(address.getLocality());
                place.setPostalCode(address.getPostalCode());
                // Website and phone are set only when non-empty. An empty value leaves the place
                // field untouched.
                if (!StringUtils.isEmpty(address.getUrl())) {
                    place.setWebsite(address.getUrl());
                }
                if (!StringUtils.isEmpty(address.getPhone())) {
                    // A single phone from the address becomes a one-element list.
                    place.setPhoneNumbers(Collections.singletonList(new PhoneNumber(address.getPhone())));
                }
                return rx.Observable.just(place);
            }
        });
    }

    @Override
    public Place convertFromGearWatch(@NonNull ChassisData chassisData) {

        // Built synchronously from the chassis data alone, with no address lookup. Only name,
        // coordinates and the additional info are filled.
        Place place = new Place(chassisData.getLatitude(), chassisData.getLongitude());
        place.setName(chassisData.getName());
        place.setAdditionalInfo(resources.getString(AppResources.StringResources.current_trip_sent_from_connected));

        return place;
    }
}
