package com.torvatec.remote.injection.modules;

import f.w;

import retrofit2.Retrofit;

/**
 * Each get() fetches a client and builds a new Retrofit around it. Paired with
 * OkHttpClientFactory, every Retrofit gets its own client.
 */
@SuppressWarnings("WeakerAccess")
public final class RetrofitFactory implements d.a.b_2<Retrofit> {
    private final NetworkModule networkModule;

    private final e.a.a_2<w> okHttpClientProvider;

    public RetrofitFactory(
            NetworkModule networkModule, e.a.a_2<w> okHttpClientProvider) {
        assert networkModule != null;
        this.networkModule = networkModule;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return d.a.d_2
                .a(
                        networkModule.createRetrofit(okHttpClientProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<Retrofit> create(
            NetworkModule networkModule, e.a.a_2<w> okHttpClientProvider) {
        return new RetrofitFactory(networkModule, okHttpClientProvider);
    }
}
