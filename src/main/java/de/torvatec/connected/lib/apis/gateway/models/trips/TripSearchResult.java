/*
 * Top-level Gson result of a trip search, holding location and trip lists. Unlike ArrivalInfo,
 * neither list has a default, so an absent key makes its getter return null.
 */
package de.torvatec.connected.lib.apis.gateway.models.trips;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripSearchResult {

    @SerializedName("locations")
    private List<Location2> locations;

    @SerializedName("trips")
    private List<Trip> trips;

    public TripSearchResult() {
    }

    public List<Location2> getLocations() {
        return locations;
    }

    public List<Trip> getTrips() {
        return trips;
    }
}
