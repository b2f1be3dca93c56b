/*
 * Supplies a RouteTypeMapper by passing a DestinationTypeSource, an AnalyticsTracker and Resources
 * from their Providers to DestinationsModule.createDealerDestinations. That method builds a
 * DefaultRouteTypeMapper. get() delegates to provideDealerDestinations on every call, so each
 * request builds a new mapper.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.destinations.route.RouteTypeMapper;
import de.torvatec.connected.lib.destinations.filter.DestinationTypeSource;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class DealerDestinationsFactory implements Factory<RouteTypeMapper> {

    private final DestinationsModule module;
    private final Provider<DestinationTypeSource> destinationTypeSourceProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Used only to read the PMA_DEALER_SEARCH_AVAILABLE flag inside the module. The Resources
     * object itself is not handed to the mapper.
     */
    private final Provider<Resources> resourcesProvider;

    public DealerDestinationsFactory(DestinationsModule module,
            Provider<DestinationTypeSource> destinationTypeSourceProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Resources> resourcesProvider) {
        // Effective only with assertions enabled. With them off, a null passes through until get()
        // runs.
        assert module != null;
        this.module = module;
        assert destinationTypeSourceProvider != null;
        this.destinationTypeSourceProvider = destinationTypeSourceProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override public RouteTypeMapper get() {
        return provideDealerDestinations();
    }

    public RouteTypeMapper provideDealerDestinations() {
        // Providers are called in argument order. A missing boolean resource surfaces here as
        // Resources.NotFoundException from the module, and a null mapper as NullPointerException.
        return checkNotNull(module.createDealerDestinations(
                destinationTypeSourceProvider.get(), analyticsTrackerProvider.get(), resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RouteTypeMapper> create(DestinationsModule module,
            Provider<DestinationTypeSource> destinationTypeSourceProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Resources> resourcesProvider) {
        return new DealerDestinationsFactory(module, destinationTypeSourceProvider,
                analyticsTrackerProvider, resourcesProvider);
    }
}
