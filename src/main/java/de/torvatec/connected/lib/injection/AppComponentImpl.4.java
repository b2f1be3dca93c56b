package de.torvatec.connected.lib.injection;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Provider;

import com.torvatec.remote.remoteCommunication.b.b.TimeOfDayFactory;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.BMWOneA4AApplication;
import de.torvatec.connected.lib.a4a.BMWOneHMICarApplication;
import de.torvatec.connected.lib.a4a.cds.CdsFuelService;
import de.torvatec.connected.lib.a4a.cds.CdsMetaService;
import de.torvatec.connected.lib.a4a.cds.CdsNavigationService;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.legacy.destinations.views.A4ADestinationsCarActivity;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailComposeCarActivity;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailMessageSelectionCarActivity;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity;
import de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id4pp.A4AContactSearchCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4ACustomSuggestionsCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4AModernContactSearchCarActivity;
import de.torvatec.connected.lib.a4a.offboard.accessory_launch.views.A4ASafetyDialogFragment;
import de.torvatec.connected.lib.a4a.offboard.accessory_launch.views.AccessoryLaunchActivity;
import de.torvatec.connected.lib.apis.autoNavi_places.IAutoNaviPlacesApi;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.GatewayTokenRefreshIntentService;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.factory.SearchRequestFactory;
import de.torvatec.connected.lib.apis.google_places.IGooglePlacesApi;
import de.torvatec.connected.lib.calendar.sync.CalendarChangeReceiver;
import de.torvatec.connected.lib.campaign_attribution.CampaignAttributionReceiver;
import de.torvatec.connected.lib.cararea.services.RemoteCommandRunner;
import de.torvatec.connected.lib.cararea.services.SecurityStatusSource;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.map.MapBottomSheetFragment;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.database.migration.steps.OauthTokenMigration;
import de.torvatec.connected.lib.destinations.core.AddressFormatter;
import de.torvatec.connected.lib.destinations.core.chargingstations.ChargingStationFactory;
import de.torvatec.connected.lib.destinations.core.dealers.DealerFactory;
import de.torvatec.connected.lib.destinations.route.RouteTypeMapper;
import de.torvatec.connected.lib.destinations.search.DestinationSearchView;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.destinations.filter.DestinationTypeSource;
import de.torvatec.connected.lib.destinations.settings.DestinationSettings;
import de.torvatec.connected.lib.destinations.views.list.DestinationsListFragment;
import de.torvatec.connected.lib.destinations.views.recent.RecentDestinationsFragment;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsListResultsFragment;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsMapResultsFragment;
import de.torvatec.connected.lib.discover.views.RoadsideAssistanceActivity;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncService;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.find_mate.services.FindMateEventsService;
import de.torvatec.connected.lib.find_mate.settings.TagImageStorage;
import de.torvatec.connected.lib.gear_watch.views.SamsungGearDetailsActivity;
import de.torvatec.connected.lib.providers.AccountCreationModule;
import de.torvatec.connected.lib.providers.AddressFormatterFactory;
import de.torvatec.connected.lib.providers.AddressSearchHelperFactory;
import de.torvatec.connected.lib.providers.AppointmentServiceFactory;
import de.torvatec.connected.lib.providers.AutoNaviPlacesApiProvider;
import de.torvatec.connected.lib.providers.AutoNaviSearchUrlProvider;
import de.torvatec.connected.lib.providers.BooleanOptionalFactory;
import de.torvatec.connected.lib.providers.CarAreaControllerProvider;
import de.torvatec.connected.lib.providers.CarAreaDetailsProvider;
import de.torvatec.connected.lib.providers.CarAreaFactory;
import de.torvatec.connected.lib.providers.ChargingStationsManagerFactory;
import de.torvatec.connected.lib.providers.ChargingTimersProvider;
import de.torvatec.connected.lib.providers.CookieJarProvider;
import de.torvatec.connected.lib.providers.DealerDestinationsFactory;
import de.torvatec.connected.lib.providers.DestinationManagerFactory;
import de.torvatec.connected.lib.providers.DestinationStoreFactory;
import de.torvatec.connected.lib.providers.DestinationsConfigFactory;
import de.torvatec.connected.lib.providers.EulaModule;
import de.torvatec.connected.lib.providers.EulaModule2;
import de.torvatec.connected.lib.providers.EulaPresenterModule;
import de.torvatec.connected.lib.providers.FindMateServiceFactory;
import de.torvatec.connected.lib.providers.FindMateSettingsFactory;
import de.torvatec.connected.lib.providers.FuelStationSearchKeyFactory;
import de.torvatec.connected.lib.providers.GatewayServiceFactory;
import de.torvatec.connected.lib.providers.GooglePlacesApiProvider;
import de.torvatec.connected.lib.providers.LocalizedAddressFormatterFactory;
import de.torvatec.connected.lib.providers.LocationHelperFactory;
import de.torvatec.connected.lib.providers.LocationManagerFactory;
import de.torvatec.connected.lib.providers.LocationServiceFactory;
import de.torvatec.connected.lib.providers.LogicDispatcherFactory;
import de.torvatec.connected.lib.providers.MapGatewayModelFactory2;
import de.torvatec.connected.lib.providers.MapTypeFlagFactory;
import de.torvatec.connected.lib.providers.MaxRegisteredTagsFactory;
import de.torvatec.connected.lib.providers.PackageStringProvider;
import de.torvatec.connected.lib.providers.ParkingSearchKeyFactory;
import de.torvatec.connected.lib.providers.PlacesNearbyResultsKeyFactory;
import de.torvatec.connected.lib.providers.Remote360MinCountProvider;
import de.torvatec.connected.lib.providers.Remote360ReceiverFactory;
import de.torvatec.connected.lib.providers.RemoteCommunicationProvider;
import de.torvatec.connected.lib.providers.RemoteServicesClientFactory;
import de.torvatec.connected.lib.providers.RemoteServicesServiceFactory;
import de.torvatec.connected.lib.providers.RemoteStatusAccessFactory;
import de.torvatec.connected.lib.providers.RemoteStatusViewModule;
import de.torvatec.connected.lib.providers.ResourceIntFactory;
import de.torvatec.connected.lib.providers.ResourceTrackerFactory;
import de.torvatec.connected.lib.providers.RetrofitProvider;
import de.torvatec.connected.lib.providers.RxBusFactory;
import de.torvatec.connected.lib.providers.RxJavaAdapterFactoryFactory;
import de.torvatec.connected.lib.providers.SearchDestinationsFactory;
import de.torvatec.connected.lib.providers.SettingsServiceFactory;
import de.torvatec.connected.lib.providers.StatusServiceModule;
import de.torvatec.connected.lib.providers.TagFileStorageFactory;
import de.torvatec.connected.lib.providers.TrackingServiceFactory;
import de.torvatec.connected.lib.providers.TripCreationServiceProvider;
import de.torvatec.connected.lib.providers.UserSessionFactory;
import de.torvatec.connected.lib.providers.VehicleMappingProviderFactory;
import de.torvatec.connected.lib.providers.VehicleRemoteServiceFactory;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.temperature.TemperatureConverter;
import de.torvatec.connected.lib.volume.VolumeUnitConverter;
import de.torvatec.connected.lib.location.core.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerToggle;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.pin.lock.PinCodeActivity;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.remote360.logic.Remote360Logic;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimerWidget;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;
import de.torvatec.connected.lib.remote_services.model.SecretKnowledgeFactory;
import de.torvatec.connected.lib.remote_services.services.RemoteNotificationActionIntentService;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceStatusSource;
import de.torvatec.connected.lib.service_appointment.repository.LatestAppointmentService;
import de.torvatec.connected.lib.settings.destinations.DestinationStore;
import de.torvatec.connected.lib.telemetry.services.TelemetryIntentService;
import de.torvatec.connected.lib.trips.manager.TripManager;
import de.torvatec.connected.lib.trips.services.CurrentTripService;
import de.torvatec.connected.lib.trips.services.EndCurrentTripService;
import de.torvatec.connected.lib.trips.views.TripViewHolder;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripBottomBarFragment;
import de.torvatec.connected.lib.trips.views.savedtrips.SavedTripsFragment;
import de.torvatec.connected.lib.trips.views.scheduledtrips.ScheduledTripsFragment;
import de.torvatec.connected.lib.vehicle.services.VehicleDataRefreshService;
import de.torvatec.connected.lib.vehicle.services.VehicleLocationProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;

