package de.torvatec.connected.lib.injection;

import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.CdsMetaService;
import de.torvatec.connected.lib.a4a.offboard.accessory_launch.view_models.IAccessoryLaunchActivityViewModel;
import de.torvatec.connected.lib.a4a_status.provider.IA4AStatusProvider;
import de.torvatec.connected.lib.a4a_status.view.A4AStatusFragment;
import de.torvatec.connected.lib.a4a_status.view.A4AStatusFragment_MembersInjector;
import de.torvatec.connected.lib.account_creation.gateway.AccountCreationService;
import de.torvatec.connected.lib.account_creation.viewmodel.CreateAccountViewModel;
import de.torvatec.connected.lib.account_creation.viewmodel.VerificationViewModel;
import de.torvatec.connected.lib.account_creation.views.AccountConfirmationActivity;
import de.torvatec.connected.lib.account_creation.views.AccountConfirmationActivity_MembersInjector;
import de.torvatec.connected.lib.account_creation.views.CreateAccountActivity;
import de.torvatec.connected.lib.account_creation.views.CreateAccountActivity_MembersInjector;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.models.routing.RouteProvider;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.account.AccountPayloadSource;
import de.torvatec.connected.lib.calendar.account.AccountProvider;
import de.torvatec.connected.lib.cararea.services.TimeWindowProvider;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppController;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.destinations.repository.DestinationsRepository;
import de.torvatec.connected.lib.eula.acceptance.EulaRepository;
import de.torvatec.connected.lib.eula.viewmodel.EulaViewModelContract;
import de.torvatec.connected.lib.eula.viewmodel.steps.ConnectedDriveTermsContract;
import de.torvatec.connected.lib.eula.viewmodel.steps.NavigationContract;
import de.torvatec.connected.lib.eula.views.AcceptEulaActivity;
import de.torvatec.connected.lib.eula.views.AcceptEulaActivity_MembersInjector;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsActivity;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsActivity_MembersInjector;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsFragment;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsFragment_MembersInjector;
import de.torvatec.connected.lib.find_mate.presenter.FindMateSettings;
import de.torvatec.connected.lib.first_time_use.gate.FirstTimeUseCheck;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.providers.AccountCreationModule;
import de.torvatec.connected.lib.providers.AccountCreationRepositoryFactory;
import de.torvatec.connected.lib.providers.AccountCreationServiceFactory;
import de.torvatec.connected.lib.providers.AccountCreationUseCaseFactory;
import de.torvatec.connected.lib.providers.ApiProviderModule;
import de.torvatec.connected.lib.providers.AppModule;
import de.torvatec.connected.lib.providers.AppServiceModule;
import de.torvatec.connected.lib.providers.AppServicesModule;
import de.torvatec.connected.lib.providers.AppointmentModule;
import de.torvatec.connected.lib.providers.BcoServicesModule;
import de.torvatec.connected.lib.providers.BenderModule;
import de.torvatec.connected.lib.providers.CalendarModule;
import de.torvatec.connected.lib.providers.CarAreaModule;
import de.torvatec.connected.lib.providers.CarModule;
import de.torvatec.connected.lib.providers.ClipboardModule;
import de.torvatec.connected.lib.providers.ConfigurationModule;
import de.torvatec.connected.lib.providers.ContextModule;
import de.torvatec.connected.lib.providers.DataSourceModule;
import de.torvatec.connected.lib.providers.DestinationsModule;
import de.torvatec.connected.lib.providers.DestinationsModule2;
import de.torvatec.connected.lib.providers.DrawerModule;
import de.torvatec.connected.lib.providers.EulaModule;
import de.torvatec.connected.lib.providers.EulaModule2;
import de.torvatec.connected.lib.providers.EulaPresenterFactory;
import de.torvatec.connected.lib.providers.EulaPresenterFactory2;
import de.torvatec.connected.lib.providers.EulaPresenterModule;
import de.torvatec.connected.lib.providers.FindMateModule;
import de.torvatec.connected.lib.providers.FirstTimeUseEulaFactory;
import de.torvatec.connected.lib.providers.GcdmClientFactory;
import de.torvatec.connected.lib.providers.GcdmConfigFactory;
import de.torvatec.connected.lib.providers.GcdmModule;
import de.torvatec.connected.lib.providers.GcdmRepositoryProvider;
import de.torvatec.connected.lib.providers.GcdmRequestFactoryProvider;
import de.torvatec.connected.lib.providers.GcdmViewModelProvider;
import de.torvatec.connected.lib.providers.LocationModule;
import de.torvatec.connected.lib.providers.LocationProviderModule;
import de.torvatec.connected.lib.providers.LoginControllerFactory;
import de.torvatec.connected.lib.providers.LoginModule;
import de.torvatec.connected.lib.providers.LoginServiceFactory;
import de.torvatec.connected.lib.providers.MapModule;
import de.torvatec.connected.lib.providers.PinModule;
import de.torvatec.connected.lib.providers.PoiSearchModule;
import de.torvatec.connected.lib.providers.PushNotificationModule;
import de.torvatec.connected.lib.providers.Remote360Module2;
import de.torvatec.connected.lib.providers.RemoteStatusModule;
import de.torvatec.connected.lib.providers.RemoteStatusViewFactory;
import de.torvatec.connected.lib.providers.RemoteStatusViewModule;
import de.torvatec.connected.lib.providers.ResetPasswordProvider;
import de.torvatec.connected.lib.providers.RxBusFactory;
import de.torvatec.connected.lib.providers.ServiceModule;
import de.torvatec.connected.lib.providers.ServiceModule2;
import de.torvatec.connected.lib.providers.ServiceModule3;
import de.torvatec.connected.lib.providers.StartupFactory;
import de.torvatec.connected.lib.providers.StartupModule;
import de.torvatec.connected.lib.providers.StartupSettingsFactory;
import de.torvatec.connected.lib.providers.StatusServiceModule;
import de.torvatec.connected.lib.providers.StatusServiceProvider;
import de.torvatec.connected.lib.providers.SyncModule;
import de.torvatec.connected.lib.providers.TelemetryModule;
import de.torvatec.connected.lib.providers.TripServicesModule;
import de.torvatec.connected.lib.providers.UserSessionFactory;
import de.torvatec.connected.lib.providers.VehicleModule;
import de.torvatec.connected.lib.providers.WebViewModule;
import de.torvatec.connected.lib.login.service.LoginService;
import de.torvatec.connected.lib.login.viewmodel.LoginViewModel;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.login.views.LoginActivityMembersInjector;
import de.torvatec.connected.lib.pin.lock.PinLockController;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.push_notifications.token2.TokenProvider;
import de.torvatec.connected.lib.remote_status.util.ValueFormatter;
import de.torvatec.connected.lib.remote_status.util.WarningRules;
import de.torvatec.connected.lib.remote_status.status.RemoteStatusViewModel;
import de.torvatec.connected.lib.remote_status.views.RemoteStatusFragment;
import de.torvatec.connected.lib.remote_status.views.RemoteStatusFragment_MembersInjector;
import de.torvatec.connected.lib.reset_password_cn.viewmodel.ResetPasswordCNViewModel;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivityMembersInjector;
import de.torvatec.connected.lib.resetpassword.api.RequestBodyFactory;
import de.torvatec.connected.lib.resetpassword.api.ResetPasswordApi;
import de.torvatec.connected.lib.resetpassword.view.ResetPasswordDialogFragment;
import de.torvatec.connected.lib.resetpassword.view.ResetPasswordDialogFragment_MembersInjector;
import de.torvatec.connected.lib.resetpassword.viewmodel.ResetPasswordViewModel;
import de.torvatec.connected.lib.session.manager.SessionManager;
import de.torvatec.connected.lib.session.store.SessionStore;
import de.torvatec.connected.lib.startup.launch.LaunchCounter;
import de.torvatec.connected.lib.startup.presenter.StartupPresenter;
import de.torvatec.connected.lib.startup.state.StartupState;
import de.torvatec.connected.lib.startup.views.StartupActivity;
import de.torvatec.connected.lib.startup.views.StartupActivityMembersInjector;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.speed.SpeedFormatter;
import de.torvatec.connected.lib.vehicle.services.ServiceStatusProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleService;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import java.util.List;
import javax.inject.Provider;

