package de.torvatec.connected.lib.injection;

import android.content.Context;
import android.content.res.Resources;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.account_activation.repository.AccountActivationGateway;
import de.torvatec.connected.lib.account_activation.viewmodel.AccountActivationViewModel;
import de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity;
import de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity_MembersInjector;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.routing.RouteProvider;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VehicleRequestCreator;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VinRequestCreator;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.calendar.account.AccountProvider;
import de.torvatec.connected.lib.car.CarStateProvider;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.common.units.UnitSettings;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.destinations.settings.DestinationSettings;
import de.torvatec.connected.lib.destinations.viewmodel.search.NearbyDestinationsViewModel;
import de.torvatec.connected.lib.destinations.viewmodel.search.dealers.PmaDealersViewModel;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsSearchResultsActivity;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsSearchResultsActivity_MembersInjector;
import de.torvatec.connected.lib.destinations.views.search_results.dealers.PmaDealersSearchResultsActivity;
import de.torvatec.connected.lib.destinations.views.search_results.dealers.PmaDealersSearchResultsActivity_MembersInjector;
import de.torvatec.connected.lib.device.info.DeviceInfoProvider;
import de.torvatec.connected.lib.discover.cache.ServiceCache;
import de.torvatec.connected.lib.discover.presenter.DiscoverPresenter;
import de.torvatec.connected.lib.discover.repository.ServiceRepository;
import de.torvatec.connected.lib.discover.routing.ActivityResolver;
import de.torvatec.connected.lib.discover.views.DiscoverFragment;
import de.torvatec.connected.lib.discover.views.DiscoverFragment_MembersInjector;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.feedback.viewmodel.FeedbackViewModel;
import de.torvatec.connected.lib.feedback.views.FeedbackFragment;
import de.torvatec.connected.lib.feedback.views.FeedbackFragment_MembersInjector;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.first_time_use.viewmodel.permissions.PermissionsViewModel;
import de.torvatec.connected.lib.first_time_use.viewmodel.tutorial.TutorialViewModel;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity_MembersInjector;
import de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity;
import de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity_MembersInjector;
import de.torvatec.connected.lib.providers.AboutViewModelFactory;
import de.torvatec.connected.lib.injection.modules.AccountActivationGatewayFactory;
import de.torvatec.connected.lib.providers.AccountActivationModule;
import de.torvatec.connected.lib.injection.modules.AccountActivationViewModelFactory;
import de.torvatec.connected.lib.injection.modules.ActivityResolverFactory;
import de.torvatec.connected.lib.injection.modules.AddVehicleModule;
import de.torvatec.connected.lib.injection.modules.AddVehicleUseCaseFactory;
import de.torvatec.connected.lib.injection.modules.ArrivalTimesFormatterFactory;
import de.torvatec.connected.lib.injection.modules.ClockFactory;
import de.torvatec.connected.lib.injection.modules.DeleteAllDataInteractorFactory;
import de.torvatec.connected.lib.injection.modules.DeleteAllDataViewModelFactory;
import de.torvatec.connected.lib.providers.DiscoverModule;
import de.torvatec.connected.lib.injection.modules.DiscoverPresenterFactory;
import de.torvatec.connected.lib.providers.FeedbackModule;
import de.torvatec.connected.lib.injection.modules.FeedbackViewModelFactory;
import de.torvatec.connected.lib.providers.FirstTimeUseModule;
import de.torvatec.connected.lib.injection.modules.IoSchedulerFactory;
import de.torvatec.connected.lib.injection.modules.LearnedDestinationsInteractorFactory;
import de.torvatec.connected.lib.injection.modules.LearnedDestinationsViewModelFactory;
import de.torvatec.connected.lib.injection.modules.LocationDetailsModule;
import de.torvatec.connected.lib.injection.modules.LocationDetailsViewModelFactory;
import de.torvatec.connected.lib.injection.modules.NearbyDestinationsModule;
import de.torvatec.connected.lib.injection.modules.NearbyDestinationsViewModelFactory;
import de.torvatec.connected.lib.injection.modules.PermissionsViewModelFactory;
import de.torvatec.connected.lib.injection.modules.PmaDealersModule;
import de.torvatec.connected.lib.injection.modules.PmaDealersViewModelFactory;
import de.torvatec.connected.lib.injection.modules.PrivacyViewModelFactory;
import de.torvatec.connected.lib.providers.ProfileModule;
import de.torvatec.connected.lib.providers.ProfileViewModelFactory;
import de.torvatec.connected.lib.providers.RxBusFactory;
import de.torvatec.connected.lib.injection.modules.ServiceCacheFactory;
import de.torvatec.connected.lib.injection.modules.ServiceRepositoryFactory;
import de.torvatec.connected.lib.injection.modules.SettingsInteractorFactory;
import de.torvatec.connected.lib.injection.modules.SettingsMenuFactory;
import de.torvatec.connected.lib.providers.SettingsModule;
import de.torvatec.connected.lib.providers.SettingsViewModelFactory;
import de.torvatec.connected.lib.injection.modules.TutorialViewModelFactory;
import de.torvatec.connected.lib.injection.modules.TypicalArrivalTimesViewModelFactory;
import de.torvatec.connected.lib.providers.UnitsViewModelFactory;
import de.torvatec.connected.lib.injection.modules.VehicleRequestCreatorFactory;
import de.torvatec.connected.lib.injection.modules.VinRequestCreatorFactory;
import de.torvatec.connected.lib.injection.modules.VinVerifyModule;
import de.torvatec.connected.lib.injection.modules.VinVerifyPresenterFactory;
import de.torvatec.connected.lib.injection.modules.VinVerifyUseCaseFactory;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.locale.region.RegionProvider;
import de.torvatec.connected.lib.location.store.LocationStore;
import de.torvatec.connected.lib.location.tracking.LocationTracker;
import de.torvatec.connected.lib.location.tracking.details.LocationDetailsViewModel;
import de.torvatec.connected.lib.location.views.DeleteLocationDialogFragment;
import de.torvatec.connected.lib.location.views.DeleteLocationDialogFragment_MembersInjector;
import de.torvatec.connected.lib.location.views.EditLocationNameDialogFragment;
import de.torvatec.connected.lib.location.views.EditLocationNameDialogFragment_MembersInjector;
import de.torvatec.connected.lib.location.views.LocationDetailsFragment;
import de.torvatec.connected.lib.location.views.LocationDetailsFragment_MembersInjector;
import de.torvatec.connected.lib.manage_vehicle.presenter.VinVerifyPresenter;
import de.torvatec.connected.lib.manage_vehicle.usecase.AddVehicleUseCase;
import de.torvatec.connected.lib.manage_vehicle.usecase.VinVerifyUseCase;
import de.torvatec.connected.lib.manage_vehicle.views.AddVehicleActivity;
import de.torvatec.connected.lib.manage_vehicle.views.AddVehicleActivity_MembersInjector;
import de.torvatec.connected.lib.manage_vehicle.views.VinVerifyFragment;
import de.torvatec.connected.lib.manage_vehicle.views.VinVerifyFragment_MembersInjector;
import de.torvatec.connected.lib.mobility.MobilitySettings;
import de.torvatec.connected.lib.mobility.commute.CommuteService;
import de.torvatec.connected.lib.mobility.commute.CommuteTimesProvider;
import de.torvatec.connected.lib.mobility.routes.RouteService;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.permissions.PermissionChecker;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.profile.viewmodel.ProfileViewModel;
import de.torvatec.connected.lib.profile.views.ProfileFragment;
import de.torvatec.connected.lib.profile.views.ProfileFragment_MembersInjector;
import de.torvatec.connected.lib.remote_history.backend.HistoryHider;
import de.torvatec.connected.lib.service_appointment.repository.LatestAppointmentService;
import de.torvatec.connected.lib.settings.analytics.AnalyticsToggle;
import de.torvatec.connected.lib.settings.destinations.DestinationStore;
import de.torvatec.connected.lib.settings.interactors.SettingsInteractor;
import de.torvatec.connected.lib.settings.interactors.deletedata.DeleteAllDataInteractor;
import de.torvatec.connected.lib.settings.interactors.destinations.LearnedDestinationsInteractor;
import de.torvatec.connected.lib.settings.menu.SettingsMenu;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModel;
import de.torvatec.connected.lib.settings.view_models.about.AboutViewModel;
import de.torvatec.connected.lib.settings.view_models.deletedata.DeleteAllDataViewModel;
import de.torvatec.connected.lib.settings.view_models.destinations.ArrivalTimesFormatter;
import de.torvatec.connected.lib.settings.view_models.destinations.LearnedDestinationsViewModel;
import de.torvatec.connected.lib.settings.view_models.destinations.TypicalArrivalTimesViewModel;
import de.torvatec.connected.lib.settings.view_models.privacy.PrivacyViewModel;
import de.torvatec.connected.lib.settings.view_models.units.UnitsViewModel;
import de.torvatec.connected.lib.settings.views.AboutWebActivity;
import de.torvatec.connected.lib.settings.views.AboutWebActivity_MembersInjector;
import de.torvatec.connected.lib.settings.views.LearnedDestinationsActivity;
import de.torvatec.connected.lib.settings.views.LearnedDestinationsActivity_MembersInjector;
import de.torvatec.connected.lib.settings.views.PrivacyAndTermsActivity;
import de.torvatec.connected.lib.settings.views.PrivacyAndTermsActivity_MembersInjector;
import de.torvatec.connected.lib.settings.views.SettingsFragment;
import de.torvatec.connected.lib.settings.views.SettingsFragment_MembersInjector;
import de.torvatec.connected.lib.settings.views.TypicalArrivalTimesActivity;
import de.torvatec.connected.lib.settings.views.TypicalArrivalTimesActivity_MembersInjector;
import de.torvatec.connected.lib.settings.views.UnitsActivity;
import de.torvatec.connected.lib.settings.views.UnitsActivity_MembersInjector;
import de.torvatec.connected.lib.startup.launch.LaunchCounter;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import javax.inject.Provider;

