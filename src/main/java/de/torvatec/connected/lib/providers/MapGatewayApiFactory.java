/*
 * Supplies the IPublicMapGatewayApi client: get() reads a base URL, an OkHttpClient, an
 * RxJavaCallAdapterFactory and a GsonConverterFactory from its providers and passes them to
 * GatewayProviders.createPublicMapGatewayApi. It has the same shape as GatewayApiFactory, so the
 * two differ only in the static method called and the client type returned.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.apis.gateway.IPublicMapGatewayApi;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Factory for creating the API client to the map gateway.
 */
public final class MapGatewayApiFactory implements Factory<IPublicMapGatewayApi> {

    /**
     * Base URL typed only as String, so which URL arrives depends on the provider the caller
     * passes.
     */
    private final Provider<String> baseUrl;
    private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    private final Provider<RxJavaCallAdapterFactory> rxJavaAdapterFactory;
    private final Provider<GsonConverterFactory> gsonConverterFactory;

    public MapGatewayApiFactory(Provider<String> baseUrl, Provider<okhttp3.OkHttpClient> okHttpClientProvider,
                                Provider<RxJavaCallAdapterFactory> rxJavaAdapterFactory,
                                Provider<GsonConverterFactory> gsonConverterFactory) {
        // The asserts check arguments only when Java assertions are enabled; otherwise a null
        // provider fails later in get().
        assert baseUrl != null;
        this.baseUrl = baseUrl;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert rxJavaAdapterFactory != null;
        this.rxJavaAdapterFactory = rxJavaAdapterFactory;
        assert gsonConverterFactory != null;
        this.gsonConverterFactory = gsonConverterFactory;
    }

    @Override
    public IPublicMapGatewayApi get() {
        // Providers are read in argument order on every call, and a null client throws
        // NullPointerException carrying the message.
        return Preconditions.checkNotNull(
                GatewayProviders.createPublicMapGatewayApi(baseUrl.get(), okHttpClientProvider.get(), rxJavaAdapterFactory.get(), gsonConverterFactory.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory per call, keeping the constructor's parameter order.
     */
    public static Factory<IPublicMapGatewayApi> create(Provider<String> baseUrl,
                                                       Provider<okhttp3.OkHttpClient> okHttpClientProvider, Provider<RxJavaCallAdapterFactory> rxJavaAdapterFactory,
                                                       Provider<GsonConverterFactory> gsonConverterFactory) {
        return new MapGatewayApiFactory(baseUrl, okHttpClientProvider, rxJavaAdapterFactory, gsonConverterFactory);
    }
}
