/*
 * Builds the watch's current-trip data from the trip and location repositories. It first asks
 * driver sync to load locations and then trips. It then combines the current trip with its
 * destination's coordinates and a formatted arrival time. It returns null when there is no current
 * trip or the destination has no location.
 */
package de.torvatec.connected.lib.gear_watch.model.snapshot.trip;

import de.torvatec.connected.lib.driver_sync.local.LocalDriverSyncApi;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.gear_watch.model.message.ChassisData;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.model.TripRepository;

/**
 * {@link ChassisSource} implementation that provides info about the current trip.
 */

public class TripInfoProvider implements ChassisSource {

    private LocalDriverSyncApi driverSync;
    private TripRepository tripRepository;
    private LocationRepository locationRepository;
    private TimeFormatter timeFormatter;

    public TripInfoProvider(LocalDriverSyncApi driverSync, TripRepository trips, LocationRepository locations,
                            TimeFormatter timeFormatter) {
        this.driverSync = driverSync;
        tripRepository = trips;
        locationRepository = locations;
        this.timeFormatter = timeFormatter;
    }

    @Override
    public ChassisData createTripInfo() {
        // Both load calls run on every call to createTripInfo, before any repository is read.
        driverSync.loadLocations();
        driverSync.loadTrips();

        Trip trip = tripRepository.getCurrentTrip();
        if (trip == null) {
            return null;
        }

        Location2 location = locationRepository.findLocation(trip.getDestinationLocationId());
        // A location record without coordinates is treated like a missing one, because latitude
        // and longitude are taken from it below.
        if (location == null || location.getLocation() == null) {
            return null;
        }

        final String arrivalTime = timeFormatter.formatDate(trip.getArrivalTime());

        ChassisData chassisData = new ChassisData();
        // Id, name and address come from the trip; only the coordinates come from the destination
        // location.
        chassisData.setId(trip.getId());
        chassisData.setName(trip.getName());
        chassisData.setAddress(trip.getAddress());
        chassisData.setArrivalTime(arrivalTime);
        chassisData.setLatitude(location.getLocation().latitude);
        chassisData.setLongitude(location.getLocation().longitude);

        return chassisData;
    }
}
