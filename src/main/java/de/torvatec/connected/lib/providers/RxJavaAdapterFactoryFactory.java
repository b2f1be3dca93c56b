/*
 * Supplies the Retrofit RxJavaCallAdapterFactory from GatewayProviders.createCallAdapterFactory
 * through a single enum constant with no fields.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Factory for rx java adapter factory.
 */
public enum RxJavaAdapterFactoryFactory implements Factory<RxJavaCallAdapterFactory> {
    INSTANCE;

    @Override
    public RxJavaCallAdapterFactory get() {
        return Preconditions.checkNotNull(GatewayProviders.createCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the one INSTANCE, so create() never allocates; a null from the static method makes
     * get() throw NullPointerException.
     */
    public static Factory<RxJavaCallAdapterFactory> create() {
        return INSTANCE;
    }
}