/**
 * Holds one Provider per app-wide dependency. The nested subcomponents read these fields directly
 * rather than receiving them as arguments, so each field must be assigned before any subcomponent
 * is created.
 */
public final class AppComponentImpl implements LibraryComponent {
  private Provider<PinLockController> pinManager;

  private Provider<String> appName;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> requestInterceptor;

  private Provider<List<String>> hostNames;

  private Provider<IGcdmApi> gcdmApi;

  private Provider<VersionProvider> commonProvider;

  private Provider<ConfigurationManager> configurationManager;

  private Provider<EulaRepository> eulaNavigator;

  private Provider<String> accountProvider;

  private Provider<TokenProvider> pushNotificationHandler;

  private Provider<String> stringProvider2;

  /**
   * Read only by LoginSubcomponent, for the login service.
   */
  private Provider<SessionStore> sessionStoreProvider;

  private Provider<AccountProvider> calendarProvider;

  private Provider<RouteProvider> gatewayModelProvider;

  private Provider<Context> context;

  /**
   * Provides the AppStatePresenter. It is always the first argument of each activity injector in
   * this class.
   */
  private Provider<AppStatePresenter> activityInjectorProvider;

  private Provider<rx.Observable<Boolean>> booleanObservable;

  private Provider<IAccessoryLaunchActivityViewModel> accessoryLaunchViewModelProvider;

