/*
 * Creates LocationClient instances bound to the context given at construction, passing the
 * caller's callbacks and failure listener straight through; each call returns a new client.
 */
package de.torvatec.connected.lib.location;

import android.content.Context;

import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.common.OnConnectionFailedListener;
import com.velmeto.api.location.LocationClient;

public class DefaultLocationClientFactory implements LocationClientFactory {

    private Context context;

    public DefaultLocationClientFactory(Context context) {
        this.context = context;
    }

    @Override
    public LocationClient createLocationClient(ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        return new LocationClient(context, callbacks, listener);
    }
}
