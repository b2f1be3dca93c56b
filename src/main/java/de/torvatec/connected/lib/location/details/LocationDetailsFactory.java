/*
 * Contract for building the location details view model and the two actions offered from that
 * screen, each keyed by an id or VIN string.
 */
package de.torvatec.connected.lib.location.details;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.location.dealer.DealerContact;
import de.torvatec.connected.lib.location.edit.DestinationNameContract;
import de.torvatec.connected.lib.location.trip.model.Route;
import de.torvatec.connected.lib.location.vehicle.VehicleAction;

public interface LocationDetailsFactory {

    /**
     * Only the location id is required. The trip id, dealer contact and route may be null, and the
     * view model treats each null as absent data.
     */
    LocationDetailsViewModel create(@NonNull String id, @Nullable String tripId, @Nullable DealerContact dealerPhone, @Nullable Route route);

    VehicleAction createVehicleAction(@NonNull String vin);

    DestinationNameContract createDealerAction(@NonNull String locationId);

}
