package de.torvatec.connected.lib.injection;

import android.content.Context;
import android.content.res.Resources;
import com.torvatec.remote.remoteCommunication.api.client.RemoteCommunicationClient;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.findmate.view_models.IFMTagListActivityViewModel;
import de.torvatec.connected.lib.a4a.findmate.views.FMTagListActivity;
import de.torvatec.connected.lib.a4a.findmate.views.FMTagListActivity_MembersInjector;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.cararea.services.RemoteCommandRunner;
import de.torvatec.connected.lib.cararea.services.TimeWindowProvider;
import de.torvatec.connected.lib.charging_stations.presentation.ChargingFiltersView;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import de.torvatec.connected.lib.charging_stations.views.ChargingStationsFilterActivity;
import de.torvatec.connected.lib.charging_stations.views.ChargingStationsFilterActivityMembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.common.c.BluetoothStatus;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.destinations.views.search.DestinationsSearchFragment;
import de.torvatec.connected.lib.destinations.views.search.DestinationsSearchFragment_MembersInjector;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.find_mate.presenter.FindMateMapContract;
import de.torvatec.connected.lib.find_mate.presenter.FindMateResultView;
import de.torvatec.connected.lib.find_mate.presenter.FindMateSettings;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTagPresenter;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTagStore;
import de.torvatec.connected.lib.find_mate.presenter.FindMateView;
import de.torvatec.connected.lib.find_mate.settings.TagCollection;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import de.torvatec.connected.lib.find_mate.settings.TagImageStorage;
import de.torvatec.connected.lib.find_mate.view.FindMateReconnectionActivity;
import de.torvatec.connected.lib.find_mate.view.FindMateReconnectionActivityMembersInjector;
import de.torvatec.connected.lib.find_mate.view.FindMateTagDetailsActivity;
import de.torvatec.connected.lib.find_mate.view.FindMateTagDetailsActivityInjector;
import de.torvatec.connected.lib.find_mate.view.FindMateTagListFragment;
import de.torvatec.connected.lib.find_mate.view.FindMateTagListFragmentInjector;
import de.torvatec.connected.lib.find_mate.view.FindMateTagRegisterFragment;
import de.torvatec.connected.lib.find_mate.view.FindMateTagRegisterFragmentInjector;
import de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsActivity;
import de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsActivityInjector;
import de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsFragment;
import de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsFragmentInjector;
import de.torvatec.connected.lib.formatting.ValueFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.injection.module.CallableProvider;
import de.torvatec.connected.lib.providers.ChargingStationsModule;
import de.torvatec.connected.lib.injection.module.ControllerFactoryProvider3;
import de.torvatec.connected.lib.injection.module.DrawableLoaderProvider;
import de.torvatec.connected.lib.providers.FMTagListViewModelCreator;
import de.torvatec.connected.lib.providers.FindMateObjectCreator;
import de.torvatec.connected.lib.injection.module.FindMateTagDetailsViewModelFactory;
import de.torvatec.connected.lib.injection.module.HelperProvider;
import de.torvatec.connected.lib.injection.module.ModelFactoryModule2;
import de.torvatec.connected.lib.injection.module.RealClientProvider;
import de.torvatec.connected.lib.injection.module.RecordingProvider;
import de.torvatec.connected.lib.providers.Remote360ControllerModule;
import de.torvatec.connected.lib.providers.Remote360ControllerModule2;
import de.torvatec.connected.lib.providers.Remote360DataModule;
import de.torvatec.connected.lib.injection.module.Remote360Factory;
import de.torvatec.connected.lib.injection.module.Remote360GalleryViewModelFactory;
import de.torvatec.connected.lib.injection.module.Remote360LogicFactory;
import de.torvatec.connected.lib.providers.Remote360Module;
import de.torvatec.connected.lib.providers.Remote360Module3;
import de.torvatec.connected.lib.providers.RemoteServicesModule;
import de.torvatec.connected.lib.injection.module.RepositoryProvider2;
import de.torvatec.connected.lib.providers.RxBusFactory;
import de.torvatec.connected.lib.injection.module.ServiceProvider2Factory;
import de.torvatec.connected.lib.injection.module.ServiceProviderFactory;
import de.torvatec.connected.lib.injection.module.SinglePictureViewModelFactory;
import de.torvatec.connected.lib.injection.module.SyncFactory;
import de.torvatec.connected.lib.injection.module.SyncFactoryProvider;
import de.torvatec.connected.lib.injection.module.TimestampFactory;
import de.torvatec.connected.lib.providers.TripDetailsFactory;
import de.torvatec.connected.lib.providers.TripModule;
import de.torvatec.connected.lib.providers.TripSummaryFactory;
import de.torvatec.connected.lib.providers.UserSessionFactory;
import de.torvatec.connected.lib.injection.module.ViewModelFactory;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.location.source.LocationProvider;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.permissions.PermissionChecker;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.profile.actions.ProfileActions;
import de.torvatec.connected.lib.push_notifications.handler.PushNotificationHandler;
import de.torvatec.connected.lib.push_notifications.services.BmwInstanceIdListenerService;
import de.torvatec.connected.lib.push_notifications.services.BmwInstanceIdListenerServiceMembersInjector;
import de.torvatec.connected.lib.push_notifications.token.TokenStore;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.data.Remote360ExecutionStore;
import de.torvatec.connected.lib.remote360.logic.Remote360BitmapProvider;
import de.torvatec.connected.lib.remote360.logic.Remote360Logic;
import de.torvatec.connected.lib.remote360.view.Remote360Activity;
import de.torvatec.connected.lib.remote360.view.Remote360ActivityMembersInjector;
import de.torvatec.connected.lib.remote360.view.Remote360DetailsActivity;
import de.torvatec.connected.lib.remote360.view.Remote360DetailsMembersInjector;
import de.torvatec.connected.lib.remote360.view.Remote360GalleryActivity;
import de.torvatec.connected.lib.remote360.view.Remote360GalleryMembersInjector;
import de.torvatec.connected.lib.remote360.view.Remote360SinglePictureActivity;
import de.torvatec.connected.lib.remote360.view.Remote360SinglePictureMembersInjector;
import de.torvatec.connected.lib.remote360.view.Remote360TransmissionActivity;
import de.torvatec.connected.lib.remote360.view.Remote360TransmissionMembersInjector;
import de.torvatec.connected.lib.remote360.view3d.ExecutionDetailViewModel;
import de.torvatec.connected.lib.remote360.view3d.ExecutionListViewModel;
import de.torvatec.connected.lib.remote360.view3d.MessageViewModel;
import de.torvatec.connected.lib.remote360.view3d.PictureViewModel;
import de.torvatec.connected.lib.remote360.view3d.TransmissionViewModel;
import de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository;
import de.torvatec.connected.lib.remote_history.view.RemoteHistoryFragment;
import de.torvatec.connected.lib.remote_history.view.RemoteHistoryFragmentMembersInjector;
import de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory;
import de.torvatec.connected.lib.remote_services.charging_timers.presenter.ChargingTimerPresenter2;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivity;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivity_MembersInjector;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.remote_services.presenter.DoorUnlockViewModel;
import de.torvatec.connected.lib.remote_services.presenter.RemoteServiceState;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceStatusSource;
import de.torvatec.connected.lib.remote_services.view.DoorUnlockSecretKnowledgeActivity;
import de.torvatec.connected.lib.remote_services.view.DoorUnlockSecretKnowledgeActivity_MembersInjector;
import de.torvatec.connected.lib.remote_services.view.RemoteServicesFragment;
import de.torvatec.connected.lib.remote_services.view.RemoteServicesFragment_MembersInjector;
import de.torvatec.connected.lib.login.LoginService;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.trips.sync.TripSyncService;
import de.torvatec.connected.lib.trips.viewmodel.details.TripDetailsViewModel;
import de.torvatec.connected.lib.trips.viewmodel.summary.TripSummaryViewModel;
import de.torvatec.connected.lib.trips.views.deletetrip.DeleteTripDialog;
import de.torvatec.connected.lib.trips.views.deletetrip.DeleteTripDialogMembersInjector;
import de.torvatec.connected.lib.trips.views.details.TripDetailsFragment;
import de.torvatec.connected.lib.trips.views.details.TripDetailsFragment_MembersInjector;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import de.torvatec.connected.lib.vehicle.services.ExecutionListProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import javax.inject.Provider;