// The nested subcomponents wire the feature screens to their modules.
public final class AppComponentImpl implements LibraryComponent {
    /**
     * Every subcomponent below reads these fields while running its own initialize(), and Java
     * copies each field's value at that moment. So they must already be assigned when a
     * subcomponent is constructed. A field still null then is captured as null, and the failure
     * only shows up when a screen is injected.
     */
    private Provider<IGcdmApi> gcdmApiProvider;
    private Provider<VersionProvider> versionProvider;
    /**
     * The profile and delete-all-data view models both receive this one relay provider, typed on
     * LogoutReason.
     */
    private Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider;
    private Provider<IGatewayApi> gatewayApiProvider;
    private Provider<CarStateProvider> carStateProvider;
    private Provider<DriverSyncService> driverSyncServiceProvider;
    private Provider<String> baseUrlProvider;
    private Provider<String> discoverSubtitleProvider;
    private Provider<DateTimeFormatter> dateTimeFormatterProvider;
    private Provider<String> authTokenProvider;
    private Provider<IMapGatewayApi> mapGatewayApiProvider;
    private Provider<LocationStore> locationStoreProvider;
    private Provider<TripFactory> tripFactoryProvider;
    private Provider<DeviceInfoProvider> deviceInfoProvider;
    private Provider<AccountProvider> calendarAccountProvider;
    private Provider<RouteProvider> routeProvider;
    private Provider<RegionProvider> regionProvider;
    private Provider<Context> contextProvider;
    private Provider<SessionWatcher> sessionWatcherProvider;
    /**
     * This Boolean stream goes to every activity injector below, always right after the session
     * watcher provider.
     */
    private Provider<rx.Observable<Boolean>> connectivityProvider;
    private Provider<AppStatePresenter> appStatePresenterProvider;
    private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> clientProvider;
    private Provider<IntentFactory> intentFactoryProvider;
    private Provider<CommuteService> commuteServiceProvider;
    private Provider<RouteService> routeServiceProvider;
    private Provider<CommuteTimesProvider> commuteTimesProvider;
    private Provider<CurrentTripRepository> currentTripRepositoryProvider;
    private Provider<VehicleStore> vehicleStoreProvider;
    private Provider<UnitSettings> unitSettingsProvider;
    private Provider<LocationTracker> locationTrackerProvider;
    private Provider<Resources> resourcesProvider;
    private Provider<FirstTimeUseStore> firstTimeUseStoreProvider;
    private Provider<LaunchCounter> launchCounterProvider;
    private Provider<HistoryHider> historyHiderProvider;
    private Provider<DestinationStore> destinationStoreProvider;
    private Provider<LatestAppointmentService> latestAppointmentServiceProvider;
    private Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;
    private Provider<MobilitySettings> mobilitySettingsProvider;
    private Provider<FilterSettings> filterSettingsProvider;
    private Provider<NearbyDestinationsRepository> nearbyDestinationsRepositoryProvider;
    private Provider<DestinationSettings> destinationSettingsProvider;
    private Provider<UserSession> userSessionProvider;
    private Provider<LocaleSource> localeSourceProvider;
    private Provider<PermissionChecker> permissionCheckerProvider;
    private Provider<PermissionsManager> permissionsManagerProvider;
    private Provider<PinStorage> pinStorageProvider;
    private Provider<ConnectedApplication> applicationProvider;
    private Provider<AnalyticsToggle> analyticsToggleProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Wires ProfileFragment. The view model provider is not wrapped in DoubleCheck, so nothing
     * here caches the instance; each injection asks the factory again.
     */
    private final class ProfileFragmentSubcomponent implements ProfileFragmentInjector {
        private Provider<ProfileViewModel> profileViewModelProvider;
        private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
        private final ProfileModule profileModule;

