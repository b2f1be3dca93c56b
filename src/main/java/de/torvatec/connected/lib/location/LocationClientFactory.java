/*
 * Creates a location client wired to the given connection callbacks and connection failure
 * listener.
 */
package de.torvatec.connected.lib.location;

import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.common.OnConnectionFailedListener;
import com.velmeto.api.location.LocationClient;

public interface LocationClientFactory {
    LocationClient createLocationClient(ConnectionCallbacks callbacks, OnConnectionFailedListener listener);
}
