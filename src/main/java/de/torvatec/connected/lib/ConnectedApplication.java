/*
 * Serves as the shared application base: on process start it configures logging, reads X.509
 * certificates from the assets folder, builds the root injection graph and injects its own fields,
 * initialises the DBFlow database, and then wires the PIN lock, foreground tracking, leak
 * detection and a trip-opening subscription, all of which rely on the injected fields. A static
 * reference makes the instance reachable through getInstance once onCreate has set it. Screens
 * obtain scoped injectors through create methods that build a child of the root component and hold
 * it in a field until the matching release method drops it. Subclasses supply brand, flavor, build
 * and version details through the abstract getters.
 */
package de.torvatec.connected.lib;

import android.support.multidex.MultiDexApplication;
import android.support.v4.app.TaskStackBuilder;

import com.sysalio.connected.AppType;
import com.sysalio.connected.CarBrand;
import com.raizlabs.android.dbflow.config.FlowManager;

import de.torvatec.connected.lib.login.LoginService;
import de.torvatec.connected.lib.bender.settings.BenderStorage;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncTrigger;
import de.torvatec.connected.lib.common.b.AppForegroundMonitor;
import de.torvatec.connected.lib.common.b.AppState;
import de.torvatec.connected.lib.common.setup.ContextSetup;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.database.AppDatabase;
import de.torvatec.connected.lib.database.AppDatabase2;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundScheduler;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.eula.acceptance.EulaRepository;
import de.torvatec.connected.lib.injection.A4AStatusFragmentInjector;
import de.torvatec.connected.lib.injection.AccountCreationInjector;
import de.torvatec.connected.lib.injection.ActivateAccountActivityInjector;
import de.torvatec.connected.lib.injection.AmazonAlexaActivityInjector;
import de.torvatec.connected.lib.injection.AppComponentImpl;
import de.torvatec.connected.lib.injection.AppHubComponent;
import de.torvatec.connected.lib.injection.AcceptEulaComponent;
import de.torvatec.connected.lib.injection.BcoComponent;
import de.torvatec.connected.lib.injection.BenderComponent;
import de.torvatec.connected.lib.injection.BmwInstanceIdComponent;
import de.torvatec.connected.lib.injection.CarAreaViewComponent;
import de.torvatec.connected.lib.injection.CarOverviewComponent;
import de.torvatec.connected.lib.injection.ChargingStationsFilterComponent;
import de.torvatec.connected.lib.injection.CnPoiSearchComponent;
import de.torvatec.connected.lib.injection.ComponentMarker;
import de.torvatec.connected.lib.injection.ConfigurationComponent;
import de.torvatec.connected.lib.injection.ConnectedDriveTermsActivityComponent;
import de.torvatec.connected.lib.injection.ConnectedDriveTermsFragmentComponent;
import de.torvatec.connected.lib.injection.DestinationsSearchComponent;
import de.torvatec.connected.lib.injection.DiscoverComponent;
import de.torvatec.connected.lib.injection.EmptyInjector;
import de.torvatec.connected.lib.injection.EulaWebViewComponent;
import de.torvatec.connected.lib.injection.FeedbackComponent;
import de.torvatec.connected.lib.injection.FindMateComponent;
import de.torvatec.connected.lib.injection.FirstTimeUseComponent;
import de.torvatec.connected.lib.injection.FmTagListComponent;
import de.torvatec.connected.lib.injection.GearBaseServiceProviderInjector;
import de.torvatec.connected.lib.injection.LibraryComponent;
import de.torvatec.connected.lib.injection.LocationInjector;
import de.torvatec.connected.lib.injection.LoginActivityInjector;
import de.torvatec.connected.lib.injection.MapVehicleFragmentInjector;
import de.torvatec.connected.lib.injection.NearbyDestinationsSearchResultsActivityInjector;
import de.torvatec.connected.lib.injection.PmaDealersSearchResultsActivityInjector;
import de.torvatec.connected.lib.injection.ProfileFragmentInjector;
import de.torvatec.connected.lib.injection.Remote360ActivityInjector;
import de.torvatec.connected.lib.injection.Remote360DetailsActivityInjector;
import de.torvatec.connected.lib.injection.Remote360GalleryActivityInjector;
import de.torvatec.connected.lib.injection.Remote360SinglePictureActivityInjector;
import de.torvatec.connected.lib.injection.Remote360TransmissionActivityInjector;
import de.torvatec.connected.lib.injection.RemoteServicesInjector;
import de.torvatec.connected.lib.injection.RemoteStatusFragmentInjector;
import de.torvatec.connected.lib.injection.ResetPasswordInjector;
import de.torvatec.connected.lib.injection.ServiceAppointmentInjector;
import de.torvatec.connected.lib.injection.SettingsInjector;
import de.torvatec.connected.lib.injection.StartupActivityInjector;
import de.torvatec.connected.lib.injection.TripDetailsInjector;
import de.torvatec.connected.lib.injection.VehicleFinderInjector;
import de.torvatec.connected.lib.injection.VehicleListInjector;
import de.torvatec.connected.lib.injection.VehicleMappingInjector;
import de.torvatec.connected.lib.injection.VinVerifyFragmentInjector;
import de.torvatec.connected.lib.injection.WebViewActivityInjector;
import de.torvatec.connected.lib.providers.AccountActivationModule;
import de.torvatec.connected.lib.providers.AccountCreationModule;
import de.torvatec.connected.lib.providers.ApiProviderModule;
import de.torvatec.connected.lib.providers.AppModule;
import de.torvatec.connected.lib.providers.AppServiceModule;
import de.torvatec.connected.lib.providers.AppServicesModule;
import de.torvatec.connected.lib.providers.AppointmentModule;
import de.torvatec.connected.lib.providers.CalendarModule;
import de.torvatec.connected.lib.providers.CarModule;
import de.torvatec.connected.lib.providers.ChargingStationsModule;
import de.torvatec.connected.lib.providers.ContextModule;
import de.torvatec.connected.lib.providers.DataSourceModule;
import de.torvatec.connected.lib.providers.DestinationPresenterModule;
import de.torvatec.connected.lib.providers.DestinationsModule;
import de.torvatec.connected.lib.providers.DestinationsModule2;
import de.torvatec.connected.lib.providers.DiscoverModule;
import de.torvatec.connected.lib.providers.DrawerModule;
import de.torvatec.connected.lib.providers.EulaModule;
import de.torvatec.connected.lib.providers.EulaModule2;
import de.torvatec.connected.lib.providers.EulaPresenterModule;
import de.torvatec.connected.lib.providers.FeedbackModule;
import de.torvatec.connected.lib.providers.FindMateModule;
import de.torvatec.connected.lib.providers.FirstTimeUseModule;
import de.torvatec.connected.lib.providers.GcdmModule;
import de.torvatec.connected.lib.providers.LocationModule;
import de.torvatec.connected.lib.providers.LocationProviderModule;
import de.torvatec.connected.lib.providers.LocationTrackerModule;
import de.torvatec.connected.lib.providers.LoginModule;
import de.torvatec.connected.lib.providers.MapModule;
import de.torvatec.connected.lib.providers.PinModule;
import de.torvatec.connected.lib.providers.PlaceholderModule;
import de.torvatec.connected.lib.providers.ProfileModule;
import de.torvatec.connected.lib.providers.Remote360Module2;
import de.torvatec.connected.lib.providers.RemoteStatusModule;
import de.torvatec.connected.lib.providers.RemoteStatusViewModule;
import de.torvatec.connected.lib.providers.ServiceModule;
import de.torvatec.connected.lib.providers.ServiceModule2;
import de.torvatec.connected.lib.providers.ServiceModule3;
import de.torvatec.connected.lib.providers.SettingsModule;
import de.torvatec.connected.lib.providers.StartupModule;
import de.torvatec.connected.lib.providers.StatusServiceModule;
import de.torvatec.connected.lib.providers.SyncModule;
import de.torvatec.connected.lib.providers.TelemetryModule;
import de.torvatec.connected.lib.providers.TripModule;
import de.torvatec.connected.lib.providers.TripServicesModule;
import de.torvatec.connected.lib.providers.VehicleMappingModule;
import de.torvatec.connected.lib.providers.VehicleModule2;
import de.torvatec.connected.lib.providers.WebViewModule;
import de.torvatec.connected.lib.logging.LogConfigurator;
import de.torvatec.connected.lib.pin.lock.PinLockController;
import de.torvatec.connected.lib.pin.views.ManagePinActivity;
import de.torvatec.connected.lib.push_notifications.services.ServiceLifecycle;
import de.torvatec.connected.lib.telemetry.tracking.LocationTelemetryTracker;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subjects.Subject;

