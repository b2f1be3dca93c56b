/*
 * Wires the remote layer's objects together behind RemoteComponent. Builder takes a required
 * NetworkModule and supplies default vehicle, mapping and charging-station modules. The private
 * constructor then links one provider chain per repository. Each chain runs from NetworkModule's
 * OkHttpClient to a Retrofit instance, then through a module's service and API providers, to a
 * repository made by NetworkModule. The three getters read the cached end of their chain, so
 * callers must first go through builder(), setNetworkModule and build().
 */
package com.torvatec.remote.injection;

import com.torvatec.remote.injection.modules.ChargingStationApiFactory;
import com.torvatec.remote.injection.modules.ChargingStationModule;
import com.torvatec.remote.injection.modules.ChargingStationRepositoryFactory;
import com.torvatec.remote.injection.modules.ChargingStationServiceFactory;
import com.torvatec.remote.injection.modules.MappingApiFactory;
import com.torvatec.remote.injection.modules.MappingModule;
import com.torvatec.remote.injection.modules.MappingRepositoryFactory;
import com.torvatec.remote.injection.modules.MappingServiceFactory;
import com.torvatec.remote.injection.modules.NetworkModule;
import com.torvatec.remote.injection.modules.OkHttpClientFactory;
import com.torvatec.remote.injection.modules.RetrofitFactory;
import com.torvatec.remote.injection.modules.VehicleApiFactory;
import com.torvatec.remote.injection.modules.VehicleModule;
import com.torvatec.remote.injection.modules.VehicleRepositoryFactory;
import com.torvatec.remote.injection.modules.VehicleServiceFactory;
import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationsApi;
import com.torvatec.remote.remoteCommunication.apis.chargingstations.IRemoteChargingStationService;
import com.torvatec.remote.remoteCommunication.apis.mapping.IRemoteMappingService;
import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;
import com.torvatec.remote.remoteCommunication.apis.vehicle.IRemoteVehicleService;
import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;
import com.torvatec.remote.remoteCommunication.services.ChargingStationsSource;
import com.torvatec.remote.remoteCommunication.services.MappingSource;
import com.torvatec.remote.remoteCommunication.services.RemoteService;

import dagger.internal.DoubleCheck;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class DaggerRemoteComponent implements RemoteComponent {
  private javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private javax.inject.Provider<Retrofit> retrofitProvider;

  private javax.inject.Provider<IRemoteVehicleService> vehicleServiceProvider;

  private javax.inject.Provider<VehicleApi> vehicleApiProvider;

  /**
   * Caches the first repository it produces, and every later getVehicleRepository call on this
   * component returns that same object.
   */
  private javax.inject.Provider<RemoteService> vehicleRepositoryProvider;

  private javax.inject.Provider<IRemoteMappingService> mappingServiceProvider;

  private javax.inject.Provider<MappingApi> mappingApiProvider;

  private javax.inject.Provider<MappingSource> mappingRepositoryProvider;

  private javax.inject.Provider<IRemoteChargingStationService> chargingStationServiceProvider;

  private javax.inject.Provider<ChargingStationsApi> chargingStationApiProvider;

  private javax.inject.Provider<ChargingStationsSource> chargingStationRepositoryProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked the network
   * module. The assert runs only when the JVM has assertions enabled.
   */
  private DaggerRemoteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder with every module unset, and setNetworkModule must be called on it
   * before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call stores the provider it is given, so a
   * provider must be assigned before the line that passes it on. With assertions off, passing a
   * field that is still null here does not fail at once, only later when get() reaches it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.okHttpClientProvider = OkHttpClientFactory.create(builder.networkModule);

    this.retrofitProvider = RetrofitFactory.create(builder.networkModule, okHttpClientProvider);

    this.vehicleServiceProvider =
        VehicleServiceFactory.create(builder.vehicleModule, retrofitProvider);

    this.vehicleApiProvider =
        VehicleApiFactory.create(builder.vehicleModule, vehicleServiceProvider);

    // Only the three repository providers go through DoubleCheck. The client, Retrofit, service and
    // API providers are used as created, so each get() on them calls down the chain to
    // createOkHttpClient again.
    this.vehicleRepositoryProvider =
        DoubleCheck.provider(VehicleRepositoryFactory.create(
            builder.networkModule,
            vehicleApiProvider));

    this.mappingServiceProvider =
        MappingServiceFactory.create(builder.mappingModule, retrofitProvider);

    this.mappingApiProvider = MappingApiFactory.create(builder.mappingModule, mappingServiceProvider);

    this.mappingRepositoryProvider =
        DoubleCheck.provider(MappingRepositoryFactory.create(
            builder.networkModule,
            mappingApiProvider));
    this.chargingStationServiceProvider =
        ChargingStationServiceFactory.create(builder.chargingStationModule, retrofitProvider);

    this.chargingStationApiProvider =
        ChargingStationApiFactory.create(builder.chargingStationModule, chargingStationServiceProvider);

    this.chargingStationRepositoryProvider =
        DoubleCheck.provider(ChargingStationRepositoryFactory.create(
            builder.networkModule,
            chargingStationApiProvider));
  }


  /**
   * The first call runs the whole chain: VehicleRepositoryFactory asks VehicleApiFactory, which
   * asks VehicleServiceFactory, which asks RetrofitFactory, which calls createOkHttpClient.
   * Calling all three getters once therefore builds three OkHttpClients and three Retrofit
   * instances, one per chain. A second call to any getter builds nothing new.
   */
  @Override
  public RemoteService getVehicleRepository() {
    return vehicleRepositoryProvider.get();
  }

  @Override
  public MappingSource getMappingRepository() {
    return mappingRepositoryProvider.get();
  }

  @Override
  public ChargingStationsSource getChargingStationRepository() {
    return chargingStationRepositoryProvider.get();
  }

  /**
   * Collects the modules for one component. Only the network module can be set from outside, and
   * build() fills in the rest before calling the private constructor.
   */
  public static final class Builder {
    private VehicleModule vehicleModule;

    private NetworkModule networkModule;

    private MappingModule mappingModule;

    private ChargingStationModule chargingStationModule;

    private Builder() {
    }

    public RemoteComponent build() {
      // NetworkModule has no no-argument constructor, so it cannot be defaulted like the other
      // modules. A missing one stops the build with IllegalStateException naming the class.
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // Builder has no setter for these three modules, so each comes from its no-argument
      // constructor. A second build() on the same Builder reuses the instances created by the
      // first.
      if (vehicleModule == null) {
        this.vehicleModule = new VehicleModule();
      }
      if (mappingModule == null) {
        this.mappingModule = new MappingModule();
      }
      if (chargingStationModule == null) {
        this.chargingStationModule = new ChargingStationModule();
      }

      return new DaggerRemoteComponent(this);
    }

    /**
     * The argument passes through Preconditions.checkNotNull before it is stored.
     */
    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
