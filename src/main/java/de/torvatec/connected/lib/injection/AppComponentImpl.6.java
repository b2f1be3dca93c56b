package de.torvatec.connected.lib.injection;

import android.content.Context;
import android.content.res.Resources;
import com.torvatec.remote.remoteCommunication.b.b.TimeOfDayFactory;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.findmate.view_models.IFMTagListActivityViewModel;
import de.torvatec.connected.lib.a4a.findmate.views.FMTagListActivity;
import de.torvatec.connected.lib.amazon_alexa_hub_service.gateway.AlexaStateRepository;
import de.torvatec.connected.lib.amazon_alexa_hub_service.state.AlexaBlockPresenter;
import de.torvatec.connected.lib.amazon_alexa_hub_service.views.AmazonAlexaActivity;
import de.torvatec.connected.lib.amazon_alexa_hub_service.views.AmazonAlexaActivity_MembersInjector;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.customer.requests.RequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.bender.services.BenderHelper;
import de.torvatec.connected.lib.bender.services.BenderService;
import de.torvatec.connected.lib.bender.storage.BenderStorage;
import de.torvatec.connected.lib.bender.views.BenderActivity;
import de.torvatec.connected.lib.bender.views.BenderActivity_MembersInjector;
import de.torvatec.connected.lib.bender.views.BenderVehicleImageActivity;
import de.torvatec.connected.lib.bender.views.BenderVehicleImageActivity_MembersInjector;
import de.torvatec.connected.lib.cararea.custom_views.model.CarAreaViewModel;
import de.torvatec.connected.lib.cararea.custom_views.view.CarAreaMembersInjector;
import de.torvatec.connected.lib.cararea.custom_views.view.CarAreaWidgetBase;
import de.torvatec.connected.lib.cararea.presenter.CarOverviewContract;
import de.torvatec.connected.lib.cararea.sources.CarAreaStatusSource;
import de.torvatec.connected.lib.cararea.view.CarOverviewFragment;
import de.torvatec.connected.lib.cararea.view.CarOverviewFragment_MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.setup.ContextSetup;
import de.torvatec.connected.lib.common.widgets.fonts.FontSource;
import de.torvatec.connected.lib.common.widgets.views.FontButton;
import de.torvatec.connected.lib.common.widgets.views.FontButtonInjector;
import de.torvatec.connected.lib.common.widgets.views.FontTextView;
import de.torvatec.connected.lib.common.widgets.views.FontTextViewInjector;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.configuration_manager.eula.EulaController;
import de.torvatec.connected.lib.configuration_manager.repository.ConfigurationProvider;
import de.torvatec.connected.lib.configuration_manager.storage.ConfigurationStore;
import de.torvatec.connected.lib.configuration_manager.views.ConfigurationLoadingFragment;
import de.torvatec.connected.lib.configuration_manager.views.ConfigurationLoadingFragment_MembersInjector;
import de.torvatec.connected.lib.connectivity.monitor.ConnectivityMonitor;
import de.torvatec.connected.lib.eula.acceptance.TermsProvider;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.eula.views.web_view.EulaWebView;
import de.torvatec.connected.lib.eula.views.web_view.EulaWebView_MembersInjector;
import de.torvatec.connected.lib.eula.links.EulaLinkProvider;
import de.torvatec.connected.lib.features.FeatureManager;
import de.torvatec.connected.lib.features.availability.FeatureAvailabilityService;
import de.torvatec.connected.lib.features.car.CarFeatureService;
import de.torvatec.connected.lib.features.remote.RemoteFeatureService;
import de.torvatec.connected.lib.location.services.LocationService;
import de.torvatec.connected.lib.navigation.NavigationManager;
import de.torvatec.connected.lib.navigation.services.NavigationService;
import de.torvatec.connected.lib.permissions.PermissionChecker;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.providers.AlexaHubApiFactory;
import de.torvatec.connected.lib.providers.AlexaHubModule;
import de.torvatec.connected.lib.providers.AlexaHubServiceFactory;
import de.torvatec.connected.lib.providers.BenderAdapterProvider;
import de.torvatec.connected.lib.providers.BenderHelperProvider;
import de.torvatec.connected.lib.providers.BenderModule;
import de.torvatec.connected.lib.providers.BenderServiceProvider;
import de.torvatec.connected.lib.providers.BrandNameFactory;
import de.torvatec.connected.lib.providers.CarAreaModule;
import de.torvatec.connected.lib.providers.CarAreaViewFactory;
import de.torvatec.connected.lib.providers.CarAreaViewModule;
import de.torvatec.connected.lib.providers.CarOverviewPresenterFactory;
import de.torvatec.connected.lib.providers.ConfigCoreFactory;
import de.torvatec.connected.lib.providers.ConfigDefaultsFactory;
import de.torvatec.connected.lib.providers.ConfigManagerFactory;
import de.torvatec.connected.lib.providers.ConfigStoreFactory;
import de.torvatec.connected.lib.providers.ConfigurationModule;
import de.torvatec.connected.lib.providers.EulaControllerFactory;
import de.torvatec.connected.lib.providers.EulaInteractorFactory;
import de.torvatec.connected.lib.providers.EulaInteractorModule;
import de.torvatec.connected.lib.providers.EulaServiceFactory;
import de.torvatec.connected.lib.providers.FMTagListViewModelCreator;
import de.torvatec.connected.lib.providers.MapVehicleViewModelFactory;
import de.torvatec.connected.lib.providers.OAuthVehicleMappingFactory;
import de.torvatec.connected.lib.providers.PlatformNameFactory;
import de.torvatec.connected.lib.providers.RequestFactoryProvider;
import de.torvatec.connected.lib.providers.ResourceRegistryFactory;
import de.torvatec.connected.lib.providers.ResourceTrackerFactory;
import de.torvatec.connected.lib.providers.RxBusFactory;
import de.torvatec.connected.lib.providers.UserSessionFactory;
import de.torvatec.connected.lib.providers.VehicleFinderModule;
import de.torvatec.connected.lib.providers.VehicleFinderPresenterFactory;
import de.torvatec.connected.lib.providers.VehicleFinderServiceFactory;
import de.torvatec.connected.lib.providers.VehicleListItemFactory;
import de.torvatec.connected.lib.providers.VehicleListModule;
import de.torvatec.connected.lib.providers.VehicleListPresenterFactory;
import de.torvatec.connected.lib.providers.VehicleMappingAdapterFactory;
import de.torvatec.connected.lib.providers.VehicleMappingFactory;
import de.torvatec.connected.lib.providers.VehicleMappingHelperFactory;
import de.torvatec.connected.lib.providers.VehicleMappingModule;
import de.torvatec.connected.lib.providers.VehicleMappingServiceModule;
import de.torvatec.connected.lib.providers.VehicleMappingStateFactory;
import de.torvatec.connected.lib.providers.VinEntryViewModelFactory;
import de.torvatec.connected.lib.providers.WidgetAdapterProvider;
import de.torvatec.connected.lib.providers.WidgetModule;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote360.cache2.EgoModelManager;
import de.torvatec.connected.lib.remote_history.backend.HistoryHider;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleLocationProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderControls;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderView;
import de.torvatec.connected.lib.vehicle_finder.views.A4AVehicleFinderActivity;
import de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderActivityMembersInjector;
import de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderBaseFragment;
import de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderMapFragment;
import de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderMapFragmentMembersInjector;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleCardViewModel;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListViewModel;
import de.torvatec.connected.lib.vehicle_list.views.A4AConnectedVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.A4AConnectedVehicleCardInjector;
import de.torvatec.connected.lib.vehicle_list.views.AddNewVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.AddNewVehicleCardInjector;
import de.torvatec.connected.lib.vehicle_list.views.MappedVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.MappedVehicleCardInjector;
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivity;
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivityMembersInjector;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import de.torvatec.connected.lib.vehicle_mapping.presenter.MapVehicleViewModel;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingStateContract;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingView;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingViewModelContract;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VinEntryViewModelContract;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;
import de.torvatec.connected.lib.vehicle_mapping.views.CompleteProfileFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.CompleteProfileFragment_MembersInjector;
import de.torvatec.connected.lib.vehicle_mapping.views.ConfirmCodeFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.ConfirmCodeFragment_MembersInjector;
import de.torvatec.connected.lib.vehicle_mapping.views.EnterVinFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.EnterVinFragment_MembersInjector;
import de.torvatec.connected.lib.vehicle_mapping.views.MapVehicleFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.MapVehicleFragment_MembersInjector;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivityInjector;
import javax.inject.Provider;

