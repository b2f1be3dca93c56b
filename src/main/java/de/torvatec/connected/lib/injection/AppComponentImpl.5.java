package de.torvatec.connected.lib.injection;

import android.content.Context;
import android.content.res.Resources;
import com.samsung.android.sdk.accessory.SA;
import dagger.MembersInjector;
import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainerFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.IBCOContextWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.IBCOParticipantsWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficInfoFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.IBCOWeatherWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.services.BCOOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.bco.services.BCOOnboardOffboardSyncService_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.services.IBCOOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOCallParticipantsViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCODestinationsListViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActiveTripCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActiveTripCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOCallParticipantsCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOCallParticipantsCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationListCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationListCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationsCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationsCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODetailTripCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODetailTripCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCONextTripsCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCONextTripsCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOSingleTripPopupCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOSingleTripPopupCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.location.VehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.location.VehicleUserLocationProvider_MembersInjector;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.a4a.common.trip.TripProviderService;
import de.torvatec.connected.lib.a4a.common.trip.TripProviderService_MembersInjector;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.app_hub.repository.AppHubDataSource;
import de.torvatec.connected.lib.app_hub.data.AppMapper;
import de.torvatec.connected.lib.app_hub.data.HubDataFactory;
import de.torvatec.connected.lib.app_hub.data.ServiceEntryMapper;
import de.torvatec.connected.lib.app_hub.factory.AppHubFactory;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubView;
import de.torvatec.connected.lib.app_hub.viewmodel.PartnerAppCallback;
import de.torvatec.connected.lib.app_hub.views.A4APartnerAppDetailsActivity;
import de.torvatec.connected.lib.app_hub.views.A4APartnerAppDetailsActivityMembersInjector;
import de.torvatec.connected.lib.app_hub.views.AppHubFragment;
import de.torvatec.connected.lib.app_hub.views.AppHubFragmentMembersInjector;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.calendar.provider.AttendeeSource;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.contacts.provider.ContactSource;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.gear_watch.actions.GearActionHandler;
import de.torvatec.connected.lib.gear_watch.actions.GearActionSource;
import de.torvatec.connected.lib.gear_watch.actions.VehicleFinderStateProvider;
import de.torvatec.connected.lib.gear_watch.bridge.GearWatchBridge;
import de.torvatec.connected.lib.gear_watch.bridge.GearWatchEventBus;
import de.torvatec.connected.lib.gear_watch.connection.GearConnection;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchRepository;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchService;
import de.torvatec.connected.lib.gear_watch.model.snapshot.trip.ChassisSource;
import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.GearWatchConfigSource;
import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.VehicleMapper;
import de.torvatec.connected.lib.gear_watch.snapshot.fuel.FuelSource;
import de.torvatec.connected.lib.gear_watch.model.snapshot.geocoding.GearWatchGeocoder;
import de.torvatec.connected.lib.gear_watch.notification.GearNotifier;
import de.torvatec.connected.lib.gear_watch.providers.GearBaseServiceProvider;
import de.torvatec.connected.lib.gear_watch.providers.GearBaseServiceProvider_MembersInjector;
import de.torvatec.connected.lib.providers.A4AHelperProvider;
import de.torvatec.connected.lib.providers.AppHubAdapterFactory;
import de.torvatec.connected.lib.providers.AppHubControllerFactory;
import de.torvatec.connected.lib.providers.AppHubManagerFactory;
import de.torvatec.connected.lib.providers.AppHubModule;
import de.torvatec.connected.lib.providers.AppHubRepositoryFactory;
import de.torvatec.connected.lib.providers.AppHubServiceFactory;
import de.torvatec.connected.lib.providers.AppHubSettingsFactory;
import de.torvatec.connected.lib.providers.AppHubStoreFactory;
import de.torvatec.connected.lib.providers.BCOServiceProvider;
import de.torvatec.connected.lib.providers.BcoServicesModule;
import de.torvatec.connected.lib.providers.BcoSyncServiceFactory;
import de.torvatec.connected.lib.providers.BitmapHelperProvider;
import de.torvatec.connected.lib.providers.CallParticipantsViewModelProvider;
import de.torvatec.connected.lib.providers.ContextWidgetDataFactoryProvider;
import de.torvatec.connected.lib.providers.DestinationsListViewModelProvider;
import de.torvatec.connected.lib.providers.GearWatchBridgeFactory;
import de.torvatec.connected.lib.providers.GearWatchConfigFactory;
import de.torvatec.connected.lib.providers.GearWatchConnectorPresenterFactory;
import de.torvatec.connected.lib.providers.GearWatchControllerFactory;
import de.torvatec.connected.lib.providers.GearWatchDisplayFactory;
import de.torvatec.connected.lib.providers.GearWatchDoorUnlockFactory;
import de.torvatec.connected.lib.providers.GearWatchGeocoderFactory;
import de.torvatec.connected.lib.providers.GearWatchModule;
import de.torvatec.connected.lib.providers.GearWatchPresenterFactory;
import de.torvatec.connected.lib.providers.GearWatchPresenterFactory2;
import de.torvatec.connected.lib.providers.GearWatchRepositoryFactory;
import de.torvatec.connected.lib.providers.GearWatchResourcesFactory;
import de.torvatec.connected.lib.providers.GearWatchServiceFactory;
import de.torvatec.connected.lib.providers.GearWatchSyncFactory;
import de.torvatec.connected.lib.providers.GearWatchViewModelFactory;
import de.torvatec.connected.lib.providers.MultipleTripsSharedViewModelProvider;
import de.torvatec.connected.lib.providers.NavigationHelperProvider;
import de.torvatec.connected.lib.providers.ParticipantsWidgetDataFactoryProvider;
import de.torvatec.connected.lib.providers.RxBusFactory;
import de.torvatec.connected.lib.providers.SamsungAccessoryFactory;
import de.torvatec.connected.lib.providers.SingleTripSharedViewModelProvider;
import de.torvatec.connected.lib.providers.TrafficInfoFactoryProvider;
import de.torvatec.connected.lib.providers.TrafficRequestFactoryProvider;
import de.torvatec.connected.lib.providers.TrafficWidgetDataFactoryProvider;
import de.torvatec.connected.lib.providers.TripCreationServiceProvider;
import de.torvatec.connected.lib.providers.TripLocationContainerFactoryProvider;
import de.torvatec.connected.lib.providers.TripProviderServiceProvider;
import de.torvatec.connected.lib.providers.UserSessionFactory;
import de.torvatec.connected.lib.providers.VehicleUserLocationProviderProvider;
import de.torvatec.connected.lib.providers.WeatherWidgetDataFactoryProvider;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.temperature.TemperatureConverter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.location.data.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.location.services.LocationServiceFactory;
import de.torvatec.connected.lib.location.trip.LocationsProvider;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.pin.lock.PinLockController;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.model.TripRepository;
import de.torvatec.connected.lib.trips.manager.TripManager;
import de.torvatec.connected.lib.trips.services.TripController;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import java.security.cert.X509Certificate;
import java.util.List;
import javax.inject.Provider;

