/*
 * Supplies a DestinationTypeSource by resolving Resources and calling
 * DestinationsModule.createDestinationsConfig. That method turns three boolean resources into a
 * FilteredDestinationTypes.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import de.torvatec.connected.lib.destinations.filter.DestinationTypeSource;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class DestinationsConfigFactory implements Factory<DestinationTypeSource> {

    private final DestinationsModule module;
    /**
     * Queried once per get() call.
     */
    private final Provider<Resources> resourcesProvider;

    public DestinationsConfigFactory(DestinationsModule module,
            Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override public DestinationTypeSource get() {
        return provideDestinationsConfig();
    }

    public DestinationTypeSource provideDestinationsConfig() {
        // The flags are read again on each call, so every new FilteredDestinationTypes uses the
        // Resources the Provider returns at that moment. A null result throws
        // NullPointerException.
        return checkNotNull(module.createDestinationsConfig(resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DestinationTypeSource> create(DestinationsModule module,
            Provider<Resources> resourcesProvider) {
        return new DestinationsConfigFactory(module, resourcesProvider);
    }
}
