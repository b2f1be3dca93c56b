/*
 * Declares the root set of injection entry points and the factories for narrower, feature-specific
 * components. A caller either passes an existing application, activity, fragment, service,
 * receiver, widget or helper to the matching inject method, or calls a factory to get a
 * sub-interface whose own methods serve one feature area. Factories that take a module receive it
 * as their only caller-supplied input, while the argument-free factories need nothing. The
 * returned component must be obtained before any of its inject methods can be called.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.a4a.BMWOneA4AApplication;
import de.torvatec.connected.lib.a4a.BMWOneHMICarApplication;
import de.torvatec.connected.lib.a4a.cds.CdsFuelService;
import de.torvatec.connected.lib.a4a.cds.CdsMetaService;
import de.torvatec.connected.lib.a4a.cds.CdsNavigationService;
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
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.GatewayTokenRefreshIntentService;
import de.torvatec.connected.lib.calendar.sync.CalendarChangeReceiver;
import de.torvatec.connected.lib.campaign_attribution.CampaignAttributionReceiver;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.RemoteStatusViewHelper;
import de.torvatec.connected.lib.common.map.MapBottomSheetFragment;
import de.torvatec.connected.lib.common.utils.RemoteServicesNotificationService;
import de.torvatec.connected.lib.database.migration.steps.OauthTokenMigration;
import de.torvatec.connected.lib.destinations.views.list.DestinationsListFragment;
import de.torvatec.connected.lib.destinations.views.recent.RecentDestinationsFragment;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsListResultsFragment;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsMapResultsFragment;
import de.torvatec.connected.lib.discover.views.RoadsideAssistanceActivity;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncService;
import de.torvatec.connected.lib.providers.AccountActivationModule;
import de.torvatec.connected.lib.providers.AccountCreationModule;
import de.torvatec.connected.lib.providers.ChargingStationsModule;
import de.torvatec.connected.lib.providers.EulaPresenterModule;
import de.torvatec.connected.lib.providers.EulaModule;
import de.torvatec.connected.lib.providers.DiscoverModule;
import de.torvatec.connected.lib.providers.EulaModule2;
import de.torvatec.connected.lib.providers.FeedbackModule;
import de.torvatec.connected.lib.providers.FirstTimeUseModule;
import de.torvatec.connected.lib.providers.LocationTrackerModule;
import de.torvatec.connected.lib.providers.LoginModule;
import de.torvatec.connected.lib.providers.PlaceholderModule;
import de.torvatec.connected.lib.providers.DestinationPresenterModule;
import de.torvatec.connected.lib.providers.DestinationsModule2;
import de.torvatec.connected.lib.providers.ProfileModule;
import de.torvatec.connected.lib.providers.RemoteStatusViewModule;
import de.torvatec.connected.lib.providers.GcdmModule;
import de.torvatec.connected.lib.providers.SettingsModule;
import de.torvatec.connected.lib.providers.StatusServiceModule;
import de.torvatec.connected.lib.providers.StartupModule;
import de.torvatec.connected.lib.providers.TripModule;
import de.torvatec.connected.lib.providers.VehicleModule2;
import de.torvatec.connected.lib.find_mate.services.FindMateEventsService;
import de.torvatec.connected.lib.gear_watch.views.SamsungGearDetailsActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerToggle;
import de.torvatec.connected.lib.pin.lock.PinCodeActivity;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimerWidget;
import de.torvatec.connected.lib.remote_services.services.RemoteNotificationActionIntentService;
import de.torvatec.connected.lib.telemetry.services.TelemetryIntentService;
import de.torvatec.connected.lib.trips.services.CurrentTripService;
import de.torvatec.connected.lib.trips.services.EndCurrentTripService;
import de.torvatec.connected.lib.trips.views.TripViewHolder;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripBottomBarFragment;
import de.torvatec.connected.lib.trips.views.savedtrips.SavedTripsFragment;
import de.torvatec.connected.lib.trips.views.scheduledtrips.ScheduledTripsFragment;
import de.torvatec.connected.lib.vehicle.services.VehicleDataRefreshService;

/**
 * Component which defines all injection points inside the library and gives access to its sub components.
 */