public final class AppComponentImpl implements LibraryComponent {
	/**
	 * The inner subcomponents read these outer providers once, inside their own initDependencies.
	 * Each one keeps the reference it saw at that moment. So these fields must be assigned before
	 * any subcomponent is created, and reassigning one later does not reach subcomponents already
	 * built.
	 */
	private Provider<TokenRefresher> tokenRefresherProvider;
	private Provider<IGatewayApi> gatewayApiProvider;
	private Provider<IPublicGatewayApi> publicGatewayApiProvider;
	private Provider<ContextSetup> contextSetupProvider;
	private Provider<String> baseUrlProvider;
	private Provider<ConfigurationStore> configurationStoreProvider;
	private Provider<EulaStore> eulaStoreProvider;
	private Provider<ConfigurationManager> configurationManagerProvider;
	private Provider<LocationService> locationServiceProvider;
	private Provider<NavigationService> navigationServiceProvider;
	private Provider<Context> contextProvider;
	private Provider<AppStatePresenter> appStatePresenterProvider;
	private Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> booleanRelayProvider;
	private Provider<rx.Observable<Boolean>> booleanObservableProvider;
	private Provider<SessionWatcher> sessionWatcherProvider;
	private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> analyticsProvider;
	private Provider<ConnectivityMonitor> connectivityMonitorProvider;
	private Provider<RemoteFeatureService> remoteFeatureServiceProvider;
	private Provider<FeatureAvailabilityService> featureAvailabilityServiceProvider;
	private Provider<VehicleRepository> vehicleRepositoryProvider;
	private Provider<VehicleStatusService> vehicleStatusServiceProvider;
	private Provider<ChargingProfileProvider> chargingProfileProvider;
	private Provider<RemoteService> remoteServiceProvider;
	private Provider<EventBus> eventBusProvider;
	private Provider<VehicleStore> vehicleStoreProvider;
	private Provider<PreferenceStore> preferenceStoreProvider;
	private Provider<Resources> resourcesProvider;
	private Provider<VehicleFileProvider> vehicleFileProvider;
	private Provider<EgoModelManager> egoModelManagerProvider;
	private Provider<HistoryHider> historyHiderProvider;
	private Provider<String> clientIdProvider;
	private Provider<String> clientSecretProvider;
	private Provider<FeatureManager> featureManagerProvider;
	private Provider<CarAreaStatusSource> carAreaStatusSourceProvider;
	private Provider<CarFeatureService> carFeatureServiceProvider;
	private Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> carAreaRelayProvider;
	private Provider<VehicleLocationProvider> vehicleLocationProvider;
	private Provider<ProfileStore> profileStoreProvider;
	private Provider<String> apiKeyProvider;
	private Provider<TimeOfDayFactory> timeOfDayFactoryProvider;
	private Provider<LocationEnabledCheck> locationEnabledCheckProvider;
	private Provider<UserSession> userSessionProvider;
	private Provider<NavigationManager> navigationManagerProvider;
	private Provider<PermissionChecker> permissionCheckerProvider;
	private Provider<PermissionsManager> permissionsManagerProvider;
	private Provider<ConnectedApplication> applicationProvider;
	private Provider<AnalyticsTracker> analyticsTrackerProvider;
	/**
	 * These modules belong to the outer component and are shared by every subcomponent created
	 * from it. Subcomponents that create their own module instead get a separate module per
	 * subcomponent instance.
	 */
	private final CarAreaModule carAreaModule;
	private final ConfigurationModule configurationModule;
	private final BenderModule benderModule;