import retrofit2.converter.gson.GsonConverterFactory;

// Component implementation that wires the library's providers and injects its members.
public final class AppComponentImpl implements LibraryComponent {
  private Provider<String> appName;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> requestInterceptor;

  private Provider<List<String>> hostNames;

  private Provider<GsonConverterFactory> gsonConverterFactory;

  private Provider<IGatewayApi> gatewayApi;

  private Provider<DriverSyncService> driverSyncProvider;

  private Provider<IMapGatewayApi> mapGatewayApi;

  private Provider<LocationFactory> locationProvider;

  private Provider<LocationRepository> locationRepository;

  private Provider<String> stringProvider2;

  private Provider<Geocoder2> appSettings;

  private Provider<LocationRegionProvider> carInfoRepositoryProvider;

  private Provider<Context> context;

  private Provider<VehicleCapabilities> vehicleDataStore;

  private Provider<VehicleRepository> vehicleServiceProvider;

  private Provider<TripManager> tripManagerProvider;

  private Provider<Integer> notificationIdA;

  private Provider<ConditionFactory> conditionFactoryProvider;

  private Provider<ValueStore> valueStoreProvider;

  private Provider<RemoteServiceExecutor> remoteServiceExecutorProvider;

  private Provider<RemoteService> remoteService;

