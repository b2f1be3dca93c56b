/*
 * Supplies an IAutoNaviPlacesApi client to Dagger. It holds four providers: the base URL, the HTTP
 * client, the RxJava call adapter and the Gson converter. On every get() it pulls one value from
 * each and hands them to GatewayProviders.createAutoNaviPlacesApi, which wraps them in a Retrofit
 * instance. The static createProvider method is the construction entry point, and get() and
 * provideAutoNaviPlacesApi return the same thing.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import de.torvatec.connected.lib.apis.autoNavi_places.IAutoNaviPlacesApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("unchecked")
public final class AutoNaviPlacesApiProvider implements Factory<IAutoNaviPlacesApi> {
  private final Provider<String> baseUrlProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider;
  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public AutoNaviPlacesApiProvider(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    // The asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, on the first get().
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
  public IAutoNaviPlacesApi get() {
    return provideAutoNaviPlacesApi();
  }

  public static Factory<IAutoNaviPlacesApi> createProvider(Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new AutoNaviPlacesApiProvider(baseUrlProvider, clientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }

  public IAutoNaviPlacesApi provideAutoNaviPlacesApi() {
    // Every call resolves all four providers again and builds a new Retrofit proxy. A null result
    // makes checkNotNull throw a NullPointerException with the given message.
    return checkNotNull(GatewayProviders.createAutoNaviPlacesApi(baseUrlProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