	private final class BenderActivityInjector
		implements BenderComponent {
		private Provider<BenderStorage> benderRepository;
		private Provider<BenderService> benderController;
		private MembersInjector<BenderActivity> benderActivityInjector;
		private Provider<BenderHelper> benderPresenter;
		private MembersInjector<BenderVehicleImageActivity> benderImageInjector;

		/**
		 * All providers are built once, here. Each inject call afterwards only reuses them, so
		 * creating the subcomponent is the costly step.
		 */
		private BenderActivityInjector( ) {
			initDependencies();
		}

		private void initDependencies() {
			// benderRepository must be assigned before benderController captures it in the next
			// statement. Otherwise BenderServiceProvider receives null.
			this.benderRepository = BenderAdapterProvider.create(benderModule,
			preferenceStoreProvider);
			// This takes userSessionProvider and booleanRelayProvider from the outer component.
			// The activity injector below instead gets booleanObservableProvider.
			this.benderController = BenderServiceProvider.create(benderModule,
			userSessionProvider, benderRepository, contextSetupProvider, applicationProvider, RxBusFactory.create(),
			booleanRelayProvider);
			// Activity injectors in this file all start with the same four arguments in the same
			// order: app state presenter, boolean observable, bus, session watcher. The
			// screen-specific providers follow after those four.
			this.benderActivityInjector =
			    BenderActivity_MembersInjector
			        .create(appStatePresenterProvider, booleanObservableProvider,
			            RxBusFactory.create(), sessionWatcherProvider,
			            benderController, connectivityMonitorProvider);
			// benderPresenter is assigned after benderActivityInjector because only the image
			// activity injector below uses it. Its position is free as long as it stays before
			// benderImageInjector.
			this.benderPresenter =
			    BenderHelperProvider.create(benderModule,
			        remoteServiceProvider, vehicleFileProvider, UserSessionFactory.create(),
			            RxBusFactory.create());
			this.benderImageInjector =
			    BenderVehicleImageActivity_MembersInjector
            .create(appStatePresenterProvider, booleanObservableProvider,
                RxBusFactory.create(), sessionWatcherProvider,
                benderPresenter);
		}

		@Override
		public void inject(BenderActivity activity) {
			benderActivityInjector.injectMembers(activity);
		}

		@Override
		public void inject(BenderVehicleImageActivity activity) {
			benderImageInjector.injectMembers(activity);
		}
	}

