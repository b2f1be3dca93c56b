/*
 * Resolves five Providers and passes their values, together with a DestinationsModule, to
 * createSearchDestinations to produce a DestinationSearchView. The constructor stores six
 * references. get() delegates to provideSearchDestinations, which does the lookups on every call,
 * and create builds the factory from the same six arguments.
 */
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
 */
public final class SearchDestinationsFactory implements Factory<DestinationSearchView> {

    private final DestinationsModule module;
    private final Provider<Resources> resourcesProvider;
    /**
     * Each presenter built here receives what this Provider returns at that call, so whether
     * presenters share a subscription depends on that Provider alone.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;
    private final Provider<LocationRegionProvider> locationRegionProvider;
    private final Provider<DriverSyncService> driverSyncProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public SearchDestinationsFactory(DestinationsModule module,
            Provider<Resources> resourcesProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<LocationRegionProvider> locationRegionProvider,
            Provider<DriverSyncService> driverSyncProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // These null checks apply only with assertions enabled. Otherwise a null surfaces at the
        // first get().
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert locationRegionProvider != null;
        this.locationRegionProvider = locationRegionProvider;
        assert driverSyncProvider != null;
        this.driverSyncProvider = driverSyncProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Nothing is cached, so every call builds a new DestinationSearchPresenter through the module.
     */
    @Override public DestinationSearchView get() {
        return provideSearchDestinations();
    }

    public DestinationSearchView provideSearchDestinations() {
        // Arguments are evaluated left to right, so each Provider is called once per call:
        // Resources, then the CompositeSubscription, region provider, sync service and tracker.
        // This matches the parameter order of createSearchDestinations. A null result throws
        // NullPointerException with the message below.
        return checkNotNull(
                module.createSearchDestinations(resourcesProvider.get(),
                        subscriptionProvider.get(), locationRegionProvider.get(),
                        driverSyncProvider.get(), analyticsTrackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DestinationSearchView> create(DestinationsModule module,
            Provider<Resources> resourcesProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
            Provider<LocationRegionProvider> locationRegionProvider,
            Provider<DriverSyncService> driverSyncProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new SearchDestinationsFactory(module, resourcesProvider,
                subscriptionProvider, locationRegionProvider, driverSyncProvider, analyticsTrackerProvider);
    }
}
