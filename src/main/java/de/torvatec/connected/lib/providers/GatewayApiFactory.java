/*
 * Supplies the IPublicGatewayApi client by passing a base URL string, an OkHttpClient, an
 * RxJavaCallAdapterFactory and a GsonConverterFactory to GatewayProviders.createPublicGatewayApi.
 * Unlike the appointment factories it holds no module object and calls a static method instead.
 * Its fields and constructor match MapGatewayApiFactory one for one; only the static method called
 * and the client type returned differ.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Factory for creating the API client to the gateway.
 */
public final class GatewayApiFactory implements Factory<IPublicGatewayApi> {

    /**
     * Supplies the base URL passed first to createPublicGatewayApi; it is typed only as String, so
     * the provider handed in decides which URL is used.
     */
    private final Provider<String> baseUrl;
    /**
     * Supplies the OkHttpClient; OAuthSessionFactory and SessionFactory both produce that type,
     * and the caller chooses which provider this is.
     */
    private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    private final Provider<RxJavaCallAdapterFactory> rxJavaAdapterFactory;
    private final Provider<GsonConverterFactory> gsonConverterFactory;

    public GatewayApiFactory(Provider<String> baseUrl, Provider<okhttp3.OkHttpClient> okHttpClientProvider,
                             Provider<RxJavaCallAdapterFactory> rxJavaAdapterFactory,
                             Provider<GsonConverterFactory> gsonConverterFactory) {
        // The asserts check each argument only when Java assertions are enabled.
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
    public IPublicGatewayApi get() {
        // The base URL, the OkHttpClient and both factories are read fresh on every call. A null
        // result from createPublicGatewayApi throws NullPointerException with this message instead
        // of reaching the caller.
        return Preconditions.checkNotNull(
                GatewayProviders.createPublicGatewayApi(baseUrl.get(), okHttpClientProvider.get(), rxJavaAdapterFactory.get(), gsonConverterFactory.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new GatewayApiFactory each time; the arguments are stored, not read, until get()
     * runs.
     */
    public static Factory<IPublicGatewayApi> create(Provider<String> baseUrl,
                                                    Provider<okhttp3.OkHttpClient> okHttpClientProvider, Provider<RxJavaCallAdapterFactory> rxJavaAdapterFactory,
                                                    Provider<GsonConverterFactory> gsonConverterFactory) {
        return new GatewayApiFactory(baseUrl, okHttpClientProvider, rxJavaAdapterFactory, gsonConverterFactory);
    }
}
