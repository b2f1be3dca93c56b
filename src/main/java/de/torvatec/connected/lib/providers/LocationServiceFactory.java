/*
 * Produces a LocationEnabledCheck by calling createLocationProvider on the AppModule instance it
 * holds, using the LocationManager from locationManagerProvider. The module is fixed at
 * construction, while the LocationManager is fetched again on each get().
 */
package de.torvatec.connected.lib.providers;

import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck;
import javax.inject.Provider;

public final class LocationServiceFactory implements Factory<LocationEnabledCheck> {
    /**
     * Held because createLocationProvider is called on an AppModule instance, not statically.
     */
    private final AppModule module;

    private final Provider<LocationManager> locationManagerProvider;

    @Override
    public LocationEnabledCheck get() {
        return provideLocationService();
    }

    public LocationServiceFactory(AppModule module, Provider<LocationManager> locationManagerProvider) {
        assert module != null;
        this.module = module;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
    }

    public LocationEnabledCheck provideLocationService() {
        // A null result makes checkNotNull throw NullPointerException with this message.
        return Preconditions.checkNotNull(module.createLocationProvider(locationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationEnabledCheck> create(AppModule module, Provider<LocationManager> locationManagerProvider) {
        return new LocationServiceFactory(module, locationManagerProvider);
    }
}