// This file holds one part of the AppComponentImpl class: its field declarations and the
// nested injector classes that wire the BCO, app hub and gear watch dependencies.
// Members this part uses but declares elsewhere:
//   publicGatewayApi, driverSyncService, geoCoder, activityInjectorProvider, booleanObservable,
//   viewModelFactoryProvider, gestureHandler, carAreaState, vehicleServiceProvider,
//   tripsServiceProvider, vehicleInfoServiceProvider, remoteServiceClientProvider, accountProvider,
//   vehicleMapper, isSyncEnabled, carAreaPresenter, carAreaFlag, finderService, loginStatusProvider,
//   bcoServiceProvider, activeTripCarActivityInjector, detailTripCarActivityInjector,
//   tripPopupCarActivityInjector, multipleTripsSharedViewModelProvider,
//   nextTripsCarActivityInjector, destinationCarActivityInjector
public final class AppComponentImpl implements LibraryComponent {

    /**
     * These Provider fields are passed by value into factories built in the nested initialize
     * methods. Java copies the reference at the call, so each field must be assigned before that
     * initialize runs. A field that is still null at that point stays null inside the factory,
     * even if it is assigned later.
     */
    private Provider<PinLockController> pinManager;

    private Provider<String> appName;

    private Provider<okhttp3.logging.HttpLoggingInterceptor> requestInterceptor;

