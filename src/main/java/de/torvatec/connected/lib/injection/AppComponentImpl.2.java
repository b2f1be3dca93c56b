package de.torvatec.connected.lib.injection;

import android.content.ContentResolver;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import de.torvatec.connected.lib.a4a.BMWOneA4AApplication;
import de.torvatec.connected.lib.a4a.BMWOneA4AApplication_MembersInjector;
import de.torvatec.connected.lib.a4a.BMWOneHMICarApplication_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.managers.IBCOPopupRouteHelper;
import de.torvatec.connected.lib.a4a.bco.managers.models.IBCORouteDataFactory;
import de.torvatec.connected.lib.a4a.bco.services.IBCOOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.helpers.ICdsVerificationHelper;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.IAutoNavDetector;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageDataFactory;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id4pp.A4AContactSearchCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4ACustomSuggestionsCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4AModernContactSearchCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.offboard.accessory_launch.views.A4ASafetyDialogFragment_MembersInjector;
import de.torvatec.connected.lib.a4a.offboard.accessory_launch.views.AccessoryLaunchActivity_MembersInjector;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.common.BaseSessionActivity_MembersInjector;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideA4AConfigurationFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideA4AVehicleListenerServiceFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideAutoNavDetectorFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideCarAppActiveSubjectFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideCarConnectionSubjectFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideCdsDataHubFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideCdsFuelServiceFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideCdsMetaServiceFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideCdsNavigationServiceFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideContactSearchViewModelFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideContactsObservableFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideContactsRelayFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideMessageDataFactoryFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideNotifyOthersViewModelFactory;
import de.torvatec.connected.lib.injection.modules.A4AModule_ProvideSmartNavServiceFactory;
import de.torvatec.connected.lib.injection.modules.A4AServicesModule_ProvideA4AHelperFactory;
import de.torvatec.connected.lib.injection.modules.A4AServicesModule_ProvideBcoOnboardOffboardSyncServiceFactory;
import de.torvatec.connected.lib.injection.modules.A4AServicesModule_ProvideBcoPopupRouteHelperFactory;
import de.torvatec.connected.lib.injection.modules.A4AServicesModule_ProvideBcoRouteDataFactoryFactory;
import de.torvatec.connected.lib.injection.modules.A4AServicesModule_ProvideNavigationHelperFactory;
import de.torvatec.connected.lib.injection.modules.A4AServicesModule_ProvideTripProviderServiceFactory;
import de.torvatec.connected.lib.injection.modules.A4AServicesModule_ProvideVehicleUserLocationProviderFactory;
import de.torvatec.connected.lib.injection.modules.AccessoryLaunchActivityViewModelFactory;
import de.torvatec.connected.lib.injection.modules.AppEventRelayFactory;
import de.torvatec.connected.lib.injection.modules.AppModule_ProvideBaseActivityPresenterFactory;
import de.torvatec.connected.lib.injection.modules.AppModule_ProvideDeviceInfoFactory;
import de.torvatec.connected.lib.injection.modules.AppModule_ProvideEulaManagerFactory;
import de.torvatec.connected.lib.injection.modules.AppModule_ProvideEulaServiceFactory;
import de.torvatec.connected.lib.injection.modules.AppModule_ProvideSessionGuardFactory;
import de.torvatec.connected.lib.injection.modules.BenderStatusObservableFactory;
import de.torvatec.connected.lib.injection.modules.BenderStatusRelayFactory;
import de.torvatec.connected.lib.injection.modules.BuildInfoModule_ProvideBuildInfoFactory;
import de.torvatec.connected.lib.injection.modules.CarApplicationModule_ProvideCarConnectionHandlerFactory;
import de.torvatec.connected.lib.injection.modules.CarAreaModule_ProvideCarAreaServiceFactory;
import de.torvatec.connected.lib.injection.modules.CarAreaModule_ProvideCdsVerificationHelperFactory;
import de.torvatec.connected.lib.injection.modules.CarAreaModule_ProvideUnitConverterFactory;
import de.torvatec.connected.lib.injection.modules.ConnectivityManagerFactory;
import de.torvatec.connected.lib.injection.modules.ContactsModule_ProvideContactCursorMapperFactory;
import de.torvatec.connected.lib.injection.modules.ContactsModule_ProvideContactsRepositoryFactory;
import de.torvatec.connected.lib.injection.modules.ContactsModule_ProvideContactsUriFactory;
import de.torvatec.connected.lib.injection.modules.ContactsModule_ProvideContentResolverFactory;
import de.torvatec.connected.lib.injection.modules.DrawerStateFactory;
import de.torvatec.connected.lib.injection.modules.FormattingModule_ProvideDistanceFormatterFactory;
import de.torvatec.connected.lib.injection.modules.GreetingFormatterFactory;
import de.torvatec.connected.lib.injection.modules.HelpEntryEnabledFactory;
import de.torvatec.connected.lib.injection.modules.LocationManagerFactory;
import de.torvatec.connected.lib.injection.modules.MessagingModule_ProvideMessageRequestBuilderFactory;
import de.torvatec.connected.lib.injection.modules.MessagingModule_ProvideMessageSenderFactory;
import de.torvatec.connected.lib.injection.modules.NavigationDrawerModule_ProvideDrawerMenuFactory;
import de.torvatec.connected.lib.injection.modules.NavigationDrawerModule_ProvideNavigationDrawerPresenterFactory;
import de.torvatec.connected.lib.injection.modules.NotificationBuilderFactory;
import de.torvatec.connected.lib.injection.modules.NotificationManagerFactory;
import de.torvatec.connected.lib.injection.modules.NotifyOthersFlagFactory;
import de.torvatec.connected.lib.injection.modules.PinLengthFactory;
import de.torvatec.connected.lib.injection.modules.PinMaxAttemptsFactory;
import de.torvatec.connected.lib.injection.modules.PinPresenterFactory;
import de.torvatec.connected.lib.injection.modules.ProvideClockFactory;
import de.torvatec.connected.lib.injection.modules.ProvideConnectionStateSubjectFactory;
import de.torvatec.connected.lib.injection.modules.ProvideIoSchedulerFactory;
import de.torvatec.connected.lib.injection.modules.ProvideLoggerFactory;
import de.torvatec.connected.lib.injection.modules.ProvidePhoneNumberFormatterFactory;
import de.torvatec.connected.lib.injection.modules.ProvideRefreshSubjectFactory;
import de.torvatec.connected.lib.injection.modules.ProvideRouteComparatorFactory;
import de.torvatec.connected.lib.injection.modules.ProvideRxSchedulersFactory;
import de.torvatec.connected.lib.injection.modules.ProvideStringEventSubjectFactory;
import de.torvatec.connected.lib.injection.modules.ProvideTimeProviderFactory;
import de.torvatec.connected.lib.injection.modules.RemoteBaseUrlFactory;
import de.torvatec.connected.lib.injection.modules.RemoteModule_ProvideHttpClientBuilderFactory;
import de.torvatec.connected.lib.injection.modules.RemoteModule_ProvideRemoteApiFactory;
import de.torvatec.connected.lib.injection.modules.RemoteModule_ProvideRemoteCommandBuilderFactory;
import de.torvatec.connected.lib.injection.modules.RemoteModule_ProvideRemoteServiceFactory;
import de.torvatec.connected.lib.injection.modules.RemoteModule_ProvideRequestInterceptorFactory;
import de.torvatec.connected.lib.injection.modules.SessionStateObservableFactory;
import de.torvatec.connected.lib.injection.modules.SettingsEntryEnabledFactory;
import de.torvatec.connected.lib.injection.modules.StorageModule_ProvideTripStorageFactory;
import de.torvatec.connected.lib.injection.modules.StorageModule_ProvideVehicleStorageFactory;
import de.torvatec.connected.lib.injection.modules.TripNameFormatterFactory;
import de.torvatec.connected.lib.injection.modules.TripsEntryEnabledFactory;
import de.torvatec.connected.lib.injection.modules.TripsModule_ProvideTripManagerFactory;
import de.torvatec.connected.lib.injection.modules.TripsModule_ProvideTripNotificationCreatorFactory;
import de.torvatec.connected.lib.injection.modules.TripsModule_ProvideTripRecorderFactory;
import de.torvatec.connected.lib.injection.modules.TripsModule_ProvideTripSyncManagerFactory;
import de.torvatec.connected.lib.injection.modules.TripsModule_ProvideTripSyncPresenterFactory;
import de.torvatec.connected.lib.injection.modules.UserModule_ProvideUserProfileManagerFactory;
import de.torvatec.connected.lib.injection.modules.VehicleEntryEnabledFactory;
import de.torvatec.connected.lib.injection.modules.VehicleModule_ProvideRemoteCommandServiceFactory;
import de.torvatec.connected.lib.injection.modules.VehicleModule_ProvideVehicleRefreshServiceFactory;
import de.torvatec.connected.lib.injection.modules.VehicleModule_ProvideVehicleStatusMapperFactory;
import de.torvatec.connected.lib.injection.modules.VehicleModule_ProvideVehicleStatusServiceFactory;