        /**
         * Preconditions.checkNotNull throws NullPointerException for a null module here, before
         * any factory can capture it. Every subcomponent constructor below follows the same
         * pattern.
         */
        private ProfileFragmentSubcomponent(ProfileModule module) {
            profileModule = Preconditions.checkNotNull(module);
            // initialize() must come after the module field is assigned, because the module-backed
            // factories take the field's current value.
            initialize();
        }

        private void initialize() {
            profileViewModelProvider = ProfileViewModelFactory.create(AppComponentImpl.this.userSessionProvider,
                    AppComponentImpl.this.logoutRelayProvider, AppComponentImpl.this.analyticsTrackerProvider,
                    AppComponentImpl.this.resourcesProvider);
            // profileViewModelProvider must be assigned before this line. Swapping the two
            // statements would pass null to the injector, and that null would only fail at inject
            // time.
            profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(profileViewModelProvider,
                    RxBusFactory.create(), AppComponentImpl.this.intentFactoryProvider);
        }

        /**
         * Fills the fragment's injected fields. It has to run before the fragment touches any of
         * them.
         */
        @Override
        public void inject(ProfileFragment fragment) {
            profileFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * One subcomponent serves both first-time-use activities. Both view models read the same
     * FirstTimeUseStore and analytics tracker providers.
     */
    private final class FirstTimeUseSubcomponent implements FirstTimeUseComponent {
        private Provider<TutorialViewModel> tutorialViewModelProvider;
        private MembersInjector<FirstTimeUseTutorialActivity> tutorialActivityMembersInjector;
        private Provider<PermissionsViewModel> permissionsViewModelProvider;
        private MembersInjector<FirstTimeUsePermissionsActivity> permissionsActivityMembersInjector;
        private final FirstTimeUseModule firstTimeUseModule;

        private FirstTimeUseSubcomponent(FirstTimeUseModule module) {
            firstTimeUseModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            tutorialViewModelProvider = TutorialViewModelFactory.create(firstTimeUseModule,
                    AppComponentImpl.this.resourcesProvider, AppComponentImpl.this.firstTimeUseStoreProvider,
                    AppComponentImpl.this.analyticsTrackerProvider);
            // The tutorial activity gets no AppStatePresenter, unlike the permissions activity
            // below. Arguments are positional and must match the order the injector's create()
            // expects.
            tutorialActivityMembersInjector = FirstTimeUseTutorialActivity_MembersInjector.create(
                    AppComponentImpl.this.sessionWatcherProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), tutorialViewModelProvider);
            permissionsViewModelProvider = PermissionsViewModelFactory.create(firstTimeUseModule,
                    AppComponentImpl.this.firstTimeUseStoreProvider, AppComponentImpl.this.permissionCheckerProvider,
                    AppComponentImpl.this.permissionsManagerProvider, AppComponentImpl.this.analyticsTrackerProvider);
            // The view model provider is passed last, after the presenter provider. It was
            // assigned just above, so it is not null here.
            permissionsActivityMembersInjector = FirstTimeUsePermissionsActivity_MembersInjector.create(
                    AppComponentImpl.this.sessionWatcherProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.appStatePresenterProvider,
                    permissionsViewModelProvider);
        }

        @Override
        public void inject(FirstTimeUseTutorialActivity activity) {
            tutorialActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(FirstTimeUsePermissionsActivity activity) {
            permissionsActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class NearbyDestinationsSubcomponent implements NearbyDestinationsSearchResultsActivityInjector {
        private Provider<NearbyDestinationsViewModel> nearbyDestinationsViewModelProvider;
        private MembersInjector<NearbyDestinationsSearchResultsActivity>
                nearbyDestinationsSearchResultsActivityMembersInjector;
        private final NearbyDestinationsModule nearbyDestinationsModule;

        private NearbyDestinationsSubcomponent(NearbyDestinationsModule module) {
            nearbyDestinationsModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            // The view model gets driver sync, location, repository, the two settings providers
            // and analytics in this order. None of them come from the module.
            nearbyDestinationsViewModelProvider = NearbyDestinationsViewModelFactory.create(
                    AppComponentImpl.this.driverSyncServiceProvider, AppComponentImpl.this.locationTrackerProvider,
                    AppComponentImpl.this.nearbyDestinationsRepositoryProvider,
                    AppComponentImpl.this.destinationSettingsProvider, AppComponentImpl.this.filterSettingsProvider,
                    AppComponentImpl.this.analyticsTrackerProvider);
            // The assignment depends on nearbyDestinationsViewModelProvider from the statement
            // above, so the two statements cannot be reordered.
            nearbyDestinationsSearchResultsActivityMembersInjector =
                    NearbyDestinationsSearchResultsActivity_MembersInjector.create(
                            AppComponentImpl.this.sessionWatcherProvider, AppComponentImpl.this.connectivityProvider,
                            RxBusFactory.create(), AppComponentImpl.this.appStatePresenterProvider,
                            nearbyDestinationsViewModelProvider);
        }

        @Override
        public void inject(NearbyDestinationsSearchResultsActivity activity) {
            nearbyDestinationsSearchResultsActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * The PmaDealers view model takes its own RxBusFactory provider, separate from the one handed
     * to the activity injector below.
     */
    private final class PmaDealersSearchResultsSubcomponent implements PmaDealersSearchResultsActivityInjector {
        private Provider<PmaDealersViewModel> pmaDealersViewModelProvider;
        private MembersInjector<PmaDealersSearchResultsActivity> pmaDealersSearchResultsActivityMembersInjector;
        private final PmaDealersModule pmaDealersModule;

        private PmaDealersSearchResultsSubcomponent(PmaDealersModule module) {
            pmaDealersModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            // The module is the first argument, followed by the app-level providers. The location
            // tracker comes after the repository here, unlike the nearby-destinations factory.
            pmaDealersViewModelProvider = PmaDealersViewModelFactory.create(pmaDealersModule,
                    AppComponentImpl.this.driverSyncServiceProvider,
                    AppComponentImpl.this.nearbyDestinationsRepositoryProvider,
                    AppComponentImpl.this.locationTrackerProvider, RxBusFactory.create(),
                    AppComponentImpl.this.analyticsTrackerProvider);
            pmaDealersSearchResultsActivityMembersInjector = PmaDealersSearchResultsActivity_MembersInjector.create(
                    AppComponentImpl.this.sessionWatcherProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.appStatePresenterProvider,
                    pmaDealersViewModelProvider);
        }

        @Override
        public void inject(PmaDealersSearchResultsActivity activity) {
            pmaDealersSearchResultsActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * One view model provider feeds the details fragment and both dialogs. It is not wrapped in
     * DoubleCheck, so this subcomponent does not keep a single instance for the three. Any sharing
     * must come from the factory or the module.
     */
    private final class LocationDetailsSubcomponent implements LocationInjector {
        private Provider<LocationDetailsViewModel> locationDetailsViewModelProvider;
        private MembersInjector<LocationDetailsFragment> locationDetailsFragmentMembersInjector;
        private MembersInjector<DeleteLocationDialogFragment> deleteLocationDialogMembersInjector;
        private MembersInjector<EditLocationNameDialogFragment> editLocationNameDialogMembersInjector;
        private final LocationDetailsModule locationDetailsModule;

        private LocationDetailsSubcomponent(LocationDetailsModule module) {
            locationDetailsModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            // The clock comes from ClockFactory rather than from an app-level field. The date-time
            // formatter is passed right before it.
            locationDetailsViewModelProvider = LocationDetailsViewModelFactory.create(locationDetailsModule,
                    AppComponentImpl.this.driverSyncServiceProvider, AppComponentImpl.this.carStateProvider,
                    AppComponentImpl.this.currentTripRepositoryProvider,
                    AppComponentImpl.this.latestAppointmentServiceProvider,
                    AppComponentImpl.this.commuteServiceProvider, AppComponentImpl.this.routeServiceProvider,
                    AppComponentImpl.this.dateTimeFormatterProvider, ClockFactory.create(),
                    AppComponentImpl.this.analyticsTrackerProvider);
            // Every injector below takes locationDetailsViewModelProvider, so it has to be
            // assigned first.
            locationDetailsFragmentMembersInjector = LocationDetailsFragment_MembersInjector.create(
                    RxBusFactory.create(), locationDetailsViewModelProvider,
                    AppComponentImpl.this.intentFactoryProvider);
            deleteLocationDialogMembersInjector =
                    DeleteLocationDialogFragment_MembersInjector.create(locationDetailsViewModelProvider);
            // The edit dialog gets a bus provider and the delete dialog does not. The argument
            // order differs from the fragment injector.
            editLocationNameDialogMembersInjector = EditLocationNameDialogFragment_MembersInjector.create(
                    locationDetailsViewModelProvider, RxBusFactory.create());
        }

        @Override
        public void inject(LocationDetailsFragment fragment) {
            locationDetailsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(DeleteLocationDialogFragment dialogFragment) {
            deleteLocationDialogMembersInjector.injectMembers(dialogFragment);
        }

        @Override
        public void inject(EditLocationNameDialogFragment dialogFragment) {
            editLocationNameDialogMembersInjector.injectMembers(dialogFragment);
        }
    }

    /**
     * Feedback work is given the IO scheduler from IoSchedulerFactory. The launch counter also
     * reaches the view model.
     */
    private final class FeedbackSubcomponent implements FeedbackComponent {
        private Provider<FeedbackViewModel> feedbackViewModelProvider;
        private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;
        private final FeedbackModule feedbackModule;

        private FeedbackSubcomponent(FeedbackModule module) {
            feedbackModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            feedbackViewModelProvider = FeedbackViewModelFactory.create(feedbackModule,
                    AppComponentImpl.this.deviceInfoProvider, IoSchedulerFactory.create(),
                    AppComponentImpl.this.resourcesProvider, AppComponentImpl.this.launchCounterProvider,
                    AppComponentImpl.this.analyticsTrackerProvider);
            feedbackFragmentMembersInjector =
                    FeedbackFragment_MembersInjector.create(feedbackViewModelProvider, RxBusFactory.create());
        }

        @Override
        public void inject(FeedbackFragment fragment) {
            feedbackFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * The build order matters. Each request creator comes before the use case that takes it, both
     * use cases come before the presenter, and the presenter comes before the fragment injector.
     * Any earlier use would capture a null field.
     */
    private final class VinVerifyFragmentSubcomponent implements VinVerifyFragmentInjector {
        private Provider<VinRequestCreator> vinRequestCreatorProvider;
        private Provider<VinVerifyUseCase> vinVerifyUseCaseProvider;
        private Provider<VehicleRequestCreator> vehicleRequestCreatorProvider;
        private Provider<AddVehicleUseCase> addVehicleUseCaseProvider;
        private Provider<VinVerifyPresenter> vinVerifyPresenterProvider;
        private MembersInjector<VinVerifyFragment> vinVerifyFragmentMembersInjector;
        private final VinVerifyModule vinVerifyModule;

        private VinVerifyFragmentSubcomponent(VinVerifyModule module) {
            vinVerifyModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            vinRequestCreatorProvider = VinRequestCreatorFactory.create(vinVerifyModule);
            // The VIN check uses the same gateway API and user session providers as the
            // add-vehicle use case below.
            vinVerifyUseCaseProvider = VinVerifyUseCaseFactory.create(vinVerifyModule,
                    AppComponentImpl.this.gatewayApiProvider, AppComponentImpl.this.userSessionProvider,
                    vinRequestCreatorProvider, IoSchedulerFactory.create());
            vehicleRequestCreatorProvider = VehicleRequestCreatorFactory.create(vinVerifyModule);
            addVehicleUseCaseProvider = AddVehicleUseCaseFactory.create(vinVerifyModule,
                    AppComponentImpl.this.gatewayApiProvider, AppComponentImpl.this.userSessionProvider,
                    vehicleRequestCreatorProvider, IoSchedulerFactory.create());
            // The presenter needs both use cases plus the dialog config factory, a bus and the
            // application Context provider.
            vinVerifyPresenterProvider = VinVerifyPresenterFactory.create(vinVerifyModule, vinVerifyUseCaseProvider,
                    addVehicleUseCaseProvider, AppComponentImpl.this.alertDialogConfigFactoryProvider,
                    RxBusFactory.create(), AppComponentImpl.this.contextProvider);
            vinVerifyFragmentMembersInjector =
                    VinVerifyFragment_MembersInjector.create(vinVerifyPresenterProvider, RxBusFactory.create());
        }

        @Override
        public void inject(VinVerifyFragment fragment) {
            vinVerifyFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Only the activity injector is built here. It is wired entirely from app-level providers plus
     * a bus, with no screen-specific view model.
     */
    private final class AddVehicleSubcomponent implements EmptyInjector {
        private MembersInjector<AddVehicleActivity> addVehicleActivityMembersInjector;
        private final AddVehicleModule addVehicleModule;

        private AddVehicleSubcomponent(AddVehicleModule module) {
            addVehicleModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            addVehicleActivityMembersInjector = AddVehicleActivity_MembersInjector.create(
                    AppComponentImpl.this.sessionWatcherProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.appStatePresenterProvider);
        }
    }

    /**
     * One subcomponent covers six settings screens. Only the learned-destinations view model is
     * memoized, so every LearnedDestinationsActivity injected through the same subcomponent
     * instance gets that one object.
     */
    private final class SettingsSubcomponent implements SettingsInjector {
        private Provider<AboutViewModel> aboutViewModelProvider;
        private MembersInjector<AboutWebActivity> aboutWebActivityMembersInjector;
        private Provider<SettingsInteractor> settingsInteractorProvider;
        private Provider<SettingsViewModel> settingsViewModelProvider;
        private Provider<SettingsMenu> settingsMenuProvider;
        private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
        private Provider<UnitsViewModel> unitsViewModelProvider;
        private MembersInjector<UnitsActivity> unitsActivityMembersInjector;
        private Provider<PrivacyViewModel> privacyViewModelProvider;
        private Provider<DeleteAllDataInteractor> deleteAllDataInteractorProvider;
        private Provider<DeleteAllDataViewModel> deleteAllDataViewModelProvider;
        private MembersInjector<PrivacyAndTermsActivity> privacyAndTermsActivityMembersInjector;
        private Provider<LearnedDestinationsInteractor> learnedDestinationsInteractorProvider;
        private Provider<LearnedDestinationsViewModel> learnedDestinationsViewModelProvider;
        private MembersInjector<LearnedDestinationsActivity> learnedDestinationsActivityMembersInjector;
        private Provider<ArrivalTimesFormatter> arrivalTimesFormatterProvider;
        private Provider<TypicalArrivalTimesViewModel> typicalArrivalTimesViewModelProvider;
        private MembersInjector<TypicalArrivalTimesActivity> typicalArrivalTimesActivityMembersInjector;
        private final SettingsModule settingsModule;

        private SettingsSubcomponent(SettingsModule module) {
            settingsModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            aboutViewModelProvider = AboutViewModelFactory.create(settingsModule,
                    AppComponentImpl.this.mobilitySettingsProvider, AppComponentImpl.this.resourcesProvider);
            aboutWebActivityMembersInjector = AboutWebActivity_MembersInjector.create(
                    AppComponentImpl.this.sessionWatcherProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.appStatePresenterProvider, aboutViewModelProvider,
                    AppComponentImpl.this.intentFactoryProvider);
            // The interactor must exist before the settings view model, which is the next
            // statement to use it.
            settingsInteractorProvider = SettingsInteractorFactory.create(settingsModule,
                    AppComponentImpl.this.versionProvider, AppComponentImpl.this.resourcesProvider,
                    AppComponentImpl.this.vehicleStoreProvider);
            settingsViewModelProvider = SettingsViewModelFactory.create(settingsModule, settingsInteractorProvider,
                    AppComponentImpl.this.permissionsManagerProvider, AppComponentImpl.this.analyticsTrackerProvider);
            // The menu and the fragment injector both take settingsViewModelProvider. That
            // provider is not cached, so each get() on it goes to the factory separately.
            settingsMenuProvider = SettingsMenuFactory.create(settingsModule, settingsViewModelProvider);
            settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(settingsMenuProvider,
                    AppComponentImpl.this.intentFactoryProvider, settingsViewModelProvider, RxBusFactory.create());
            unitsViewModelProvider = UnitsViewModelFactory.create(settingsModule,
                    AppComponentImpl.this.unitSettingsProvider, AppComponentImpl.this.mobilitySettingsProvider);
            unitsActivityMembersInjector = UnitsActivity_MembersInjector.create(
                    AppComponentImpl.this.sessionWatcherProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.appStatePresenterProvider, unitsViewModelProvider);
            privacyViewModelProvider = PrivacyViewModelFactory.create(settingsModule,
                    AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.analyticsToggleProvider,
                    AppComponentImpl.this.resourcesProvider);
            // The delete interactor is built before its view model, which also takes the history
            // hider and the logout relay.
            deleteAllDataInteractorProvider = DeleteAllDataInteractorFactory.create(settingsModule,
                    AppComponentImpl.this.gatewayApiProvider, AppComponentImpl.this.userSessionProvider,
                    IoSchedulerFactory.create());
            deleteAllDataViewModelProvider = DeleteAllDataViewModelFactory.create(settingsModule,
                    deleteAllDataInteractorProvider, AppComponentImpl.this.historyHiderProvider,
                    AppComponentImpl.this.logoutRelayProvider, AppComponentImpl.this.analyticsTrackerProvider,
                    AppComponentImpl.this.resourcesProvider);
            // The privacy screen receives two view models: privacy first, then delete-all-data.
            // Both providers are assigned above.
            privacyAndTermsActivityMembersInjector = PrivacyAndTermsActivity_MembersInjector.create(
                    AppComponentImpl.this.sessionWatcherProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.appStatePresenterProvider, privacyViewModelProvider,
                    deleteAllDataViewModelProvider);
            // The learned-destinations interactor combines the map gateway, user session, IO
            // scheduler and both location and destination stores.
            learnedDestinationsInteractorProvider = LearnedDestinationsInteractorFactory.create(settingsModule,
                    AppComponentImpl.this.mapGatewayApiProvider, AppComponentImpl.this.userSessionProvider,
                    IoSchedulerFactory.create(), AppComponentImpl.this.locationStoreProvider,
                    AppComponentImpl.this.destinationStoreProvider);
            // DoubleCheck.provider keeps the first instance returned by get() for the life of this
            // subcomponent and hands the same one to later callers, including callers on other
            // threads.
            learnedDestinationsViewModelProvider = DoubleCheck.provider(LearnedDestinationsViewModelFactory.create(
                    settingsModule, learnedDestinationsInteractorProvider,
                    AppComponentImpl.this.locationTrackerProvider));
            learnedDestinationsActivityMembersInjector = LearnedDestinationsActivity_MembersInjector.create(
                    AppComponentImpl.this.sessionWatcherProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.appStatePresenterProvider,
                    learnedDestinationsViewModelProvider, AppComponentImpl.this.analyticsTrackerProvider);
            // The formatter must be assigned before the typical-arrival view model, which takes it
            // as its last argument.
            arrivalTimesFormatterProvider = ArrivalTimesFormatterFactory.create(settingsModule,
                    AppComponentImpl.this.commuteTimesProvider, AppComponentImpl.this.resourcesProvider);
            typicalArrivalTimesViewModelProvider = TypicalArrivalTimesViewModelFactory.create(settingsModule,
                    AppComponentImpl.this.destinationStoreProvider, arrivalTimesFormatterProvider);
            typicalArrivalTimesActivityMembersInjector = TypicalArrivalTimesActivity_MembersInjector.create(
                    AppComponentImpl.this.sessionWatcherProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.appStatePresenterProvider,
                    typicalArrivalTimesViewModelProvider);
        }

        @Override
        public void inject(AboutWebActivity activity) {
            aboutWebActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(SettingsFragment fragment) {
            settingsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(UnitsActivity activity) {
            unitsActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(PrivacyAndTermsActivity activity) {
            privacyAndTermsActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(LearnedDestinationsActivity activity) {
            learnedDestinationsActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(TypicalArrivalTimesActivity activity) {
            typicalArrivalTimesActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * The repository, cache and activity resolver are memoized per subcomponent, but the presenter
     * is not. Every presenter made here shares one repository and one cache.
     */
    private final class DiscoverSubcomponent implements DiscoverComponent {
        private Provider<ServiceRepository> serviceRepositoryProvider;
        private Provider<ServiceCache> serviceCacheProvider;
        private Provider<DiscoverPresenter> discoverPresenterProvider;
        private Provider<ActivityResolver> activityResolverProvider;
        private MembersInjector<DiscoverFragment> discoverFragmentMembersInjector;
        private final DiscoverModule discoverModule;

        private DiscoverSubcomponent(DiscoverModule module) {
            discoverModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            // The base URL and the subtitle are both Provider<String>. Swapping them would still
            // compile, so their positions must be checked against the factory's parameter order by
            // hand.
            serviceRepositoryProvider = DoubleCheck.provider(ServiceRepositoryFactory.create(discoverModule,
                    AppComponentImpl.this.applicationProvider, AppComponentImpl.this.gatewayApiProvider,
                    AppComponentImpl.this.mobilitySettingsProvider, IoSchedulerFactory.create(),
                    AppComponentImpl.this.regionProvider, AppComponentImpl.this.baseUrlProvider,
                    AppComponentImpl.this.discoverSubtitleProvider));
            serviceCacheProvider = DoubleCheck.provider(
                    ServiceCacheFactory.create(discoverModule, AppComponentImpl.this.contextProvider));
            // Both memoized providers are assigned above, so the presenter factory never captures
            // a null field.
            discoverPresenterProvider = DiscoverPresenterFactory.create(discoverModule, serviceRepositoryProvider,
                    serviceCacheProvider, RxBusFactory.create());
            // The resolver depends only on the module and is cached like the repository.
            activityResolverProvider = DoubleCheck.provider(ActivityResolverFactory.create(discoverModule));
            discoverFragmentMembersInjector = DiscoverFragment_MembersInjector.create(discoverPresenterProvider,
                    RxBusFactory.create(), AppComponentImpl.this.intentFactoryProvider, activityResolverProvider,
                    AppComponentImpl.this.alertDialogConfigFactoryProvider);
        }

        @Override
        public void inject(DiscoverFragment fragment) {
            discoverFragmentMembersInjector.injectMembers(fragment);
        }
    }

    private final class ActivateAccountSubcomponent implements ActivateAccountActivityInjector {
        private Provider<AccountActivationGateway> accountActivationGatewayProvider;
        private Provider<AccountActivationViewModel> accountActivationViewModelProvider;
        private MembersInjector<ActivateAccountActivity> activateAccountActivityMembersInjector;
        private final AccountActivationModule accountActivationModule;

        private ActivateAccountSubcomponent(AccountActivationModule module) {
            accountActivationModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            // The gateway is not wrapped in DoubleCheck. It reaches the cached view model below as
            // a provider.
            accountActivationGatewayProvider = AccountActivationGatewayFactory.create(accountActivationModule,
                    AppComponentImpl.this.gcdmApiProvider, IoSchedulerFactory.create(),
                    AppComponentImpl.this.resourcesProvider, AppComponentImpl.this.accountActivationStringProvider);
            // The view model is cached, so every ActivateAccountActivity injected through the same
            // subcomponent instance receives the same view model.
            accountActivationViewModelProvider = DoubleCheck.provider(AccountActivationViewModelFactory.create(
                    accountActivationModule, accountActivationGatewayProvider,
                    AppComponentImpl.this.analyticsTrackerProvider, RxBusFactory.create(),
                    AppComponentImpl.this.alertDialogConfigFactoryProvider, AppComponentImpl.this.resourcesProvider));
            // This injector takes no AppStatePresenter, like the tutorial activity. Its four
            // arguments are positional.
            activateAccountActivityMembersInjector = ActivateAccountActivity_MembersInjector.create(
                    AppComponentImpl.this.sessionWatcherProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), accountActivationViewModelProvider);
        }

        @Override
        public void inject(ActivateAccountActivity activity) {
            activateAccountActivityMembersInjector.injectMembers(activity);
        }
    }
}