	private final class EulaWebViewInjector
			implements EulaWebViewComponent {
		private Provider<EulaLinkProvider> eulaViewModel;
		private MembersInjector<EulaWebView> eulaWebViewInjector;
		private final EulaInteractorModule eulaModule;

		private EulaWebViewInjector() {
			// The module must be assigned before initDependencies. The final field would still be
			// null inside that call otherwise. Each EulaWebViewInjector gets its own module
			// instance.
			this.eulaModule = new EulaInteractorModule();
			initDependencies();
		}

		private void initDependencies() {
			this.eulaViewModel = EulaInteractorFactory.create(eulaModule, eulaStoreProvider);
			this.eulaWebViewInjector = EulaWebView_MembersInjector
          .create(eulaViewModel, RxBusFactory.create());
		}

		@Override
		public void inject(EulaWebView view) {
			eulaWebViewInjector.injectMembers(view);
		}
	}

	private final class AmazonAlexaInjector implements AmazonAlexaActivityInjector {
    private Provider<AlexaStateRepository> alexaService;
    private Provider<AlexaBlockPresenter> alexaHubClient;
    private MembersInjector<AmazonAlexaActivity> alexaActivityInjector;
    private final AlexaHubModule alexaModule;

    private AmazonAlexaInjector() {
      // Same ordering rule as the other subcomponents: assign the module first, then build the
      // providers that read it.
      this.alexaModule = new AlexaHubModule();

      initDependencies();
    }

    private void initDependencies() {
      // This factory receives both the outer userSessionProvider and a separate UserSessionFactory
      // provider, by position. Keep that order when changing the factory's parameters.
      this.alexaService = AlexaHubApiFactory.create(alexaModule, gatewayApiProvider, userSessionProvider,
          UserSessionFactory.create());

      // alexaService must already be assigned here, since the service factory captures it.
      this.alexaHubClient = AlexaHubServiceFactory.create(alexaModule, alexaService, RxBusFactory.create());
      this.alexaActivityInjector = AmazonAlexaActivity_MembersInjector
          .create(appStatePresenterProvider, booleanObservableProvider, RxBusFactory.create(), sessionWatcherProvider,
              alexaHubClient);
    }

    @Override
    public void inject(AmazonAlexaActivity activity) {
      alexaActivityInjector.injectMembers(activity);
    }
  }

