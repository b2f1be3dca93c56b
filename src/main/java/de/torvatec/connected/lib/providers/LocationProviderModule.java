/*
 * Holds the construction logic for the location bindings that the neighbouring Factory classes
 * call. Every method except provideLocationManager constructs a new implementation object per call
 * from its arguments; provideLocationManager instead fetches Android's location system service
 * from the Context. Two distinct LocationFactory types flow through here: the geocode one, built
 * from a TimeProvider and taken by the repository, and the trip one, built from a LocaleSource and
 * taken by the coordinator.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationFactoryImpl;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.location.geocode.LocationRepositoryImpl;
import de.torvatec.connected.lib.location.geocode.RemoteLocationConverter;
import de.torvatec.connected.lib.location.geocode.ReverseGeocoder;
import de.torvatec.connected.lib.location.trip.DefaultLocationFactory;
import de.torvatec.connected.lib.location.trip.DriverSyncLocationsProvider;
import de.torvatec.connected.lib.location.trip.LocationsProvider;
import de.torvatec.connected.lib.locale.LocaleSource;
import rx.subscriptions.CompositeSubscription;

/**
 * Location provider module.
 */
public class LocationProviderModule {
    /**
     * The geocode LocationFactory returned here is the type provideLocationRepository takes as its
     * second argument.
     */
    public LocationFactory provideLocationCache(final TimeProvider timeProvider) {
        return new LocationFactoryImpl(timeProvider);
    }
	
	public LocationRepository provideLocationRepository(final AnalyticsTracker analyticsTracker,
			final LocationFactory locationFactory,
			final TimeProvider timeProvider,
			final CompositeSubscription compositeSubscription) {
		// The CompositeSubscription is passed last, matching the LocationRepositoryImpl constructor
		// order.
		return new LocationRepositoryImpl(analyticsTracker, locationFactory, timeProvider, compositeSubscription);
	}

    /**
     * The return type is written fully qualified because the geocode LocationFactory is already
     * imported under the short name.
     */
    public de.torvatec.connected.lib.location.trip.LocationFactory provideLocationFilter(final LocaleSource localeSource) {
        return new DefaultLocationFactory(localeSource);
    }

    public LocationsProvider provideLocationCoordinator(final DriverSyncService service,
                                                        final de.torvatec.connected.lib.location.trip.LocationFactory locationFactory) {
        return new DriverSyncLocationsProvider(service, locationFactory);
    }

    public RemoteLocationConverter provideLocationFormatter(final Resources resources,
                                                            final Geocoder2 geocoder) {
		return new ReverseGeocoder(resources, geocoder);
    }

    public LocationManager provideLocationManager(final Context context) {
        // getSystemService returns Object, hence the cast; the result is not null-checked here,
        // which LocationManagerFactory does.
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
