/*
 * Builds a location result for a vehicle from its stored status: coordinates, a formatted status
 * date, and a one-line address from reverse geocoding. It returns null when the store has no
 * status for the VIN; otherwise it returns a result whose address may be null.
 */
package de.torvatec.connected.lib.gear_watch.model.snapshot.geocoding;

import android.location.Address;
import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.e.VehicleLocation;
import com.velmeto.api.services.GeoCoder;

import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.util.VehicleDateFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.gear_watch.model.SearchResult;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

import java.util.List;

/**
 * {@link GearWatchGeocoder} implementation that uses {@link GeoCoder}
 * to perform reverse geocoding of the Vehicle's location.
 * The vehicle status is read from {@link VehicleStore}.
 */
public class ReverseGeocoder implements GearWatchGeocoder {

    private VehicleStore vehicles;
    private TimeFormatter timeFormatter;
    private GeoCoder geoCoder;

    public ReverseGeocoder(VehicleStore vehicles, TimeFormatter timeFormatter, GeoCoder geoCoder) {
        this.vehicles = vehicles;
        this.timeFormatter = timeFormatter;
        this.geoCoder = geoCoder;
    }


    @Override
    public SearchResult resolveVehicleAddress(@NonNull final String vin) {
        SearchResult searchResult = new SearchResult();
        // A missing status yields null rather than an empty SearchResult, so callers must handle
        // null.
        final VehicleStatus status = vehicles.getRemoteSession(vin);
        if (status != null) {
            VehicleLocation vehicleLocation = status.getPosition();

            // The boxed coordinates are unboxed when passed to getFromLocation, so both must be
            // set on the stored position.
            Double lat = vehicleLocation.lat;
            Double lng = vehicleLocation.lon;

            searchResult.setLatitude(lat);
            searchResult.setLongitude(lng);

            String date = VehicleDateFormatter.formatStatusDate(timeFormatter, status);
            searchResult.setStatusDate(date);

            // Asks for at most one match and formats only the first address. For example, an empty
            // or null list leaves the coordinates and date set but the address null.
            List<Address> addresses = geoCoder.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String addressString = StringUtils.addressToString(address);
                searchResult.setAddress(addressString);
            } else {
                searchResult.setAddress(null);
            }
            return searchResult;
        }
        return null;
    }
}
