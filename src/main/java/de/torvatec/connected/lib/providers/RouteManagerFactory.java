/*
 * Supplies a RouteManager from the com.velmeto.api.services package by passing the Context from
 * contextProvider to AppModule.createRouteManager; each get() calls it again.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import com.velmeto.api.services.RouteManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouteManagerFactory implements Factory<RouteManager> {
    private final Provider<Context> contextProvider;

    @Override
    public RouteManager get() {
        return provideRouteManager();
    }

    public RouteManagerFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public RouteManager provideRouteManager() {
        // A null from createRouteManager surfaces as a NullPointerException with the message below
        // instead of an injected null.
        return Preconditions.checkNotNull(AppModule.createRouteManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RouteManager> create(Provider<Context> contextProvider) {
        return new RouteManagerFactory(contextProvider);
    }
}
