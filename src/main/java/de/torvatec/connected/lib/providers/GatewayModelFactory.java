package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.trip.TripSyncRequestFactory;

/**
 * Enum singleton with no dependencies, so create() always hands back the same INSTANCE.
 */
public enum GatewayModelFactory implements b_2<TripSyncRequestFactory> {
    INSTANCE;


    @Override
    public TripSyncRequestFactory get() {
        return d_2.a(ServiceModule.createGatewayResponseModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * No state to capture, so this returns the shared INSTANCE instead of building a factory.
     */
    public static b_2<TripSyncRequestFactory> create() {
        return INSTANCE;
    }
}
