/*
 * Provides a Geocoder2 for injection by taking a GeoCoder from the injected provider and handing
 * it to AppModule.createGeoCoderWrapper. A null result is turned into a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import com.velmeto.api.services.GeoCoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.a.Geocoder2;

import javax.inject.Provider;

public final class GeoCoderWrapperFactory implements Factory<Geocoder2>
{
    private final Provider<GeoCoder> geoCoderProvider;

    public GeoCoderWrapperFactory(final Provider<GeoCoder> geoCoderProvider)
    {
        assert geoCoderProvider != null;
        this.geoCoderProvider = geoCoderProvider;
    }

    @Override
    public Geocoder2 get()
    {
        return provideGeoCoderWrapper();
    }

    public Geocoder2 provideGeoCoderWrapper()
    {
        // The GeoCoder is fetched from its provider on each call and wrapped in a new MapGeocoder
        // by the module.
        return Preconditions.checkNotNull(
                AppModule.createGeoCoderWrapper(geoCoderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Geocoder2>
    create(final Provider<GeoCoder> geoCoderProvider)
    {
        return new GeoCoderWrapperFactory(geoCoderProvider);
    }
}
