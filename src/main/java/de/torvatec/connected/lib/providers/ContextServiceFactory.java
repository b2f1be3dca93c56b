/*
 * Produces a ConnectivityMonitor by passing the Context from contextProvider to
 * AppModule.createLocationRepository. The factory keeps no state beyond the provider, so each
 * get() goes through that static method again.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<ConnectivityMonitor> {
    private final Provider<Context> contextProvider;

    @Override
    public ConnectivityMonitor get() {
        return provideContextService();
    }

    public ContextServiceFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public ConnectivityMonitor provideContextService() {
        // If createLocationRepository returns null, checkNotNull throws NullPointerException with
        // the message below instead of injecting null.
        return Preconditions.checkNotNull(AppModule.createLocationRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConnectivityMonitor> create(Provider<Context> contextProvider) {
        return new ContextServiceFactory(contextProvider);
    }
}