    private Provider<List<String>> hostNames;

    private Provider<List<X509Certificate>> certificates;

    private Provider<CommuteSource> carLocationSync;

    private Provider<DriverSyncService> driverSyncProvider;

    private Provider<DateTimeFormatter> commonRequestProvider;

    private Provider<IMapGatewayApi> mapGatewayApi;

    private Provider<LocationFactory> locationProvider;

    private Provider<LocationRepository> locationRepository;

    private Provider<TripFactory> tripsProvider;

    private Provider<TripRepository> tripsRepository;

    private Provider<Geocoder2> appSettings;

    /**
     * Being final, this module is set exactly once per component, and every BCO provider in
     * BCOInjector.initialize is created from this one instance.
     */
    private final BcoServicesModule cdsDataHubStore;

    private Provider<LocationRegionProvider> carInfoRepositoryProvider;

    private Provider<Context> context;

    private Provider<CurrentTripStorage> tripStore;

    private Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> commonMap;


    private Provider<ICdsDataHub> cdsDataHub;

    private Provider<ICdsNavigationService> cdsNavigationService;

    private Provider<ICdsMetaService> cdsMetaService;

    private Provider<ICdsFuelService> cdsFuelService;

    private Provider<ContactSource> contactSource;

    private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> analyticsProvider;

    private Provider<TrafficInfoProvider> locationRepoProvider;

    private Provider<DistanceFormatter> carAreaRepository2;

    private Provider<TripController> tripController;

    private Provider<TripManager> tripManagerProvider;

    private Provider<PreferenceStore> preferencesProvider;

    private Provider<com.jakewharton.rxrelay.Relay<String, String>> stringPairMap;

    private Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> calendarEventsMap;

    private Provider<LocationServiceFactory> locationServiceProvider;

    private Provider<LocationsProvider> locationsProvider;

    private Provider<AttendeeSource> attendeeSource;

    private Provider<Resources> resourcesProvider;

    private Provider<LocaleSource> appProvider;

    private Provider<TemperatureConverter> temperatureConverterProvider;

    private Provider<NearbyDestinationsRepository> destinationsProvider;

    private Provider<UserSession> accountProvider2;

    private Provider<PermissionsManager> permissionCheckerProvider;

    private Provider<PinStorage> pinProvider;

    private Provider<AnalyticsTracker> appConfigProvider;


    /**
     * Non-static inner class: it reads and writes the enclosing component's fields directly, so it
     * only works against a fully populated AppComponentImpl.
     */
    private final class BCOInjector implements BcoComponent {

        private Provider<ITripProviderService> tripProviderService;

        private Provider<IA4AHelper> a4aHelperProvider;

        private Provider<INavigationHelper> navigationHelperProvider;

        private Provider<ITripCreationService> tripCreationServiceProvider;

        private MembersInjector<BCOOnboardOffboardSyncService> onboardOffboardSyncInjector;

        private Provider<ITripLocationContainerFactory> tripLocationContainerFactory;

        private Provider<IVehicleUserLocationProvider> userLocationProvider;

        private MembersInjector<TripProviderService> tripProviderInjector;

        private Provider<IBCOWeatherWidgetDataFactory> weatherWidgetDataFactory;

        private Provider<IBCOTrafficWidgetDataFactory> trafficWidgetDataFactory;

        private Provider<IBCOParticipantsWidgetDataFactory> participantsWidgetDataFactory;

        private Provider<IBCOContextWidgetDataFactory> contextWidgetDataFactory;

        private Provider<IBCOTrafficInfoFactory> trafficInfoFactory;

        private Provider<IBCOTrafficRequestFactory> trafficRequestFactory;

        private Provider<IBCOBitmapHelper> bitmapHelper;