/**
 * Base class to extend the Android Application class with some common funcionality among all applications
 *
 */
public abstract class ConnectedApplication extends MultiDexApplication {
    /**
     * Set in onCreate only after the leak-analysis process check, so it is null before onCreate
     * and stays null in that process; loadSslCertificates reads assets through it, which is why it
     * is assigned before that call.
     */
    private static ConnectedApplication appContext;

    /**
     * A single named logger rather than one per class; in this class it is used only on the two
     * certificate-loading failure paths.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("console");
    /**
     * Root injection component built in setupDependencyInjection; every create method except
     * createMapVehicleFragmentComponent derives its child from it, so none of them may be called
     * before onCreate has reached that step.
     */
    private LibraryComponent appComponent;

    /**
     * Stays null until loadSslCertificates first runs, which replaces it with a list before any
     * I/O, so after onCreate a failed load leaves an empty or partly filled list rather than null,
     * and getCertificates will not retry.
     */
    private List<X509Certificate> certificates = null;

    /**
     * The injected fields are filled by appComponent.inject(this) in setupDependencyInjection and
     * are null until then; filling each one means its instance is obtained during startup, whether
     * or not this class calls it afterwards.
     */
    @Inject
    LoginService authenticationService;

    @Inject
    DriverSyncService driverSyncCoordinator;

    @Inject
    CalendarSyncTrigger calendarSyncServiceScheduler;