  private Provider<EventBus> accountProvider;

  private Provider<VehicleStore> vehicleMapper;

  private Provider<PreferenceStore> preferencesProvider;

  /**
   * Written with its full name because LocationFactory from lib.location.core is already imported
   * under the short name.
   */
  private Provider<de.torvatec.connected.lib.location.trip.LocationFactory> locationServiceProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<File> cacheDirProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ExecutionStore> remote360ApiProvider;

  private Provider<DestinationStore> settingsProvider;

  private Provider<LatestAppointmentService> serviceAppointmentProvider;

  private Provider<String> packageStringProvider;

  private Provider<okhttp3.OkHttpClient> gatewayRetrofitProvider;

  private Provider<IGooglePlacesApi> googlePlacesApiProvider;

  private Provider<String> autoNaviSearchUrlProvider;

  private Provider<IAutoNaviPlacesApi> autoNaviPlacesApiProvider;

  private Provider<AddressFormatter> addressFormatterProvider;

  private Provider<DealerFactory> dealerFactoryProvider;

  private Provider<SearchRequestFactory> searchRequestFactory;

  private Provider<ChargingStationFactory> chargingStationFactory;

  private Provider<LocaleSource> appProvider;

  private Provider<Integer> pageSizeProvider;

  private Provider<TagImageStorage> findMateRepositoryProvider;

  private Provider<ITripCreationService> tripCreationServiceProvider;

  private Provider<SecurityStatusSource> carAreaModel;

  private Provider<VolumeUnitConverter> carAreaPresenter;

  private Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> carAreaFlag;

  private Provider<VehicleLocationProvider> finderService;

  private Provider<ProfileStore> vehicleMappingRepository;

  private Provider<TemperatureConverter> temperatureConverterProvider;

  private Provider<FilterSettings> chargingStationsProvider;

  private Provider<String> placesNearbyResultsKey;

  private Provider<String> parkingSearchKey;

  private Provider<String> apiKey2;

  private Provider<Boolean> mapTypeFlag;

  private Provider<NearbyDestinationsRepository> destinationsProvider;

  private Provider<DestinationSettings> destinationsRepoProvider;

  private Provider<DestinationSearchView> destinationSearchView;

  private Provider<DestinationTypeSource> destinationTypeSource;

  private Provider<RouteTypeMapper> routeTypeMapper;

  private Provider<SecretKnowledgeFactory> secretKnowledgeFactory;

  private Provider<RemoteServiceStatusSource> remoteCommandServiceProvider;

  private Provider<RemoteCommandRunner> carAreaProvider;

  private Provider<TimeOfDayFactory> remoteCommunicationClient;

  private Provider<Remote360Logic> remote360LogicProvider;