        private MembersInjector<BCOContextWidgetManager> contextWidgetManagerInjector;

        private Provider<IBCOOnboardOffboardSyncService> onboardOffboardSyncProvider;

        private Provider<IBCOSingleTripSharedViewModel> singleTripSharedViewModelProvider;

        private Provider<IBCODestinationsListViewModel> destinationsListViewModel;

        private MembersInjector<BCODestinationListCarActivity> destinationListActivityInjector;

        private Provider<IBCOCallParticipantsViewModel> callParticipantsViewModel;

        private MembersInjector<BCOCallParticipantsCarActivity> callParticipantsActivityInjector;

        private MembersInjector<VehicleUserLocationProvider> userLocationProviderInjector;


        /**
         * Order matters here. Each provider or injector is created from providers assigned on
         * earlier lines, and the current value is captured at the call. Moving a line above one of
         * its inputs would hand the factory a null provider.
         */
        private void initialize() {
            // Later steps receive this wrapped result of d.a.a_2.a, not the bare factory result,
            // so every consumer of tripProviderService goes through the same wrapper.
            tripProviderService = d.a.a_2.a(TripProviderServiceProvider.createTripProviderService(cdsDataHubStore));
            a4aHelperProvider = A4AHelperProvider.create(cdsDataHubStore);
            navigationHelperProvider = NavigationHelperProvider.create(cdsDataHubStore);
            // Besides the module, this reads nine outer-component providers; all of them must be
            // set before this method runs.
            tripCreationServiceProvider = TripCreationServiceProvider
                    .create(cdsDataHubStore, tripManagerProvider, locationProvider, locationServiceProvider,
                            locationRepository, appSettings, driverSyncProvider, context, UserSessionFactory.create());

            // Depends on tripProviderService, a4aHelperProvider, navigationHelperProvider and
            // tripCreationServiceProvider from the lines above, so it must stay after them.
            onboardOffboardSyncInjector =
                    BCOOnboardOffboardSyncService_MembersInjector
                            .create(RxBusFactory.create(), cdsNavigationService, tripStore, UserSessionFactory.create(),
                                    tripProviderService, a4aHelperProvider,
                                    navigationHelperProvider, appSettings, tripCreationServiceProvider, tripController,
                                    commonMap);

            tripLocationContainerFactory = TripLocationContainerFactoryProvider
                    .createTripLocationContainerFactory(cdsDataHubStore);

            // Wrapped like tripProviderService. It has to precede tripProviderInjector,
            // contextWidgetManagerInjector, destinationsListViewModel and nothing earlier uses it.
            userLocationProvider = d.a.a_2
                    .a(VehicleUserLocationProviderProvider.createVehicleUserLocationProvider(cdsDataHubStore));

            // Needs tripLocationContainerFactory and userLocationProvider, both assigned just
            // above.
            tripProviderInjector = TripProviderService_MembersInjector.create(locationsProvider, driverSyncProvider, destinationsProvider, tripsRepository, locationRepository, tripLocationContainerFactory, userLocationProvider, UserSessionFactory.create(), tripsProvider, navigationHelperProvider);

            // These seven providers depend only on the module, but all of them feed
            // contextWidgetManagerInjector below and must be assigned first.
            weatherWidgetDataFactory = WeatherWidgetDataFactoryProvider.create(cdsDataHubStore);
            trafficWidgetDataFactory = TrafficWidgetDataFactoryProvider.create(cdsDataHubStore);
            participantsWidgetDataFactory = ParticipantsWidgetDataFactoryProvider.create(cdsDataHubStore);
            contextWidgetDataFactory = ContextWidgetDataFactoryProvider.create(cdsDataHubStore);
            trafficInfoFactory = TrafficInfoFactoryProvider.create(cdsDataHubStore);
            trafficRequestFactory = TrafficRequestFactoryProvider.create(cdsDataHubStore);
            bitmapHelper = BitmapHelperProvider.create(cdsDataHubStore);

            // The last consumer of bitmapHelper and the weather, participants and context widget
            // factories; trafficRequestFactory is reused later by destinationsListViewModel.
            contextWidgetManagerInjector =
                    BCOContextWidgetManager_MembersInjector
                            .create(RxBusFactory.create(), mapGatewayApi,
                                    userLocationProvider, weatherWidgetDataFactory, trafficWidgetDataFactory,
                                    participantsWidgetDataFactory, contextWidgetDataFactory, trafficInfoFactory,
                                    trafficRequestFactory, temperatureConverterProvider, commonRequestProvider,
                                    UserSessionFactory.create(), carAreaRepository2, carInfoRepositoryProvider,
                                    bitmapHelper, cdsMetaService);

            // Wrapped like tripProviderService, and must exist before
            // singleTripSharedViewModelProvider, which takes it as an input.
            onboardOffboardSyncProvider =
                    d.a.a_2.a(BcoSyncServiceFactory.create(cdsDataHubStore));

            // Built once and passed to the active trip, detail trip and popup activity injectors,
            // so all three receive the same provider object.
            singleTripSharedViewModelProvider =
                    SingleTripSharedViewModelProvider.create(cdsDataHubStore, context, tripProviderService,
                            tripCreationServiceProvider, RxBusFactory.create(), cdsMetaService, carLocationSync,
                            commonRequestProvider, locationRepoProvider, accountProvider2, navigationHelperProvider,
                            cdsNavigationService, cdsFuelService, onboardOffboardSyncProvider,
                            UserSessionFactory.create(), attendeeSource,
                            appConfigProvider, stringPairMap, calendarEventsMap);

            // bcoServiceProvider is not a BCOInjector field; this assignment writes the enclosing
            // component's field. The same applies to the activity injectors and
            // multipleTripsSharedViewModelProvider below, so rerunning initialize replaces what
            // the outer component holds.
            bcoServiceProvider = BCOServiceProvider.create(cdsDataHubStore);

            // Needs both singleTripSharedViewModelProvider and bcoServiceProvider from the lines
            // above.
            activeTripCarActivityInjector = BCOActiveTripCarActivity_MembersInjector.create(singleTripSharedViewModelProvider, RxBusFactory.create(), a4aHelperProvider, bcoServiceProvider);

            detailTripCarActivityInjector =
                    BCODetailTripCarActivity_MembersInjector.create(singleTripSharedViewModelProvider, RxBusFactory.create(), a4aHelperProvider, locationProvider, tripsProvider, tripLocationContainerFactory, bcoServiceProvider, cdsNavigationService);

            tripPopupCarActivityInjector =
                    BCOSingleTripPopupCarActivity_MembersInjector.create(singleTripSharedViewModelProvider, RxBusFactory.create(), a4aHelperProvider, bcoServiceProvider, cdsNavigationService);

            // Outer-component field as well; it must be set before nextTripsCarActivityInjector
            // captures it.
            multipleTripsSharedViewModelProvider = MultipleTripsSharedViewModelProvider.create(cdsDataHubStore, tripProviderService, RxBusFactory.create(), carLocationSync, commonRequestProvider, locationRepoProvider, cdsDataHub, UserSessionFactory.create(), attendeeSource);

            nextTripsCarActivityInjector =
                    BCONextTripsCarActivity_MembersInjector.create(multipleTripsSharedViewModelProvider, RxBusFactory.create(), a4aHelperProvider);

            destinationCarActivityInjector =
                    BCODestinationsCarActivity_MembersInjector.create(a4aHelperProvider);

            // Reuses trafficRequestFactory and userLocationProvider from above, and must precede
            // destinationListActivityInjector.
            destinationsListViewModel = DestinationsListViewModelProvider.create(cdsDataHubStore, tripProviderService, RxBusFactory.create(), mapGatewayApi, cdsMetaService, trafficRequestFactory, userLocationProvider, carAreaRepository2, UserSessionFactory.create());

            destinationListActivityInjector = BCODestinationListCarActivity_MembersInjector.create(a4aHelperProvider, destinationsListViewModel, RxBusFactory.create(), bcoServiceProvider, appConfigProvider);

            // Must precede callParticipantsActivityInjector, which captures it.
            callParticipantsViewModel = CallParticipantsViewModelProvider.create(cdsDataHubStore, contactSource, permissionCheckerProvider, UserSessionFactory.create());

            callParticipantsActivityInjector = BCOCallParticipantsCarActivity_MembersInjector.create(a4aHelperProvider, callParticipantsViewModel, RxBusFactory.create());

            // Reads outer providers only, so it may sit anywhere after the component's own fields
            // are set.
            userLocationProviderInjector = VehicleUserLocationProvider_MembersInjector.create(cdsNavigationService, carInfoRepositoryProvider, UserSessionFactory.create(), RxBusFactory.create(), cdsDataHub);

        }

