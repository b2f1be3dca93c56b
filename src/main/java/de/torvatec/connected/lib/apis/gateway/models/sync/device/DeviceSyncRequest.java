/*
 * Gson-serialized body of a device sync. It carries the device's login state, its push token, the
 * location and trip entries to upload, the ids of removed locations and trips, and the app's brand
 * and bundle id. DeviceSyncRequestCreator fills it from the repositories, and this class only
 * stores what it is given.
 */
package de.torvatec.connected.lib.apis.gateway.models.sync.device;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.gateway.models.sync.device.location.LocationSyncRequest;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.trip.TripSyncRequest;

import java.util.List;

public class DeviceSyncRequest {
    @SerializedName("deviceState")
    private DeviceState deviceState;

    @SerializedName("deviceToken")
    private String deviceToken;

    @SerializedName("locations")
    private List<LocationSyncRequest> locations;

    @SerializedName("deletedLocationIds")
    private List<String> deletedLocationIds;

    @SerializedName("trips")
    private List<TripSyncRequest> trips;

    @SerializedName("deletedTripIds")
    private List<String> deletedTripIds;

    /**
     * This field is not a constructor parameter; the constructor sets it to the fixed "Android"
     * for every request.
     */
    @SerializedName("platformId")
    private String platformId;

    @SerializedName("appBrand")
    private String appBrand;

    @SerializedName("appBundleId")
    private String appBundleId;

    public DeviceSyncRequest(DeviceState deviceState,
                             String deviceToken,
                             List<LocationSyncRequest> locations,
                             List<String> deletedLocationIds,
                             List<TripSyncRequest> trips,
                             List<String> deletedTripIds,
                             String appBrand,
                             String appBundleId) {
        this.deviceState = deviceState;
        this.deviceToken = deviceToken;
        // The lists are kept as the references passed in, so later changes the caller makes to
        // them show up in the serialized body.
        this.locations = locations;
        this.deletedLocationIds = deletedLocationIds;
        this.trips = trips;
        this.deletedTripIds = deletedTripIds;
        this.platformId = "Android";
        this.appBrand = appBrand;
        this.appBundleId = appBundleId;
    }

}