	private final class VehicleListInjector
			implements VehicleListComponent {
		private Provider<VehicleListViewModel> vehicleListViewModel;
		private MembersInjector<VehicleListActivity> vehicleListInjector;
		private Provider<VehicleCardViewModel> vehicleListRepository;
		private MembersInjector<MappedVehicleCard> mappedCardInjector;
		private MembersInjector<AddNewVehicleCard> addVehicleCardInjector;
		private MembersInjector<A4AConnectedVehicleCard> connectedCardInjector;
		/**
		 * Field initializers run before the constructor body, so the module is set by the time
		 * initDependencies reads it.
		 */
		private final VehicleListModule vehicleListModule = new VehicleListModule();

		private VehicleListInjector() {
			initDependencies();
      	}

		private void initDependencies() {
			this.vehicleListViewModel = VehicleListPresenterFactory.create(vehicleListModule, vehicleRepositoryProvider, UserSessionFactory.create(),
			analyticsTrackerProvider);
			this.vehicleListInjector =
				VehicleListActivityMembersInjector.create(appStatePresenterProvider,
			booleanObservableProvider, RxBusFactory.create(), sessionWatcherProvider,
			vehicleListViewModel);
			// One provider feeds both the mapped and the connected card injectors below. It is
			// assigned before either of them so both capture the same reference.
			this.vehicleListRepository = VehicleListItemFactory.create(vehicleListModule, vehicleFileProvider,
			UserSessionFactory.create());
			this.mappedCardInjector =
				MappedVehicleCardInjector.create(RxBusFactory.create(), vehicleListRepository);
			this.addVehicleCardInjector =
				AddNewVehicleCardInjector.create(RxBusFactory.create());
			this.connectedCardInjector =
				A4AConnectedVehicleCardInjector.create(RxBusFactory.create(), vehicleListRepository);
			}

		@Override
		public void inject(VehicleListActivity activity) {
			vehicleListInjector.injectMembers(activity);
		}

		@Override
		public void inject(MappedVehicleCard card) {
			mappedCardInjector.injectMembers(card);
		}

		@Override
		public void inject(A4AConnectedVehicleCard card) {
			connectedCardInjector.injectMembers(card);
		}
  }

