/*
 * Supplies an ITripProviderService by calling BcoServicesModule.provideTripProviderService on
 * every get. checkNotNull turns a null result into a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;

public final class TripProviderServiceProvider implements dagger.internal.Factory<ITripProviderService> {
    private final BcoServicesModule module;

    @Override
    public ITripProviderService get() {
        return provideTripProviderService();
    }

    public TripProviderServiceProvider(BcoServicesModule module) {
        assert module != null;
        this.module = module;
    }

    public ITripProviderService provideTripProviderService() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideTripProviderService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The static factory here is named createTripProviderService, not create.
     */
    public static dagger.internal.Factory<ITripProviderService> createTripProviderService(BcoServicesModule module) {
        return new TripProviderServiceProvider(module);
    }
}