    @Inject
    BackgroundScheduler backgroundSyncServiceScheduler;

    @Inject
    ServiceLifecycle firebaseCloudMessagingRegistrationServiceScheduler;

    @Inject
    LoginStatus eventsProvider;

    /**
     * The code only calls attach and setEnabled on this object, both in setupLeakCanary.
     */
    @Inject
    ContextSetup leakCanaryWrapper;

    @Inject
    LocationTelemetryTracker telemetryManager;

    /**
     * Read once in setupLeakCanary to decide whether leak detection starts enabled.
     */
    @Inject
    BenderStorage benderStorage;

    @Inject
    EulaRepository termsAndConditionsRemotePersistenceService;

    /**
     * Receives the activity class used for PIN management in setupPinSecurity.
     */
    @Inject
    PinLockController lockManager;

    @Inject
    SchedulerProvider schedulerProvider;

    /**
     * Handed to AppForegroundMonitor.install together with this application in
     * setupAppBackgroundTracking; this class never emits on it itself.
     */
    @Inject
    Subject<AppState, AppState> appBgStateTracker;

    /**
     * Each string emitted on this subject is taken as a trip id and opens the current-trip screen,
     * as wired in subscribeToA4aCurrentTrip.
     */
    @Inject
    Subject<String, String> a4aCurrentTrip;

    /**
     * Holder fields for screen-scoped injectors: each is set by its create method, replaced on
     * every later create call except where noted, and cleared by its release method; clearing only
     * drops this class's reference and tears nothing down.
     */
    private StartupActivityInjector startupComponent;
    private ConfigurationComponent configurationComponent;
    private AcceptEulaComponent eulaComponent;
    private BmwInstanceIdComponent firebaseCloudMessagingComponent;
    private LoginActivityInjector loginComponent;
    private RemoteServicesInjector remoteViewComponent;
    private Remote360ActivityInjector remote360ViewComponent;
    private Remote360GalleryActivityInjector remote360GalleryViewComponent;
    private Remote360TransmissionActivityInjector remote360TransmissionViewComponent;
    private Remote360DetailsActivityInjector remote360DetailsViewComponent;
    private RemoteStatusFragmentInjector remoteStatusViewComponent;
    private CarOverviewComponent carOverviewComponent;
    private CarAreaViewComponent carAreaViewComponent;
    private ComponentMarker bmwTypefaceComponent;
    private ResetPasswordInjector resetPasswordComponent;
    private ActivateAccountActivityInjector accountActivationComponent;
    private DiscoverComponent discoverComponent;
    private SettingsInjector settingsComponent;
    private EmptyInjector manageVehicleComponent;
    private VinVerifyFragmentInjector vinVerifyComponent;
    private ProfileFragmentInjector profileComponent;
    private FeedbackComponent feedbackComponent;
    private LocationInjector locationDetailsComponent;
    private GearBaseServiceProviderInjector gearComponent;
    private ServiceAppointmentInjector serviceAppointmentComponent;
    private FirstTimeUseComponent firstTimeUseComponent;
    /**
     * Unlike most holder fields, which are only written and returned, this one is also read by
     * createMapVehicleFragmentComponent and getVehicleMappingComponent.
     */
    private VehicleMappingInjector vehicleMappingComponent;
    private MapVehicleFragmentInjector mapVehicleFragmentComponent;
    private VehicleListInjector vehicleListComponent;
    private PmaDealersSearchResultsActivityInjector pmaDealersComponent;
    private NearbyDestinationsSearchResultsActivityInjector nearbyDestinationsSearchResultsComponent;
    private TripDetailsInjector tripsViewComponent;
    private VehicleFinderInjector vehicleMapComponent;
    private DestinationsSearchComponent destinationsSearchComponent;
    private BenderComponent benderComponent;
    private AppHubComponent appHubComponent;
    private AmazonAlexaActivityInjector amazonAlexaComponent;
    private ChargingStationsFilterComponent chargingStationFilterComponent;
    /**
     * This field and findMateOnboardViewComponent are checked for null before creation, so their
     * create methods act as caches rather than rebuilding.
     */
    private BcoComponent bcoComponent;
    private FindMateComponent findMateViewComponent;
    private EulaWebViewComponent eulaWebViewComponent;
    private A4AStatusFragmentInjector a4aStatusComponent;
    private FmTagListComponent findMateOnboardViewComponent;
    private WebViewActivityInjector webComponent;
    private CnPoiSearchComponent cnPoiSearchComponent;
    private Remote360SinglePictureActivityInjector remote360SinglePictureViewComponent;
    private ConnectedDriveTermsActivityComponent connectedDriveTermsActivityComponent;
    private ConnectedDriveTermsFragmentComponent connectedDriveTermsFragmentComponent;
    private AccountCreationInjector accountCreationComponent;

    /**
     * Singleton getter
     *
     * @return the app context
     */
    public static ConnectedApplication getInstance() {
        // Returns null before onCreate assigns appContext, and in the leak-analysis process, where
        // onCreate returns early.
        return appContext;
    }

