package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import de.torvatec.connected.lib.destinations.filter.DestinationTypeSource;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Supplies DestinationTypeSource. Each get() reads the three search flags from Resources again and
 * returns a new FilteredDestinationTypes.
 */
public final class DestinationsConfigFactory implements Factory<DestinationTypeSource> {

    private final DestinationsModule moduleProvider;
    private final Provider<Resources> resourcesProvider;

    public DestinationsConfigFactory(DestinationsModule moduleProvider,
            Provider<Resources> resourcesProvider) {
        assert moduleProvider != null;
        this.moduleProvider = moduleProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override public DestinationTypeSource get() {
        return provideDestinationsConfig();
    }

    public DestinationTypeSource provideDestinationsConfig() {
        // A null result throws NullPointerException with the given message.
        return checkNotNull(moduleProvider.createDestinationsConfig(resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DestinationTypeSource> create(DestinationsModule moduleProvider,
            Provider<Resources> resourcesProvider) {
        return new DestinationsConfigFactory(moduleProvider, resourcesProvider);
    }
}
