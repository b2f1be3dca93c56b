/*
 * Supplies a GeoCoder by resolving a Context from the provider and passing it to
 * ContextModule.createGeoCoder. That method constructs a new GeoCoder on each call, so every get()
 * yields a separate instance.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import com.velmeto.api.services.GeoCoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeoCoderFactory implements Factory {
    private final ContextModule contextModule;

    private final Provider<Context> context;

    @Override
    public Object get() {
        return provideGeoCoder();
    }

    public GeoCoderFactory(ContextModule contextModule, Provider<Context> context) {
        assert contextModule != null;
        this.contextModule = contextModule;
        assert context != null;
        this.context = context;
    }

    public GeoCoder provideGeoCoder() {
        // The Context is taken from the provider on each call rather than from the module's stored
        // field, so the Context the provider returns is the one the GeoCoder receives.
        return Preconditions.checkNotNull(contextModule.createGeoCoder(context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GeoCoder> create(ContextModule contextModule, Provider<Context> context) {
        return new GeoCoderFactory(contextModule, context);
    }
}
