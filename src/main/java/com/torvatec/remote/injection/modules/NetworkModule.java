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

import f.t;
import f.w;

import java.net.URI;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the settings for the HTTP client and Retrofit, and creates the three repositories. baseUrl
 * is the one value every path depends on.
 */
@SuppressWarnings("WeakerAccess")
public class NetworkModule {
    private int connectTimeout = 15; // timeout for connection in seconds
    private int readTimeout = 30; // timeout for reading in seconds
    private int writeTimeout = 30; // timeout for writing in seconds
    private String baseUrl;
    List<X509Certificate> certificates;
    List<? extends t> interceptors;

    /**
     * The lists are kept by reference, so later changes by the caller are seen by
     * createOkHttpClient. Either list may be null.
     */
    public NetworkModule(String baseUrl,
                         @Nullable List<? extends t> interceptors,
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


    /**
     * Builds a new client on every call, with connect 15 s, read 30 s and write 30 s timeouts.
     */
    w createOkHttpClient() {

        // Initialize the logger interceptor
        final f.b.a_2 logger = new f.b.a_2();
        logger.a(f.b.a_2.a_3.BODY);

        w.a_2 clientBuilder = new w.a_2()
                .a(logger)
                .a(getConnectTimeout(), TimeUnit.SECONDS)
                .b(getReadTimeout(), TimeUnit.SECONDS)
                .c(getWriteTimeout(), TimeUnit.SECONDS);

        // add certificate pinning if needed
        if (certificates != null && certificates.size() > 0) {

            // pins are matched against the host name, not the full base URL
            final String host = baseUrl != null ? URI.create(baseUrl).getHost() : null;
            // If baseUrl has no host part, for example no scheme, getHost() returns null and the
            // raw baseUrl is used as the pattern. A malformed baseUrl makes URI.create throw
            // IllegalArgumentException.
            final f.g_2.a_2 certificatePinnerBuilder = new f.g_2.a_2();
                for(X509Certificate certificate : certificates) {
                    certificatePinnerBuilder.a(host != null ? host : baseUrl, f.g_2.a(certificate));
                }
            clientBuilder.a(certificatePinnerBuilder.a());
        }

        // Null skips this step, and an empty list adds nothing.
        if (interceptors != null) {
            clientBuilder.a().addAll(interceptors);
        }

        return clientBuilder.b();
    }

    /**
     * Retrofit rejects a null baseUrl, and a base URL whose path does not end in "/".
     */
    Retrofit createRetrofit(w client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }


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
