package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.destinations.search.DestinationSearchView;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Supplies DestinationSearchView through DestinationsModule.createSearchDestinations.
 * driveInfoProvider holds the LocationRegionProvider, and settingsProvider holds the
 * AnalyticsTracker.
 */
public final class SearchDestinationsFactory implements Factory<DestinationSearchView> {

    private final DestinationsModule moduleProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;
    private final Provider<LocationRegionProvider> driveInfoProvider;
    private final Provider<DriverSyncService> driverSyncProvider;
    private final Provider<AnalyticsTracker> settingsProvider;

    public SearchDestinationsFactory(DestinationsModule moduleProvider,
            Provider<Resources> resourcesProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<LocationRegionProvider> driveInfoProvider,
            Provider<DriverSyncService> driverSyncProvider,
            Provider<AnalyticsTracker> settingsProvider) {
        // The asserts run only with Java assertions enabled. Otherwise a null provider fails at
        // the first get().
        assert moduleProvider != null;
        this.moduleProvider = moduleProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert driveInfoProvider != null;
        this.driveInfoProvider = driveInfoProvider;
        assert driverSyncProvider != null;
        this.driverSyncProvider = driverSyncProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override public DestinationSearchView get() {
        return provideSearchDestinations();
    }

    public DestinationSearchView provideSearchDestinations() {
        // All five providers are resolved, left to right, on every get() before the module is
        // called. A null result throws NullPointerException with the given message.
        return checkNotNull(
                moduleProvider.createSearchDestinations(resourcesProvider.get(),
                        subscriptionProvider.get(), driveInfoProvider.get(),
                        driverSyncProvider.get(), settingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DestinationSearchView> create(DestinationsModule moduleProvider,
            Provider<Resources> resourcesProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<LocationRegionProvider> driveInfoProvider,
            Provider<DriverSyncService> driverSyncProvider,
            Provider<AnalyticsTracker> settingsProvider) {
        // Takes exactly the constructor's arguments, in the same order.
        return new SearchDestinationsFactory(moduleProvider, resourcesProvider,
                subscriptionProvider, driveInfoProvider, driverSyncProvider, settingsProvider);
    }
}