	private final class VehicleMappingInjector
			implements VehicleMappingComponent {
		private Provider<VehicleMappingView> vehicleMappingViewModel;
		private MembersInjector<VehicleMappingActivity> vehicleMappingInjector;
		private Provider<RequestFactory> gatewayMapper;
		private Provider<VehicleGatewayApi> vehicleMappingService;
		private Provider<ErrorMapper> vehicleMappingMapper;
		private Provider<VehicleMappingViewModelContract> vehicleMappingUseCase;
		private MembersInjector<EnterVinFragment> vehicleMappingViewInjector;
		private Provider<VehicleMappingStateContract> profileUseCase;
		private MembersInjector<CompleteProfileFragment> completeProfileInjector;
		private Provider<VinEntryViewModelContract> confirmCodeUseCase;
		private MembersInjector<ConfirmCodeFragment> confirmCodeInjector;
		/**
		 * Initialized before the constructor body runs, so every create call in initDependencies
		 * sees a non-null module.
		 */
		private final VehicleMappingServiceModule vehicleMappingServiceModule = new VehicleMappingServiceModule();

		private VehicleMappingInjector() {
			initDependencies();
      	}

		private void initDependencies() {
			this.vehicleMappingViewModel = OAuthVehicleMappingFactory.create(vehicleMappingServiceModule,
	        configurationManagerProvider);
			this.vehicleMappingInjector = VehicleMappingActivityInjector.create(
	        appStatePresenterProvider,
	        booleanObservableProvider,
	        RxBusFactory.create(),
	        sessionWatcherProvider, vehicleMappingViewModel,
	        analyticsTrackerProvider);
			// Assigned before vehicleMappingService, which captures the reference on the next
			// statement. Reordering would hand the factory a null provider.
			this.gatewayMapper =
				RequestFactoryProvider.create(vehicleMappingServiceModule);
			// vehicleMappingService and vehicleMappingMapper are reused by all three use-case
			// providers below and by MapVehicleInjector. They must be assigned before any of those
			// create calls.
			this.vehicleMappingService =
				VehicleMappingFactory.create(vehicleMappingServiceModule, gatewayApiProvider,
			gatewayMapper, userSessionProvider, UserSessionFactory.create());
			this.vehicleMappingMapper =
				VehicleMappingAdapterFactory.create(vehicleMappingServiceModule,
			resourcesProvider);
			// The use case receives the service and mapper providers built just above. Those two
			// assignments must stay ahead of this one.
			this.vehicleMappingUseCase =
				VehicleMappingHelperFactory.create(vehicleMappingServiceModule,
			vehicleMappingService, profileStoreProvider,
			vehicleMappingMapper, analyticsTrackerProvider, RxBusFactory.create());
				this.vehicleMappingViewInjector =
				EnterVinFragment_MembersInjector.create(vehicleMappingUseCase, RxBusFactory.create());
			// clientIdProvider and clientSecretProvider are both Provider<String> and are passed
			// by position. Swapping them compiles silently, so argument order here must match the
			// factory's parameter order.
			this.profileUseCase = VehicleMappingStateFactory.create(vehicleMappingServiceModule,
			vehicleMappingService, profileStoreProvider, clientIdProvider, clientSecretProvider,
			tokenRefresherProvider, vehicleMappingMapper, analyticsTrackerProvider,
			UserSessionFactory.create(), resourcesProvider, RxBusFactory.create());
				this.completeProfileInjector =
				CompleteProfileFragment_MembersInjector
			.create(RxBusFactory.create(), profileUseCase);
			// This use case draws from the outer vehicle, profile and file providers as well as
			// the local service and mapper. The shared ones are the same references used by the
			// other mapping fragments.
			this.confirmCodeUseCase = VinEntryViewModelFactory.create(vehicleMappingServiceModule,
			vehicleRepositoryProvider, vehicleMappingService, vehicleStoreProvider,
			profileStoreProvider, vehicleFileProvider, UserSessionFactory.create(),
			vehicleMappingMapper, analyticsTrackerProvider, egoModelManagerProvider, RxBusFactory.create());
				this.confirmCodeInjector =
				ConfirmCodeFragment_MembersInjector.create(RxBusFactory.create(),
			confirmCodeUseCase);
  		}

		@Override
		public void inject(VehicleMappingActivity activity) {
			vehicleMappingInjector.injectMembers(activity);
		}

		@Override
		public void inject(EnterVinFragment fragment) {
			vehicleMappingViewInjector.injectMembers(fragment);
		}

		@Override
		public void inject(CompleteProfileFragment fragment) {
			completeProfileInjector.injectMembers(fragment);
		}

		@Override
		public void inject(ConfirmCodeFragment fragment) {
			confirmCodeInjector.injectMembers(fragment);
		}

		@Override
		public MapVehicleFragmentInjector addModule(VehicleMappingModule module) {
			// Each call builds a fresh MapVehicleInjector with its own view model provider and
			// injector. Nothing is cached between calls, so two calls with different modules stay
			// independent.
			return new MapVehicleInjector(module);
		}

		private final class MapVehicleInjector
				implements MapVehicleFragmentInjector {
			private Provider<MapVehicleViewModel>
			mapVehicleViewModel;
			private MembersInjector<MapVehicleFragment> mapVehicleInjector;
			private final VehicleMappingModule mapVehicleModule;

			private MapVehicleInjector(VehicleMappingModule mapVehicleModule) {
			// A null module is rejected here with a NullPointerException, before initDependencies
			// runs. MapVehicleViewModelFactory therefore never receives a null module.
			this.mapVehicleModule = Preconditions.checkNotNull(mapVehicleModule);
			initDependencies();
    }

		private void initDependencies() {
			// vehicleMappingService and vehicleMappingMapper are the enclosing
			// VehicleMappingInjector's providers, not new ones. Every fragment injected through a
			// MapVehicleInjector shares them with the other mapping fragments of that enclosing
			// instance. The enclosing initDependencies has to have run first, which its
			// constructor guarantees.
			this.mapVehicleViewModel = MapVehicleViewModelFactory.create(mapVehicleModule,
			profileStoreProvider, vehicleMappingService, vehicleFileProvider, historyHiderProvider,
			tokenRefresherProvider, UserSessionFactory.create(), vehicleMappingMapper,
			featureManagerProvider, configurationManagerProvider, resourcesProvider, analyticsTrackerProvider,
			RxBusFactory.create());
				this.mapVehicleInjector =
				MapVehicleFragment_MembersInjector.create(mapVehicleViewModel, RxBusFactory.create());
			}

		@Override
		public void inject(MapVehicleFragment fragment) {
				mapVehicleInjector.injectMembers(fragment);
			}
    	}
  	}