import java.io.File;

import org.slf4j.Logger;

// Dagger component wiring: holds the app-wide providers and builds the providers and members
// injectors of the screens' subcomponents from them.
public final class AppComponentImpl implements AppComponent {

  /**
   * App-wide providers shared by every subcomponent below. Inner classes read these fields when
   * their initialize() runs, so each must be assigned before any subcomponent is constructed. A
   * field that is still null at that moment is passed on as null, and setting it later does not
   * reach the subcomponent that already captured it.
   */
  private Provider<VersionProvider> commonSchedulerProvider;

  private Provider<ConnectivityMonitor> userLocationStore;

  private Provider<TripSyncService> tripSyncServiceProvider;

  private Provider<PushNotificationHandler> pushNotificationHandler;

  private Provider<UserSession> userSessionProvider;

  private Provider<LocationRegionProvider> carInfoRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<ICdsMetaService>
      cdsMetaService;

  private Provider<AppStatePresenter> activityInjectorProvider;

  private Provider<rx.Observable<Boolean>> booleanObservable;

  private Provider<SessionWatcher> viewModelFactoryProvider;

  private Provider<IA4AHelper> a4aHelperProvider;

  private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> libraryClientProvider;

  private Provider<IntentFactory> gestureHandler;

  private Provider<TimeFormatter> carAreaState;

