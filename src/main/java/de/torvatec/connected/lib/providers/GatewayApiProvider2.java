/*
 * Supplies the IGatewayApi Retrofit client. On each get() it takes one base URL, OkHttpClient,
 * RxJava call adapter factory and Gson converter factory from its providers and passes them to
 * GatewayProviders.createGatewayApi. Which OkHttpClient is used, for example one with
 * authentication or pinning, is decided by the provider wired in, not by this class.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("unchecked")
public final class GatewayApiProvider2 implements Factory<IGatewayApi> {
  private final Provider<String> baseUrlProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider;
  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public GatewayApiProvider2(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    // These null checks depend on assertions being enabled; without them a null provider surfaces
    // only as a NullPointerException inside get().
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert callAdapterFactoryProvider != null;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public IGatewayApi get() {
    return provideGatewayApi();
  }

  public static Factory<IGatewayApi> createProvider(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new GatewayApiProvider2(baseUrlProvider, clientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public IGatewayApi provideGatewayApi() {
    // The base URL must be a valid HTTP URL, and if it has a path it must end in a slash;
    // otherwise Retrofit.Builder.baseUrl throws IllegalArgumentException.
    return checkNotNull(GatewayProviders.createGatewayApi(baseUrlProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
