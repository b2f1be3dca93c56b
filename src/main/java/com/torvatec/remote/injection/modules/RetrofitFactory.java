/*
 * Supplies Retrofit instances by calling NetworkModule.createRetrofit with a client from the
 * OkHttpClient provider. Every get() obtains a client first, so each Retrofit gets its own client
 * when that provider does not cache.
 */
package com.torvatec.remote.injection.modules;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
    private final NetworkModule networkModule;

    private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(
            NetworkModule networkModule, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        assert networkModule != null;
        this.networkModule = networkModule;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // Any exception from building the client or from Retrofit's base URL checks surfaces here,
        // on the first get() of a chain, not when the component is built.
        return dagger.internal.Preconditions
                .checkNotNull(
                        networkModule.createRetrofit(okHttpClientProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<Retrofit> create(
            NetworkModule networkModule, javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitFactory(networkModule, okHttpClientProvider);
    }
}