/**
 * Dagger component. Every binding is kept as a Provider field, and nothing is built while the
 * fields are wired. A binding wrapped in DoubleCheck.provider builds its object on the first get()
 * and returns that same object afterwards. An unwrapped binding runs its factory again on every
 * get().
 */
public final class AppComponentImpl implements LibraryComponent {
    private Provider<de.torvatec.connected.lib.pin.lock.PinLockManager> pinLockManagerProvider;
    private Provider<rx.subjects.Subject<de.torvatec.connected.lib.apis.gateway.models.vehicle.Vehicle, de.torvatec.connected.lib.apis.gateway.models.vehicle.Vehicle>> selectedVehicleSubjectProvider;
    private Provider<com.jakewharton.rxrelay.Relay<de.torvatec.connected.lib.session.core.SessionState, de.torvatec.connected.lib.session.core.SessionState>> sessionStateRelayProvider;
    private Provider<de.torvatec.connected.lib.apis.gateway.models.oauth.OAuthCredentials> oAuthCredentialsProvider;
    private Provider<IGatewayApi> gatewayApiProvider;
    private Provider<IPublicGatewayApi> publicGatewayApiProvider;
    private Provider<de.torvatec.connected.lib.location.LocationSource> locationSourceProvider;
    private Provider<de.torvatec.connected.lib.driver_sync.managers.DriverSyncManager> driverSyncManagerProvider;
    private Provider<de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncScheduler> backgroundSyncSchedulerProvider;
    private Provider<de.torvatec.connected.lib.calendar.sync.CalendarSyncService> calendarSyncServiceProvider;
    private Provider<de.torvatec.connected.lib.push_notifications.services.PushNotificationService> pushNotificationServiceProvider;
    private Provider<de.torvatec.connected.lib.common.helpers.AppStateHelper> appStateHelperProvider;
    private Provider<de.torvatec.connected.lib.bender.client.BenderClient> benderClientProvider;
    private Provider<String> publicApiKeyProvider;
    private Provider<de.torvatec.connected.lib.eula.storage.EulaStore> eulaStoreProvider;
    private Provider<String> eulaUrlProvider;
    private Provider<de.torvatec.connected.lib.configuration_manager.ConfigurationManager> configurationManagerProvider;
    private Provider<de.torvatec.connected.lib.common.utils.formatting.DateFormatter> dateFormatterProvider;
    private Provider<de.torvatec.connected.lib.eula.remote.api.EulaApi> eulaApiProvider;
    private Provider<String> eulaLanguageProvider;
    private Provider<de.torvatec.connected.lib.eula.services.EulaService> eulaServiceProvider;
    private Provider<de.torvatec.connected.lib.eula.services.EulaManager> eulaManagerProvider;
    private Provider<rx.subjects.Subject<String, String>> stringEventSubjectProvider;
    private Provider<de.torvatec.connected.lib.trips.model.TripRepository> tripRepositoryProvider;
    private Provider<de.torvatec.connected.lib.session.services.SessionService> sessionServiceProvider;
    private Provider<de.torvatec.connected.lib.common.account.AccountInfo> accountInfoProvider;
    private Provider<de.torvatec.connected.lib.images.loader.ImageLoader> imageLoaderProvider;
    private Provider<Context> contextProvider;
    private Provider<de.torvatec.connected.lib.trips.storage.TripStorage> tripStorageProvider;
    private Provider<IMessageDataFactory> messageDataFactoryProvider;
    private Provider<de.torvatec.connected.lib.apis.gateway.models.message.request.MessageRequestBuilder> messageRequestBuilderProvider;
    private Provider<de.torvatec.connected.lib.messaging.MessageSender> messageSenderProvider;
    private Provider<Boolean> notifyOthersFlagProvider;
    private Provider<IA4ANotifyOthersViewModel> notifyOthersViewModelProvider;
    private MembersInjector<A4ANotifyOthersCarActivity> a4ANotifyOthersCarActivityMembersInjector;
    private Provider<com.jakewharton.rxrelay.Relay<de.torvatec.connected.lib.common.events.AppEvent, de.torvatec.connected.lib.common.events.AppEvent>> appEventRelayProvider;
    private Provider<rx.subjects.Subject<Void, Void>> refreshSubjectProvider;
    private Provider<ISmartNavService> smartNavServiceProvider;
    private Provider<IAutoNavDetector> autoNavDetectorProvider;
    private Provider<ICdsDataHub> cdsDataHubProvider;
    private Provider<ICdsNavigationService> cdsNavigationServiceProvider;
    private Provider<ICdsMetaService> cdsMetaServiceProvider;
    private Provider<ICdsFuelService> cdsFuelServiceProvider;
    private Provider<IBCOOnboardOffboardSyncService> bCOOnboardOffboardSyncServiceProvider;
    private Provider<ITripProviderService> tripProviderServiceProvider;
    private Provider<IBCORouteDataFactory> bcoRouteDataFactoryProvider;
    private Provider<IBCOPopupRouteHelper> bcoPopupRouteHelperProvider;
    private Provider<IVehicleUserLocationProvider> vehicleUserLocationProviderProvider;
    private Provider<de.torvatec.connected.lib.common.utils.UnitConverter> unitConverterProvider;
    private Provider<ICdsVerificationHelper> cdsVerificationHelperProvider;
    private Provider<de.torvatec.connected.lib.cararea.services.CarAreaService> carAreaServiceProvider;
    private Provider<String> remoteBaseUrlProvider;
    private Provider<de.torvatec.connected.lib.remote.http.RequestInterceptor> requestInterceptorProvider;
    private Provider<de.torvatec.connected.lib.remote.http.HttpClientBuilder> httpClientBuilderProvider;
    private Provider<rx.subjects.Subject<de.torvatec.connected.lib.common.connectivity.ConnectionState, de.torvatec.connected.lib.common.connectivity.ConnectionState>> connectionStateSubjectProvider;
    private MembersInjector<de.torvatec.connected.lib.BMWOneApplication> bMWOneApplicationMembersInjector;
    /**
     * carConnectionSubjectProvider and carAppActiveSubjectProvider have the same type,
     * Provider<rx.h.d_2<Boolean, Boolean>>. If the two are swapped in any create call below, the
     * code still compiles but each consumer receives the other stream.
     */
    private Provider<rx.subjects.Subject<Boolean, Boolean>> carConnectionSubjectProvider;
    private Provider<rx.subjects.Subject<Boolean, Boolean>> carAppActiveSubjectProvider;
    private MembersInjector<BMWOneA4AApplication> bMWOneA4AApplicationMembersInjector;
    private Provider<rx.Observable<de.torvatec.connected.lib.session.core.SessionState>> sessionStateObservableProvider;
    private Provider<ContentResolver> contentResolverProvider;

