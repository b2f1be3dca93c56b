/*
 * Supplies a ContactCursorReader by resolving Resources from its Provider and passing them to
 * DataSourceModule.provideResourceProvider, which wraps them in a new ContactCursorReaderImpl.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import de.torvatec.connected.lib.contacts.provider.ContactCursorReader;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class ResourceProviderFactory implements Factory<ContactCursorReader> {

    private final DataSourceModule dataSourceModule;
    private final Provider<Resources> resourcesProvider;

    public ResourceProviderFactory(DataSourceModule dataSourceModule,
            Provider<Resources> resourcesProvider) {
        // These checks are skipped when assertions are disabled.
        assert dataSourceModule != null;
        this.dataSourceModule = dataSourceModule;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override public ContactCursorReader get() {
        return provideResourceProvider();
    }

    public ContactCursorReader provideResourceProvider() {
        // Resources are fetched on each call, so every reader is built on whatever Resources the
        // Provider returns at that moment. A null reader throws NullPointerException.
        return checkNotNull(dataSourceModule.provideResourceProvider(resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactCursorReader> create(DataSourceModule dataSourceModule,
            Provider<Resources> resourcesProvider) {
        return new ResourceProviderFactory(dataSourceModule, resourcesProvider);
    }
}