  private Provider<VehicleRepository> vehicleServiceProvider;

  private Provider<VehicleStatusService> commonProvider3;

  private Provider<ChargingProfileProvider>
      vehicleDataService;

  private Provider<RemoteServiceExecutor> remoteServiceExecutorProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<PreferenceStore> preferencesProvider;

  private Provider<TagCollection> findMateStoreProvider;

  private Provider<BluetoothStatus> userPreferencesProvider;

  private Provider<TagRepository> findMateApiProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<File> cacheDirProvider;

  private Provider<Logger> loggerProvider;

  private Provider<Remote360ExecutionStore>
      remote360ApiProvider;

  private Provider<ExecutionStore> remote360CacheProvider;

  private Provider<ExecutionListProvider> vehicleDataServiceProvider;

  private Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

  private Provider<ValueFormatter> valueFormatterProvider;

  private Provider<Integer> pageSizeProvider;

  private Provider<TagImageStorage> findMateRepositoryProvider;

  private Provider<ITripCreationService> tripCreationServiceProvider;

  private Provider<FilterSettings> chargingStationsProvider;

  private Provider<RemoteServiceStatusSource>
      remoteCommandServiceProvider;

  private Provider<RemoteCommandRunner> remoteCommandRunnerProvider;

  private Provider<RemoteCommunicationClient>
      remoteCommunicationClient;

  private Provider<Remote360BitmapProvider> remote360BitmapProvider;

  private Provider<TimeWindowProvider> carAreaCacheProvider;

  private Provider<ChargingTimerFactory>
      chargingTimerRepositoryProvider;

  private Provider<RemoteServiceApi> remoteServiceApiProvider;

  private Provider<AddressProvider> remote360StoreProvider;

  private Provider<RemoteExecutionManager>
      remoteServicesProvider;

  private Provider<TagEventSource> findMateConnectorProvider;

  private Provider<FindMateSettings> findMateProvider;

  /**
   * pageSizeProvider and retryCountProvider have the same type, Provider<Integer>. Only the field
   * named in a create() call tells them apart, so swapping the two in an argument list still
   * compiles.
   */
  private Provider<Integer> retryCountProvider;

  private Provider<LocationEnabledCheck> localeSourceProvider;

  private Provider<LoginService> loginServiceProvider;

  private Provider<PermissionsManager> permissionsProvider;

  private Provider<PermissionChecker> permissionCheckerProvider;

  private Provider<LocationProvider> locationProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Injector for FMTagListActivity. Each instance gets its own FMTagListViewModelCreator; the
   * FindMate data sources come from the outer component.
   */
  private final class FMTagListInjector implements FmTagListComponent {
    private Provider<IFMTagListActivityViewModel> fmTagListViewModel;

    private MembersInjector<FMTagListActivity> fmTagListInjector;