public interface LibraryComponent {

    // Sub components

    ActivateAccountActivityInjector createSubcomponent(AccountActivationModule module);

    /**
     * All createSubcomponent overloads share one name, so Java picks the overload from the static
     * type of the module argument; passing a LocationTrackerModule yields a LocationInjector. A
     * given module type can appear in only one overload here, because two methods with the same
     * parameter type clash at compile time whatever their return types.
     */
    LocationInjector createSubcomponent(LocationTrackerModule module);

    /**
     * Chosen for a LoginModule argument; the returned LoginActivityInjector is the whole result,
     * and nothing is kept on this interface.
     */
    LoginActivityInjector createSubcomponent(LoginModule module);

    /**
     * Resolution uses the declared type of the argument expression, not the runtime value, so a
     * module variable that holds null still selects an overload by its declared type.
     */
    EmptyInjector createSubcomponent(PlaceholderModule module);

    /**
     * Chosen for DestinationPresenterModule; a variable declared as a supertype of this module
     * would not match this parameter.
     */
    NearbyDestinationsSearchResultsActivityInjector createSubcomponent(DestinationPresenterModule module);

    /**
     * DestinationsModule2 maps to PmaDealersSearchResultsActivityInjector; each pairing of module
     * type and returned interface is fixed by these signatures.
     */
    PmaDealersSearchResultsActivityInjector createSubcomponent(DestinationsModule2 module);

    /**
     * A ProfileModule argument yields the profile fragment injector.
     */
    ProfileFragmentInjector createSubcomponent(ProfileModule module);

    /**
     * A RemoteStatusViewModule argument yields the remote status fragment injector.
     */
    RemoteStatusFragmentInjector createSubcomponent(RemoteStatusViewModule module);

    /**
     * A GcdmModule argument yields the reset password injector.
     */
    ResetPasswordInjector createSubcomponent(GcdmModule module);

    SettingsInjector createSubcomponent(SettingsModule module);

    StartupActivityInjector createSubcomponent(StartupModule module);

    /**
     * A TripModule argument yields the trip details injector.
     */
    TripDetailsInjector createSubcomponent(TripModule module);

    VinVerifyFragmentInjector createSubcomponent(VehicleModule2 module);

    AccountCreationInjector createSubcomponent(AccountCreationModule module);

    /**
     * Returns ChargingStationsFilterComponent, whose single inject method then takes the
     * ChargingStationsFilterActivity.
     */
    ChargingStationsFilterComponent createSubcomponent(ChargingStationsModule module);

    A4AStatusFragmentInjector createSubcomponent(StatusServiceModule module);

    /**
     * EulaPresenterModule leads to the activity-level terms component; EulaModule on the next
     * overload leads to the fragment-level one. Each of the two has exactly one inject method.
     */
    ConnectedDriveTermsActivityComponent createSubcomponent(EulaPresenterModule module);

    ConnectedDriveTermsFragmentComponent createSubcomponent(EulaModule module);

    /**
     * The only argument-free createSubcomponent. It returns DestinationsSearchComponent, which
     * injects the DestinationsSearchFragment, and the caller supplies no module.
     */
    DestinationsSearchComponent createSubcomponent();

    /**
     * DiscoverModule yields DiscoverComponent, whose one method takes the DiscoverFragment.
     */
    DiscoverComponent createSubcomponent(DiscoverModule module);

    /**
     * EulaModule2 yields AcceptEulaComponent, which injects the AcceptEulaActivity.
     */
    AcceptEulaComponent createSubcomponent(EulaModule2 module);

    /**
     * FeedbackModule yields FeedbackComponent, which injects the FeedbackFragment.
     */
    FeedbackComponent createSubcomponent(FeedbackModule module);

    /**
     * FirstTimeUseModule yields a component with two inject points, one for the permissions
     * activity and one for the tutorial activity.
     */
    FirstTimeUseComponent createSubcomponent(FirstTimeUseModule module);