        /**
         * Every inject method below delegates to an injector assigned in initialize. If initialize
         * has not run, that field is null and injectMembers throws NullPointerException.
         */
        @Override
        public void inject(BCOOnboardOffboardSyncService bcoOnboardOffboardSyncService) {
            onboardOffboardSyncInjector.injectMembers(bcoOnboardOffboardSyncService);
        }


        @Override
        public void inject(TripProviderService tripProviderService) {
            tripProviderInjector.injectMembers(tripProviderService);
        }

        @Override
        public void inject(BCOContextWidgetManager bcoContextWidgetManager) {
            contextWidgetManagerInjector.injectMembers(bcoContextWidgetManager);
        }

        @Override
        public void inject(BCOActiveTripCarActivity bcoActiveTripCarActivity) {
            activeTripCarActivityInjector.injectMembers(bcoActiveTripCarActivity);
        }

        @Override
        public void inject(BCODetailTripCarActivity bcoDetailTripCarActivity) {
            detailTripCarActivityInjector.injectMembers(bcoDetailTripCarActivity);
        }

        @Override
        public void inject(BCOSingleTripPopupCarActivity bcoSingleTripPopupCarActivity) {
            tripPopupCarActivityInjector.injectMembers(bcoSingleTripPopupCarActivity);
        }

