package de.torvatec.connected.lib.injection;

import android.content.Context;
import dagger.MembersInjector;
import de.torvatec.connected.lib.a4a.cds.CdsFuelService_MembersInjector;
import de.torvatec.connected.lib.a4a.cds.CdsMetaService_MembersInjector;
import de.torvatec.connected.lib.a4a.cds.CdsNavigationService_MembersInjector;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.destinations.views.A4ADestinationsCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailComposeCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailMessageSelectionCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity_MembersInjector;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.GatewayTokenRefreshIntentService_MembersInjector;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.calendar.database.CalendarEventStore;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.calendar.sync.CalendarChangeReceiverMembersInjector;
import de.torvatec.connected.lib.campaign_attribution.CampaignAttributionReceiverMembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.common.c.BluetoothStatus;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.map.MapBottomSheetFragmentMembersInjector;
import de.torvatec.connected.lib.common.notification.NotificationSender;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.database.migration.steps.OauthTokenMigrationMembersInjector;
import de.torvatec.connected.lib.destinations.views.list.DestinationsListFragmentInjector;
import de.torvatec.connected.lib.destinations.views.recent.RecentDestinationsFragment_MembersInjector;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsListResultsFragment_MembersInjector;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsMapResultsFragment_MembersInjector;
import de.torvatec.connected.lib.discover.views.RoadsideAssistanceMembersInjector;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncServiceMembersInjector;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.find_mate.core.FindMateContext;
import de.torvatec.connected.lib.find_mate.core.FindMateData;
import de.torvatec.connected.lib.find_mate.core.FindMateDatabase;
import de.torvatec.connected.lib.find_mate.manager.FindMateManager;
import de.torvatec.connected.lib.find_mate.services.FindMateEventsServiceMembersInjector;
import de.torvatec.connected.lib.find_mate.tags.FindMateRepository;
import de.torvatec.connected.lib.find_mate.settings.TagNotifier2;
import de.torvatec.connected.lib.find_mate.tags.TagPresenter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.formatting.vehicle.CarAreaState;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.gear_watch.views.SamsungGearDetailsActivity_MembersInjector;
import de.torvatec.connected.lib.providers.A4ADestinationsCarViewModelFactory;
import de.torvatec.connected.lib.providers.A4AEmailComposeViewModelProvider;
import de.torvatec.connected.lib.providers.AppNameFactory;
import de.torvatec.connected.lib.providers.AppVersionFactory;
import de.torvatec.connected.lib.providers.AssetManagerFactory;
import de.torvatec.connected.lib.providers.CalendarEventsFactory;
import de.torvatec.connected.lib.providers.CalendarStorageProvider;
import de.torvatec.connected.lib.providers.CalendarSyncManagerProvider;
import de.torvatec.connected.lib.providers.CampaignAttributionFactory;
import de.torvatec.connected.lib.providers.ChargingDestinationsFactory;
import de.torvatec.connected.lib.providers.ConnectionStateFactory;
import de.torvatec.connected.lib.providers.CryptoServiceFactory;
import de.torvatec.connected.lib.providers.EmailSendViewModelFactory;
import de.torvatec.connected.lib.providers.FileDirFactory;
import de.torvatec.connected.lib.providers.FileStoreFactory;
import de.torvatec.connected.lib.providers.FindMateContextFactory;
import de.torvatec.connected.lib.providers.FindMateDataFactory;
import de.torvatec.connected.lib.providers.FindMateDatabaseFactory;
import de.torvatec.connected.lib.providers.FindMateManagerFactory;
import de.torvatec.connected.lib.providers.FindMateRepositoryFactory;
import de.torvatec.connected.lib.providers.FirstTimeUseFactory;
import de.torvatec.connected.lib.providers.FirstTimeUseManagerFactory;
import de.torvatec.connected.lib.providers.LastStartedDestinationFactoryProvider;
import de.torvatec.connected.lib.providers.LocalizedStringsFactory;
import de.torvatec.connected.lib.providers.LocationCoordinatorFactory;
import de.torvatec.connected.lib.providers.LocationFilterFactory;
import de.torvatec.connected.lib.providers.MapGatewayApiFactory;
import de.torvatec.connected.lib.providers.MinPositionDeltaFactory;
import de.torvatec.connected.lib.providers.ModelFactory;
import de.torvatec.connected.lib.providers.ModuleContextFactory;
import de.torvatec.connected.lib.providers.NavigationDestinationsFactory;
import de.torvatec.connected.lib.providers.NextTripViewModelFactory;
import de.torvatec.connected.lib.providers.ProfileProviderFactory;
import de.torvatec.connected.lib.providers.Remote360ClientFactory;
import de.torvatec.connected.lib.providers.Remote360LoggerFactory;
import de.torvatec.connected.lib.providers.Remote360SenderFactory;
import de.torvatec.connected.lib.providers.RemoteAccessFactory;
import de.torvatec.connected.lib.providers.RemoteHistoryManagerFactory;
import de.torvatec.connected.lib.providers.RemoteHistoryMaxCountProvider;
import de.torvatec.connected.lib.providers.RemoteHistoryProvider;
import de.torvatec.connected.lib.providers.RemoteServiceFactory;
import de.torvatec.connected.lib.providers.RemoteServicesLimitProvider;
import de.torvatec.connected.lib.providers.RemoteStatusPresenterFactory;
import de.torvatec.connected.lib.providers.RemoteStatusProviderFactory;
import de.torvatec.connected.lib.providers.RemoteStatusStateFactory;
import de.torvatec.connected.lib.providers.ResourceIdFactory;
import de.torvatec.connected.lib.providers.ResourceRegistryFactory;
import de.torvatec.connected.lib.providers.ResourceStringAltFactory;
import de.torvatec.connected.lib.providers.ResourceStringFactory;
import de.torvatec.connected.lib.providers.ResourceTrackerFactory;
import de.torvatec.connected.lib.providers.RxBusFactory;
import de.torvatec.connected.lib.providers.RxJavaAdapterFactoryFactory;
import de.torvatec.connected.lib.providers.SourceFactory;
import de.torvatec.connected.lib.providers.StartupProviderFactory;
import de.torvatec.connected.lib.providers.StringListFactory;
import de.torvatec.connected.lib.providers.TagAlarmTimeoutFactory;
import de.torvatec.connected.lib.providers.TagNotifierFactory;
import de.torvatec.connected.lib.providers.TagPresenterFactory;
import de.torvatec.connected.lib.providers.TelemetryCollectorFactory;
import de.torvatec.connected.lib.providers.TelemetryEventFactory;
import de.torvatec.connected.lib.providers.TelemetryReporterFactory;
import de.torvatec.connected.lib.providers.TelemetryStoreFactory;
import de.torvatec.connected.lib.providers.TokenRefreshServiceProvider;
import de.torvatec.connected.lib.providers.TripMetaFactory;
import de.torvatec.connected.lib.providers.TripRepositoryFactory;
import de.torvatec.connected.lib.providers.TripSessionFactory;
import de.torvatec.connected.lib.providers.UserSessionFactory;
import de.torvatec.connected.lib.providers.VehicleDataFactory;
import de.torvatec.connected.lib.providers.VehicleDataModelFactory;
import de.torvatec.connected.lib.providers.VehicleFuelInfoFactoryProvider;
import de.torvatec.connected.lib.providers.VehicleLocationInfoFactoryProvider;
import de.torvatec.connected.lib.providers.VehicleMetaInfoFactoryProvider;
import de.torvatec.connected.lib.providers.VehicleNavigationToDestinationFactoryProvider;
import de.torvatec.connected.lib.providers.VehicleRepositoryFactory;
import de.torvatec.connected.lib.providers.VehicleServiceCompositeFactory;
import de.torvatec.connected.lib.providers.VehicleServiceFactory;
import de.torvatec.connected.lib.providers.VehicleServiceFactory2;
import de.torvatec.connected.lib.providers.VehicleStatusFactory;
import de.torvatec.connected.lib.providers.VehicleStatusServiceFactory;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.network.VehicleApiClient;
import de.torvatec.connected.lib.pin.lock.PinLockController;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimerWidget_MembersInjector;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.execution.RemoteAccess;
import de.torvatec.connected.lib.remote_services.notification.RemoteNotificationCallback;
import de.torvatec.connected.lib.remote_services.services.RemoteNotificationActionIntentService;
import de.torvatec.connected.lib.remote_services.services.RemoteNotificationActionIntentServiceMembersInjector;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.telemetry.services.TelemetryIntentService_MembersInjector;
import de.torvatec.connected.lib.trips.manager.TripManager;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import de.torvatec.connected.lib.trips.model.TripStore;
import de.torvatec.connected.lib.trips.scheduled.ScheduledTripsViewModel;
import de.torvatec.connected.lib.trips.services.TripController;
import de.torvatec.connected.lib.trips.views.TripViewHolderMembersInjector;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity_MembersInjector;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripBottomBarFragment_MembersInjector;
import de.torvatec.connected.lib.trips.views.savedtrips.SavedTripsFragmentMembersInjector;
import de.torvatec.connected.lib.trips.views.scheduledtrips.ScheduledTripsFragment;
import de.torvatec.connected.lib.trips.views.scheduledtrips.ScheduledTripsFragmentMembersInjector;
import de.torvatec.connected.lib.ui.helpers.ViewHelper;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import java.util.List;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one field per provider or members injector. wireModules assigns the fields it builds, in
 * an order where every field is written before any later call reads it. Fields it only reads, such
 * as contextProvider, resourcesProvider and appConfigProvider, must already be set when it runs.
 * Each call takes the field's value at that moment, so a field still null is handed on as null,
 * and a later assignment is not seen by consumers built earlier.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Creates the providers and members injectors for trips, destinations, telemetry, find-mate,
   * A4A, remote status, remote 360 and remote history.
   */
  private void wireModules(final Builder builder) {
    // scheduledTripsViewModel and carAreaState are read here before anything in this method
    // assigns them, so both have to be set beforehand. The same scheduledTripsViewModel object is
    // passed again at 313, and carAreaState again at 457 and 568.
    scheduledTripsFragmentMembersInjector =
        ScheduledTripsFragmentMembersInjector.create(
            scheduledTripsViewModel, carAreaState, RxBusFactory.create());

    // This has to stay above 178, because RemoteServicesLimitProvider.create reads this field at
    // that call. If the two were swapped, conditionFactoryProvider would be built on the field's
    // earlier value, which is null if it was never assigned.
    remoteHistoryMaxCountProvider =
        RemoteHistoryMaxCountProvider.create(builder.remoteServicesModule, resourcesProvider);

    conditionFactoryProvider =
        RemoteServicesLimitProvider.create(builder.remoteServicesModule, remoteHistoryMaxCountProvider);

    // remoteAccessProvider and vehicleStatusServiceProvider are both inputs to
    // RemoteServiceFactory at 192, so both assignments must stay above it.
    remoteAccessProvider = d.a.a_2.a(RemoteAccessFactory.create(builder.remoteServicesModule));

    // This is built from vehicleServicesModule with the same four inputs as
    // remoteVehicleStatusServiceProvider at 585 and vehicleStatusProvider at 554. The three fields
    // hold three separate provider objects. RemoteService gets this one and the composite at 618
    // gets the one from 585, so the two do not draw from a single shared provider.
    vehicleStatusServiceProvider =
        d.a.a_2.a(
            VehicleServiceFactory2.create(
                builder.vehicleServicesModule,
                vehicleStoreProvider,
                vehicleApiClientProvider,
                UserSessionFactory.create(),
                eventBusProvider));

    // remoteNotificationCallbackProvider is given to this service and also to the injector at 205.
    // That injector receives this same remoteServiceProvider object, so this step must run first.
    remoteServiceProvider =
        d.a.a_2.a(
            RemoteServiceFactory.create(
                builder.remoteServicesModule,
                vehicleApiClientProvider,
                conditionFactoryProvider,
                appConfigProvider,
                UserSessionFactory.create(),
                remoteNotificationCallbackProvider,
                eventBusProvider,
                remoteAccessProvider,
                vehicleStatusServiceProvider));

    remoteNotificationActionIntentServiceMembersInjector =
        RemoteNotificationActionIntentServiceMembersInjector.create(
            remoteNotificationCallbackProvider,
            remoteServiceProvider,
            vehicleRepositoryProvider,
            chargingProfileProvider,
            UserSessionFactory.create());

    // This feeds both the saved-trips fragment at 217 and the A4A destinations view model at 313.
    // Both receive the same provider object.
    savedTripsViewModelProvider =
        TripRepositoryFactory.create(
            builder.tripsModule, tripStoreProvider, appConfigProvider, RxBusFactory.create());

    savedTripsFragmentMembersInjector =
        SavedTripsFragmentMembersInjector.create(savedTripsViewModelProvider, RxBusFactory.create());

    // The chain runs from the location filter, to the coordinator at 222, to both destination
    // factories at 227 and 239. Moving a step below a consumer would hand that consumer null.
    locationFilterProvider = LocationFilterFactory.create(builder.locationModule, formatSettingsProvider);

    // Wrapped once. The one wrapped object goes to both NavigationDestinationsFactory and
    // ChargingDestinationsFactory, so the two draw from the same provider.
    locationCoordinatorProvider =
        d.a.a_2.a(
            LocationCoordinatorFactory.create(
                builder.locationModule, driverSyncServiceProvider, locationFilterProvider));

    // The arguments are the same six as at 239, in the same order; only the factory differs.
    // create arguments are positional, so swapping two that share a type still compiles but swaps
    // the dependencies.
    navigationDestinationsProvider =
        NavigationDestinationsFactory.create(
            builder.destinationsModule,
            locationCoordinatorProvider,
            tripStoreProvider,
            ResourceTrackerFactory.create(),
            appConfigProvider,
            RxBusFactory.create());

    destinationsListFragmentMembersInjector =
        DestinationsListFragmentInjector.create(navigationDestinationsProvider, RxBusFactory.create());

    // Kept above 313 along with 213 and 227, because the A4A destinations view model reads all
    // three fields.
    chargingDestinationsProvider =
        ChargingDestinationsFactory.create(
            builder.destinationsModule,
            locationCoordinatorProvider,
            tripStoreProvider,
            ResourceTrackerFactory.create(),
            appConfigProvider,
            RxBusFactory.create());

    recentDestinationsFragmentMembersInjector =
        RecentDestinationsFragment_MembersInjector.create(
            chargingDestinationsProvider, RxBusFactory.create());

    // sessionPhaseRelayProvider is shared with the next-trip view model at 412, so both receive
    // one provider object.
    tripSessionProvider =
        TripSessionFactory.create(
            builder.tripsModule,
            driverSyncServiceProvider,
            tripManagerProvider,
            trafficInfoProvider,
            timeFormatterProvider,
            dateTimeFormatterProvider,
            distanceFormatterProvider,
            UserSessionFactory.create(),
            sessionPhaseRelayProvider,
            RxBusFactory.create());

    currentTripBottomBarFragmentMembersInjector =
        CurrentTripBottomBarFragment_MembersInjector.create(
            tripSessionProvider, RxBusFactory.create(), viewHelperProvider, tripControllerProvider);

    // mapGatewayBaseUrlProvider has the same type, Provider<String>, as configStringProvider and
    // messagingStringProvider. Passing the wrong one here would still compile. The wrapped result
    // is read by the telemetry injector at 293.
    publicMapGatewayApiProvider =
        d.a.a_2.a(
            MapGatewayApiFactory.create(
                mapGatewayBaseUrlProvider,
                httpClientProvider,
                RxJavaAdapterFactoryFactory.create(),
                gsonConverterFactoryProvider));

    // The collector must come before the reporter at 280. The two strings at 283 and 285 must come
    // before the event factory at 287. All of the telemetry providers must be assigned before the
    // injector at 293 reads them.
    telemetryCollectorProvider =
        d.a.a_2.a(TelemetryCollectorFactory.create(builder.telemetryModule, preferenceStoreProvider));

    telemetryReporterProvider =
        TelemetryReporterFactory.create(builder.telemetryModule, contextProvider, telemetryCollectorProvider);

    // This and the provider at 285 are built from the same telemetryModule and resourcesProvider.
    // TelemetryEventFactory takes them in this order, plain first and Alt second.
    resourceStringProvider = ResourceStringFactory.create(builder.telemetryModule, resourcesProvider);

    resourceStringAltProvider = ResourceStringAltFactory.create(builder.telemetryModule, resourcesProvider);

    telemetryEventFactoryProvider =
        TelemetryEventFactory.create(
            builder.telemetryModule, resourceStringProvider, resourceStringAltProvider);

    telemetryStoreProvider = d.a.a_2.a(TelemetryStoreFactory.create(builder.telemetryModule));

    telemetryIntentServiceMembersInjector =
        TelemetryIntentService_MembersInjector.create(
            publicMapGatewayApiProvider,
            accountProvider,
            telemetryReporterProvider,
            telemetryEventFactoryProvider,
            telemetryStoreProvider,
            telemetrySettingsProvider);

    // Three injectors read this field: 306, 442 and 446. It must stay above all three, and they
    // all receive the same provider object.
    tokenRefreshManagerProvider =
        TokenRefreshServiceProvider.createProvider(
            preferenceStoreProvider, appConfigProvider, databaseProvider);

    gatewayTokenRefreshIntentServiceMembersInjector =
        GatewayTokenRefreshIntentService_MembersInjector.create(
            tokenRefreshResultRelayProvider,
            accountProvider,
            publicGatewayApiProvider,
            tokenRefreshManagerProvider);

    // This step reads providers built at 213, 227 and 239. Moving it above any of them would pass
    // null for that input.
    a4aDestinationsCarActivityViewModelProvider =
        d.a.a_2.a(
            A4ADestinationsCarViewModelFactory.create(
                builder.sessionModule2,
                navigationDestinationsProvider,
                chargingDestinationsProvider,
                savedTripsViewModelProvider,
                scheduledTripsViewModel,
                ResourceTrackerFactory.create(),
                driverSyncServiceProvider,
                ResourceRegistryFactory.create(),
                ConnectionStateFactory.create(),
                appConfigProvider,
                destinationsRelayProvider));

    a4aDestinationsCarActivityMembersInjector =
        A4ADestinationsCarActivity_MembersInjector.create(
            a4aDestinationsCarActivityViewModelProvider, a4aHelperProvider, RxBusFactory.create());

    currentTripActivityMembersInjector =
        CurrentTripActivity_MembersInjector.create(
            appStatePresenterProvider,
            booleanStreamProvider,
            RxBusFactory.create(),
            sessionWatcherProvider,
            viewHelperProvider,
            tripControllerProvider,
            currentTripStorageProvider,
            tripManagerProvider);

    // cdsMetaServiceProvider is also given to the next-trip car activity at 428. tripMetaProvider
    // itself is read at 412, so this step must stay above that line.
    tripMetaProvider =
        TripMetaFactory.create(
            builder.tripsModule,
            contextProvider,
            trafficInfoProvider,
            timeFormatterProvider,
            dateTimeFormatterProvider,
            cdsMetaServiceProvider);

    // Storage must be built before the sync manager at 354, which in turn must be built before the
    // next-trip view model at 412.
    calendarStorageProvider = CalendarStorageProvider.create(builder.calendarModule);

    calendarSyncManagerProvider =
        CalendarSyncManagerProvider.create(
            builder.calendarModule,
            contextProvider,
            calendarAccessProvider,
            calendarEventStoreProvider,
            calendarStorageProvider);

    // The nine providers built from here to 391 are all gathered into FindMateData at 393, so each
    // must be assigned above it. findMateContextProvider is read again at 495.
    findMateContextProvider =
        d.a.a_2.a(
            FindMateContextFactory.createFindMateContextFactory(builder.findMateModule, contextProvider));

    // The database feeds the repository at 368. The wrapped repository goes to both the tag
    // presenter at 381 and FindMateData at 393, and both receive one object.
    findMateDatabaseProvider = FindMateDatabaseFactory.createFindMateDatabaseFactory(builder.findMateModule);

    findMateRepositoryProvider =
        d.a.a_2.a(
            FindMateRepositoryFactory.createFindMateRepositoryFactory(
                builder.findMateModule, findMateDatabaseProvider));

    findMateManagerProvider = d.a.a_2.a(FindMateManagerFactory.create(contextProvider));

    tagNotifierProvider =
        TagNotifierFactory.create(
            builder.findMateModule, contextProvider, resourcesProvider, notificationSenderProvider);

    minPositionDeltaProvider = MinPositionDeltaFactory.create(builder.findMateModule, resourcesProvider);

    tagPresenterProvider =
        TagPresenterFactory.create(
            builder.findMateModule,
            intentFactoryProvider,
            findMateRepositoryProvider,
            minPositionDeltaProvider);

    bluetoothStatusProvider =
        d.a.a_2.a(ModuleContextFactory.create(builder.commonModule, contextProvider));

    tagAlarmTimeoutProvider = TagAlarmTimeoutFactory.create(builder.findMateModule, resourcesProvider);

    // One wrapped object is shared by the next-trip view model at 412 and the find-mate events
    // injector at 495.
    findMateDataProvider =
        d.a.a_2.a(
            FindMateDataFactory.createFindMateDataFactory(
                builder.findMateModule,
                contextProvider,
                findMateContextProvider,
                findMateRepositoryProvider,
                findMateManagerProvider,
                tagNotifierProvider,
                tagPresenterProvider,
                bluetoothStatusProvider,
                UserSessionFactory.create(),
                tagAlarmTimeoutProvider,
                appConfigProvider));

    // The two relays from 408 and 410 are each wrapped once. Next trip at 412, email compose at
    // 508 and email send at 532 receive the same relay providers, so those screens share one
    // message relay provider and one attendees relay provider.
    messageRelayProvider = d.a.a_2.a(SourceFactory.create(builder.sessionModule2));

    attendeesRelayProvider = d.a.a_2.a(CalendarEventsFactory.create(builder.sessionModule2));

    // This step has thirteen inputs and depends on 343, 354, 393, 408 and 410 having run. Keep it
    // below all of them.
    nextTripViewModelProvider =
        NextTripViewModelFactory.create(
            builder.sessionModule2,
            resourcesProvider,
            tripManagerProvider,
            driverSyncServiceProvider,
            distanceFormatterProvider,
            tripMetaProvider,
            calendarSyncManagerProvider,
            RxBusFactory.create(),
            appConfigProvider,
            findMateDataProvider,
            sessionPhaseRelayProvider,
            messageRelayProvider,
            attendeesRelayProvider);

    a4aNextTripCarActivityMembersInjector =
        A4ANextTripCarActivity_MembersInjector.create(
            cdsMetaServiceProvider, nextTripViewModelProvider, RxBusFactory.create(), a4aHelperProvider);

    roadsideAssistanceMembersInjector = RoadsideAssistanceMembersInjector.create(viewHelperProvider);

    nearbyDestinationsListResultsFragmentMembersInjector =
        NearbyDestinationsListResultsFragment_MembersInjector.create(RxBusFactory.create());

    nearbyDestinationsMapResultsFragmentMembersInjector =
        NearbyDestinationsMapResultsFragment_MembersInjector.create(
            RxBusFactory.create(),
            intentFactoryProvider);

    backgroundSyncServiceMembersInjector =
        BackgroundSyncServiceMembersInjector.create(
            driverSyncServiceProvider, tokenRefreshManagerProvider, appConfigProvider);

    calendarChangeReceiverMembersInjector =
        CalendarChangeReceiverMembersInjector.create(
            driverSyncServiceProvider, tokenRefreshManagerProvider, accountProvider, appConfigProvider);

    tripViewHolderMembersInjector = TripViewHolderMembersInjector.create(timeFormatterProvider);

    campaignReferrerProvider = CampaignAttributionFactory.create(appConfigProvider);

    campaignAttributionReceiverMembersInjector =
        CampaignAttributionReceiverMembersInjector.create(campaignReferrerProvider);

    chargingTimerWidgetMembersInjector = ChargingTimerWidget_MembersInjector.create(carAreaState);

    samsungGearDetailsActivityMembersInjector =
        SamsungGearDetailsActivity_MembersInjector.create(
            appStatePresenterProvider,
            booleanStreamProvider,
            RxBusFactory.create(),
            sessionWatcherProvider,
            viewHelperProvider);

    vehicleNavigationToDestinationFactoryProvider =
        VehicleNavigationToDestinationFactoryProvider.create(builder.sessionModule2);

    vehicleLocationInfoFactoryProvider = VehicleLocationInfoFactoryProvider.create(builder.sessionModule2);

    lastStartedNavigationDestinationFactoryProvider =
        LastStartedDestinationFactoryProvider.create(builder.sessionModule2);

    cdsNavigationServiceMembersInjector =
        CdsNavigationService_MembersInjector.create(
            cdsDataHubProvider,
            RxBusFactory.create(),
            vehicleNavigationToDestinationFactoryProvider,
            vehicleLocationInfoFactoryProvider,
            lastStartedNavigationDestinationFactoryProvider);

    vehicleMetaInfoFactoryProvider = VehicleMetaInfoFactoryProvider.create(builder.sessionModule2);

    cdsMetaServiceMembersInjector =
        CdsMetaService_MembersInjector.create(
            cdsDataHubProvider, RxBusFactory.create(), vehicleMetaInfoFactoryProvider);

    vehicleFuelInfoFactoryProvider = VehicleFuelInfoFactoryProvider.create(builder.sessionModule2);

    cdsFuelServiceMembersInjector =
        CdsFuelService_MembersInjector.create(
            cdsDataHubProvider, RxBusFactory.create(), vehicleFuelInfoFactoryProvider);

    findMateEventsServiceMembersInjector =
        FindMateEventsServiceMembersInjector.create(findMateContextProvider, findMateDataProvider);

    mapBottomSheetFragmentMembersInjector =
        MapBottomSheetFragmentMembersInjector.create(RxBusFactory.create());

    // Wrapped once and shared by 504, 508 and 532, so it must stay above all three.
    localizedStringsProvider =
        d.a.a_2.a(LocalizedStringsFactory.create(builder.sessionModule2, resourcesProvider));

    a4aEmailMessageSelectionCarActivityMembersInjector =
        A4AEmailMessageSelectionCarActivity_MembersInjector.create(
            resourcesProvider, localizedStringsProvider);

    a4aEmailComposeViewModelProvider =
        A4AEmailComposeViewModelProvider.create(
            builder.sessionModule2,
            resourcesProvider,
            appConfigProvider,
            localizedStringsProvider,
            messageRelayProvider);

    a4aEmailComposeCarActivityMembersInjector =
        A4AEmailComposeCarActivity_MembersInjector.create(
            a4aEmailComposeViewModelProvider, a4aHelperProvider, RxBusFactory.create());

    // The order of this chain matters: the message builder, then the email sender at 523, then the
    // send view model at 532, then the injector at 540. Each step reads the field assigned by the
    // one before it.
    meetingMessageBuilderProvider =
        VehicleDataModelFactory.createVehicleDataModelFactory(builder.messagingModule, accountProvider);

    emailSenderProvider =
        VehicleRepositoryFactory.createVehicleRepositoryFactory(
            builder.messagingModule,
            publicGatewayApiProvider,
            appConfigProvider,
            meetingMessageBuilderProvider,
            UserSessionFactory.create(),
            messagingStringProvider);

    a4aEmailSendViewModelProvider =
        EmailSendViewModelFactory.create(
            builder.sessionModule2,
            emailSenderProvider,
            localizedStringsProvider,
            messageRelayProvider,
            attendeesRelayProvider);

    a4aEmailSendCarActivityMembersInjector =
        A4AEmailSendCarActivity_MembersInjector.create(
            a4aEmailSendViewModelProvider, a4aHelperProvider, RxBusFactory.create());

    oauthTokenMigrationMembersInjector = OauthTokenMigrationMembersInjector.create(preferenceStoreProvider);

    fileStoreProvider = d.a.a_2.a(FileStoreFactory.create());

    stringListProvider = StringListFactory.create(resourcesProvider);

    appNameProvider = AppNameFactory.create(resourcesProvider);

    appVersionProvider = AppVersionFactory.create(resourcesProvider);

    // This is built on cdsModule, with inputs that match 183 and 585. It is not wrapped like those
    // two, and it is a provider separate from both.
    vehicleStatusProvider =
        VehicleStatusFactory.create(
            builder.cdsModule,
            vehicleStoreProvider,
            vehicleApiClientProvider,
            UserSessionFactory.create(),
            eventBusProvider);

    // The state must be built before the presenter at 564, which reads it.
    remoteStatusStateProvider = RemoteStatusStateFactory.create(builder.cdsModule);

    remoteStatusPresenterProvider =
        RemoteStatusPresenterFactory.create(
            builder.cdsModule, resourcesProvider, remoteStatusStateProvider);

    remoteStatusSourceProvider =
        RemoteStatusProviderFactory.create(
            resourcesProvider,
            timeFormatterProvider,
            carAreaState,
            ProfileProviderFactory.create(),
            ModelFactory.create(),
            formatSettingsProvider,
            preferenceStoreProvider);

    vehicleDataProvider =
        VehicleDataFactory.create(contextProvider, formatSettingsProvider, preferenceStoreProvider);

    // Wrapped once. firstTimeUseProvider at 583 builds on it. versionProvider is read at 583 and
    // must already be set.
    firstTimeUseManagerProvider = d.a.a_2.a(FirstTimeUseManagerFactory.create(preferenceStoreProvider));

    firstTimeUseProvider = FirstTimeUseFactory.create(firstTimeUseManagerProvider, versionProvider);

    // This is the second status service on vehicleServicesModule. It is read only by the composite
    // at 618.
    remoteVehicleStatusServiceProvider =
        d.a.a_2.a(
            VehicleStatusServiceFactory.create(
                builder.vehicleServicesModule,
                vehicleStoreProvider,
                vehicleApiClientProvider,
                UserSessionFactory.create(),
                eventBusProvider));

    // The Remote 360 chain runs in order: crypto, file dir, logger and asset manager, then the
    // client at 602, then the sender at 613, then the composite at 618. The wrapped logger is
    // passed to both the client and the sender.
    cryptoServiceProvider = CryptoServiceFactory.create(builder.pinModule);

    fileDirProvider = FileDirFactory.create(contextProvider);

    remote360LoggerProvider = d.a.a_2.a(Remote360LoggerFactory.create(builder.pinModule));

    assetManagerProvider = AssetManagerFactory.create(contextProvider);

    remote360ClientProvider =
        d.a.a_2.a(
            Remote360ClientFactory.create(
                builder.pinModule,
                cryptoServiceProvider,
                fileDirProvider,
                remote360LoggerProvider,
                assetManagerProvider,
                preferenceStoreProvider,
                formatSettingsProvider));

    remote360SenderProvider =
        d.a.a_2.a(
            Remote360SenderFactory.create(
                builder.pinModule, vehicleApiClientProvider, remote360ClientProvider, remote360LoggerProvider));

    vehicleServiceCompositeProvider =
        VehicleServiceCompositeFactory.create(
            builder.vehicleServicesModule,
            vehicleRepositoryProvider,
            remoteVehicleStatusServiceProvider,
            chargingProfileProvider,
            appConfigProvider,
            remote360SenderProvider,
            UserSessionFactory.create());

    startupProvider = d.a.a_2.a(StartupProviderFactory.createStartupProvider(preferenceStoreProvider));

    // Only this step uses remoteHistoryModule. The manager and resourceIdProvider at 633 must both
    // exist before vehicleServiceProvider at 635, which in turn feeds 644.
    remoteHistoryManagerProvider =
        d.a.a_2.a(RemoteHistoryManagerFactory.create(builder.remoteHistoryModule, databaseProvider));

    resourceIdProvider = ResourceIdFactory.create(builder.remoteServicesModule, resourcesProvider);

    vehicleServiceProvider =
        d.a.a_2.a(
            VehicleServiceFactory.create(
                builder.remoteServicesModule,
                remoteHistoryManagerProvider,
                vehicleApiClientProvider,
                UserSessionFactory.create(),
                resourceIdProvider));

    // This is the last step. Nothing later in this method reads it.
    remoteHistoryItemsProvider =
        RemoteHistoryProvider.create(
            builder.remoteServicesModule,
            vehicleRepositoryProvider,
            vehicleServiceProvider,
            UserSessionFactory.create());
  }

  private Provider<PinLockController> pinLockControllerProvider;

  private Provider<String> configStringProvider;

  private Provider<okhttp3.OkHttpClient> httpClientProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private Provider<VersionProvider> versionProvider;

  /**
   * This field is read only by the gateway token refresh injector at 306.
   */
  private Provider<com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult>> tokenRefreshResultRelayProvider;

  private Provider<IPublicGatewayApi> publicGatewayApiProvider;

  private Provider<DistanceFormatter> distanceFormatterProvider;

  private Provider<DriverSyncService> driverSyncServiceProvider;

  private Provider<String> messagingStringProvider;

  private Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private Provider<rx.subjects.Subject<String, String>> destinationsRelayProvider;

  private Provider<String> mapGatewayBaseUrlProvider;

  private Provider<CalendarEventStore> calendarEventStoreProvider;

  private Provider<IntentFactory> intentFactoryProvider;

  private Provider<Context> contextProvider;

  private Provider<TripManager> tripManagerProvider;

  private Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> sessionPhaseRelayProvider;

  private Provider<ICdsDataHub> cdsDataHubProvider;

  private Provider<ICdsMetaService> cdsMetaServiceProvider;

  private Provider<AppStatePresenter> appStatePresenterProvider;

  private Provider<rx.Observable<Boolean>> booleanStreamProvider;

  private Provider<SessionWatcher> sessionWatcherProvider;

  private Provider<IA4AHelper> a4aHelperProvider;

  private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> externalClientProvider;

  private Provider<ViewHelper> viewHelperProvider;

  private Provider<TrafficInfoProvider> trafficInfoProvider;

  private Provider<TimeFormatter> timeFormatterProvider;

  private Provider<CarAreaState> carAreaState;

  private Provider<VehicleRepository> vehicleRepositoryProvider;

  private Provider<NotificationSender> notificationSenderProvider;

  private Provider<RemoteNotificationCallback> remoteNotificationCallbackProvider;

  private Provider<CurrentTripStorage> currentTripStorageProvider;

  private Provider<ChargingProfileProvider> chargingProfileProvider;

  private Provider<TripController> tripControllerProvider;

  private Provider<TripStore> tripStoreProvider;

  private Provider<ScheduledTripsViewModel> scheduledTripsViewModel;

  private MembersInjector<ScheduledTripsFragment> scheduledTripsFragmentMembersInjector;

  /**
   * This Integer comes from remoteServicesModule and resources at 175. Its only reader here is
   * 178.
   */
  private Provider<Integer> remoteHistoryMaxCountProvider;

  private Provider<ConditionFactory> conditionFactoryProvider;

  private Provider<RemoteAccess> remoteAccessProvider;

  private Provider<VehicleStatusService> vehicleStatusServiceProvider;

  private Provider<RemoteService> remoteServiceProvider;

  private MembersInjector<RemoteNotificationActionIntentService> remoteNotificationActionIntentServiceMembersInjector;

  private Provider<VehicleApiClient> vehicleApiClientProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<VehicleStore> vehicleStoreProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<String> resourceStringProvider;

  private Provider<FindMateContext> findMateContextProvider;

  private Provider<FindMateDatabase> findMateDatabaseProvider;

  private Provider<FindMateRepository> findMateRepositoryProvider;

  private Provider<FindMateManager> findMateManagerProvider;

  private Provider<TagNotifier2> tagNotifierProvider;

  private Provider<Integer> minPositionDeltaProvider;

  private Provider<TagPresenter> tagPresenterProvider;

  private Provider<BluetoothStatus> bluetoothStatusProvider;

  private Provider<Integer> tagAlarmTimeoutProvider;

  private Provider<FindMateData> findMateDataProvider;

  private Provider<com.jakewharton.rxrelay.Relay<String, String>> messageRelayProvider;

  private Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> attendeesRelayProvider;

}
