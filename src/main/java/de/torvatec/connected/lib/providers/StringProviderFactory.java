/*
 * Supplies the VersionProvider from ContextModule.createStringProvider, which constructs a new
 * SystemVersionProvider per call and uses no Context despite living in ContextModule.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.version.VersionProvider;

public final class StringProviderFactory implements Factory {
    private final ContextModule contextModule;

    @Override
    public Object get() {
        return provideStringProvider();
    }

    public StringProviderFactory(ContextModule contextModule) {
        assert contextModule != null;
        this.contextModule = contextModule;
    }

    public VersionProvider provideStringProvider() {
        // The shown module never returns null here, so this check cannot fire with it.
        return Preconditions.checkNotNull(contextModule.createStringProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VersionProvider> create(ContextModule contextModule) {
        return new StringProviderFactory(contextModule);
    }
}
