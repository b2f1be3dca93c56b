/*
 * Supplies a ContactFactory from DataSourceModule.provideLocalDataStore, which constructs a new
 * ContactFactoryImpl. No Providers are needed because that method takes no arguments.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import de.torvatec.connected.lib.contacts.factory.ContactFactory;

import static dagger.internal.Preconditions.checkNotNull;

public final class LocalDataStoreFactory implements Factory<ContactFactory> {

    private final DataSourceModule dataSourceModule;

    public LocalDataStoreFactory(DataSourceModule dataSourceModule) {
        // Checked only when assertions are enabled.
        assert dataSourceModule != null;
        this.dataSourceModule = dataSourceModule;
    }

    /**
     * Nothing is cached, so each get() yields a separate ContactFactoryImpl.
     */
    @Override public ContactFactory get() {
        return provideLocalDataStore();
    }

    public ContactFactory provideLocalDataStore() {
        return checkNotNull(dataSourceModule.provideLocalDataStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactFactory> create(DataSourceModule dataSourceModule) {
        return new LocalDataStoreFactory(dataSourceModule);
    }
}
