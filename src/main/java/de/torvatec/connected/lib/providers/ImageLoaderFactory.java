/*
 * Hands CarModule's TelemetryClient to callers through the Factory interface. The returned type
 * matches the TelemetryClient argument that CarDataStoreFactory resolves before calling
 * CarModule.provideCarRepository.
 */
package de.torvatec.connected.lib.providers;

import com.microsoft.applicationinsights.library.TelemetryClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TelemetryClient returned by CarModule.provideImageLoader, which calls
 * TelemetryClient.getInstance() on every get().
 */
public final class ImageLoaderFactory implements Factory {
    private final CarModule carModule;

    @Override
    public Object get() {
        return provideImageLoaderInstance();
    }

    public ImageLoaderFactory(CarModule carModule) {
        // Active only when assertions are enabled; otherwise a null module fails on the first
        // get().
        assert carModule != null;
        this.carModule = carModule;
    }

    public TelemetryClient provideImageLoaderInstance() {
        // A null from TelemetryClient.getInstance() throws NullPointerException here.
        return Preconditions.checkNotNull(carModule.provideImageLoader(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory around the given module; no TelemetryClient is fetched until get() is
     * called.
     */
    public static Factory<TelemetryClient> create(CarModule carModule) {
        return new ImageLoaderFactory(carModule);
    }
}