  private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> analyticsProvider;

  private Provider<DistanceFormatter> distanceFormatterProvider;

  private Provider<VehicleService> vehicleServiceProvider;

  private Provider<VehicleStatusService> vehicleInfoServiceProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<HockeyAppController> hockeyAppControllerProvider;

  private Provider<PreferenceStore> preferencesProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<FirstTimeUseCheck> firstTimeUseCheckProvider;

  private Provider<FirstTimeUseStore> firstTimeUseStoreProvider;

  private Provider<VehicleRepository> vehicleRepositoryProvider;

  private Provider<LaunchCounter> launchCounterProvider;

  private MembersInjector<CdsMetaService> cdsMetaServiceHolder;

  /**
   * Provides the AlertDialogConfigFactory. It is read by the login, reset-password CN and account
   * creation wiring.
   */
  private Provider<AlertDialogConfigFactory> commonSchedulerProvider;

  private Provider<List<String>> listProvider2;

  private Provider<String> clientId;

  private Provider<String> clientSecret;

  private Provider<ServiceStatusProvider> serviceStatusProvider;

  private Provider<ValueFormatter> valueFormatterProvider;

  private Provider<WarningRules> warningRulesProvider;

  private Provider<SpeedFormatter> speedFormatterProvider;

  private Provider<LocaleSource> localeSourceProvider;

  private Provider<DestinationsRepository> destinationsProvider;

  private Provider<TimeWindowProvider> carAreaCacheProvider;

  private Provider<FindMateSettings> findMateProvider;

  private Provider<LocationManager> locationManagerProvider;

  /**
   * Shared by the startup, login and accept-EULA wiring.
   */
  private Provider<SessionManager> sessionManagerProvider;

  private Provider<PinStorage> pinProvider;

  /**
   * Provides the AnalyticsTracker, which most view-model factories here take.
   */
  private Provider<AnalyticsTracker> appConfigProvider;

  /**
   * An inner class, not static. initialize() reads the parent's provider fields through
   * AppComponentImpl.this and stores the references it finds at that moment. Those parent fields
   * must already be assigned when this subcomponent is created, or nulls are captured. Any caching
   * inside the parent providers is shared with every subcomponent.
   */
  private final class ResetPasswordCNSubcomponent implements ResetPasswordInjector {
    private final GcdmModule module;

    private Provider<RequestBodyFactory> requestBodyFactoryProvider;

    private Provider<ResetPasswordApi> resetPasswordApiProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private MembersInjector<ResetPasswordDialogFragment> resetPasswordDialogFragmentInjector;

    private Provider<ResetPasswordCNViewModel> resetPasswordCNViewModelProvider;

    private MembersInjector<ResetPasswordCNActivity> resetPasswordCNActivityInjector;

    /**
     * A null module throws NullPointerException here, before initialize() builds any provider. The
     * same rule applies to every subcomponent constructor in this class.
     */
    private ResetPasswordCNSubcomponent(GcdmModule gcdmModule) {
      this.module = Preconditions.checkNotNull(gcdmModule);
      initialize();
    }