  // Creates the destination, remote service, find-mate, trip and vehicle providers.
  private void initialize2(final Builder builder) {
    // Expects every provider field this method reads but does not assign (gatewayApi,
    // vehicleServiceProvider, resourcesProvider, preferencesProvider, context, appProvider and the
    // rest) to be set already. Java hands over a field's current value when each factory call
    // runs, so a field still null at that moment reaches the factory as null, and assigning it
    // later does not reach that factory.
    this.settingsProvider = d.a.a_2.a(SettingsServiceFactory.create());
    // Needs builder.sessionModule, gatewayApi and vehicleServiceProvider to be set before this
    // call.
    this.serviceAppointmentProvider =
        d.a.a_2.a(
            AppointmentServiceFactory.create(
                builder.sessionModule,
                gatewayApi,
                UserSessionFactory.create(),
                vehicleServiceProvider));
    // Must stay above googlePlacesApiProvider, which takes it as its first argument. Moving it
    // below would pass null.
    this.packageStringProvider = PackageStringProvider.create(resourcesProvider);
    // Both places APIs below take this provider, so it has to be built before either of them. It
    // reads requestInterceptor, which must already be assigned.
    this.gatewayRetrofitProvider =
        d.a.a_2.a(RetrofitProvider.create(requestInterceptor, CookieJarProvider.create()));
    this.googlePlacesApiProvider =
        d.a.a_2.a(
            GooglePlacesApiProvider.create(
                packageStringProvider,
                gatewayRetrofitProvider,
                RxJavaAdapterFactoryFactory.create(),
                gsonConverterFactory));
    // Must precede autoNaviPlacesApiProvider, which takes this URL provider as its first argument.
    this.autoNaviSearchUrlProvider = AutoNaviSearchUrlProvider.createProvider(resourcesProvider);
    this.autoNaviPlacesApiProvider =
        d.a.a_2.a(
            AutoNaviPlacesApiProvider.createProvider(
                autoNaviSearchUrlProvider,
                gatewayRetrofitProvider,
                RxJavaAdapterFactoryFactory.create(),
                gsonConverterFactory));
    // Feeds dealerFactoryProvider and chargingStationFactory, so it stays above both.
    this.addressFormatterProvider =
        d.a.a_2.a(AddressFormatterFactory.createAddressFormatterFactory(resourcesProvider));
    this.dealerFactoryProvider =
        d.a.a_2.a(
            LocalizedAddressFormatterFactory.createLocalizedAddressFormatterFactory(
                ResourceTrackerFactory.create(), addressFormatterProvider));
    this.searchRequestFactory = d.a.a_2.a(MapGatewayModelFactory2.create());
    this.chargingStationFactory =
        d.a.a_2.a(
            AddressSearchHelperFactory.createAddressSearchHelperFactory(
                addressFormatterProvider, ResourceTrackerFactory.create()));
    this.chargingStationsProvider =
        d.a.a_2.a(ChargingStationsManagerFactory.create(preferencesProvider));
    // This and the next three values (three strings and one boolean) come from resources. They are
    // the last four arguments of destinationsProvider, so they must be assigned before it.
    this.placesNearbyResultsKey =
        PlacesNearbyResultsKeyFactory.createPlacesNearbyResultsKeyFactory(resourcesProvider);
    this.parkingSearchKey =
        ParkingSearchKeyFactory.createParkingSearchKeyFactory(resourcesProvider);
    this.apiKey2 =
        FuelStationSearchKeyFactory.createFuelStationSearchKeyFactory(resourcesProvider);
    this.mapTypeFlag = MapTypeFlagFactory.createMapTypeFlagFactory(resourcesProvider);
    // Sixteen arguments, in the parameter order of newDestinationManagerProvider.
    // placesNearbyResultsKey, parkingSearchKey and apiKey2 are all Provider<String>, so swapping
    // any two still compiles but hands the manager the wrong key. Every field listed here must
    // already be assigned above this call.
    this.destinationsProvider =
        d.a.a_2.a(
            DestinationManagerFactory.newDestinationManagerProvider(
                builder.firstTimeUseModule,
                googlePlacesApiProvider,
                autoNaviPlacesApiProvider,
                mapGatewayApi,
                appProvider,
                carInfoRepositoryProvider,
                locationProvider,
                dealerFactoryProvider,
                searchRequestFactory,
                chargingStationFactory,
                chargingStationsProvider,
                UserSessionFactory.create(),
                placesNearbyResultsKey,
                parkingSearchKey,
                apiKey2,
                mapTypeFlag));
    // Built from preferencesProvider alone, like chargingStationsProvider above.
    this.destinationsRepoProvider =
        d.a.a_2.a(DestinationStoreFactory.createDestinationStoreFactory(preferencesProvider));
    this.destinationSearchView =
        SearchDestinationsFactory.create(
            builder.destinationsModule,
            resourcesProvider,
            RxBusFactory.create(),
            carInfoRepositoryProvider,
            driverSyncProvider,
            appConfigProvider);
    // Must precede routeTypeMapper, which takes destinationTypeSource as its second argument.
    this.destinationTypeSource =
        DestinationsConfigFactory.create(builder.destinationsModule, resourcesProvider);
    this.routeTypeMapper =
        DealerDestinationsFactory.create(
            builder.destinationsModule, destinationTypeSource, appConfigProvider, resourcesProvider);
    // Built first so remoteCommandServiceProvider can take it as its last argument.
    this.secretKnowledgeFactory =
        d.a.a_2.a(RemoteStatusAccessFactory.create(builder.remoteServicesModule));
    this.remoteCommandServiceProvider =
        d.a.a_2.a(
            GatewayServiceFactory.create(
                builder.remoteServicesModule,
                stringProvider2,
                gatewayApi,
                accountProvider2,
                secretKnowledgeFactory));
    // Reads remoteServiceExecutorProvider, vehicleServiceProvider and vehicleDataStore, all
    // expected to be set on entry.
    this.carAreaProvider =
        CarAreaFactory.create(
            builder.remoteServicesModule,
            remoteServiceExecutorProvider,
            vehicleServiceProvider,
            vehicleDataStore);
    this.remoteCommunicationClient =
        RemoteCommunicationProvider.create(builder.remoteServicesModule);
    // Comes from builder.pinModule, not from remoteServicesModule like its neighbours.
    this.remote360LogicProvider = LogicDispatcherFactory.create(builder.pinModule);
    this.carAreaCacheProvider = CarAreaControllerProvider.create(builder.remoteServicesModule);
    this.chargingTimerRepositoryProvider =
        ChargingTimersProvider.create(builder.remoteServicesModule);
    // Must be assigned before remoteStatusServiceProvider, which takes it as its second-to-last
    // argument.
    this.remote360MinCountProvider =
        Remote360MinCountProvider.create(builder.remoteServicesModule, resourcesProvider);
    // builder.pinModule followed by ten providers, in the factory's parameter order.
    // remote360MinCountProvider is the only one among them that this method assigns, so it has to
    // come first.
    this.remoteStatusServiceProvider =
        d.a.a_2.a(
            RemoteServicesServiceFactory.create(
                builder.pinModule,
                remoteService,
                conditionFactoryProvider,
                appConfigProvider,
                UserSessionFactory.create(),
                valueStoreProvider,
                remote360ApiProvider,
                accountProvider,
                loggerProvider,
                remote360MinCountProvider,
                notificationIdA));
    // Must exist before remoteServicesProvider, which takes it together with
    // remoteStatusServiceProvider.
    this.remote360StoreProvider =
        d.a.a_2.a(
            Remote360ReceiverFactory.create(
                builder.pinModule, remote360ApiProvider, appSettings, loggerProvider));
    // Last link of the remote-services chain. It reads remoteStatusServiceProvider and
    // remote360StoreProvider, so it has to stay after both.
    this.remoteServicesProvider =
        d.a.a_2.a(
            RemoteServicesClientFactory.create(
                builder.pinModule,
                remoteStatusServiceProvider,
                loginStatusProvider,
                accountProvider,
                UserSessionFactory.create(),
                loggerProvider,
                appProvider,
                remote360ApiProvider,
                remote360StoreProvider,
                appConfigProvider));
    // The find-mate providers below all take builder.findMateModule. They assume context and, for
    // tag storage, cacheDirProvider are set.
    this.findMateConnectorProvider =
        d.a.a_2.a(
            FindMateServiceFactory.create(builder.findMateModule, context, appConfigProvider));
    this.findMateProvider = FindMateSettingsFactory.create(builder.findMateModule);
    this.retryCountProvider =
        MaxRegisteredTagsFactory.create(builder.findMateModule, resourcesProvider);
    // Must precede localeSourceProvider, which is built from it on the next line.
    this.locationManagerProvider = LocationManagerFactory.create(builder.locationModule, context);
    this.localeSourceProvider =
        LocationServiceFactory.create(builder.locationServiceModule, locationManagerProvider);
    // Built from findMateModule and a resource integer, not from destination settings.
    this.pageSizeProvider = ResourceIntFactory.create(builder.findMateModule, resourcesProvider);
    this.findMateRepositoryProvider =
        TagFileStorageFactory.create(builder.findMateModule, context, cacheDirProvider);
    // locationProvider is the lib.location.core LocationFactory and locationServiceProvider the
    // lib.location.trip one. Their types differ, so swapping them fails to compile.
    // tripManagerProvider, locationRepository, appSettings and driverSyncProvider must be set on
    // entry.
    this.tripCreationServiceProvider =
        TripCreationServiceProvider.create(
            builder.tripCreationModule,
            tripManagerProvider,
            locationProvider,
            locationServiceProvider,
            locationRepository,
            appSettings,
            driverSyncProvider,
            context,
            UserSessionFactory.create());
    this.carAreaModel = CarAreaDetailsProvider.create(builder.remoteServicesModule);
    // Built from the same three inputs as temperatureConverterProvider at the end of this method:
    // context, appProvider and preferencesProvider.
    this.carAreaPresenter = LocationHelperFactory.create(context, appProvider, preferencesProvider);
    this.carAreaFlag = d.a.a_2.a(BooleanOptionalFactory.create());
    // Shares remoteService, accountProvider, valueStoreProvider and conditionFactoryProvider with
    // remoteStatusServiceProvider. vehicleMapper must be set on entry.
    this.finderService =
        d.a.a_2.a(
            VehicleRemoteServiceFactory.create(
                builder.vehicleLocationModule,
                vehicleMapper,
                remoteService,
                UserSessionFactory.create(),
                accountProvider,
                valueStoreProvider,
                conditionFactoryProvider,
                appConfigProvider));
    // Reads loginStatusProvider as well as preferencesProvider. Both must be set before this call.
    this.vehicleMappingRepository =
        d.a.a_2.a(
            VehicleMappingProviderFactory.createVehicleMappingProvider(
                builder.vehicleMappingModule, preferencesProvider, loginStatusProvider));
    this.temperatureConverterProvider = TrackingServiceFactory.create(context, appProvider, preferencesProvider);
  }