    private final FMTagListViewModelCreator fmTagListModule = new FMTagListViewModelCreator();

    /**
     * fmTagListViewModel must be assigned before the members injector is built, because create()
     * receives the field's value at the moment of the call. With the two statements reversed, the
     * injector would get null.
     */
    private void initialize() {
      this.fmTagListViewModel =
          ViewModelFactory.create(fmTagListModule, findMateApiProvider,
              findMateConnectorProvider,
              RxBusFactory.create(),
              UserSessionFactory.create(),
              tripCreationServiceProvider,
              cdsMetaService);
      this.fmTagListInjector =
          FMTagListActivity_MembersInjector.create(RxBusFactory.create(), a4aHelperProvider, fmTagListViewModel,
              cdsMetaService);
    }

    @Override
    public void inject(FMTagListActivity instance) {
      fmTagListInjector.injectMembers(instance);
    }
  }

  /**
   * Find Mate screens: five view-model providers and six members injectors, all built once in the
   * constructor from one module instance.
   */
  private final class FindMateSubcomponent implements FindMateComponent {
    private Provider<FindMateTagStore> tagListViewModelProvider;

    private MembersInjector<FindMateTagListFragment> tagListInjector;

    private Provider<FindMateMapContract> tagDetailsViewModelProvider;

    private MembersInjector<FindMateTagDetailsActivity> tagDetailsInjector;

    private Provider<FindMateResultView> tagSettingsViewModelProvider;

    private MembersInjector<FindMateTagRegisterFragment> tagWidgetInjector;

    private MembersInjector<FindMateTagSettingsActivity> tagSettingsInjector;

    private Provider<FindMateView> settingsFragmentViewModelProvider;

    private MembersInjector<FindMateTagSettingsFragment> settingsFragmentInjector;

    private Provider<FindMateTagPresenter> reconnectionViewModelProvider;

    private MembersInjector<FindMateReconnectionActivity> reconnectionInjector;

    /**
     * Field initializers run before the constructor body, so module is non-null when initialize()
     * hands it to the factories. All five view-model factories of this subcomponent share this one
     * module object.
     */
    private final FindMateObjectCreator module = new FindMateObjectCreator();

    private FindMateSubcomponent() {

      initialize();
    }

