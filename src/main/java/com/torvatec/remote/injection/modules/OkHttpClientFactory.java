package com.torvatec.remote.injection.modules;

import f.w;

/**
 * Each get() calls createOkHttpClient, which builds a new client every time. Nothing is reused
 * here.
 */
@SuppressWarnings("WeakerAccess")
public final class OkHttpClientFactory implements d.a.b_2<w> {
    private final NetworkModule networkModule;

    public OkHttpClientFactory(NetworkModule networkModule) {
        assert networkModule != null;
        this.networkModule = networkModule;
    }

    @Override
    public w get() {
        return d.a.d_2
                .a(
                        networkModule.createOkHttpClient(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<w> create(NetworkModule networkModule) {
        return new OkHttpClientFactory(networkModule);
    }
}