        @Override
        public void inject(BCONextTripsCarActivity bcoNextTripsCarActivity) {
            nextTripsCarActivityInjector.injectMembers(bcoNextTripsCarActivity);
        }

        @Override
        public void inject(BCODestinationsCarActivity bcoDestinationsCarActivity) {
            destinationCarActivityInjector.injectMembers(bcoDestinationsCarActivity);
        }

        @Override
        public void inject(BCODestinationListCarActivity bcoDestinationListCarActivity) {
            destinationListActivityInjector.injectMembers(bcoDestinationListCarActivity);
        }

        @Override
        public void inject(BCOCallParticipantsCarActivity bcoCallParticipantsCarActivity) {
            callParticipantsActivityInjector.injectMembers(bcoCallParticipantsCarActivity);
        }

        @Override
        public void inject(VehicleUserLocationProvider vehicleUserLocationProvider) {
            userLocationProviderInjector.injectMembers(vehicleUserLocationProvider);
        }
    }

    /**
     * Reads the outer component's providers through AppComponentImpl.this during initialize, so
     * those fields must be set before this injector is constructed.
     */
    private final class AppHubInjector implements AppHubComponent {

        private Provider<ServiceEntryMapper> appHubProvider;

        private Provider<AppMapper> appHubGroupProvider;

        private Provider<HubDataFactory> appHubFactoryProvider;

        private Provider<AppHubDataSource> appHubPresenterProvider;

        private Provider<AppHubView> appHubViewModelProvider;

        private Provider<AppHubFactory> appHubModelProvider;

        private Provider<PartnerAppCallback> appHubDetailsProvider;

        private MembersInjector<AppHubFragment> appHubFragmentInjector;

        private MembersInjector<A4APartnerAppDetailsActivity> partnerAppDetailsInjector;

        /**
         * Instance field initializers run before the constructor body, so appHubModule is already
         * non-null when the constructor calls initialize. Assigning it inside or after initialize
         * would pass null to every factory below.
         */
        private final AppHubModule appHubModule = new AppHubModule();