  	private final class VehicleFinderInjector
			implements VehicleFinderComponent {
		private Provider<VehicleFinderControls> vehicleFinderViewModel;
		private MembersInjector<VehicleFinderMapFragment> vehicleFinderMapInjector;
		private Provider<VehicleFinderView> vehicleFinderRepository;
		private MembersInjector<A4AVehicleFinderActivity> vehicleFinderActivityInjector;
		/**
		 * Initialized as a field so it is already set when the constructor calls initDependencies.
		 */
		private final VehicleFinderModule vehicleFinderModule = new VehicleFinderModule();

		private VehicleFinderInjector() {
			initDependencies();
      	}

		private void initDependencies() {
			// The view model provider is assigned before the map fragment injector that captures
			// it. The presenter provider likewise comes before the activity injector.
			this.vehicleFinderViewModel = VehicleFinderServiceFactory.create(vehicleFinderModule, eventBusProvider,
			vehicleRepositoryProvider, vehicleStatusServiceProvider,
			vehicleLocationProvider, navigationServiceProvider, RxBusFactory.create(), UserSessionFactory.create(),
			featureAvailabilityServiceProvider, locationEnabledCheckProvider);
			this.vehicleFinderMapInjector =
				VehicleFinderMapFragmentMembersInjector.create(vehicleFinderViewModel,
			connectivityMonitorProvider, RxBusFactory.create());
			this.vehicleFinderRepository = VehicleFinderPresenterFactory.create(vehicleFinderModule,
			vehicleRepositoryProvider, vehicleStatusServiceProvider, navigationServiceProvider,
			permissionsManagerProvider, featureAvailabilityServiceProvider,
			UserSessionFactory.create(), RxBusFactory.create());
				this.vehicleFinderActivityInjector =
				VehicleFinderActivityMembersInjector
			.create(appStatePresenterProvider, booleanObservableProvider, RxBusFactory.create(),
			sessionWatcherProvider,
			vehicleFinderRepository, connectivityMonitorProvider);
			}

		@Override
		public void inject(VehicleFinderBaseFragment fragment) {
			// VehicleFinderBaseFragment is handed to a no-op injector, so this call leaves the
			// fragment unchanged. Its subclasses are injected through their own overloads.
			MembersInjectors.noOp().injectMembers(fragment);
		}

		@Override
		public void inject(VehicleFinderMapFragment fragment) {
			vehicleFinderMapInjector.injectMembers(fragment);
		}

		@Override
		public void inject(A4AVehicleFinderActivity activity) {
			vehicleFinderActivityInjector.injectMembers(activity);
		}
  	}

	private final class WidgetInjector implements ComponentMarker {
		private Provider<FontSource>
		widgetViewModel;
		private MembersInjector<FontTextView>
		widgetInjector;
		private MembersInjector<FontButton>
		widgetDialogInjector;
		/**
		 * Field initializer, so the module exists before initDependencies builds the provider from
		 * it.
		 */
		private final WidgetModule widgetModule = new WidgetModule();

		private WidgetInjector() {
			initDependencies();
		}

		private void initDependencies() {
			// DoubleCheck turns this into a lazily created, single FontSource for this
			// WidgetInjector. FontTextView and FontButton injectors both receive that one
			// provider, so they share the instance.
			this.widgetViewModel = DoubleCheck.provider(WidgetAdapterProvider
		.create(widgetModule, contextProvider));
			this.widgetInjector =
				FontTextViewInjector.create(widgetViewModel);
			this.widgetDialogInjector =
				FontButtonInjector.create(widgetViewModel);
		}
	}

	private final class ConfigurationLoadingInjector
			implements ConfigurationComponent {
		private Provider<String> configurationUrl;
		private Provider<ConfigurationProvider> configurationRepository;
		private Provider<String> configurationBaseUrl;
		private Provider<TermsProvider> eulaConfigurationRepository;
		private Provider<ConfigurationManager> configurationLoader;
		private Provider<EulaController> configurationMapper;
		private MembersInjector<ConfigurationLoadingFragment> configurationLoadingInjector;

		private ConfigurationLoadingInjector() {
			initDependencies();
		}

		private void initDependencies() {
			// BrandNameFactory and PlatformNameFactory both read from resourcesProvider and yield
			// plain strings. The field names do not indicate which factory fills them.
			this.configurationUrl = BrandNameFactory.create(configurationModule, resourcesProvider);
			// configurationUrl, configurationBaseUrl and baseUrlProvider are all Provider<String>.
			// The factories take them by position, so swapping two of them still compiles and only
			// shows up at runtime. DoubleCheck makes this repository a single lazily created
			// instance per ConfigurationLoadingInjector.
			this.configurationRepository = DoubleCheck.provider(ConfigCoreFactory.create(applicationProvider,
		ConfigStoreFactory.create(), ConfigDefaultsFactory.create(), publicGatewayApiProvider,
		UserSessionFactory.create(), configurationUrl, baseUrlProvider));
			this.configurationBaseUrl = PlatformNameFactory.create(configurationModule, resourcesProvider);
			// Cached with DoubleCheck so the configuration manager below and any later lookup in
			// this subcomponent see one TermsProvider instance.
			this.eulaConfigurationRepository =
				DoubleCheck.provider(EulaServiceFactory.create(configurationModule, publicGatewayApiProvider,
		UserSessionFactory.create(), configurationBaseUrl, baseUrlProvider));
			// This ConfigurationManager is built here from the cached repository providers above,
			// not taken from the outer configurationManagerProvider. Wrapping it in DoubleCheck
			// keeps one instance for this subcomponent. EulaControllerFactory then receives that
			// same instance rather than a new one per request.
			this.configurationLoader = DoubleCheck.provider(ConfigManagerFactory.create(configurationModule,
		configurationRepository, configurationStoreProvider, eulaStoreProvider,
		eulaConfigurationRepository, ConfigDefaultsFactory.create(),
		featureManagerProvider, resourcesProvider));
			// Takes the DoubleCheck-wrapped configurationLoader, so the controller works against
			// this subcomponent's cached manager.
			this.configurationMapper = EulaControllerFactory.create(configurationModule,
		configurationLoader, analyticsTrackerProvider);
			this.configurationLoadingInjector = ConfigurationLoadingFragment_MembersInjector
		.create(configurationMapper, RxBusFactory.create());
		}

		@Override
		public void inject(ConfigurationLoadingFragment fragment) {
			configurationLoadingInjector.injectMembers(fragment);
		}
	}

