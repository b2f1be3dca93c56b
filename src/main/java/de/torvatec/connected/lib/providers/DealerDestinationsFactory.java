package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.destinations.route.RouteTypeMapper;
import de.torvatec.connected.lib.destinations.filter.DestinationTypeSource;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Supplies RouteTypeMapper via createDealerDestinations. The DestinationTypeSource comes from its
 * own provider on every get().
 */
public final class DealerDestinationsFactory implements Factory<RouteTypeMapper> {

    private final DestinationsModule moduleProvider;
    private final Provider<DestinationTypeSource> destinationsConfigProvider;
    private final Provider<AnalyticsTracker> settingsProvider;
    private final Provider<Resources> resourcesProvider;

    public DealerDestinationsFactory(DestinationsModule moduleProvider,
            Provider<DestinationTypeSource> destinationsConfigProvider,
            Provider<AnalyticsTracker> settingsProvider, Provider<Resources> resourcesProvider) {
        // The asserts run only with Java assertions enabled. Otherwise a null provider fails at
        // the first get().
        assert moduleProvider != null;
        this.moduleProvider = moduleProvider;
        assert destinationsConfigProvider != null;
        this.destinationsConfigProvider = destinationsConfigProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override public RouteTypeMapper get() {
        return provideDealerDestinations();
    }

    public RouteTypeMapper provideDealerDestinations() {
        // Reads the type source, tracker, then Resources, matching the module's parameter order. A
        // null result throws NullPointerException.
        return checkNotNull(moduleProvider.createDealerDestinations(
                destinationsConfigProvider.get(), settingsProvider.get(), resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RouteTypeMapper> create(DestinationsModule moduleProvider,
            Provider<DestinationTypeSource> destinationsConfigProvider,
            Provider<AnalyticsTracker> settingsProvider, Provider<Resources> resourcesProvider) {
        return new DealerDestinationsFactory(moduleProvider, destinationsConfigProvider,
                settingsProvider, resourcesProvider);
    }
}