    /**
     * Direct injection points begin here. Each takes an object that already exists and returns
     * nothing, so the only visible result is on the object passed in.
     */
    void inject(ConnectedApplication connectedApplication);

    void inject(BMWOneA4AApplication bmwOneA4AApplication);

    void inject(BMWOneHMICarApplication bmwOneHMICarApplication);

    /**
     * The three Cds services each have their own overload, chosen by the exact service type
     * passed.
     */
    void inject(CdsFuelService cdsFuelService);

    void inject(CdsMetaService cdsMetaService);

    void inject(CdsNavigationService cdsNavigationService);

    /**
     * The A4A car activities up to the safety dialog each get a separate overload in the same way.
     */
    void inject(A4ADestinationsCarActivity a4ADestinationsCarActivity);

    void inject(A4AEmailComposeCarActivity a4AEmailComposeCarActivity);

    void inject(A4AEmailMessageSelectionCarActivity a4AEmailMessageSelectionCarActivity);

    void inject(A4AEmailSendCarActivity a4AEmailSendCarActivity);

    void inject(A4ANextTripCarActivity a4ANextTripCarActivity);

    void inject(A4ANotifyOthersCarActivity a4ANotifyOthersCarActivity);

    void inject(A4AContactSearchCarActivity a4AContactSearchCarActivity);

    void inject(A4ACustomSuggestionsCarActivity a4ACustomSuggestionsCarActivity);

    void inject(A4AModernContactSearchCarActivity a4AModernContactSearchCarActivity);

    void inject(A4ASafetyDialogFragment a4ASafetyDialogFragment);

    void inject(AccessoryLaunchActivity accessoryLaunchActivity);

    /**
     * Overload choice is static. An object whose declared type is BaseActivity takes this overload
     * even when its runtime class has a more specific overload here, so callers must pass the
     * static type they want served.
     */
    void inject(BaseActivity baseActivity);

    void inject(GatewayTokenRefreshIntentService gatewayTokenRefreshIntentService);

    void inject(CalendarChangeReceiver calendarChangeReceiver);

    void inject(CampaignAttributionReceiver campaignAttributionReceiver);

    /**
     * The same rule holds here: only an argument declared as AuthenticatedActivity, or as a
     * subtype without a closer overload, reaches this method.
     */
    void inject(AuthenticatedActivity authenticatedActivity);

    void inject(RemoteStatusViewHelper remoteStatusViewHelper);

    void inject(RemoteServicesNotificationService remoteServicesNotificationService);

    void inject(OauthTokenMigration oauthTokenMigration);

    void inject(DestinationsListFragment destinationsListFragment);

    void inject(RecentDestinationsFragment recentDestinationsFragment);

    void inject(NearbyDestinationsListResultsFragment nearbyDestinationsListResultsFragment);

    void inject(NearbyDestinationsMapResultsFragment nearbyDestinationsMapResultsFragment);

    void inject(RoadsideAssistanceActivity roadsideAssistanceActivity);

    /**
     * Background sync and find-mate event services are injected through their own overloads, so
     * each needs its concrete type at the call site.
     */
    void inject(BackgroundSyncService backgroundSyncService);

    void inject(FindMateEventsService findMateEventsService);

    void inject(MapBottomSheetFragment mapBottomSheetFragment);

    void inject(SamsungGearDetailsActivity samsungGearDetailsActivity);

    void inject(NavigationDrawerActivity navigationDrawerActivity);

    void inject(NavigationDrawerToggle navigationDrawerToggle);

    void inject(PinCodeActivity pinCodeActivity);

    /**
     * A widget type is injected like any view; a subclass of ChargingTimerWidget with no overload
     * of its own still resolves here by widening.
     */
    void inject(ChargingTimerWidget chargingTimerWidget);

    void inject(RemoteNotificationActionIntentService remoteNotificationActionIntentService);

    void inject(TelemetryIntentService telemetryIntentService);