        private void initialize() {
            appHubGroupProvider = AppHubStoreFactory.create(appHubModule, AppComponentImpl.this.context);

            appHubProvider = AppHubServiceFactory.create(appHubModule, AppComponentImpl.this.context);

            appHubFactoryProvider = AppHubManagerFactory.create(appHubModule, appHubGroupProvider, appHubProvider);

            appHubPresenterProvider = AppHubRepositoryFactory.create(appHubModule, AppComponentImpl.this.publicGatewayApi, AppComponentImpl.this.appProvider, UserSessionFactory.create(), appHubFactoryProvider, AppComponentImpl.this.resourcesProvider);

            // Must precede the controller, which takes this adapter provider as an argument.
            appHubDetailsProvider = AppHubAdapterFactory.create(appHubModule, AppComponentImpl.this.appConfigProvider);

            appHubViewModelProvider = AppHubControllerFactory.create(appHubModule, appHubPresenterProvider, AppComponentImpl.this.permissionCheckerProvider, appHubDetailsProvider, AppComponentImpl.this.appConfigProvider, RxBusFactory.create(), AppComponentImpl.this.isSyncEnabled);

            appHubFragmentInjector =
                    AppHubFragmentMembersInjector.create(appHubViewModelProvider, AppComponentImpl.this.gestureHandler, RxBusFactory.create());

            // Must precede partnerAppDetailsInjector, the only consumer of appHubModelProvider in
            // this class.
            appHubModelProvider = AppHubSettingsFactory.create(appHubModule, AppComponentImpl.this.appConfigProvider, AppComponentImpl.this.isSyncEnabled);

            partnerAppDetailsInjector = A4APartnerAppDetailsActivityMembersInjector.create(AppComponentImpl.this.activityInjectorProvider, AppComponentImpl.this.booleanObservable, RxBusFactory.create(), AppComponentImpl.this.viewModelFactoryProvider, AppComponentImpl.this.gestureHandler, appHubModelProvider);
        }

        @Override
        public void inject(AppHubFragment appHubFragment) {
            appHubFragmentInjector.injectMembers(appHubFragment);
        }

        @Override
        public void inject(A4APartnerAppDetailsActivity a4APartnerAppDetailsActivity) {
            partnerAppDetailsInjector.injectMembers(a4APartnerAppDetailsActivity);
        }

        /**
         * Calling initialize in the constructor guarantees both inject methods see assigned
         * injectors for every instance.
         */
        private AppHubInjector() {
            initialize();
        }
    }

    /**
     * Same pattern as AppHubInjector: the constructor runs initialize, and initialize reads
     * outer-component providers, which must already be assigned.
     */
    private final class GearWatchComponent implements GearBaseServiceProviderInjector {

        private Provider<GearWatchBridge> gearWatchProviderA;

        private Provider<SA> sapProvider;

        private Provider<GearWatchEventBus> gearWatchProviderB;

        private Provider<VehicleMapper> vehicleMapperProvider;

        private Provider<GearWatchConfigSource> configSourceProvider;

        private Provider<ChassisSource> chassisSourceProvider;

        private Provider<GearWatchGeocoder> geocoderProvider;

        private Provider<FuelSource> fuelSourceProvider;

        private Provider<GearWatchService> gearWatchServiceProvider;

        private Provider<GearWatchRepository> gearWatchRepositoryProvider;

        private Provider<VehicleFinderStateProvider> vehicleFinderStateProvider;

        private Provider<GearActionHandler> actionHandlerProvider;

        private Provider<GearNotifier> gearNotifierProvider;

        private Provider<GearConnection> connectionProvider;

        private Provider<GearActionSource> actionSourceProvider;

        private MembersInjector<GearBaseServiceProvider> gearBaseServiceProviderInjector;

        /**
         * Initialized before the constructor body runs, so it is non-null for every factory call
         * in initialize.
         */
        private final GearWatchModule gearWatchModule = new GearWatchModule();



