/*
 * Implements VinRequestCreator by wrapping the vin, unchecked, in a new VinRequest on each call.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehicle.factory;

import de.torvatec.connected.lib.apis.gateway.models.vehicle.request.VinRequest;

public class VinRequestFactory implements VinRequestCreator {

    @Override
    public VinRequest create(String vin) {
        return new VinRequest(vin);
    }
}
