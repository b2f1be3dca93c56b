/*
 * Builds the request body for mapping a vehicle to a customer, serialised by Gson with the
 * subscriber status held as a UserRole value.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.bodies;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.errors2.NotFoundException;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRole;

/**
 * POJO representing a {@see MapVehicleBody} to be sent to the API when
 * one wants to map a vehicle.
 */
public class MapVehicleBody {
    @SerializedName("vin")
    private String vin;
    @SerializedName("policyId")
    private String policyId;
    @SerializedName("subscriberStatus")
    private UserRole subscriberStatus;
    @SerializedName("country")
    private String country;
    @SerializedName("language")
    private String language;

    public MapVehicleBody(final String vin,
                          final String policyId,
                          final UserRole subscriberStatus,
                          final String country,
                          final String language) throws NotFoundException {
        // Only vin and policyId are required. If either is null, the constructor throws
        // NotFoundException, which RequestFactoryImpl.createMapVehicleBody catches, logs and turns
        // into a null return. subscriberStatus, country and language may be null.
        if (vin == null || policyId == null)
            throw new NotFoundException("Invalid parameters");
        this.vin = vin;
        this.policyId = policyId;
        this.subscriberStatus = subscriberStatus;
        this.country = country;
        this.language = language;
    }


}
