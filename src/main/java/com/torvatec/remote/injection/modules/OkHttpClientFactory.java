/*
 * Bridges NetworkModule.createOkHttpClient into a provider, which is the root of every chain in
 * DaggerRemoteComponent. Each get() builds a new client with its own logger and pinner.
 */
package com.torvatec.remote.injection.modules;

import okhttp3.OkHttpClient;

@SuppressWarnings("WeakerAccess")
public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final NetworkModule networkModule;

    public OkHttpClientFactory(NetworkModule networkModule) {
        assert networkModule != null;
        this.networkModule = networkModule;
    }

    @Override
    public OkHttpClient get() {
        // A null client from the module throws NullPointerException instead of being returned.
        return dagger.internal.Preconditions
                .checkNotNull(
                        networkModule.createOkHttpClient(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<OkHttpClient> create(NetworkModule networkModule) {
        return new OkHttpClientFactory(networkModule);
    }
}