    /**
     * Order matters here. Each assignment reads fields set above it, and a field read before it is
     * assigned passes null into the factory. requestBodyFactoryProvider feeds the API provider,
     * which feeds both view models, which feed the two injectors.
     */
    private void initialize() {

      this.requestBodyFactoryProvider =
          GcdmRequestFactoryProvider.create(
              this.module);

      // stringProvider2 is one of several Provider<String> fields. Only its position tells the
      // factory which string it is, so it has to stay in this slot.
      this.resetPasswordApiProvider =
          GcdmRepositoryProvider.create(
              this.module,
              AppComponentImpl.this.gcdmApi,
              UserSessionFactory.create(),
              AppComponentImpl.this.stringProvider2,
              GcdmClientFactory.create(),
              requestBodyFactoryProvider,
              AppComponentImpl.this.resourcesProvider);

      // The same resetPasswordApiProvider feeds this view model and the CN view model below.
      // Neither is wrapped in DoubleCheck, so this class adds no caching between the two
      // consumers.
      this.resetPasswordViewModelProvider =
          GcdmViewModelProvider.create(this.module, resetPasswordApiProvider, AppComponentImpl.this.appConfigProvider, AppComponentImpl.this.resourcesProvider);

      this.resetPasswordDialogFragmentInjector =
          ResetPasswordDialogFragment_MembersInjector
              .create(resetPasswordViewModelProvider, RxBusFactory.create());

      this.resetPasswordCNViewModelProvider =
          ResetPasswordProvider.create(
              this.module, resetPasswordApiProvider, AppComponentImpl.this.appConfigProvider, RxBusFactory.create(), AppComponentImpl.this.commonSchedulerProvider, AppComponentImpl.this.resourcesProvider);

      // Every activity injector in this class takes the same three leading arguments in this
      // order: the AppStatePresenter provider, the Boolean observable provider and an RxBusFactory
      // instance. The screen-specific view model comes after them.
      this.resetPasswordCNActivityInjector =
          ResetPasswordCNActivityMembersInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              resetPasswordCNViewModelProvider);
    }

    /**
     * Sets the fragment's injected members on an instance that already exists. Until this runs,
     * those members keep their default values, so it has to run before the fragment uses them.
     */
    @Override
    public void inject(ResetPasswordDialogFragment resetPasswordDialog) {
      resetPasswordDialogFragmentInjector.injectMembers(resetPasswordDialog);
    }