    /**
     * Named injectCurrentTripService instead of overloading inject, so callers must use this name;
     * a call to inject with a CurrentTripService finds no overload unless that class is a subtype
     * of another parameter type listed here.
     */
    void injectCurrentTripService(CurrentTripService currentTripService);

    /**
     * Also given its own name, so it is never picked by overload resolution on inject.
     */
    void injectEndCurrentTripService(EndCurrentTripService endCurrentTripService);

    void inject(SavedTripsFragment savedTripsFragment);

    /**
     * A view holder is injected through this interface too, so the caller must reach it for each
     * holder it wants filled.
     */
    void inject(TripViewHolder tripViewHolder);

    void inject(ScheduledTripsFragment scheduledTripsFragment);

    void inject(CurrentTripActivity currentTripActivity);

    void inject(CurrentTripBottomBarFragment currentTripBottomBarFragment);

    /**
     * Last direct injection point; the rest of the interface returns components.
     */
    void inject(VehicleDataRefreshService vehicleDataRefreshService);

    /**
     * The argument-free factories from here on take no module. Each returns its own interface, and
     * the caller must keep the returned instance to reach its methods.
     */
    RemoteServicesInjector createRemoteViewComponent();

    /**
     * The returned component has a single inject method, for the push-notification listener
     * service.
     */
    BmwInstanceIdComponent createFirebaseMessagingComponent();

    /**
     * The five Remote360 factories each return a separate injector for one screen of that feature.
     */
    Remote360ActivityInjector createRemote360ViewComponent();

    Remote360GalleryActivityInjector createRemote360GalleryViewComponent();

    Remote360TransmissionActivityInjector createRemote360TransmissionViewComponent();

    Remote360DetailsActivityInjector createRemote360DetailsViewComponent();

    Remote360SinglePictureActivityInjector createRemote360SinglePictureViewComponent();

    /**
     * FindMateComponent offers six inject points across fragments and activities for tag list,
     * register, settings, reconnection and details.
     */
    FindMateComponent createFindMateViewComponent();

    /**
     * FmTagListComponent injects only FMTagListActivity.
     */
    FmTagListComponent createFindMateOnboardViewComponent();

    /**
     * CarOverviewComponent's single method takes the CarOverviewFragment.
     */
    CarOverviewComponent createCarOverviewComponent();

    /**
     * CarAreaViewComponent has one overload taking CarAreaWidgetBase, so any subclass of that
     * widget is accepted by widening.
     */
    CarAreaViewComponent createCarAreaViewComponent();

    /**
     * ConfigurationComponent injects the ConfigurationLoadingFragment.
     */
    ConfigurationComponent createConfigurationComponent();

    /**
     * ComponentMarker declares no methods, so the returned object offers nothing to call beyond
     * those of Object.
     */
    ComponentMarker createBmwTypefaceComponent();

    /**
     * The vehicle map, mapping and list factories return three separate injectors.
     */
    VehicleFinderInjector createVehicleMapComponent();

    VehicleMappingInjector createVehicleMappingComponent();

    VehicleListInjector createVehicleListComponent();

    AmazonAlexaActivityInjector createAmazonAlexaComponent();

    /**
     * EulaWebViewComponent's single method takes the EulaWebView.
     */
    EulaWebViewComponent createEulaWebViewComponent();

    /**
     * BenderComponent injects two activities, the main one and the vehicle image one.
     */
    BenderComponent createBenderComponent();

    GearBaseServiceProviderInjector createGearComponent();

    /**
     * AppHubComponent injects the app hub fragment and the partner app details activity.
     */
    AppHubComponent createAppHubComponent();

    /**
     * BcoComponent holds eleven inject points: seven car activities, a user location provider, a
     * context widget manager, a sync service and a trip provider service.
     */
    BcoComponent createBcoComponent();

    WebViewActivityInjector createWebComponent();

    /**
     * The service appointment factory returns its own injector, needing no module.
     */
    ServiceAppointmentInjector createServiceAppointmentComponent();

    /**
     * Last factory. CnPoiSearchComponent injects the search activity and its results fragment.
     */
    CnPoiSearchComponent createCnPoiSearchComponent();
}