        private void initialize() {
            // sapProvider depends only on the module, and is used only by the final members
            // injector.
            sapProvider = SamsungAccessoryFactory.create(gearWatchModule);

            gearWatchProviderA = GearWatchBridgeFactory.create(gearWatchModule);

            // The event bus provider is built from the bridge provider, so the bridge is created
            // first.
            gearWatchProviderB = GearWatchConnectorPresenterFactory.create(gearWatchModule, gearWatchProviderA);

            vehicleMapperProvider = GearWatchResourcesFactory.create(gearWatchModule, AppComponentImpl.this.resourcesProvider);

            configSourceProvider = GearWatchDoorUnlockFactory.create(gearWatchModule, AppComponentImpl.this.vehicleServiceProvider, vehicleMapperProvider);

            chassisSourceProvider = GearWatchSyncFactory.create(gearWatchModule, AppComponentImpl.this.driverSyncService, AppComponentImpl.this.tripsRepository, AppComponentImpl.this.locationRepository, AppComponentImpl.this.carAreaState);

            geocoderProvider = GearWatchGeocoderFactory.create(gearWatchModule, AppComponentImpl.this.vehicleMapper, AppComponentImpl.this.carAreaState, AppComponentImpl.this.geoCoder);

            fuelSourceProvider = GearWatchPresenterFactory.create(gearWatchModule, AppComponentImpl.this.vehicleMapper, AppComponentImpl.this.carAreaState, AppComponentImpl.this.carAreaRepository2, AppComponentImpl.this.carAreaPresenter);

            gearWatchServiceProvider = GearWatchServiceFactory.create(gearWatchModule, configSourceProvider, chassisSourceProvider, geocoderProvider, fuelSourceProvider);

            // The repository is built on the service, and is then shared by the finder state,
            // action source, action handler and connection providers.
            gearWatchRepositoryProvider = GearWatchRepositoryFactory.create(gearWatchModule, gearWatchServiceProvider);

            vehicleFinderStateProvider = GearWatchViewModelFactory.create(gearWatchModule, AppComponentImpl.this.loginStatusProvider, AppComponentImpl.this.tripsRepository, AppComponentImpl.this.accountProvider, gearWatchRepositoryProvider);

            // Must precede both actionSourceProvider and actionHandlerProvider, which receive it.
            gearNotifierProvider = GearWatchConfigFactory.create(gearWatchModule, AppComponentImpl.this.context, AppComponentImpl.this.resourcesProvider);

            actionSourceProvider = GearWatchDisplayFactory.create(gearWatchModule, AppComponentImpl.this.remoteServiceClientProvider, gearWatchRepositoryProvider, gearNotifierProvider, AppComponentImpl.this.appConfigProvider, UserSessionFactory.create(), AppComponentImpl.this.carAreaFlag);

            actionHandlerProvider = GearWatchControllerFactory.create(gearWatchModule, AppComponentImpl.this.vehicleInfoServiceProvider, AppComponentImpl.this.finderService, AppComponentImpl.this.tripsServiceProvider, AppComponentImpl.this.carInfoRepositoryProvider, gearWatchRepositoryProvider, gearNotifierProvider, AppComponentImpl.this.appConfigProvider, UserSessionFactory.create());

            // Gathers the event bus, repository, finder state, action source and action handler
            // providers, so it comes after all of them.
            connectionProvider = GearWatchPresenterFactory2.create(gearWatchModule, gearWatchProviderB, AppComponentImpl.this.accountProvider2, gearWatchRepositoryProvider, vehicleFinderStateProvider, actionSourceProvider, actionHandlerProvider, RxBusFactory.create());

            // Built last because it needs connectionProvider, the final provider in the chain.
            gearBaseServiceProviderInjector = GearBaseServiceProvider_MembersInjector.create(sapProvider, connectionProvider, AppComponentImpl.this.appConfigProvider);
        }

        @Override
        public void inject(GearBaseServiceProvider gearBaseServiceProvider) {
            gearBaseServiceProviderInjector.injectMembers(gearBaseServiceProvider);
        }

        /**
         * Runs initialize at construction, so inject never meets an unassigned
         * gearBaseServiceProviderInjector.
         */
        private GearWatchComponent() {
            initialize();
        }
    }

}