    @Override
    public void inject(ResetPasswordCNActivity resetPasswordCNActivity) {
      resetPasswordCNActivityInjector.injectMembers(resetPasswordCNActivity);
    }
  }

  private final class StartupSubcomponent implements StartupActivityInjector {
    private final StartupModule module;

    private Provider<StartupPresenter> startupPresenterProvider;

    private Provider<StartupState> startupStateProvider;

    private MembersInjector<StartupActivity> startupActivityInjector;

    private StartupSubcomponent(StartupModule startupModule) {
      this.module = Preconditions.checkNotNull(startupModule);
      initialize();
    }

    private void initialize() {

      // The presenter draws on the session manager, launch counter, PIN storage and first-time-use
      // check. startupStateProvider below wraps it, so it must be assigned first.
      this.startupPresenterProvider =
          StartupFactory.create(
              AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.launchCounterProvider, AppComponentImpl.this.pinProvider, AppComponentImpl.this.firstTimeUseCheckProvider);

      this.startupStateProvider =
          StartupSettingsFactory.create(
              startupPresenterProvider, AppComponentImpl.this.commonProvider, AppComponentImpl.this.appConfigProvider, AppComponentImpl.this.resourcesProvider, RxBusFactory.create());

      // hockeyAppControllerProvider comes last, after the state provider. No other injector in
      // this class takes it.
      this.startupActivityInjector =
          StartupActivityMembersInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              startupStateProvider, AppComponentImpl.this.hockeyAppControllerProvider);
    }

    @Override
    public void inject(StartupActivity startupActivity) {
      startupActivityInjector.injectMembers(startupActivity);
    }
  }

  private final class LoginSubcomponent implements LoginActivityInjector {
    private final LoginModule module;

    private Provider<LoginService> loginServiceProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private MembersInjector<LoginActivity> loginActivityInjector;

    private LoginSubcomponent(LoginModule loginModule) {
      this.module = Preconditions.checkNotNull(loginModule);
      initialize();
    }

    private void initialize() {

      // The login service is built from the session store and vehicle repository. The view model
      // below takes it, so it is assigned first.
      this.loginServiceProvider =
          LoginServiceFactory.create(
              this.module, AppComponentImpl.this.sessionStoreProvider, AppComponentImpl.this.vehicleRepositoryProvider);

      // sessionManagerProvider and sessionStoreProvider are different types and are used at
      // different levels: the store goes into the service above, the manager into this view model.
      this.loginViewModelProvider =
          LoginControllerFactory.create(
              this.module, loginServiceProvider,
              AppComponentImpl.this.firstTimeUseStoreProvider,
              AppComponentImpl.this.configurationManager,
              AppComponentImpl.this.sessionManagerProvider,
              UserSessionFactory.create(),
              AppComponentImpl.this.resourcesProvider,
              AppComponentImpl.this.appConfigProvider);

      this.loginActivityInjector =
          LoginActivityMembersInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              loginViewModelProvider,
              AppComponentImpl.this.commonSchedulerProvider);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      loginActivityInjector.injectMembers(loginActivity);
    }
  }

  private final class ConnectedDriveTermsFragmentSubcomponent
      implements ConnectedDriveTermsFragmentComponent {
    private final EulaModule module;

    private Provider<ConnectedDriveTermsContract> interactorProvider;

    private MembersInjector<ConnectedDriveTermsFragment> connectedDriveTermsFragmentInjector;

    private ConnectedDriveTermsFragmentSubcomponent(EulaModule eulaModule) {
      this.module = Preconditions.checkNotNull(eulaModule);
      initialize();
    }

    private void initialize() {

      // Built only from parent-level providers (configuration manager and AnalyticsTracker) plus
      // an RxBusFactory instance.
      this.interactorProvider =
          EulaPresenterFactory.create(
              AppComponentImpl.this.configurationManager, AppComponentImpl.this.appConfigProvider, RxBusFactory.create());

      this.connectedDriveTermsFragmentInjector =
          ConnectedDriveTermsFragment_MembersInjector.create(
              interactorProvider, RxBusFactory.create());
    }

    @Override
    public void inject(ConnectedDriveTermsFragment connectedDriveTermsFragment) {
      connectedDriveTermsFragmentInjector.injectMembers(connectedDriveTermsFragment);
    }
  }

  private final class ConnectedDriveTermsActivitySubcomponent
      implements ConnectedDriveTermsActivityComponent {
    private final EulaPresenterModule module;

    private Provider<NavigationContract> interactorProvider;

    private MembersInjector<ConnectedDriveTermsActivity> connectedDriveTermsActivityInjector;

    private ConnectedDriveTermsActivitySubcomponent(EulaPresenterModule eulaPresenterModule) {
      this.module = Preconditions.checkNotNull(eulaPresenterModule);
      initialize();
    }

    private void initialize() {

      // The navigation contract is built from the first-time-use store alone. The same store
      // provider feeds the login view model.
      this.interactorProvider =
          FirstTimeUseEulaFactory.create(AppComponentImpl.this.firstTimeUseStoreProvider);

      this.connectedDriveTermsActivityInjector =
          ConnectedDriveTermsActivity_MembersInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              interactorProvider);
    }

    @Override
    public void inject(ConnectedDriveTermsActivity connectedDriveTermsActivity) {
      connectedDriveTermsActivityInjector.injectMembers(connectedDriveTermsActivity);
    }
  }

  private final class AcceptEulaSubcomponent implements AcceptEulaComponent {
    private final EulaModule2 module;

    private Provider<EulaViewModelContract> interactorProvider;

    private MembersInjector<AcceptEulaActivity> acceptEulaActivityInjector;

    private AcceptEulaSubcomponent(EulaModule2 eulaModule2) {
      this.module = Preconditions.checkNotNull(eulaModule2);
      initialize();
    }

    private void initialize() {

      // eulaNavigator provides the EulaRepository. Among the subcomponents, only this one reads
      // it.
      this.interactorProvider =
          EulaPresenterFactory2.create(
              this.module, AppComponentImpl.this.eulaNavigator, AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.appConfigProvider, RxBusFactory.create());

      this.acceptEulaActivityInjector =
          AcceptEulaActivity_MembersInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              interactorProvider);
    }

    @Override
    public void inject(AcceptEulaActivity acceptEulaActivity) {
      acceptEulaActivityInjector.injectMembers(acceptEulaActivity);
    }
  }

  private final class A4AStatusSubcomponent implements A4AStatusFragmentInjector {
    private final StatusServiceModule module;

    private Provider<IA4AStatusProvider> viewModelProvider;

    private MembersInjector<A4AStatusFragment> a4AStatusFragmentInjector;

    private A4AStatusSubcomponent(StatusServiceModule statusServiceModule) {
      this.module = Preconditions.checkNotNull(statusServiceModule);
      initialize();
    }

    private void initialize() {

      // Ten arguments in a fixed order set by StatusServiceProvider.create. warningRulesProvider
      // and the two formatter providers are the same parent fields the remote status screen uses.
      this.viewModelProvider =
          StatusServiceProvider.create(
              this.module, AppComponentImpl.this.eventBusProvider, AppComponentImpl.this.vehicleServiceProvider, AppComponentImpl.this.vehicleInfoServiceProvider, UserSessionFactory.create(), AppComponentImpl.this.distanceFormatterProvider, AppComponentImpl.this.speedFormatterProvider,
              AppComponentImpl.this.warningRulesProvider, AppComponentImpl.this.appConfigProvider, RxBusFactory.create());

      this.a4AStatusFragmentInjector =
          A4AStatusFragment_MembersInjector.create(
              viewModelProvider, RxBusFactory.create());
    }

    @Override
    public void inject(A4AStatusFragment a4AStatusFragment) {
      a4AStatusFragmentInjector.injectMembers(a4AStatusFragment);
    }
  }

  private final class RemoteStatusSubcomponent implements RemoteStatusFragmentInjector {
    private final RemoteStatusViewModule module;

    private Provider<RemoteStatusViewModel> viewModelProvider;

    private MembersInjector<RemoteStatusFragment> remoteStatusFragmentInjector;

    private RemoteStatusSubcomponent(RemoteStatusViewModule remoteStatusViewModule) {
      this.module = Preconditions.checkNotNull(remoteStatusViewModule);
      initialize();
    }

    private void initialize() {

      // The distance and value formatters have different types, but the other arguments still have
      // to follow RemoteStatusViewFactory's parameter order exactly.
      this.viewModelProvider =
          RemoteStatusViewFactory.create(
              this.module, AppComponentImpl.this.vehicleServiceProvider,
              AppComponentImpl.this.serviceStatusProvider,
              UserSessionFactory.create(),
              AppComponentImpl.this.vehicleInfoServiceProvider,
              AppComponentImpl.this.distanceFormatterProvider,
              AppComponentImpl.this.valueFormatterProvider,
              AppComponentImpl.this.resourcesProvider);

      // The fragment receives the warning rules, value formatter and distance formatter directly,
      // besides getting formatters through its view model. Both routes read the same parent
      // providers.
      this.remoteStatusFragmentInjector =
          RemoteStatusFragment_MembersInjector.create(
              viewModelProvider, RxBusFactory.create(), AppComponentImpl.this.warningRulesProvider, AppComponentImpl.this.valueFormatterProvider, AppComponentImpl.this.distanceFormatterProvider);
    }

    @Override
    public void inject(RemoteStatusFragment remoteStatusFragment) {
      remoteStatusFragmentInjector.injectMembers(remoteStatusFragment);
    }
  }

  /**
   * Serves two screens, confirmation and creation. Their view models differ but both draw on the
   * single cached AccountCreationService built in initialize().
   */
  private final class AccountCreationSubcomponent implements AccountCreationInjector {
    private final AccountCreationModule module;

    private Provider<AccountPayloadSource> gcdmProvider;

    private Provider<AccountCreationService> accountCreationServiceProvider;

    private Provider<VerificationViewModel> accountInteractorProvider;

    private MembersInjector<AccountConfirmationActivity> accountConfirmationActivityInjector;

    private Provider<CreateAccountViewModel> createAccountProvider;

    private MembersInjector<CreateAccountActivity> createAccountActivityInjector;

    private AccountCreationSubcomponent(AccountCreationModule accountCreationModule) {
      this.module = Preconditions.checkNotNull(accountCreationModule);
      initialize();
    }

    private void initialize() {

      // Cached with DoubleCheck for the same reason: within one AccountCreationSubcomponent, the
      // repository factory always sees a single config object. A second subcomponent instance
      // builds and caches its own.
      this.gcdmProvider =
          DoubleCheck.provider(GcdmConfigFactory.create(this.module));

      // DoubleCheck caches the first value the factory returns. Both accountInteractorProvider and
      // createAccountProvider below therefore share one AccountCreationService per subcomponent
      // instance. Without the wrapper, each view model could hold a separate service, depending on
      // what AccountCreationRepositoryFactory returns on each call.
      this.accountCreationServiceProvider =
          DoubleCheck.provider(
              AccountCreationRepositoryFactory.create(
                          this.module,
                          AppComponentImpl.this.gcdmApi,
                gcdmProvider,
                          AppComponentImpl.this.stringProvider2,
                          GcdmClientFactory.create(),
                          AppComponentImpl.this.resourcesProvider));

      // Not wrapped in DoubleCheck, so this class caches nothing for the confirmation view model.
      // Whether each get() yields a new instance is up to AccountCreationServiceFactory.
      this.accountInteractorProvider =
          AccountCreationServiceFactory.create(
              this.module,
                accountCreationServiceProvider,
                UserSessionFactory.create());

      this.accountConfirmationActivityInjector =
          AccountConfirmationActivity_MembersInjector
              .create(
                  AppComponentImpl.this.activityInjectorProvider,
                  AppComponentImpl.this.booleanObservable,
                  RxBusFactory.create(),
                  accountInteractorProvider);

      // clientId and clientSecret are both Provider<String>, as is stringProvider2. Swapping them,
      // or any same-typed neighbours, still compiles but hands the wrong value to the view model.
      // Keep this order matched to the factory's parameter list.
      this.createAccountProvider =
          AccountCreationUseCaseFactory.create(
              this.module,
                accountCreationServiceProvider,
                UserSessionFactory.create(),
                RxBusFactory.create(),
                AppComponentImpl.this.appConfigProvider,
                AppComponentImpl.this.commonSchedulerProvider,
                AppComponentImpl.this.resourcesProvider,
                AppComponentImpl.this.listProvider2,
              AppComponentImpl.this.clientId,
              AppComponentImpl.this.clientSecret);

      this.createAccountActivityInjector =
          CreateAccountActivity_MembersInjector
              .create(
                  AppComponentImpl.this.activityInjectorProvider,
                  AppComponentImpl.this.booleanObservable,
                  RxBusFactory.create(),
                  createAccountProvider);
    }

    @Override
    public void inject(AccountConfirmationActivity accountConfirmationActivity) {
      accountConfirmationActivityInjector.injectMembers(accountConfirmationActivity);
    }

    @Override
    public void inject(CreateAccountActivity createAccountActivity) {
      createAccountActivityInjector.injectMembers(createAccountActivity);
    }
  }

  /**
   * Collects the modules used to create AppComponentImpl. Every setter rejects null with
   * NullPointerException, so null cannot be used to request a default module. To get the default,
   * leave the setter uncalled.
   */
  public static final class Builder {
    private RemoteStatusModule remoteStatusModule;

    private Remote360Module2 remote360Module2;

    private AppointmentModule appointmentModule;

    private DestinationsModule2 destinationsModule2;

    private ContextModule contextModule;

    private LocationModule locationModule;

    private TelemetryModule telemetryModule;

    private AppServicesModule appServicesModule;

    private CarModule carModule;

    private PoiSearchModule poiSearchModule;

    private LocationProviderModule locationProviderModule;

    private TripServicesModule tripServicesModule;

    private WebViewModule webViewModule;

    private CalendarModule calendarModule;

    private MapModule mapModule;

    private PushNotificationModule pushNotificationModule;

    private BenderModule benderModule;

    private ConfigurationModule configurationModule;

    private AppModule appModule;

    private AppServiceModule appServiceModule;

    private DataSourceModule dataSourceModule;

    private BcoServicesModule bcoServicesModule;

    private ServiceModule2 serviceModule2;

    private CarAreaModule carAreaModule;

    private ServiceModule3 serviceModule3;

    private VehicleModule vehicleModule;

    private DrawerModule drawerModule;

    private ClipboardModule clipboardModule;

    private DestinationsModule destinationsModule;

    private FindMateModule findMateModule;

    /**
     * Private, so only code inside AppComponentImpl can create a builder.
     */
    private Builder() {}

    // Only the context module is required; every other module falls back to a default instance.
    public LibraryComponent build() {
      // Checked before any default is created, so a missing context module fails without side
      // effects. The message names the module's canonical class name.
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (telemetryModule == null) {
        this.telemetryModule = new TelemetryModule();
      }
      if (appServicesModule == null) {
        this.appServicesModule = new AppServicesModule();
      }
      if (carModule == null) {
        this.carModule = new CarModule();
      }
      if (poiSearchModule == null) {
        this.poiSearchModule = new PoiSearchModule();
      }
      if (locationProviderModule == null) {
        this.locationProviderModule = new LocationProviderModule();
      }
      if (tripServicesModule == null) {
        this.tripServicesModule = new TripServicesModule();
      }
      if (webViewModule == null) {
        this.webViewModule = new WebViewModule();
      }
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      if (mapModule == null) {
        this.mapModule = new MapModule();
      }
      if (pushNotificationModule == null) {
        this.pushNotificationModule = new PushNotificationModule();
      }
      if (benderModule == null) {
        this.benderModule = new BenderModule();
      }
      if (configurationModule == null) {
        this.configurationModule = new ConfigurationModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (appServiceModule == null) {
        this.appServiceModule = new AppServiceModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (bcoServicesModule == null) {
        this.bcoServicesModule = new BcoServicesModule();
      }
      if (serviceModule2 == null) {
        this.serviceModule2 = new ServiceModule2();
      }
      if (carAreaModule == null) {
        this.carAreaModule = new CarAreaModule();
      }
      if (serviceModule3 == null) {
        this.serviceModule3 = new ServiceModule3();
      }
      if (vehicleModule == null) {
        this.vehicleModule = new VehicleModule();
      }
      if (drawerModule == null) {
        this.drawerModule = new DrawerModule();
      }
      if (clipboardModule == null) {
        this.clipboardModule = new ClipboardModule();
      }
      if (destinationsModule == null) {
        this.destinationsModule = new DestinationsModule();
      }
      if (findMateModule == null) {
        this.findMateModule = new FindMateModule();
      }
      if (remoteStatusModule == null) {
        this.remoteStatusModule = new RemoteStatusModule();
      }
      if (remote360Module2 == null) {
        this.remote360Module2 = new Remote360Module2();
      }
      if (appointmentModule == null) {
        this.appointmentModule = new AppointmentModule();
      }
      if (destinationsModule2 == null) {
        this.destinationsModule2 = new DestinationsModule2();
      }
      // At this point contextModule is known to be set and every other module field has been
      // filled, either by its setter or by a default above.
      return new AppComponentImpl(this);
    }

    public Builder appServiceModule(AppServiceModule appServiceModule) {
      this.appServiceModule = Preconditions.checkNotNull(appServiceModule);
      return this;
    }

    public Builder carModule(CarModule carModule) {
      this.carModule = Preconditions.checkNotNull(carModule);
      return this;
    }

    /**
     * This is the only module build() insists on; leaving it unset makes build() throw
     * IllegalStateException.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public Builder mapModule(MapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder destinationsModule(DestinationsModule destinationsModule) {
      this.destinationsModule = Preconditions.checkNotNull(destinationsModule);
      return this;
    }

    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder webViewModule(WebViewModule webViewModule) {
      this.webViewModule = Preconditions.checkNotNull(webViewModule);
      return this;
    }

    public Builder findMateModule(FindMateModule findMateModule) {
      this.findMateModule = Preconditions.checkNotNull(findMateModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder locationProviderModule(LocationProviderModule locationProviderModule) {
      this.locationProviderModule = Preconditions.checkNotNull(locationProviderModule);
      return this;
    }

    public Builder appointmentModule(AppointmentModule appointmentModule) {
      this.appointmentModule = Preconditions.checkNotNull(appointmentModule);
      return this;
    }

    public Builder serviceModule2(ServiceModule2 serviceModule2) {
      this.serviceModule2 = Preconditions.checkNotNull(serviceModule2);
      return this;
    }

    public Builder drawerModule(DrawerModule drawerModule) {
      this.drawerModule = Preconditions.checkNotNull(drawerModule);
      return this;
    }

    public Builder appServicesModule(AppServicesModule appServicesModule) {
      this.appServicesModule = Preconditions.checkNotNull(appServicesModule);
      return this;
    }

    @Deprecated
    public Builder pinModule(PinModule pinModule) {
      Preconditions.checkNotNull(pinModule);
      return this;
    }

    public Builder serviceModule3(ServiceModule3 serviceModule3) {
      this.serviceModule3 = Preconditions.checkNotNull(serviceModule3);
      return this;
    }

    public Builder remoteStatusModule(RemoteStatusModule remoteStatusModule) {
      this.remoteStatusModule = Preconditions.checkNotNull(remoteStatusModule);
      return this;
    }

    public Builder remote360Module2(Remote360Module2 remote360Module2) {
      this.remote360Module2 = Preconditions.checkNotNull(remote360Module2);
      return this;
    }

    @Deprecated
    public Builder apiProviderModule(ApiProviderModule apiProviderModule) {
      Preconditions.checkNotNull(apiProviderModule);
      return this;
    }

    public Builder telemetryModule(TelemetryModule telemetryModule) {
      this.telemetryModule = Preconditions.checkNotNull(telemetryModule);
      return this;
    }

    public Builder tripServicesModule(TripServicesModule tripServicesModule) {
      this.tripServicesModule = Preconditions.checkNotNull(tripServicesModule);
      return this;
    }

    @Deprecated
    public Builder syncModule(SyncModule syncModule) {
      Preconditions.checkNotNull(syncModule);
      return this;
    }
  }
}