    @Override
    public void onCreate() {
        // Runs the superclass setup before the leak-analysis check, so it happens in every
        // process, including the one that returns early.
        super.onCreate();

        // LeakCanary runs its heap analysis in a separate process of the same app; returning here
        // skips all app setup there, leaving appContext, the certificates and the component graph
        // unset.
        if (com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }

        // Must precede loadSslCertificates, which reads assets through appContext rather than
        // through this.
        appContext = this;

        // Runs before the certificate loader, so any logging configuration it applies is already
        // in effect when that loader reports errors.
        setupAppLogging();
        loadSslCertificates();

        // setupPinSecurity, setupAppBackgroundTracking, setupLeakCanary and
        // subscribeToA4aCurrentTrip all use injected fields, so none of them may move above this
        // call.
        setupDependencyInjection();

        // Database setup uses no injected field; it depends only on the application context.
        setupDatabase();
        setupPinSecurity();
        setupAppBackgroundTracking();
        setupLeakCanary();

        // Subscribed last, so a trip id emitted from this point on can start activities with the
        // rest of the setup already done.
        subscribeToA4aCurrentTrip();
    }

    private void setupAppLogging() {
        // When the boolean resource is false, LogConfigurator is never called and logging is left
        // as it is.
        if (getResources().getBoolean(AppResources.BooleanResources.APP_LOGGING_ENABLED)) {
            LogConfigurator.configure();
        }
    }

    private void setupAppBackgroundTracking() {
        // Both this application and the shared state subject go to the monitor; the subject must
        // already have been injected.
        AppForegroundMonitor.install(this, appBgStateTracker);
    }

    private void setupLeakCanary() {
        // Attaches first and only then applies the stored switch, so the enabled flag is applied
        // to a wrapper that is already attached.
        leakCanaryWrapper.attach(this);
        leakCanaryWrapper.setEnabled(benderStorage.isLeakCanaryEnabled());
    }

    public boolean isLeakCanaryInstalled() {
        // Always false here; the method is public and not final, so a subclass may override it to
        // report otherwise.
        return false;
    }

    /**
     * FlowManager.init has to complete before AppDatabase is used through DBFlow; onCreate runs it
     * right after injection and before the remaining setup steps.
     */
    private void setupDatabase() {
        // The configuration ties AppDatabase.class to a factory that builds
        // AppDatabase2 from the definition and listener it is handed.
        FlowManager.init(
                new com.raizlabs.android.dbflow.config.FlowConfig.Builder(this)
                        .addDatabaseConfig(new com.raizlabs.android.dbflow.config.DatabaseConfig.Builder(AppDatabase.class)
                                .openHelper(new com.raizlabs.android.dbflow.config.DatabaseConfig.OpenHelperCreator() {
                                    @Override
                                    public com.raizlabs.android.dbflow.structure.database.OpenHelper createHelper(com.raizlabs.android.dbflow.config.DatabaseDefinition definition, com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener listener) {
                                        // DBFlow calls this when it needs the open helper for
                                        // AppDatabase; each call constructs a new AppDatabase2
                                        // rather than reusing one.
                                        return new AppDatabase2(definition, listener);
                                    }
                                })
                                .build()
                        )
                        .build()
        );
    }

    /**
     * Reads every file in the certificates asset folder as an X.509 certificate and appends it to
     * the list; running it again would append the same certificates a second time, which is why
     * getCertificates calls it only while the list is null.
     */
    private void loadSslCertificates() {
        // Keeps an existing list, so entries already loaded are not discarded.
        if (certificates == null) {
            certificates = new ArrayList<>();
        }

        InputStream caInput = null;
        try {
            // A CertificateException here is caught below and leaves the list empty.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // Lists only the direct entries of the folder; a missing or empty folder yields an
            // empty array, and the loop then adds nothing.
            String[] fileNameList = appContext.getAssets().list("certificates");

            // The first file that fails to open or parse ends the whole loop through the catch
            // below; certificates parsed before it stay in the list and later files are not read,
            // so with files a, b and c where b is malformed, only a is kept.
            for (String fileName : fileNameList) {
                caInput = appContext.getAssets().open("certificates/" + fileName);
                if (caInput != null) {
                    // generateCertificate reads one certificate from the stream; the cast relies
                    // on the factory having been requested for X.509.
                    X509Certificate x509Certificate = (X509Certificate) cf.generateCertificate(caInput);
                    certificates.add(x509Certificate);
                    // close each certificate stream once it has been read
                    caInput.close();
                    // Nulling the reference tells the finally block there is nothing left to
                    // close; only a stream still open when an exception interrupted parsing
                    // reaches that close.
                    caInput = null;
                }
            }
        } catch (CertificateException | IOException e) {
            // The failure is logged and swallowed, so onCreate continues with whatever
            // certificates were loaded.
            LOGGER.error("Unable to load SSL certificates", e);
        } finally {
            try {
                if (caInput != null) {
                    // Closes the stream of the file whose reading threw.
                    caInput.close();
                }
            } catch (IOException ex) {
                LOGGER.warn("Could not close input stream after loading SSL certificates", ex);
            }
        }
    }