	private final class CarAreaViewInjector
			implements CarAreaViewComponent {
		private Provider<CarAreaViewModel> carAreaViewModel;
		private MembersInjector<CarAreaWidgetBase> carAreaViewInjector;
		/**
		 * Set before the constructor body, so CarAreaViewFactory never receives a null module.
		 */
		private final CarAreaViewModule carAreaViewModule = new CarAreaViewModule();

		private CarAreaViewInjector() {
			initDependencies();
		}

		private void initDependencies() {
			// The view model and the widget injector both receive carAreaRelayProvider, not the
			// outer booleanRelayProvider of the same type. A widget and its view model therefore
			// draw from the same relay provider.
			this.carAreaViewModel = CarAreaViewFactory.create(carAreaViewModule, vehicleRepositoryProvider,
			vehicleFileProvider, vehicleStatusServiceProvider, eventBusProvider, carAreaStatusSourceProvider,
			chargingProfileProvider, userSessionProvider,
			RxBusFactory.create(), UserSessionFactory.create(), featureAvailabilityServiceProvider,
			remoteFeatureServiceProvider, carFeatureServiceProvider,
			ResourceTrackerFactory.create(), carAreaRelayProvider);
			this.carAreaViewInjector = CarAreaMembersInjector.create(carAreaViewModel, RxBusFactory.create(),
			ResourceRegistryFactory.create(), UserSessionFactory.create(), carAreaRelayProvider);
		}

		@Override
		public void inject(CarAreaWidgetBase widget) {
			carAreaViewInjector.injectMembers(widget);
		}
	}

	private final class CarOverviewInjector
			implements CarOverviewComponent {
		private Provider<CarOverviewContract> carOverviewUseCase;

		private MembersInjector<CarOverviewFragment> carOverviewInjector;

		private CarOverviewInjector() {
			initDependencies();
		}

		private void initDependencies() {
			// This uses the outer carAreaModule, so every CarOverviewInjector shares that one
			// module instance.
			this.carOverviewUseCase = CarOverviewPresenterFactory.create(carAreaModule, vehicleRepositoryProvider,
			userSessionProvider, permissionsManagerProvider, analyticsTrackerProvider, RxBusFactory.create(),
			eventBusProvider, UserSessionFactory.create(), resourcesProvider);
			// The fragment gets analyticsTrackerProvider and the bus directly, in addition to the
			// presenter that also received them.
			this.carOverviewInjector =
				CarOverviewFragment_MembersInjector
			.create(carOverviewUseCase, analyticsTrackerProvider, RxBusFactory.create(),
			connectivityMonitorProvider);
		}

		@Override
		public void inject(CarOverviewFragment fragment) {
			carOverviewInjector.injectMembers(fragment);
		}
	}

	private final class FMTagListInjector  implements FmTagListComponent {
		private Provider<IFMTagListActivityViewModel> fmTagListViewModel;
		private MembersInjector<FMTagListActivity> fmTagListInjector;
		private final FMTagListViewModelCreator fmTagListModule;

		private FMTagListInjector () {
			this.fmTagListModule = new FMTagListViewModelCreator();

			initialize();
		}
	}
}
