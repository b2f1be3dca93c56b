/*
 * Holds the remote layer's connection settings and builds the HTTP stack from them.
 * createOkHttpClient assembles a client with logging, timeouts, optional certificate pins and
 * extra interceptors. createRetrofit puts Gson conversion and an RxJava call adapter over a given
 * client, and the three create...Repository methods wrap an API object in its repository class.
 * The factories call these package-private methods, and apart from the timeout fields, which have
 * no setter here, the constructor arguments are the only inputs.
 */
package com.torvatec.remote.injection.modules;

import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationsApi;
import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;
import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;
import com.torvatec.remote.remoteCommunication.services.ChargingStationsRepository;
import com.torvatec.remote.remoteCommunication.services.ChargingStationsSource;
import com.torvatec.remote.remoteCommunication.services.MappingRepository;
import com.torvatec.remote.remoteCommunication.services.MappingSource;
import com.torvatec.remote.remoteCommunication.services.RemoteService;
import com.torvatec.remote.remoteCommunication.services.RemoteServiceImpl;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.net.URI;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("WeakerAccess")
public class NetworkModule {
    private int connectTimeout = 15; // timeout for connection in seconds
    private int readTimeout = 30; // timeout for reading in seconds
    private int writeTimeout = 30; // timeout for writing in seconds
    /**
     * Used twice: as Retrofit's base URL and, when certificates are given, as the source of the
     * host that the pins are tied to.
     */
    private String baseUrl;
    /**
     * Null or empty means no certificate pinning.
     */
    List<X509Certificate> certificates;
    /**
     * Null means no extra interceptors, and any that are given are added after the logger.
     */
    List<? extends Interceptor> interceptors;

    public NetworkModule(String baseUrl,
                         @Nullable List<? extends Interceptor> interceptors,
                         @Nullable List<X509Certificate> certificates) {
        this.baseUrl = baseUrl;
        this.interceptors = interceptors;
        this.certificates = certificates;
    }

    RemoteService createVehicleRepository(VehicleApi vehicleApi) {
        return new RemoteServiceImpl(vehicleApi);
    }

    MappingSource createMappingRepository(MappingApi mappingApi) {
        return new MappingRepository(mappingApi);
    }

    ChargingStationsSource createChargingStationRepository(ChargingStationsApi chargingStationApi) {
        return new ChargingStationsRepository(chargingStationApi);
    }


    OkHttpClient createOkHttpClient() {

        // Initialize the logger interceptor
        final okhttp3.logging.HttpLoggingInterceptor logger = new okhttp3.logging.HttpLoggingInterceptor();
        // The level is read once per client from the Android log setting for tag OkHttp. At DEBUG,
        // BODY logs headers and bodies; otherwise NONE logs nothing. A later change to the setting
        // does not affect clients already built.
        logger.setLevel(android.util.Log.isLoggable("OkHttp", android.util.Log.DEBUG)
                ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY
                : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

        // The logger is the first application interceptor, so it sees each request before the
        // interceptors from the constructor change it. The timeouts come through the public
        // getters, so a subclass that overrides them changes the client.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(logger)
                .connectTimeout(getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(getReadTimeout(), TimeUnit.SECONDS)
                .writeTimeout(getWriteTimeout(), TimeUnit.SECONDS);

        // add certificate pinning if needed
        if (certificates != null && certificates.size() > 0) {

            // pins are matched against the host name, not the full base URL
            final String host = baseUrl != null ? URI.create(baseUrl).getHost() : null;
            final okhttp3.CertificatePinner.Builder certificatePinnerBuilder = new okhttp3.CertificatePinner.Builder();
                for(X509Certificate certificate : certificates) {
                    // A base URL without a scheme has no host, so the whole string is used as the
                    // pin pattern. Several certificates give several pins for one host, and a
                    // connection passes if any one of them matches.
                    certificatePinnerBuilder.add(host != null ? host : baseUrl, okhttp3.CertificatePinner.pin(certificate));
                }
            clientBuilder.certificatePinner(certificatePinnerBuilder.build());
        }

        if (interceptors != null) {
            clientBuilder.interceptors().addAll(interceptors);
        }

        return clientBuilder.build();
    }

    /**
     * Retrofit.Builder.baseUrl throws if baseUrl is null or not a valid HTTP URL. A bad value
     * therefore surfaces on the first Retrofit build, not in the constructor.
     */
    Retrofit createRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }


    /**
     * Read by createOkHttpClient as seconds: a connect that takes longer than 15 seconds fails.
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }
}