    /**
     * Returns the list itself, not a copy, so a caller that changes it changes what every later
     * caller sees.
     */
    public List<X509Certificate> getCertificates() {
        // True only if loadSslCertificates has never run; once the list exists, even an empty one
        // left by a failed load, no reload happens.
        if (certificates == null) {
            loadSslCertificates();
        }
        return certificates;
    }

    private void setupPinSecurity() {
        // Registers ManagePinActivity with the lock controller; lockManager must already be
        // injected.
        lockManager.setPinActivity(ManagePinActivity.class);
    }

    private void subscribeToA4aCurrentTrip() {
        // The returned subscription is not stored, so nothing here ever unsubscribes and the
        // callback lives as long as the process; no scheduler is applied, so call runs on
        // whichever thread emits onto the subject.
        a4aCurrentTrip.subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // The raw Action1 receives Object; the subject's String type makes the cast hold
                // for values emitted through its typed interface.
                openCurrentTrip((String) o);
            }

            public void openCurrentTrip(String tripId) {
                // Uses the application as context, so the launch does not depend on any activity
                // being open.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(ConnectedApplication.this);
                // Adds the parent activities declared for CurrentTripActivity in the manifest, so
                // Back from the trip screen walks up that chain.
                stackBuilder.addParentStack(CurrentTripActivity.class);
                // The trip screen intent goes on top of the parent stack, carrying the trip id
                // exactly as emitted.
                stackBuilder.addNextIntent(CurrentTripActivity.createIntent(ConnectedApplication.this, tripId, true));
                // TaskStackBuilder adds new-task and clear-task flags to the first intent, so the
                // launch replaces the app's current task with this stack.
                stackBuilder.startActivities();
            }
        });
    }

    public LibraryComponent getAppComponent() {
        // Null before setupDependencyInjection runs and in the leak-analysis process.
        return appComponent;
    }

    public StartupActivityInjector createStartupComponent() {
        // Builds a fresh child from a new StartupModule on every call; a second call replaces the
        // held instance, while earlier callers keep the one they received.
        startupComponent = appComponent.createSubcomponent(new StartupModule());
        return startupComponent;
    }

    /**
     * Clearing the field does not invalidate the injector already handed out; a caller holding it
     * can keep using it.
     */
    public void releaseStartupComponent() {
        startupComponent = null;
    }

    public ConfigurationComponent createConfigurationLoadingComponent() {
        // Built through a dedicated factory method on the root component rather than from a module
        // instance; otherwise it follows the same create and release pattern.
        this.configurationComponent = appComponent.createConfigurationComponent();
        return configurationComponent;
    }

    public void releaseConfigurationLoadingComponent() {
        configurationComponent = null;
    }

    public AcceptEulaComponent createEulaComponent() {
        // The three terms-related creators each pass a different module: EulaModule2 here, then
        // EulaPresenterModule and EulaModule in the two below, so swapping them changes which
        // bindings each screen receives.
        eulaComponent = appComponent.createSubcomponent(new EulaModule2());
        return eulaComponent;
    }

    public void releaseEulaComponent() {
        eulaComponent = null;
    }

    public ConnectedDriveTermsActivityComponent createConnectedDriveTermsActivityComponent() {
        connectedDriveTermsActivityComponent = appComponent.createSubcomponent(new EulaPresenterModule());
        return connectedDriveTermsActivityComponent;
    }

    public void releaseConnectedDriveTermsActivityComponent() {
        connectedDriveTermsActivityComponent = null;
    }

    public ConnectedDriveTermsFragmentComponent createConnectedDriveTermsFragmentComponent() {
        connectedDriveTermsFragmentComponent = appComponent.createSubcomponent(new EulaModule());
        return connectedDriveTermsFragmentComponent;
    }

    public void releaseConnectedDriveTermsFragmentComponent() {
        connectedDriveTermsFragmentComponent = null;
    }

    public BmwInstanceIdComponent createFirebaseMessagingComponent() {
        firebaseCloudMessagingComponent = appComponent.createFirebaseMessagingComponent();
        return firebaseCloudMessagingComponent;
    }

    public void releaseFirebaseMessagingComponent() {
        firebaseCloudMessagingComponent = null;
    }

    public LoginActivityInjector createLoginComponent() {
        loginComponent = appComponent.createSubcomponent(new LoginModule());
        return loginComponent;
    }

    public void releaseLoginComponent() {
        loginComponent = null;
    }

    public AccountCreationInjector createAccountCreationComponent() {
        accountCreationComponent = appComponent.createSubcomponent(new AccountCreationModule());
        return accountCreationComponent;
    }

    public void releaseAccountCreationComponent() {
        accountCreationComponent = null;
    }

    public RemoteServicesInjector createRemoteViewComponent() {
        // The remote, remote 360, gallery, transmission, details and single-picture injectors all
        // come from dedicated factory methods on the root component rather than from module
        // instances.
        this.remoteViewComponent = appComponent.createRemoteViewComponent();
        return remoteViewComponent;
    }

    public void releaseRemoteViewComponent() {
        this.remoteViewComponent = null;
    }

    public Remote360ActivityInjector createRemote360ViewComponent() {
        this.remote360ViewComponent = appComponent.createRemote360ViewComponent();
        return remote360ViewComponent;
    }

    /**
     * Releases the injector made by createRemote360ViewComponent; the method names differ but the
     * field is the same.
     */
    public void releaseRemote360Component() {
        this.remote360ViewComponent = null;
    }

    public Remote360GalleryActivityInjector createRemote360GalleryViewComponent() {
        this.remote360GalleryViewComponent = appComponent.createRemote360GalleryViewComponent();
        return remote360GalleryViewComponent;
    }

    public void releaseRemote360GalleryComponent() {
        this.remote360GalleryViewComponent = null;
    }

    public Remote360TransmissionActivityInjector createRemote360TransmissionViewComponent() {
        this.remote360TransmissionViewComponent = appComponent.createRemote360TransmissionViewComponent();
        return remote360TransmissionViewComponent;
    }

    public void releaseRemote360TransmissionComponent() {
        this.remote360TransmissionViewComponent = null;
    }

    public Remote360DetailsActivityInjector createRemote360DetailsViewComponent() {
        this.remote360DetailsViewComponent = appComponent.createRemote360DetailsViewComponent();
        return remote360DetailsViewComponent;
    }

    public void releaseRemote360DetailsViewComponent() {
        this.remote360DetailsViewComponent = null;
    }

    public RemoteStatusFragmentInjector createRemoteStatusViewComponent() {
        // Unlike its remote neighbours, this injector is built from a RemoteStatusViewModule
        // instance; it is cleared by releaseRemoteStatusViewComponent further down.
        this.remoteStatusViewComponent = appComponent.createSubcomponent(new RemoteStatusViewModule());
        return remoteStatusViewComponent;
    }

    public Remote360SinglePictureActivityInjector createRemote360SinglePictureViewComponent() {
        this.remote360SinglePictureViewComponent = appComponent.createRemote360SinglePictureViewComponent();
        return remote360SinglePictureViewComponent;
    }

    public void releaseRemote360SinglePictureViewComponent() {
        this.remote360SinglePictureViewComponent = null;
    }

    public void releaseRemoteStatusViewComponent() {
        this.remoteStatusViewComponent = null;
    }

    public CarOverviewComponent createCarOverviewComponent() {
        this.carOverviewComponent = appComponent.createCarOverviewComponent();
        return carOverviewComponent;
    }

    public void releaseCarOverviewComponent() {
        this.carOverviewComponent = null;
    }

    public CarAreaViewComponent createCarAreaViewComponent() {
        carAreaViewComponent = appComponent.createCarAreaViewComponent();
        return carAreaViewComponent;
    }

    public void releaseCarAreaViewComponent() {
        carAreaViewComponent = null;
    }

    public ComponentMarker createBmwTypefaceComponent() {
        bmwTypefaceComponent = appComponent.createBmwTypefaceComponent();
        return bmwTypefaceComponent;
    }

    public void releaseBmwTypefaceComponent() {
        bmwTypefaceComponent = null;
    }

    public ResetPasswordInjector createResetPasswordComponent() {
        resetPasswordComponent = appComponent.createSubcomponent(new GcdmModule());
        return resetPasswordComponent;
    }

    public void releaseResetPasswordComponent() {
        this.resetPasswordComponent = null;
    }

    public ActivateAccountActivityInjector createAccountActivationComponent() {
        accountActivationComponent = appComponent.createSubcomponent(new AccountActivationModule());
        return accountActivationComponent;
    }

    public void releaseAccountActivationComponent() {
        this.accountActivationComponent = null;
    }

    public DiscoverComponent createDiscoverComponent() {
        discoverComponent = appComponent.createSubcomponent(new DiscoverModule());
        return discoverComponent;
    }

    public void releaseDiscoverComponent() {
        discoverComponent = null;
    }

    public SettingsInjector createSettingsComponent() {
        settingsComponent = appComponent.createSubcomponent(new SettingsModule());
        return settingsComponent;
    }

    public void releaseSettingsComponent() {
        settingsComponent = null;
    }

    public EmptyInjector createManageVehicleComponent() {
        // Built from PlaceholderModule and typed as EmptyInjector; like most of the others it is
        // rebuilt on each call.
        manageVehicleComponent = appComponent.createSubcomponent(new PlaceholderModule());
        return manageVehicleComponent;
    }

    public void releaseManageVehicleComponent() {
        manageVehicleComponent = null;
    }

    public VinVerifyFragmentInjector createVinVerifyComponent() {
        vinVerifyComponent = appComponent.createSubcomponent(new VehicleModule2());
        return vinVerifyComponent;
    }

    public void releaseVinVerifyComponent() {
        vinVerifyComponent = null;
    }

    public ProfileFragmentInjector createProfileComponent() {
        profileComponent = appComponent.createSubcomponent(new ProfileModule());
        return profileComponent;
    }

    public void releaseProfileComponent() {
        profileComponent = null;
    }

    public FeedbackComponent createFeedbackComponent() {
        feedbackComponent = appComponent.createSubcomponent(new FeedbackModule());
        return feedbackComponent;
    }

    public void releaseFeedbackComponent() {
        feedbackComponent = null;
    }

    public LocationInjector createLocationDetailsComponent() {
        locationDetailsComponent = appComponent.createSubcomponent(new LocationTrackerModule());
        return locationDetailsComponent;
    }

    public void releaseLocationDetailsComponent() {
        locationDetailsComponent = null;
    }

    public ServiceAppointmentInjector createServiceAppointmentComponent() {
        serviceAppointmentComponent = appComponent.createServiceAppointmentComponent();
        return serviceAppointmentComponent;
    }

    public void releaseServiceAppointmentComponent() {
        this.serviceAppointmentComponent = null;
    }

    public VehicleMappingInjector createVehicleMappingComponent() {
        vehicleMappingComponent = appComponent.createVehicleMappingComponent();
        return vehicleMappingComponent;
    }

    /**
     * Hands out the held mapping injector without creating one, so it returns null before
     * createVehicleMappingComponent has run or after releaseVehicleMappingComponent.
     */
    public VehicleMappingInjector getVehicleMappingComponent() {
        return vehicleMappingComponent;
    }

    /**
     * Does not clear mapVehicleFragmentComponent, which was built from this injector; that child
     * stays held until its own release method runs.
     */
    public void releaseVehicleMappingComponent() {
        vehicleMappingComponent = null;
    }

    public MapVehicleFragmentInjector createMapVehicleFragmentComponent(boolean isDestination) {
        // Built as a child of vehicleMappingComponent, not of the root, so
        // createVehicleMappingComponent must have run and not been released, or this call throws a
        // NullPointerException; isDestination goes into the module, so a call with true and a
        // later one with false produce separate children, each carrying its own flag.
        mapVehicleFragmentComponent = vehicleMappingComponent.addModule(new VehicleMappingModule(isDestination));
        return mapVehicleFragmentComponent;
    }

    public void releaseMapVehicleFragmentComponent() {
        mapVehicleFragmentComponent = null;
    }

    public VehicleListInjector createVehicleListComponent() {
        vehicleListComponent = appComponent.createVehicleListComponent();
        return vehicleListComponent;
    }

    public void releaseVehicleListComponent() {
        vehicleListComponent = null;
    }

    public PmaDealersSearchResultsActivityInjector createPmaDealersComponent() {
        pmaDealersComponent = appComponent.createSubcomponent(new DestinationsModule2());
        return pmaDealersComponent;
    }

    public void releasePmaDealersComponent() {
        pmaDealersComponent = null;
    }

    public NearbyDestinationsSearchResultsActivityInjector createNearbyDestinationsSearchResultsComponent() {
        nearbyDestinationsSearchResultsComponent = appComponent.createSubcomponent(new DestinationPresenterModule());
        return nearbyDestinationsSearchResultsComponent;
    }

    public void releaseNearbyDestinationsSearchResultsComponent() {
        nearbyDestinationsSearchResultsComponent = null;
    }

    public FirstTimeUseComponent createFirstTimeUseComponent() {
        firstTimeUseComponent = appComponent.createSubcomponent(new FirstTimeUseModule());
        return firstTimeUseComponent;
    }

    public void releaseFirstTimeUseComponent() {
        firstTimeUseComponent = null;
    }

    public TripDetailsInjector createTripsViewComponent(String tripID) {
        // Each trip id gets its own TripModule: creating for trip B after trip A replaces the held
        // injector, while the screen for A keeps the one it was handed.
        tripsViewComponent = appComponent.createSubcomponent(new TripModule(tripID));
        return tripsViewComponent;
    }

    public void releaseTripViewComponent() {
        // Paired with createTripsViewComponent despite the different name.
        this.tripsViewComponent = null;
    }

    public VehicleFinderInjector createVehicleMapComponent() {
        vehicleMapComponent = appComponent.createVehicleMapComponent();
        return vehicleMapComponent;
    }

    public void releaseVehicleMapComponent() {
        vehicleMapComponent = null;
    }

    public DestinationsSearchComponent createDestinationsSearchComponent() {
        // Uses the root's no-argument createSubcomponent overload, so no screen module is supplied
        // for this injector.
        destinationsSearchComponent = appComponent.createSubcomponent();
        return destinationsSearchComponent;
    }

    public void releaseDestinationsSearchComponent() {
        destinationsSearchComponent = null;
    }

    public AmazonAlexaActivityInjector createAmazonAlexaComponent() {
        this.amazonAlexaComponent = appComponent.createAmazonAlexaComponent();
        return amazonAlexaComponent;
    }

    public void releaseAmazonAlexaComponent() {
        this.amazonAlexaComponent = null;
    }

    public EulaWebViewComponent createEulaWebViewComponent() {
        this.eulaWebViewComponent = appComponent.createEulaWebViewComponent();
        return eulaWebViewComponent;
    }

    public void releaseEulaWebViewComponent() {
        this.eulaWebViewComponent = null;
    }

    public BenderComponent createBackdoorComponent() {
        // createBackdoorComponent and releaseBackdoorComponent manage benderComponent, which comes
        // from the root's createBenderComponent.
        benderComponent = appComponent.createBenderComponent();
        return benderComponent;
    }

    public void releaseBackdoorComponent() {
        benderComponent = null;
    }

    public GearBaseServiceProviderInjector createGearComponent() {
        gearComponent = appComponent.createGearComponent();
        return gearComponent;
    }

    public void releaseGearComponent() {
        gearComponent = null;
    }

    public AppHubComponent createAppHubComponent() {
        appHubComponent = appComponent.createAppHubComponent();
        return appHubComponent;
    }

    public void releaseAppHubComponent() {
        appHubComponent = null;
    }

    public ChargingStationsFilterComponent createChargingStationFilterComponent() {
        this.chargingStationFilterComponent = appComponent.createSubcomponent(new ChargingStationsModule());
        return chargingStationFilterComponent;
    }

    public void releaseChargingStationFilterComponent() {
        chargingStationFilterComponent = null;
    }

    public BcoComponent createBCOComponent() {
        // Unlike most creators, this one caches: repeated calls return the same instance until
        // releaseBCOComponent clears it, so every caller between those points gets the same
        // injector.
        if (bcoComponent == null) {
            bcoComponent = appComponent.createBcoComponent();
        }
        return bcoComponent;
    }

    public void releaseBCOComponent() {
        bcoComponent = null;
    }

    public FindMateComponent createFindMateViewComponent() {
        findMateViewComponent = appComponent.createFindMateViewComponent();
        return findMateViewComponent;
    }

    public void releaseFindMateViewComponent() {
        findMateViewComponent = null;
    }

    public FmTagListComponent createFindMateOnboardViewComponent() {
        // Cached like the BCO injector; releaseFindMateOnboardComponent is the method that clears
        // it.
        if (findMateOnboardViewComponent == null) {
            findMateOnboardViewComponent = appComponent.createFindMateOnboardViewComponent();
        }
        return findMateOnboardViewComponent;
    }

    public void releaseFindMateOnboardComponent() {
        findMateOnboardViewComponent = null;
    }

    public A4AStatusFragmentInjector createA4AStatusViewComponent() {
        // Built from StatusServiceModule and cleared by releaseA4AStatusViewComponent.
        a4aStatusComponent = appComponent.createSubcomponent(new StatusServiceModule());
        return a4aStatusComponent;
    }

    public void releaseA4AStatusViewComponent() {
        this.a4aStatusComponent = null;
    }

    public WebViewActivityInjector createWebComponent() {
        webComponent = appComponent.createWebComponent();
        return webComponent;
    }

    public void releaseWebComponent() {
        webComponent = null;
    }

    /**
     * Initialize the injection components
     */
    private void setupDependencyInjection() {
        // Each builder call supplies one module instance, and ContextModule is the only one given
        // this application; the root component exists only after build returns.
        appComponent = AppComponentImpl.builder()
                .carModule(new CarModule())
                .contextModule(new ContextModule(this))
                .appModule(new AppModule())
                .dataSourceModule(new DataSourceModule())
                .serviceModule2(new ServiceModule2())
                .appServiceModule(new AppServiceModule())
                .calendarModule(new CalendarModule())
                .mapModule(new MapModule())
                .remoteStatusModule(new RemoteStatusModule())
                .destinationsModule(new DestinationsModule())
                .serviceModule(new ServiceModule())
                .webViewModule(new WebViewModule())
                .locationModule(new LocationModule())
                .locationProviderModule(new LocationProviderModule())
                .appointmentModule(new AppointmentModule())
                .drawerModule(new DrawerModule())
                .appServicesModule(new AppServicesModule())
                .pinModule(new PinModule())
                .apiProviderModule(new ApiProviderModule())
                .serviceModule3(new ServiceModule3())
                .remote360Module2(new Remote360Module2())
                .telemetryModule(new TelemetryModule())
                .tripServicesModule(new TripServicesModule())
                .syncModule(new SyncModule())
                .findMateModule(new FindMateModule())
                .build();
        // Fills this class's injected fields from the graph just built; until this line they are
        // all null.
        appComponent.inject(this);
    }

    public CnPoiSearchComponent createCnPoiSearchComponent() {
        // Built through a dedicated factory on the root component, replaced on each call and
        // cleared by releaseCnPoiSearchComponent.
        cnPoiSearchComponent = appComponent.createCnPoiSearchComponent();
        return cnPoiSearchComponent;
    }

    public void releaseCnPoiSearchComponent() {
        cnPoiSearchComponent = null;
    }

    /**
     * Each subclass returns its URL list; nothing in this class reads it.
     */
    public abstract String[] getSslUrls();

    /**
     * The remaining abstract getters let each subclass report its flavor, brand, debug switches,
     * version and build type; this class calls none of them itself.
     */
    public abstract AppType getFlavorType();

    public abstract CarBrand getCarBrand();

    public abstract boolean isDebug();

    public abstract boolean isDebugRequestExternalWritableStorage();

    public abstract String getBrandType();

    public abstract String getAppVersion();

    public abstract String getBuildType();
}
