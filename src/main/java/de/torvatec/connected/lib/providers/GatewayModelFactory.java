/*
 * A single-constant enum used as a stateless Factory. create always returns INSTANCE, and each
 * get() calls the static ServiceModule.createGatewayResponseModel, throwing a NullPointerException
 * if that yields null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.trip.TripSyncRequestFactory;

public enum GatewayModelFactory implements Factory<TripSyncRequestFactory> {
    INSTANCE;


    @Override
    public TripSyncRequestFactory get() {
        return Preconditions.checkNotNull(ServiceModule.createGatewayResponseModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TripSyncRequestFactory> create() {
        return INSTANCE;
    }
}