  /**
   * Each inject overload only forwards to one members injector. Java picks the overload by the
   * argument's compile-time type, so an object held through a supertype reference gets the
   * injector of that supertype's overload.
   */
  @Override
  public void inject(ConnectedApplication application) {
    applicationInjector.injectMembers(application);
  }

  @Override
  public void inject(BMWOneA4AApplication application) {
    appMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(BaseActivity activity) {
    baseActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthenticatedActivity activity) {
    authenticatedActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccessoryLaunchActivity activity) {
    accessoryLaunchActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4ASafetyDialogFragment fragment) {
    safetyDialogFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(A4AContactSearchCarActivity activity) {
    contactSearchCarActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4AModernContactSearchCarActivity activity) {
    modernContactSearchCarActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4ACustomSuggestionsCarActivity activity) {
    customSuggestionsCarActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4ANotifyOthersCarActivity activity) {
    notifyOthersCarActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(BMWOneHMICarApplication application) {
    hmiCarApplicationInjector.injectMembers(application);
  }

  @Override
  public void inject(PinCodeActivity activity) {
    pinCodeActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(NavigationDrawerActivity activity) {
    navigationDrawerActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(NavigationDrawerToggle toggle) {
    navigationDrawerFragmentInjector.injectMembers(toggle);
  }

  @Override
  public void inject(CurrentTripService service) {
    currentTripServiceInjector.injectMembers(service);
  }

  @Override
  public void inject(VehicleDataRefreshService service) {
    vehicleDataRefreshInjector.injectMembers(service);
  }

  @Override
  public void inject(EndCurrentTripService service) {
    endCurrentTripInjector.injectMembers(service);
  }

  @Override
  public void inject(ScheduledTripsFragment fragment) {
    tripsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RemoteNotificationActionIntentService service) {
    remoteNotificationInjector.injectMembers(service);
  }

  @Override
  public void inject(SavedTripsFragment fragment) {
    savedTripsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DestinationsListFragment fragment) {
    destinationsListInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RecentDestinationsFragment fragment) {
    recentDestinationsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CurrentTripBottomBarFragment fragment) {
    currentTripBottomBarInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TelemetryIntentService service) {
    telemetryInjector.injectMembers(service);
  }

  @Override
  public void inject(GatewayTokenRefreshIntentService service) {
    gatewayTokenRefreshInjector.injectMembers(service);
  }

  @Override
  public void inject(A4ADestinationsCarActivity activity) {
    a4aDestinationsInjector.injectMembers(activity);
  }

  @Override
  public void inject(CurrentTripActivity activity) {
    currentTripActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4ANextTripCarActivity activity) {
    nextTripCarActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(RoadsideAssistanceActivity activity) {
    roadsideAssistanceInjector.injectMembers(activity);
  }

  @Override
  public void inject(NearbyDestinationsListResultsFragment fragment) {
    nearbyDestinationsListInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NearbyDestinationsMapResultsFragment fragment) {
    nearbyDestinationsMapInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BackgroundSyncService service) {
    backgroundSyncServiceInjector.injectMembers(service);
  }

  @Override
  public void inject(CalendarChangeReceiver receiver) {
    calendarChangeReceiverInjector.injectMembers(receiver);
  }

  @Override
  public void inject(TripViewHolder viewHolder) {
    tripsViewInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(CampaignAttributionReceiver receiver) {
    campaignAttributionReceiverInjector.injectMembers(receiver);
  }

  @Override
  public void inject(ChargingTimerWidget widget) {
    chargingTimerWidgetInjector.injectMembers(widget);
  }

  @Override
  public void inject(SamsungGearDetailsActivity activity) {
    samsungGearDetailsInjector.injectMembers(activity);
  }

  @Override
  public void inject(CdsNavigationService service) {
    cdsNavigationServiceInjector.injectMembers(service);
  }

  @Override
  public void inject(CdsMetaService service) {
    cdsMetaServiceHolder.injectMembers(service);
  }

  @Override
  public void inject(CdsFuelService service) {
    cdsFuelServiceInjector.injectMembers(service);
  }

  @Override
  public void inject(FindMateEventsService service) {
    findMateEventsInjector.injectMembers(service);
  }

  @Override
  public void inject(MapBottomSheetFragment fragment) {
    mapBottomSheetInjector.injectMembers(fragment);
  }

  @Override
  public void inject(A4AEmailMessageSelectionCarActivity activity) {
    a4aEmailMessageSelectionInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4AEmailComposeCarActivity activity) {
    a4aEmailComposeInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4AEmailSendCarActivity activity) {
    a4aEmailSendInjector.injectMembers(activity);
  }

  @Override
  public void inject(OauthTokenMigration migration) {
    oauthTokenMigrationInjector.injectMembers(migration);
  }

  /**
   * Every createSubcomponent call builds a new subcomponent from the given module. Nothing here
   * keeps or reuses an earlier one.
   */
  @Override
  public AccountCreationInjector createSubcomponent(
      AccountCreationModule accountCreationModule) {
    return new AccountCreationSubcomponent(accountCreationModule);
  }

  @Override
  public RemoteStatusFragmentInjector createSubcomponent(
      RemoteStatusViewModule remoteStatusViewModule) {
    return new RemoteStatusSubcomponent(remoteStatusViewModule);
  }

  @Override
  public A4AStatusFragmentInjector createSubcomponent(StatusServiceModule statusServiceModule) {
    return new A4AStatusSubcomponent(statusServiceModule);
  }

  /**
   * The three Eula overloads differ only by module type. EulaModule2 yields AcceptEulaComponent,
   * EulaPresenterModule the terms activity component, and EulaModule the terms fragment component,
   * so the module class passed decides which component comes back.
   */
  @Override
  public AcceptEulaComponent createSubcomponent(EulaModule2 eulaModule) {
    return new AcceptEulaSubcomponent(eulaModule);
  }

  @Override
  public ConnectedDriveTermsActivityComponent createSubcomponent(EulaPresenterModule eulaModule) {
    return new ConnectedDriveTermsActivitySubcomponent(eulaModule);
  }

  @Override
  public ConnectedDriveTermsFragmentComponent createSubcomponent(EulaModule eulaModule) {
    return new ConnectedDriveTermsFragmentSubcomponent(eulaModule);
  }

}
