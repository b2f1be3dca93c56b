/*
 * Supplies an ITripLocationContainerFactory by calling
 * BcoServicesModule.provideTripLocationContainerFactory with no arguments on every get. A null
 * result becomes a NullPointerException in checkNotNull.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainerFactory;

public final class TripLocationContainerFactoryProvider implements dagger.internal.Factory<ITripLocationContainerFactory> {
    private final BcoServicesModule module;

    @Override
    public ITripLocationContainerFactory get() {
        return provideTripLocationContainerFactory();
    }

    public TripLocationContainerFactoryProvider(BcoServicesModule module) {
        assert module != null;
        this.module = module;
    }

    public ITripLocationContainerFactory provideTripLocationContainerFactory() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideTripLocationContainerFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The static factory is named createTripLocationContainerFactory rather than create, so
     * callers must use this name.
     */
    public static dagger.internal.Factory<ITripLocationContainerFactory> createTripLocationContainerFactory(BcoServicesModule module) {
        return new TripLocationContainerFactoryProvider(module);
    }
}