    // Wires the EULA, application, A4A, contacts, vehicle, navigation drawer and trip providers.
    private void initializeFeatureProviders(Builder builder) {
        // Each create call copies the field values as they are at that moment. Any provider passed
        // in must therefore already be assigned. A field assigned further down would be captured
        // as null, and nothing would reassign it. gatewayApiProvider, eulaStoreProvider,
        // eulaApiProvider, sessionManagerProvider and the other inputs that are not set in this
        // method must be set before it runs. eulaUrlProvider and eulaLanguageProvider are both
        // Provider<String>, so the compiler cannot catch them being swapped.
        eulaServiceProvider = DoubleCheck.provider(AppModule_ProvideEulaServiceFactory.create(builder.appModule,
                gatewayApiProvider, eulaStoreProvider, eulaApiProvider, eulaPreferencesProvider, sessionManagerProvider,
                eulaUrlProvider, eulaLanguageProvider));
        // This line reads eulaServiceProvider, so it has to stay below 193.
        eulaManagerProvider = DoubleCheck.provider(AppModule_ProvideEulaManagerFactory.create(builder.appModule,
                eventHubProvider, configurationManagerProvider, dateFormatterProvider, eulaServiceProvider,
                ProvideIoSchedulerFactory.create(), eulaStoreProvider));
        // DoubleCheck caches the first get() result and hands that one instance to every caller,
        // thread-safely. That is how both application injectors and the car application injector
        // at 321 end up on one subject. Without the wrapper, every get() would call the factory
        // again.
        stringEventSubjectProvider = DoubleCheck.provider(ProvideStringEventSubjectFactory.create());
        connectionStateSubjectProvider = DoubleCheck.provider(ProvideConnectionStateSubjectFactory.create());
        bMWOneApplicationMembersInjector = de.torvatec.connected.lib.BMWOneApplication_MembersInjector.create(
                appInitializerProvider, pinLockManagerProvider, sessionServiceProvider, driverSyncManagerProvider,
                eventHubProvider, backgroundSyncSchedulerProvider, calendarSyncServiceProvider,
                pushNotificationServiceProvider, ProvideIoSchedulerFactory.create(), appStateHelperProvider,
                benderClientProvider, eulaManagerProvider, stringEventSubjectProvider, connectionStateSubjectProvider);
        // Three consumers share this subject: the A4A application injector, the base activity
        // presenter at 217 and the safety dialog at 231. It must be assigned before any of them.
        carConnectionSubjectProvider = DoubleCheck.provider(
                A4AModule_ProvideCarConnectionSubjectFactory.create(builder.a4aModule));
        // The trip manager at 379 and the A4A application injector share this scoped subject.
        carAppActiveSubjectProvider = DoubleCheck.provider(
                A4AModule_ProvideCarAppActiveSubjectFactory.create(builder.a4aModule));
        bMWOneA4AApplicationMembersInjector = BMWOneA4AApplication_MembersInjector.create(appInitializerProvider,
                pinLockManagerProvider, sessionServiceProvider, driverSyncManagerProvider, eventHubProvider,
                backgroundSyncSchedulerProvider, calendarSyncServiceProvider, pushNotificationServiceProvider,
                ProvideIoSchedulerFactory.create(), appStateHelperProvider, benderClientProvider, eulaManagerProvider,
                stringEventSubjectProvider, connectionStateSubjectProvider, carConnectionSubjectProvider,
                carAppActiveSubjectProvider, analyticsTrackerProvider);
        // Built over sessionStateRelayProvider, which must already be set. Scoping means every
        // session-state consumer observes one observable over that one relay.
        sessionStateObservableProvider = DoubleCheck.provider(SessionStateObservableFactory.create(sessionStateRelayProvider));
        // The presenter is unscoped. Every activity injector that takes it (base, session, pin
        // lock, navigation drawer) gets a separate presenter per injection.
        baseActivityPresenterProvider = AppModule_ProvideBaseActivityPresenterFactory.create(builder.appModule,
                carConnectionSubjectProvider, selectedVehicleSubjectProvider, networkStateProvider,
                sessionStateObservableProvider, sessionServiceProvider, analyticsTrackerProvider,
                ProvideLoggerFactory.create());
        // The relay is scoped, so only one exists for the component. The observable at 222 is
        // unscoped: each injection builds a new observable, but all of them sit on that one relay.
        benderStatusRelayProvider = DoubleCheck.provider(BenderStatusRelayFactory.create(benderClientProvider));
        benderStatusObservableProvider = BenderStatusObservableFactory.create(benderStatusRelayProvider);
        baseActivityMembersInjector = de.torvatec.connected.lib.common.BaseActivity_MembersInjector.create(
                baseActivityPresenterProvider, benderStatusObservableProvider, ProvideLoggerFactory.create());
        // Unscoped, so each session activity injection gets its own guard. All the guards draw on
        // the same session manager provider.
        sessionGuardProvider = AppModule_ProvideSessionGuardFactory.create(builder.appModule, sessionManagerProvider);
        baseSessionActivityMembersInjector = BaseSessionActivity_MembersInjector.create(baseActivityPresenterProvider,
                benderStatusObservableProvider, ProvideLoggerFactory.create(), sessionGuardProvider);
        accessoryLaunchActivityViewModelProvider = AccessoryLaunchActivityViewModelFactory.create(eventHubProvider);
        accessoryLaunchActivityMembersInjector = AccessoryLaunchActivity_MembersInjector.create(
                accessoryLaunchActivityViewModelProvider);
        a4ASafetyDialogFragmentMembersInjector = A4ASafetyDialogFragment_MembersInjector.create(
                carConnectionSubjectProvider, analyticsTrackerProvider);
        contactCursorMapperProvider = ContactsModule_ProvideContactCursorMapperFactory.create(builder.contactsModule,
                resourcesProvider);
        contentResolverProvider = ContactsModule_ProvideContentResolverFactory.create(builder.contactsModule);
        contactsUriProvider = ContactsModule_ProvideContactsUriFactory.create(builder.contactsModule);
        // The repository is scoped. Its mapper, content resolver and URI factories are called
        // once, when the repository is first built, and never again for it.
        contactsRepositoryProvider = DoubleCheck.provider(ContactsModule_ProvideContactsRepositoryFactory.create(
                builder.contactsModule, contactCursorMapperProvider, contentResolverProvider, contactsUriProvider));
        // One relay instance backs both the search view model at 240 and the observable at 243.
        // Both must take it from this scoped field and not build their own.
        contactsRelayProvider = DoubleCheck.provider(A4AModule_ProvideContactsRelayFactory.create(builder.a4aModule));
        // This provider is scoped, so A4AContactSearchCarActivity and
        // A4AModernContactSearchCarActivity receive the same view model instance, with whatever
        // state it holds, on every injection.
        contactSearchViewModelProvider = DoubleCheck.provider(A4AModule_ProvideContactSearchViewModelFactory.create(
                builder.a4aModule, contactsRepositoryProvider, contactsRelayProvider, ProvideLoggerFactory.create(),
                analyticsTrackerProvider));
        contactsObservableProvider = DoubleCheck.provider(A4AModule_ProvideContactsObservableFactory.create(
                builder.a4aModule, contactsRelayProvider));
        a4aHelperProvider = A4AServicesModule_ProvideA4AHelperFactory.create(builder.a4aServicesModule);
        a4AContactSearchCarActivityMembersInjector = A4AContactSearchCarActivity_MembersInjector.create(
                contactSearchViewModelProvider, contactsObservableProvider, ProvideLoggerFactory.create(),
                a4aHelperProvider);
        a4AModernContactSearchCarActivityMembersInjector = A4AModernContactSearchCarActivity_MembersInjector.create(
                contactSearchViewModelProvider);
        a4ACustomSuggestionsCarActivityMembersInjector = A4ACustomSuggestionsCarActivity_MembersInjector.create(
                contactsObservableProvider, ProvideLoggerFactory.create(), a4aHelperProvider);
        // Trip storage is shared by several consumers: the notify-others view model, the event
        // relay at 270, the popup route helper at 288, the car application injector and the trip
        // recorder. It must stay ahead of all of them.
        tripStorageProvider = DoubleCheck.provider(StorageModule_ProvideTripStorageFactory.create(builder.storageModule,
                preferenceStoreProvider, eventHubProvider));
        messageDataFactoryProvider = A4AModule_ProvideMessageDataFactoryFactory.create(builder.a4aModule,
                sessionManagerProvider);
        messageRequestBuilderProvider = MessagingModule_ProvideMessageRequestBuilderFactory.create(
                builder.messagingModule);
        // The message sender is unscoped and built each time the notify-others view model is
        // built. publicApiKeyProvider is a String provider, so only its position keeps it apart
        // from the other strings.
        messageSenderProvider = MessagingModule_ProvideMessageSenderFactory.create(builder.messagingModule,
                publicGatewayApiProvider, ProvideIoSchedulerFactory.create(), messageRequestBuilderProvider,
                publicApiKeyProvider);
        notifyOthersFlagProvider = NotifyOthersFlagFactory.create(resourcesProvider);
        // This provider is unscoped, unlike the contact search view model. Each
        // A4ANotifyOthersCarActivity injection calls get() and receives a newly built view model.
        notifyOthersViewModelProvider = A4AModule_ProvideNotifyOthersViewModelFactory.create(builder.a4aModule,
                contextProvider, ProvidePhoneNumberFormatterFactory.create(), ProvideTimeProviderFactory.create(),
                tripRepositoryProvider, tripStorageProvider, locationSourceProvider, dateFormatterProvider,
                messageDataFactoryProvider, messageSenderProvider, ProvideLoggerFactory.create(),
                notifyOthersFlagProvider);
        a4ANotifyOthersCarActivityMembersInjector = A4ANotifyOthersCarActivity_MembersInjector.create(
                notifyOthersViewModelProvider, a4aHelperProvider, ProvideLoggerFactory.create());
        // Depends on tripStorageProvider (253) and driverSyncManagerProvider. The drawer
        // presenter, the trip manager, the trip recorder and the car application injector all use
        // this single relay.
        appEventRelayProvider = DoubleCheck.provider(AppEventRelayFactory.create(tripStorageProvider,
                driverSyncManagerProvider));
        // The car application injector and the trip recorder at 397 share this subject. Scoping
        // keeps both on one instance.
        refreshSubjectProvider = DoubleCheck.provider(ProvideRefreshSubjectFactory.create());
        smartNavServiceProvider = A4AModule_ProvideSmartNavServiceFactory.create(builder.a4aModule,
                locationSourceProvider, ProvideRouteComparatorFactory.create());
        autoNavDetectorProvider = A4AModule_ProvideAutoNavDetectorFactory.create(builder.a4aModule,
                driverSyncManagerProvider, smartNavServiceProvider, analyticsTrackerProvider);
        // The CDS hub and the navigation, meta and fuel services below are scoped. The popup route
        // helper, the car area service and the car application injector therefore all read from
        // the same instances.
        cdsDataHubProvider = DoubleCheck.provider(A4AModule_ProvideCdsDataHubFactory.create(builder.a4aModule));
        cdsNavigationServiceProvider = DoubleCheck.provider(
                A4AModule_ProvideCdsNavigationServiceFactory.create(builder.a4aModule));
        cdsMetaServiceProvider = DoubleCheck.provider(A4AModule_ProvideCdsMetaServiceFactory.create(builder.a4aModule));
        cdsFuelServiceProvider = DoubleCheck.provider(A4AModule_ProvideCdsFuelServiceFactory.create(builder.a4aModule));
        bCOOnboardOffboardSyncServiceProvider = DoubleCheck.provider(
                A4AServicesModule_ProvideBcoOnboardOffboardSyncServiceFactory.create(builder.a4aServicesModule));
        tripProviderServiceProvider = DoubleCheck.provider(
                A4AServicesModule_ProvideTripProviderServiceFactory.create(builder.a4aServicesModule));
        // The route data factory and the popup route helper at 288 are unscoped. Each get() builds
        // a new helper around the same scoped CDS services and trip storage.
        bcoRouteDataFactoryProvider = A4AServicesModule_ProvideBcoRouteDataFactoryFactory.create(
                builder.a4aServicesModule);
        bcoPopupRouteHelperProvider = A4AServicesModule_ProvideBcoPopupRouteHelperFactory.create(
                builder.a4aServicesModule, tripProviderServiceProvider, cdsDataHubProvider,
                cdsNavigationServiceProvider, bcoRouteDataFactoryProvider, smartNavServiceProvider,
                ProvideIoSchedulerFactory.create(), tripStorageProvider);
        vehicleUserLocationProviderProvider = DoubleCheck.provider(
                A4AServicesModule_ProvideVehicleUserLocationProviderFactory.create(builder.a4aServicesModule));
        // The unit converter is unscoped. The vehicle status mapper, the trip manager and the car
        // application injector each get their own instance.
        unitConverterProvider = CarAreaModule_ProvideUnitConverterFactory.create(builder.carAreaModule);
        cdsVerificationHelperProvider = CarAreaModule_ProvideCdsVerificationHelperFactory.create(builder.carAreaModule);
        // The car area service is unscoped. The scoped vehicle listener at 313 captures the
        // instance it receives on its first get() and keeps it.
        carAreaServiceProvider = CarAreaModule_ProvideCarAreaServiceFactory.create(builder.carAreaModule,
                cdsDataHubProvider, cdsVerificationHelperProvider);
        // The base URL is read through resourcesProvider, which must already be set.
        remoteBaseUrlProvider = RemoteBaseUrlFactory.create(resourcesProvider);
        requestInterceptorProvider = DoubleCheck.provider(
                RemoteModule_ProvideRequestInterceptorFactory.create(builder.remoteModule));
        httpClientBuilderProvider = DoubleCheck.provider(RemoteModule_ProvideHttpClientBuilderFactory.create(
                builder.remoteModule, requestInterceptorProvider));
        // The remote API is unscoped. In this method it is reached only through the scoped remote
        // service at 305, so it is built once along with that service.
        remoteApiProvider = RemoteModule_ProvideRemoteApiFactory.create(builder.remoteModule, remoteBaseUrlProvider,
                oAuthCredentialsProvider, httpClientBuilderProvider);
        remoteServiceProvider = DoubleCheck.provider(RemoteModule_ProvideRemoteServiceFactory.create(
                builder.remoteModule, remoteApiProvider));
        rxSchedulersProvider = DoubleCheck.provider(ProvideRxSchedulersFactory.create());
        vehicleStorageProvider = DoubleCheck.provider(StorageModule_ProvideVehicleStorageFactory.create(
                builder.storageModule, contextProvider, eventHubProvider));
        a4aConfigurationProvider = A4AModule_ProvideA4AConfigurationFactory.create(builder.a4aModule);
        vehicleStatusMapperProvider = VehicleModule_ProvideVehicleStatusMapperFactory.create(builder.vehicleModule,
                unitConverterProvider);
        // The vehicle listener reads the car area service, remote service, schedulers, vehicle
        // storage, A4A configuration and status mapper. Every one of those is assigned above it
        // and must stay above it.
        a4aVehicleListenerServiceProvider = DoubleCheck.provider(
                A4AModule_ProvideA4AVehicleListenerServiceFactory.create(builder.a4aModule, carAreaServiceProvider,
                        remoteServiceProvider, rxSchedulersProvider, vehicleStorageProvider, a4aConfigurationProvider,
                        ProvideIoSchedulerFactory.create(), vehicleStatusMapperProvider, analyticsTrackerProvider,
                        gatewayApiProvider));
        // The connection handler needs a4aVehicleListenerServiceProvider, so it has to follow 313.
        carConnectionHandlerProvider = DoubleCheck.provider(CarApplicationModule_ProvideCarConnectionHandlerFactory.create(
                builder.carApplicationModule, sessionManagerProvider, a4aVehicleListenerServiceProvider,
                contextProvider, ProvideLoggerFactory.create()));
        // The car application injector is assigned last among the A4A bindings. It reads twenty
        // providers, every one of which has to be assigned by this point.
        bMWOneHMICarApplicationMembersInjector = BMWOneHMICarApplication_MembersInjector.create(
                selectedVehicleSubjectProvider, appEventRelayProvider, stringEventSubjectProvider,
                refreshSubjectProvider, tripStorageProvider, analyticsTrackerProvider, autoNavDetectorProvider,
                driverSyncManagerProvider, ProvideIoSchedulerFactory.create(), cdsDataHubProvider,
                cdsNavigationServiceProvider, cdsMetaServiceProvider,
                cdsFuelServiceProvider, bCOOnboardOffboardSyncServiceProvider, bcoPopupRouteHelperProvider,
                vehicleUserLocationProviderProvider, unitConverterProvider, a4aVehicleListenerServiceProvider,
                carConnectionHandlerProvider, ProvideLoggerFactory.create());
        // The pin lock activity and the pin presenter both read these two values. Their order in
        // the calls at 331 and 335 is all that keeps them apart.
        pinLengthProvider = PinLengthFactory.create(resourcesProvider);
        pinMaxAttemptsProvider = PinMaxAttemptsFactory.create(resourcesProvider);
        pinPresenterProvider = PinPresenterFactory.create(pinLockManagerProvider, sessionStateRelayProvider,
                analyticsTrackerProvider, pinLengthProvider, pinMaxAttemptsProvider, ProvideLoggerFactory.create());
        pinLockActivityMembersInjector = de.torvatec.connected.lib.pin.lock.PinLockActivity_MembersInjector.create(
                baseActivityPresenterProvider, benderStatusObservableProvider, ProvideLoggerFactory.create(),
                sessionGuardProvider, pinLengthProvider, pinLockManagerProvider, pinPresenterProvider);
        // The drawer menu and the drawer presenter at 343 are scoped. Every drawer activity
        // therefore shares one presenter and the state it holds.
        drawerMenuProvider = DoubleCheck.provider(NavigationDrawerModule_ProvideDrawerMenuFactory.create(
                builder.navigationDrawerModule, sessionManagerProvider));
        drawerStateProvider = DoubleCheck.provider(DrawerStateFactory.create(preferenceStoreProvider));
        // The four entry flags are read from resources. They are passed to 343 in the order trips,
        // vehicle, settings, help. Keep that order.
        tripsEntryEnabledProvider = TripsEntryEnabledFactory.create(resourcesProvider);
        vehicleEntryEnabledProvider = VehicleEntryEnabledFactory.create(resourcesProvider);
        settingsEntryEnabledProvider = SettingsEntryEnabledFactory.create(resourcesProvider);
        helpEntryEnabledProvider = HelpEntryEnabledFactory.create(resourcesProvider);
        navigationDrawerPresenterProvider = DoubleCheck.provider(
                NavigationDrawerModule_ProvideNavigationDrawerPresenterFactory.create(builder.navigationDrawerModule,
                        resourcesProvider, drawerMenuProvider, drawerStateProvider, sessionManagerProvider,
                        analyticsTrackerProvider, appEventRelayProvider, tripsEntryEnabledProvider,
                        vehicleEntryEnabledProvider, settingsEntryEnabledProvider, helpEntryEnabledProvider));
        greetingFormatterProvider = GreetingFormatterFactory.create(ProvideClockFactory.create(), resourcesProvider);
        buildInfoProvider = BuildInfoModule_ProvideBuildInfoFactory.create(builder.buildInfoModule, contextProvider);
        // The user profile manager is scoped. The navigation drawer activity injector at 353
        // always gets the same manager.
        userProfileManagerProvider = DoubleCheck.provider(UserModule_ProvideUserProfileManagerFactory.create(
                builder.userModule, driverSyncManagerProvider, accountInfoProvider, buildInfoProvider,
                ProvideIoSchedulerFactory.create()));
        navigationDrawerActivityMembersInjector =
                de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity_MembersInjector.create(
                        baseActivityPresenterProvider, benderStatusObservableProvider, ProvideLoggerFactory.create(),
                        sessionGuardProvider, navigationDrawerPresenterProvider, greetingFormatterProvider,
                        userProfileManagerProvider);
        navigationDrawerFragmentMembersInjector =
                de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerFragment_MembersInjector.create(
                        analyticsTrackerProvider);
        notificationManagerProvider = NotificationManagerFactory.create(contextProvider);
        notificationBuilderProvider = NotificationBuilderFactory.create(contextProvider, notificationManagerProvider);
        connectivityManagerProvider = ConnectivityManagerFactory.create(contextProvider);
        tripNameFormatterProvider = TripNameFormatterFactory.create(contextProvider, localeManagerProvider,
                preferenceStoreProvider);
        locationManagerProvider = LocationManagerFactory.create(contextProvider);
        // The vehicle status service is scoped. The remote command service at 376, the trip
        // manager at 379 and the vehicle update service injector at 390 all share one instance.
        vehicleStatusServiceProvider = DoubleCheck.provider(VehicleModule_ProvideVehicleStatusServiceFactory.create(
                builder.vehicleModule, vehicleStatusMapperProvider, vehicleStorageProvider, remoteServiceProvider,
                ProvideIoSchedulerFactory.create(), rxSchedulersProvider, resourcesProvider));
        deviceInfoProvider = AppModule_ProvideDeviceInfoFactory.create(builder.appModule, contextProvider,
                resourcesProvider);
        remoteCommandBuilderProvider = RemoteModule_ProvideRemoteCommandBuilderFactory.create(builder.remoteModule,
                contextProvider, resourcesProvider, deviceInfoProvider);
        distanceFormatterProvider = DoubleCheck.provider(FormattingModule_ProvideDistanceFormatterFactory.create(
                builder.formattingModule, resourcesProvider, accountInfoProvider));
        remoteCommandServiceProvider = DoubleCheck.provider(VehicleModule_ProvideRemoteCommandServiceFactory.create(
                builder.vehicleModule, remoteServiceProvider, vehicleStatusServiceProvider,
                remoteCommandBuilderProvider, distanceFormatterProvider, ProvideIoSchedulerFactory.create()));
        // The trip manager reads the vehicle status service (367) and the remote command service
        // (376), so it must come after both.
        tripManagerProvider = DoubleCheck.provider(TripsModule_ProvideTripManagerFactory.create(builder.tripsModule,
                driverSyncManagerProvider, locationSourceProvider, connectivityManagerProvider,
                tripNameFormatterProvider, dateFormatterProvider, locationManagerProvider, analyticsTrackerProvider,
                appEventRelayProvider, carAppActiveSubjectProvider, vehicleStatusServiceProvider,
                remoteCommandServiceProvider, unitConverterProvider));
        tripNotificationServiceMembersInjector =
                de.torvatec.connected.lib.trips.services.TripNotificationService_MembersInjector.create(
                        ProvideLoggerFactory.create(), notificationBuilderProvider, tripManagerProvider);
        vehicleRefreshServiceProvider = DoubleCheck.provider(VehicleModule_ProvideVehicleRefreshServiceFactory.create(
                builder.vehicleModule, vehicleStorageProvider, remoteServiceProvider,
                ProvideIoSchedulerFactory.create(), rxSchedulersProvider));
        vehicleUpdateServiceMembersInjector =
                de.torvatec.connected.lib.vehicle.services.VehicleUpdateService_MembersInjector.create(
                        vehicleStatusServiceProvider, vehicleRefreshServiceProvider, imageLoaderProvider,
                        ProvideLoggerFactory.create(), eventHubProvider, connectionStateSubjectProvider);
        tripNotificationCreatorProvider = TripsModule_ProvideTripNotificationCreatorFactory.create(builder.tripsModule,
                contextProvider, notificationBuilderProvider);
        navigationHelperProvider = A4AServicesModule_ProvideNavigationHelperFactory.create(builder.a4aServicesModule);
        // The trip recorder is scoped. The recording service injector at 402 always receives the
        // same recorder, so repeated injections do not start a second one.
        tripRecorderProvider = DoubleCheck.provider(TripsModule_ProvideTripRecorderFactory.create(builder.tripsModule,
                contextProvider, tripStorageProvider, driverSyncManagerProvider, eventHubProvider,
                tripNotificationCreatorProvider, rxSchedulersProvider, navigationHelperProvider,
                appEventRelayProvider, refreshSubjectProvider, ProvideIoSchedulerFactory.create(),
                ProvideLoggerFactory.create()));
        tripRecordingServiceMembersInjector =
                de.torvatec.connected.lib.trips.services.TripRecordingService_MembersInjector.create(tripRecorderProvider);
        // The trip sync manager and the trip sync presenter are unscoped. Each get() builds a new
        // one around the single scoped trip manager.
        tripSyncManagerProvider = TripsModule_ProvideTripSyncManagerFactory.create(builder.tripsModule,
                driverSyncManagerProvider, tripManagerProvider, ProvideLoggerFactory.create());
        tripSyncPresenterProvider = TripsModule_ProvideTripSyncPresenterFactory.create(builder.tripsModule,
                tripSyncManagerProvider, analyticsTrackerProvider, ProvideLoggerFactory.create());
    }
}
