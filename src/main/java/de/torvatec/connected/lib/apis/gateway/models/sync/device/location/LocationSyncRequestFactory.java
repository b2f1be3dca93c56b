/*
 * Converts one Location2 into the location entry of a device sync request.
 */
package de.torvatec.connected.lib.apis.gateway.models.sync.device.location;

import de.torvatec.connected.lib.location.geocode.Location2;

public interface LocationSyncRequestFactory {
    LocationSyncRequest createLocationSyncRequest(Location2 location2);
}