    /**
     * Each view-model provider is assigned directly above the injector that consumes it. Statement
     * order matters because every create() reads the field's current value.
     */
    private void initialize() {
      this.tagListViewModelProvider =
          HelperProvider.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              findMateConnectorProvider,
              findMateProvider,
              findMateApiProvider,
              userPreferencesProvider,
              retryCountProvider,
              localeSourceProvider,
              permissionCheckerProvider,
              commonSchedulerProvider,
              analyticsProvider);
      this.tagListInjector =
          FindMateTagListFragmentInjector.create(tagListViewModelProvider, RxBusFactory.create(),
              alertDialogConfigFactoryProvider);
      this.tagDetailsViewModelProvider =
          FindMateTagDetailsViewModelFactory.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              findMateApiProvider,
              findMateConnectorProvider,
              findMateProvider,
              carInfoRepositoryProvider,
              localeSourceProvider,
              analyticsProvider);
      this.tagDetailsInjector =
          FindMateTagDetailsActivityInjector.create(activityInjectorProvider, booleanObservable,
              RxBusFactory.create(),
              viewModelFactoryProvider,
              tagDetailsViewModelProvider,
              permissionCheckerProvider,
              gestureHandler,
              alertDialogConfigFactoryProvider,
              carAreaState);
      // This is the only shown use of pageSizeProvider.
      this.tagSettingsViewModelProvider =
          RecordingProvider.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              findMateConnectorProvider,
              userPreferencesProvider,
              pageSizeProvider);
      this.tagWidgetInjector =
          FindMateTagRegisterFragmentInjector.create(tagSettingsViewModelProvider, RxBusFactory.create());
      // Unlike the other Find Mate injectors, this one takes no view-model provider, only the
      // dependencies common to activities.
      this.tagSettingsInjector =
          FindMateTagSettingsActivityInjector.create(activityInjectorProvider, booleanObservable,
              RxBusFactory.create(),
              viewModelFactoryProvider);
      this.settingsFragmentViewModelProvider =
          RealClientProvider.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              findMateConnectorProvider,
              findMateApiProvider,
              findMateProvider,
              findMateRepositoryProvider,
              analyticsProvider,
              permissionCheckerProvider);
      this.settingsFragmentInjector =
          FindMateTagSettingsFragmentInjector.create(settingsFragmentViewModelProvider, RxBusFactory.create(),
              alertDialogConfigFactoryProvider);
      // This is the only view model here built from findMateStoreProvider.
      this.reconnectionViewModelProvider =
          CallableProvider.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              findMateConnectorProvider,
              findMateStoreProvider,
              userPreferencesProvider);
      this.reconnectionInjector =
          FindMateReconnectionActivityMembersInjector.create(activityInjectorProvider, booleanObservable,
              RxBusFactory.create(),
              viewModelFactoryProvider,
              reconnectionViewModelProvider,
              alertDialogConfigFactoryProvider);
    }

    @Override
    public void inject(FindMateTagListFragment instance) {
      tagListInjector.injectMembers(instance);
    }

    @Override
    public void inject(FindMateTagDetailsActivity instance) {
      tagDetailsInjector.injectMembers(instance);
    }

    @Override
    public void inject(FindMateTagRegisterFragment instance) {
      tagWidgetInjector.injectMembers(instance);
    }

    @Override
    public void inject(FindMateTagSettingsActivity instance) {
      tagSettingsInjector.injectMembers(instance);
    }

    @Override
    public void inject(FindMateTagSettingsFragment instance) {
      settingsFragmentInjector.injectMembers(instance);
    }

    @Override
    public void inject(FindMateReconnectionActivity instance) {
      reconnectionInjector.injectMembers(instance);
    }
  }

  /**
   * Single-picture screen. Its view model is built only from the module and the user session.
   */
  private final class Remote360PictureSubcomponent implements Remote360SinglePictureActivityInjector {
    private Provider<MessageViewModel> pictureViewModelProvider;

    private MembersInjector<Remote360SinglePictureActivity> pictureInjector;

    private final Remote360DataModule module = new Remote360DataModule();

    private Remote360PictureSubcomponent() {

      initialize();
    }

    private void initialize() {
      this.pictureViewModelProvider =
          SinglePictureViewModelFactory.create(module, UserSessionFactory.create());
      this.pictureInjector =
          Remote360SinglePictureMembersInjector.create(activityInjectorProvider, booleanObservable, RxBusFactory.create(),
              viewModelFactoryProvider, pictureViewModelProvider);
    }

    @Override
    public void inject(Remote360SinglePictureActivity instance) {
      pictureInjector.injectMembers(instance);
    }
  }

  /**
   * Details screen. The view model needs a Remote360Logic provider, which is created first from
   * the same module instance.
   */
  private final class Remote360DetailsSubcomponent implements Remote360DetailsActivityInjector {
    private Provider<Remote360Logic> remote360LogicProvider;

    private Provider<PictureViewModel> detailsViewModelProvider;

    private MembersInjector<Remote360DetailsActivity> detailsInjector;

    private final Remote360Module module = new Remote360Module();

    private Remote360DetailsSubcomponent() {

      initialize();
    }

    private void initialize() {
      // This must run before SyncFactory.create() below, which takes remote360LogicProvider as an
      // argument.
      this.remote360LogicProvider =
          Remote360LogicFactory.create(module);
      this.detailsViewModelProvider =
          SyncFactory.create(module, remote360ApiProvider, remote360LogicProvider,
              UserSessionFactory.create(),
              loggerProvider);
      this.detailsInjector =
          Remote360DetailsMembersInjector.create(activityInjectorProvider, booleanObservable, RxBusFactory.create(),
              viewModelFactoryProvider, detailsViewModelProvider, UserSessionFactory.create());
    }

    @Override
    public void inject(Remote360DetailsActivity instance) {
      detailsInjector.injectMembers(instance);
    }
  }

  /**
   * Transmission screen. A fresh Remote360ControllerModule2 is used per subcomponent instance.
   */
  private final class Remote360TransmissionSubcomponent implements Remote360TransmissionActivityInjector {
    private Provider<TransmissionViewModel> transmissionViewModelProvider;

    private MembersInjector<Remote360TransmissionActivity> transmissionInjector;

    private final Remote360ControllerModule2 module = new Remote360ControllerModule2();

    private Remote360TransmissionSubcomponent() {

      initialize();
    }

    private void initialize() {
      this.transmissionViewModelProvider =
          ControllerFactoryProvider3.create(module, remoteServicesProvider, vehicleServiceProvider, userLocationStore,
              RxBusFactory.create(),
              commonProvider3,
              loggerProvider,
              UserSessionFactory.create(),
              analyticsProvider);
      this.transmissionInjector =
          Remote360TransmissionMembersInjector.create(activityInjectorProvider, booleanObservable, RxBusFactory.create(),
              viewModelFactoryProvider, transmissionViewModelProvider, carAreaState);
    }

    @Override
    public void inject(Remote360TransmissionActivity instance) {
      transmissionInjector.injectMembers(instance);
    }
  }

  /**
   * Gallery screen. A fresh Remote360ControllerModule is used per subcomponent instance.
   */
  private final class Remote360GallerySubcomponent implements Remote360GalleryActivityInjector {
    private Provider<ExecutionListViewModel> galleryViewModelProvider;

    private MembersInjector<Remote360GalleryActivity> galleryInjector;

    private final Remote360ControllerModule module = new Remote360ControllerModule();

    private Remote360GallerySubcomponent() {

      initialize();
    }

    private void initialize() {
      this.galleryViewModelProvider =
          Remote360GalleryViewModelFactory.create(module, RxBusFactory.create(), vehicleServiceProvider,
              remote360ApiProvider,
              remoteServicesProvider,
              valueFormatterProvider,
              remote360StoreProvider, loggerProvider);
      this.galleryInjector =
          Remote360GalleryMembersInjector.create(activityInjectorProvider, booleanObservable, RxBusFactory.create(),
              viewModelFactoryProvider, galleryViewModelProvider, carAreaState);
    }

    @Override
    public void inject(Remote360GalleryActivity instance) {
      galleryInjector.injectMembers(instance);
    }
  }

  /**
   * Main 360 screen. Its view model has the widest dependency set in this file, including
   * cacheDirProvider and remote360CacheProvider.
   */
  private final class Remote360Subcomponent implements Remote360ActivityInjector {
    private Provider<ExecutionDetailViewModel> remote360ViewModelProvider;

    private MembersInjector<Remote360Activity> remote360Injector;

    private final Remote360Module3 module = new Remote360Module3();

    private Remote360Subcomponent() {

      initialize();
    }

    private void initialize() {
      // Arguments are positional and must follow Remote360Factory.create()'s parameter order. A
      // swap between two arguments of the same type would not be caught by the compiler.
      this.remote360ViewModelProvider =
          Remote360Factory.create(module, vehicleServiceProvider, commonProvider3, userLocationStore,
              RxBusFactory.create(),
              UserSessionFactory.create(),
              remoteServiceApiProvider,
              remoteServicesProvider,
              loggerProvider,
              cacheDirProvider,
              carAreaState,
              remote360CacheProvider,
              remote360ApiProvider,
              remote360StoreProvider,
              valueFormatterProvider, analyticsProvider);
      this.remote360Injector =
          Remote360ActivityMembersInjector.create(activityInjectorProvider, booleanObservable, RxBusFactory.create(),
              viewModelFactoryProvider, remote360ViewModelProvider);
    }

    @Override
    public void inject(Remote360Activity instance) {
      remote360Injector.injectMembers(instance);
    }
  }

  /**
   * Injector for the instance-id listener service.
   */
  private final class BmwInstanceIdSubcomponent implements BmwInstanceIdComponent {
    private Provider<TokenStore> instanceIdRepositoryProvider;

    private MembersInjector<BmwInstanceIdListenerService> instanceIdInjector;

    private BmwInstanceIdSubcomponent() {
      this.initialize();
    }

    private void initialize() {
      // DoubleCheck.provider caches the first value: the first get() builds the TokenStore from
      // preferencesProvider, and every later get() returns that same object, even across threads.
      // The cache belongs to this subcomponent object, so two BmwInstanceIdSubcomponent instances
      // each hold their own TokenStore.
      this.instanceIdRepositoryProvider = DoubleCheck.provider(DrawableLoaderProvider.create(preferencesProvider));
      this.instanceIdInjector =
          BmwInstanceIdListenerServiceMembersInjector.create(instanceIdRepositoryProvider);
    }

    @Override
    public void inject(BmwInstanceIdListenerService instance) {
      instanceIdInjector.injectMembers(instance);
    }
  }

  /**
   * Remote services: door unlock, the command fragment, remote history and charging timers share
   * one RemoteServicesModule instance.
   */
  private final class RemoteServicesSubcomponent implements RemoteServicesInjector {
    private Provider<DoorUnlockViewModel> remoteServicesViewModelProvider;

    private MembersInjector<DoorUnlockSecretKnowledgeActivity> doorUnlockInjector;

    private Provider<Long> timestampProvider;

    private Provider<RemoteServiceState> remoteCommandViewModelProvider;

    private MembersInjector<RemoteServicesFragment> remoteServicesInjector;

    private Provider<RemoteHistoryRepository> remoteHistoryProvider;

    private MembersInjector<RemoteHistoryFragment> remoteHistoryInjector;

    private Provider<ChargingTimerPresenter2> chargingTimersViewModelProvider;

    private MembersInjector<ChargingTimersActivity> chargingTimersInjector;

    private final RemoteServicesModule module = new RemoteServicesModule();

    private RemoteServicesSubcomponent() {

      initialize();
    }

    private void initialize() {
      this.remoteServicesViewModelProvider =
          SyncFactoryProvider.create(module, remoteCommandServiceProvider, remoteServiceExecutorProvider,
              vehicleServiceProvider,
              UserSessionFactory.create(),
              RxBusFactory.create());
      this.doorUnlockInjector =
          DoorUnlockSecretKnowledgeActivity_MembersInjector.create(activityInjectorProvider, booleanObservable,
              RxBusFactory.create(),
              viewModelFactoryProvider,
              remoteServicesViewModelProvider);
      // timestampProvider is local to this subcomponent and derived from resourcesProvider. It
      // must exist before ServiceProviderFactory.create() below, which takes it as an argument.
      this.timestampProvider =
          TimestampFactory.create(module, resourcesProvider);
      // The remote command view model draws on both remoteCommandRunnerProvider and
      // remoteCommunicationClient as well as the executor. All three must already be set on the
      // outer component.
      this.remoteCommandViewModelProvider =
          ServiceProviderFactory.create(module, remoteServiceExecutorProvider,
              vehicleServiceProvider,
              UserSessionFactory.create(),
              remoteCommandRunnerProvider,
              remoteCommunicationClient,
              userLocationStore,
              commonProvider3,
              RxBusFactory.create(),
              analyticsProvider,
              timestampProvider,
              eventBusProvider, remote360BitmapProvider);
      // This injector takes no activity-level providers, only the view model and the bus.
      this.remoteServicesInjector =
          RemoteServicesFragment_MembersInjector.create(remoteCommandViewModelProvider, RxBusFactory.create());
      // remoteHistoryProvider must be assigned before the history injector, which receives it.
      this.remoteHistoryProvider =
          RepositoryProvider2.create(module, vehicleDataServiceProvider,
              vehicleServiceProvider,
              UserSessionFactory.create());
      this.remoteHistoryInjector =
          RemoteHistoryFragmentMembersInjector.create(RxBusFactory.create(), remoteHistoryProvider,
              UserSessionFactory.create(),
              carAreaState);
      // This call takes vehicleDataService, the ChargingProfileProvider field, not the similarly
      // named vehicleDataServiceProvider, which holds an ExecutionListProvider. Their types
      // differ, so swapping them fails to compile.
      this.chargingTimersViewModelProvider =
          ServiceProvider2Factory.create(module, vehicleDataService, vehicleServiceProvider,
              remoteServiceExecutorProvider,
              UserSessionFactory.create(),
              RxBusFactory.create(),
              carAreaCacheProvider,
              chargingTimerRepositoryProvider,
              analyticsProvider, commonProvider3);
      // chargingTimersViewModelProvider must be set above this line; the injector receives its
      // value at the call.
      this.chargingTimersInjector =
          ChargingTimersActivity_MembersInjector.create(activityInjectorProvider, booleanObservable,
              RxBusFactory.create(),
              viewModelFactoryProvider, chargingTimersViewModelProvider, carAreaState);
    }

    @Override
    public void inject(DoorUnlockSecretKnowledgeActivity instance) {
      doorUnlockInjector.injectMembers(instance);
    }

    @Override
    public void inject(RemoteServicesFragment instance) {
      remoteServicesInjector.injectMembers(instance);
    }

    @Override
    public void inject(RemoteHistoryFragment instance) {
      remoteHistoryInjector.injectMembers(instance);
    }

    @Override
    public void inject(ChargingTimersActivity instance) {
      chargingTimersInjector.injectMembers(instance);
    }
  }

  /**
   * Charging station filter screen. Unlike most subcomponents here, its module is supplied by the
   * caller rather than created inside.
   */
  private final class ChargingStationsFilterSubcomponent implements ChargingStationsFilterComponent {
    private Provider<ChargingFiltersView> chargingStationsViewModelProvider;

    private MembersInjector<ChargingStationsFilterActivity> chargingStationsInjector;

    private final ChargingStationsModule module;

    private ChargingStationsFilterSubcomponent(ChargingStationsModule module) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so a missing
      // module fails at construction. The assignment comes before initialize(), so module is set
      // by the time initialize() runs.
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {
      this.chargingStationsViewModelProvider =
          ModelFactoryModule2.create(chargingStationsProvider, analyticsProvider,
              RxBusFactory.create());
      this.chargingStationsInjector =
          ChargingStationsFilterActivityMembersInjector.create(activityInjectorProvider, booleanObservable,
              RxBusFactory.create(),
              viewModelFactoryProvider,
              chargingStationsViewModelProvider);
    }

    @Override
    public void inject(ChargingStationsFilterActivity instance) {
      chargingStationsInjector.injectMembers(instance);
    }
  }

  /**
   * Trip details and delete-trip dialog. The caller supplies the TripModule.
   */
  private final class TripDetailsSubcomponent implements TripDetailsInjector {
    private Provider<TripDetailsViewModel> tripDetailsViewModelProvider;

    private MembersInjector<TripDetailsFragment> tripDetailsInjector;

    private Provider<TripSummaryViewModel> tripSummaryProvider;

    private MembersInjector<DeleteTripDialog> tripSummaryInjector;

    private final TripModule module;

    private TripDetailsSubcomponent(TripModule module) {
      // A null module fails here with NullPointerException, before any provider is built.
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {
      this.tripDetailsViewModelProvider =
          TripDetailsFactory.create(module, tripFactoryProvider);
      this.tripDetailsInjector =
          TripDetailsFragment_MembersInjector.create(RxBusFactory.create(), gestureHandler, tripDetailsViewModelProvider);
      this.tripSummaryProvider = TripSummaryFactory.create(module, tripFactoryProvider);
      // DeleteTripDialog is injected with the TripSummaryViewModel provider built on the line
      // above, so that provider must be assigned first.
      this.tripSummaryInjector = DeleteTripDialogMembersInjector.create(tripSummaryProvider);
    }

    @Override
    public void inject(TripDetailsFragment instance) {
      tripDetailsInjector.injectMembers(instance);
    }

    @Override
    public void inject(DeleteTripDialog instance) {
      tripSummaryInjector.injectMembers(instance);
    }
  }

  /**
   * Destination search has no module. Its single injector is built from outer-component providers
   * and the bus.
   */
  private final class DestinationsSearchSubcomponent implements DestinationsSearchComponent {
    private MembersInjector<DestinationsSearchFragment> destinationsInjector;

    private DestinationsSearchSubcomponent() {

      initialize();
    }

    private void initialize() {
      this.destinationsInjector =
          DestinationsSearchFragment_MembersInjector.create(destinationSearchViewProvider,
              routeTypeMapperProvider,
              RxBusFactory.create());
    }

    @Override
    public void inject(DestinationsSearchFragment instance) {
      destinationsInjector.injectMembers(instance);
    }
  }

  private final class ProfileFragmentSubcomponent implements ProfileFragmentInjector {
    private Provider<ProfileActions> profileViewModelProvider;
  }
}
