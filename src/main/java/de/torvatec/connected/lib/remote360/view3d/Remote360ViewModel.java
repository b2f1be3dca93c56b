/*
 * Drives a 3D surround view of a vehicle's latest remote camera execution. It loads the vehicle
 * status to decide whether a new execution may start, copies assets, and builds a renderer
 * configuration that holds model, mask, video and calibration paths. Labels, screen states and
 * files reach the view through Rx relays. init must run first, because it stores the active
 * vehicle that many other methods read; deinit unsubscribes the shared CompositeSubscription.
 * onResume re-derives the screen state, rebuilds the renderer config when the stored execution
 * timestamp differs from the one last built, and reloads the address title.
 */
package de.torvatec.connected.lib.remote360.view3d;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.model.Vehicle.Steering;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.FileUtils;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.error.throwable.IllegalStateDetail;
import de.torvatec.connected.lib.error.throwable.ThrowableDetail;
import de.torvatec.connected.lib.error.throwable.ThrowableException;
import de.torvatec.connected.lib.error.throwable.ThrowableFailure;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.routing.RemoteServicesNotification;
import de.torvatec.connected.lib.remote360.cache.CameraPosition;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.model.AddressDetails;
import de.torvatec.connected.lib.remote360.model.PlaceAddress;
import de.torvatec.connected.lib.remote360.model.TimedPlace;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.cache2.EgoModelManager;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.remote_services.model.RemoteErrorException;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceStatus;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeError;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeException;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;

import rx.Subscription;

public class Remote360ViewModel implements ExecutionDetailViewModel {

    /**
     * Title text: the formatted execution time, a newline, then the address or an empty string. As
     * a BehaviorRelay it replays the latest title to each new subscriber of observeTitle.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<String> addressText = com.jakewharton.rxrelay.BehaviorRelay.create();

    /**
     * Latest shown execution, carrying vin, address and timestamp. It is fed by a successful
     * showAddress lookup and by the controller's execution stream.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<TimedPlace> executionSubject = com.jakewharton.rxrelay.BehaviorRelay.create();

    /**
     * Set true whenever a title is shown and false when createRendererConfig falls back to the
     * default videos; observeLoading exposes it.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> customPictures = com.jakewharton.rxrelay.BehaviorRelay.create();

    /**
     * Holds activeVehicle.isRemote360DriverDisabled() as emitted once in init; observeSaved
     * exposes it.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> supported = com.jakewharton.rxrelay.BehaviorRelay.create();

    /**
     * Screen-state notifications. Several can be pushed back to back, for example NOT_IN_PROGRESS
     * followed by an error state in the process observer, and the view keeps the last one.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<RemoteServicesNotification> viewState = com.jakewharton.rxrelay.BehaviorRelay.create();

    /**
     * A ReplayRelay, so a subscriber that arrives late still receives every true pushed after a
     * status load.
     */
    private com.jakewharton.rxrelay.ReplayRelay<Boolean> statusLoaded = com.jakewharton.rxrelay.ReplayRelay.create();

    /**
     * A PublishRelay: only subscribers attached at the time saveImage succeeds receive the saved
     * file.
     */
    private com.jakewharton.rxrelay.PublishRelay<File> screenshotSubject = com.jakewharton.rxrelay.PublishRelay.create();

    /**
     * Renderer configs built by reinitBowl; new subscribers get the newest one.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<AddressDetails> rendererConfigSubject = com.jakewharton.rxrelay.BehaviorRelay.create();

    private static Logger logger;

    private Vehicle activeVehicle;

    /**
     * Written from the connectivity stream. Because it starts false, refresh reports no network
     * until the first emission arrives.
     */
    private boolean networkAvailable = false;

    /**
     * True only after a status with a non-empty public key arrives. It is reset to false at the
     * start of each status result and on a load error.
     */
    private boolean remote360Feasible = false;

    /**
     * True from the start of loadVehicleStatus until its result or error. checkRemote360State uses
     * it to hold back the error state while a load is pending.
     */
    private boolean statusLoading = false;

    private VehicleRepository vehicleService;

    private ConnectivityMonitor networkService;

    /**
     * Last accepted status. Its public key and position are passed to startRemote360Execution, and
     * it is assigned only in the success branch of onVehicleStatusReceived.
     */
    private VehicleStatus vehicleStatus;

    /**
     * Shared container for long-lived subscriptions; deinit ends all of them at once, and the
     * process subscription is swapped inside it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    private SchedulerProvider schedulers;

    private RemoteServiceApi assetService;

    private RemoteExecutionManager remoteServiceController;

    private String view3dPath;

    private VehicleStatusService vehicleStatusService;

    /**
     * Timestamp used by the most recent renderer config, or the one read in init.
     * reinitBowlIfChanged compares the controller's current timestamp against it.
     */
    private Long lastTimestamp;

    private TimeFormatter dateFormatter;

    private EgoModelManager cache;

    private ExecutionStore imageStore;

    private AddressProvider addressRepository;

    private LocaleSource localeProvider;

    private final AnalyticsTracker analytics;

    /**
     * The current process observer subscription. It is kept so that a resubscribe can first remove
     * the old one from subscriptions.
     */
    private Subscription processSubscription;

    public Remote360ViewModel(VehicleRepository vehicleService, VehicleStatusService vehicleStatusService,
            ConnectivityMonitor networkService, rx.subscriptions.CompositeSubscription subscriptions, SchedulerProvider schedulers,
            RemoteServiceApi assetService, RemoteExecutionManager remoteServiceController, Logger logger, File rootDir,
            TimeFormatter dateFormatter, EgoModelManager cache, ExecutionStore imageStore,
            AddressProvider addressRepository, LocaleSource localeProvider, AnalyticsTracker analytics) {
        this.vehicleService = vehicleService;
        this.networkService = networkService;
        this.subscriptions = subscriptions;
        this.schedulers = schedulers;
        this.assetService = assetService;
        this.remoteServiceController = remoteServiceController;
        this.logger = logger;
        // Derived once; for a rootDir of /x this gives /x/view3d. The default assets, the settings
        // folder and the asset copy target all hang under it.
        this.view3dPath = rootDir.getAbsolutePath() + "/view3d";
        this.vehicleStatusService = vehicleStatusService;
        this.dateFormatter = dateFormatter;
        this.cache = cache;
        this.imageStore = imageStore;
        this.addressRepository = addressRepository;
        this.localeProvider = localeProvider;
        this.analytics = analytics;
    }

    @Override
    public void init() {

        this.activeVehicle = vehicleService.getCurrentVehicle();
        // Every later vin lookup dereferences activeVehicle, so a missing vehicle fails here at
        // once instead of at a later call.
        if (this.activeVehicle == null) {
            throw new IllegalStateDetail("This view model should NEVER be created without a valid active vehicle.");
        }

        // A missing timestamp only logs. lastTimestamp then stays null, and reinitBowlIfChanged
        // skips its comparison until a renderer config build sets the field.
        try {
            lastTimestamp = remoteServiceController.getExecutionTimestamp(activeVehicle.getVin());
        } catch (ThrowableDetail | ThrowableFailure e) {
            logger.warn("Was not able to determine last chosen execution timestamp", e);
        }

        // Starts the asynchronous status load first, so statusLoading is already true when
        // onResume calls checkRemote360State.
        loadVehicleStatus();
        supported.call(activeVehicle.isRemote360DriverDisabled());
        // The first renderer config is built only when this asset copy completes; an error instead
        // pushes COPYING_DEFAULT_ASSETS_ERROR.
        copyAssets();
        subscribeToNetworkAvailability();
        subscribeToExecutions();
    }

    @Override
    public void deinit() {

        // In RxJava 1, a CompositeSubscription that has been unsubscribed also unsubscribes
        // anything added to it later, so this instance cannot host another init cycle.
        subscriptions.unsubscribe();
    }

    @Override
    public void onPause() {

        // nothing to do here.
    }

    @Override
    public void onResume() {

        // The screen state is checked first. The renderer config is rebuilt next, if needed, and
        // the title is reloaded last from the controller's current timestamp.
        checkRemote360State();
        reinitBowlIfChanged();
        showAddress();
    }

    /**
     * Looks up the place of the controller's current execution and then fills the title. Only a
     * successful lookup also feeds executionSubject; a lookup error updates the title with the
     * time only.
     */
    private void showAddress() {

        Long timestamp;

        try {
            timestamp = remoteServiceController.getExecutionTimestamp(activeVehicle.getVin());

            // No chosen execution means there is nothing to title, so the previous title and
            // execution stay as they are.
            if (timestamp == null) {
                return;
            }
        } catch (ThrowableDetail | ThrowableFailure e) {
            logger.debug("Wanted to show the ExecutionInformation for vin" + activeVehicle.getVin() + " but no timestamp was found.");
            return;
        }

        logger.debug("Trying to show the Address of the currently displayed execution. Vin: " + activeVehicle.getVin() + ", timestamp: " + timestamp + ", locale: " + localeProvider.getLocale());


        // This subscription sets no schedulers and is not added to subscriptions, so its callbacks
        // run on whatever thread requestAddress emits on.
        addressRepository.requestAddress(activeVehicle.getVin(), timestamp, localeProvider.getLocale()).subscribe(new rx.functions.Action1<PlaceAddress>() {
            @Override
            public void call(PlaceAddress address) {

                String addressString = "";

                if (address != null) {
                    logger.debug("Remote360Address for Remote360 execution found.");
                    // When the locale tag contains the text form of Locale.CHINA, the search form
                    // of the address is used; otherwise the display form is used.
                    addressString = localeProvider.getLocaleTag().contains(Locale.CHINA.toString()) ? address.toSearchString() : address.toDisplayString();
                } else {
                    logger.debug("No Remote360Address found. Will only show the time");
                }

                showTimestampAndAddress(timestamp, addressString);
                executionSubject.call(new TimedPlace(activeVehicle.getVin(), address, timestamp, localeProvider));
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                logger.debug("Remote360Address could not be loaded. Will only show the time", throwable);
                // The time is still shown with an empty address, which also sets customPictures
                // true.
                showTimestampAndAddress(timestamp, "");
            }
        });
    }

    private void showTimestampAndAddress(Long timestamp, String address) {

        // A null timestamp yields an empty time part. For example, a null timestamp with an empty
        // address gives a title of just "\n".
        String addressString = timestamp != null ? dateFormatter.formatDateTime(new Date(timestamp)) : "";
        customPictures.call(true);
        addressText.call(addressString + "\n" + address);
    }

    private void reinitBowlIfChanged() {

        logger.debug("Checking if 3D Bowl needs to be re-initialized ...");

        try {
            Long currentTimestamp = remoteServiceController.getExecutionTimestamp(activeVehicle.getVin());

            // Rebuilds only when both values exist and differ, for example 1000 against 2000.
            // While lastTimestamp is null, nothing is rebuilt here, and the first build comes from
            // copyAssets.
            if (lastTimestamp != null && currentTimestamp != null && !lastTimestamp.equals(currentTimestamp)) {
                reinitBowl();
            }

        } catch (ThrowableDetail | ThrowableFailure e) {
            logger.debug("Will not re-initiate Bowl. Reason: ", e);
        }
    }

    private void subscribeToExecutions() {

        // Work is subscribed on the io scheduler and observed on the computation scheduler. Null
        // places are dropped so that getTimestamp and formatAddress below can be called safely.
        subscriptions.add(remoteServiceController.getExecutionObservable().subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.computationScheduler())
                .filter(new rx.functions.Func1<TimedPlace, Boolean>() {
                    @Override
                    public Boolean call(TimedPlace place) {

                        return place != null;
                    }
                }).subscribe(new rx.functions.Action1<TimedPlace>() {
                    @Override
                    public void call(TimedPlace place) {

                        // The title uses the place's own formatted address rather than a new
                        // lookup.
                        showTimestampAndAddress(place.getTimestamp(), place.formatAddress());
                        executionSubject.call(place);
                    }
                }));
    }

    private void copyAssets() {

        // onNext carries nothing; only completion or error matters for this copy.
        assetService.confirmSecretKnowledge(activeVehicle.getVin(), "view3d", view3dPath).subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler()).subscribe(new rx.Observer<Void>() {
                    @Override
                    public void onNext(Void aVoid) {

                        // nothing here.
                    }

                    @Override
                    public void onCompleted() {

                        reinitBowl();
                    }

                    @Override
                    public void onError(Throwable e) {

                        viewState.call(RemoteServicesNotification.COPYING_DEFAULT_ASSETS_ERROR);
                    }
                });
    }

    private void reinitBowl() {

        logger.debug("Re-initiating Bowl -> Creating custom renderer config and notifying view ...");
        // Builds the config synchronously on the calling thread and publishes it to observeState
        // subscribers.
        rendererConfigSubject.call(createRendererConfig());
    }

    public Long getLastTimestamp() throws ThrowableFailure, ThrowableDetail {

        // Propagates the controller's exceptions unchanged; setImage relies on catching them.
        return remoteServiceController.getExecutionTimestamp(activeVehicle.getVin());
    }

    private AddressDetails createRendererConfig() {

        logger.debug("Creating custom renderer config now");
        String vin = activeVehicle.getVin();
        AddressDetails rendererConfig = new AddressDetails();

        // Ego model paths are set before the image lookup, so they are present even when the image
        // part falls back to defaults.
        setEgoModelPaths(rendererConfig);

        try {
            // Refreshing lastTimestamp here makes later reinitBowlIfChanged calls compare against
            // the execution this config was built for. If the call throws, the previous value is
            // kept.
            lastTimestamp = remoteServiceController.getExecutionTimestamp(vin);

            setCameraImages(rendererConfig, vin, lastTimestamp);

        } catch (ThrowableDetail | ThrowableFailure | IllegalArgumentException e) {

            logger.error("Could not provide custom pictures for renderer config for vin: " + vin + ". Will use the default pictures", e);
            customPictures.call(false);

            // setCameraImages only lets a calibration lookup failure escape. In that case, any
            // camera paths it had already set are overwritten here with the defaults, and all five
            // slots point to the default execution.
            rendererConfig.setSubThoroughfare(view3dPath + "/defaultExecution/fr.mp4");
            rendererConfig.setPostalCode(view3dPath + "/defaultExecution/ri.mp4");
            rendererConfig.setLocality(view3dPath + "/defaultExecution/le.mp4");
            rendererConfig.setCountryName(view3dPath + "/defaultExecution/re.mp4");
            rendererConfig.setFeatureName(view3dPath + "/defaultExecution/Mei-Calibration.xml");
        }

        return rendererConfig;
    }

    /**
     * Each camera lookup that fails only logs and leaves its slot unset. A calibration lookup
     * failure propagates to createRendererConfig, which then switches every slot to the defaults.
     * The slots match those used in the default branch: FRONT, RIGHT, LEFT, REAR, then
     * calibration.
     */
    private void setCameraImages(AddressDetails rendererConfig, String vin, Long timestamp) throws ThrowableFailure {

        try {
            rendererConfig.setSubThoroughfare(imageStore.getCameraFilePath(vin, timestamp, CameraPosition.FRONT));
        } catch (ThrowableFailure e) {
            logger.warn("No FRONT image was found while creating the renderer config.");
        }

        try {
            rendererConfig.setPostalCode(imageStore.getCameraFilePath(vin, timestamp, CameraPosition.RIGHT));
        } catch (ThrowableFailure e) {
            logger.warn("No RIGHT image was found while creating the renderer config.");
        }

        try {
            rendererConfig.setLocality(imageStore.getCameraFilePath(vin, timestamp, CameraPosition.LEFT));
        } catch (ThrowableFailure e) {
            logger.warn("No LEFT image was found while creating the renderer config.");
        }

        try {
            rendererConfig.setCountryName(imageStore.getCameraFilePath(vin, timestamp, CameraPosition.REAR));
        } catch (ThrowableFailure e) {
            logger.warn("No REAR image was found while creating the renderer config.");
        }

        rendererConfig.setFeatureName(imageStore.getCalibrationFilePath(vin, timestamp));
    }

    private void setEgoModelPaths(AddressDetails rendererConfig) {
        // Declared outside the try so the catch can log the body type. It stays null if
        // getBodyType itself threw.
        String egoModel = null;

        try {
            egoModel = cache.getBodyType(this.activeVehicle);
            String modelPath = cache.getEgoModelFile(egoModel);
            rendererConfig.setPhoneNumber(egoModel);
            // Only Steering.LEFT_HANDED selects the le masks. Any other value, including a null
            // steering, selects ri.
            if (Steering.LEFT_HANDED.equals(this.activeVehicle.getSteering())) {
                rendererConfig.setAdminArea(modelPath + "/calibrationMasks/le");
            } else {
                rendererConfig.setAdminArea(modelPath + "/calibrationMasks/ri");
            }
            rendererConfig.setSubAdminArea(modelPath + "/carModel");
            rendererConfig.setPremises(modelPath);
        } catch (ThrowableFailure e) {
            logger.warn("Was not able to load ego model for body type " + egoModel, e);
            logger.info("Using default ego model.");
            // The fallback uses a fixed body type value and the le masks whatever the vehicle's
            // steering is.
            rendererConfig.setPhoneNumber("G30");
            rendererConfig.setAdminArea(view3dPath + "/defaultCalibrationMasks/G30" + "/le");
            rendererConfig.setSubAdminArea(view3dPath + "/defaultEgoModel/G30");
            rendererConfig.setPremises(view3dPath + "/defaultEgoModel/G30");
        } finally {
            // Runs in both branches, so the settings path is set whether or not the ego model
            // loaded.
            rendererConfig.setThoroughfare(view3dPath + "/settings");
        }
    }

    private void loadVehicleStatus() {

        // Set before subscribing so that a resume during the load does not show the error state.
        statusLoading = true;
        vehicleStatusService.loadVehicleStatus(activeVehicle.getVin(), true).subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.computationScheduler())
                .subscribe(new rx.functions.Action1<VehicleStatus>() {
                    @Override
                    public void call(VehicleStatus vehicleStatus) {

                        statusLoading = false;
                        onVehicleStatusReceived(vehicleStatus);
                    }

                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        statusLoading = false;
                        remote360Feasible = false;
                        logger.error("Unable to load VehicleStatus in Remote360 for vin:" + activeVehicle.getVin(), throwable);

                        // only display an error if we are currently IDLE.
                        if (isIdle()) {
                            viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_ERROR_OCCURRED);
                            statusLoaded.call(true);
                        }
                    }
                });
    }

    private void onVehicleStatusReceived(VehicleStatus vehicleStatus) {

        // Reset first so that every branch other than the success branch leaves Remote360 marked
        // as not feasible.
        remote360Feasible = false;

        logger.debug("Received VehicleStatus in Remote360");

        if (vehicleStatus == null) {
            logger.error("Unable to load VehicleStatus in Remote360 for vin:" + activeVehicle.getVin() + " VehicleStatus was null");
            if (isIdle()) {
                viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_ERROR_OCCURRED);
            }
        } else if (vehicleStatus.getPublicKey() == null || vehicleStatus.getPublicKey().length() == 0) {
            logger.debug("Wanted to execute Remote360 but Vehicle had no PublicKey for vin:" + activeVehicle.getVin());
            if (isIdle()) {
                viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_ERROR_OCCURRED);
            }
        } else {
            logger.debug("Received VehicleStatus in Remote360 is good! Will allow Remote360 Execution.");
            this.vehicleStatus = vehicleStatus;
            remote360Feasible = true;

            logger.debug("Want to enable Remote360 Execution Button. Do we have an Error?:" + remoteServiceController.needsRetry());

            // When the controller is idle the button is enabled. When it is running the
            // in-progress state is shown. When it is not running but needs a retry the error state
            // is shown; otherwise the view state is left alone.
            if (isIdle()) {
                logger.debug("Enabling Remote360 Button");
                viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_CALL_NOT_IN_PROGRESS);
            } else {
                if (remoteServiceController.isRunning()) {
                    viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_CALL_IN_PROGRESS);
                } else {
                    if (remoteServiceController.needsRetry()) {
                        viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_ERROR_OCCURRED);
                    }
                }
            }
        }

        // Reached in every branch of this method, so a successful emission always signals
        // readiness, even for an unusable status.
        statusLoaded.call(true);
    }

    private void subscribeToNetworkAvailability() {

        // No scheduler is set, so the flag is written on the thread the connectivity stream emits
        // on.
        subscriptions.add(networkService.observeConnectivity().subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean networkAvailability) {

                Remote360ViewModel.this.networkAvailable = networkAvailability;
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                logger.error("Unable to get network availability update", throwable);
            }
        }));
    }

    @Override
    public void refresh() {

        // A new execution is started only when nothing is running, no retry is pending, and the
        // status is usable. For example, if these hold but the device is offline, the no-network
        // state is shown and tracked instead.
        if (!remoteServiceController.isRunning() && !remoteServiceController.needsRetry() && remote360Feasible) {
            if (!networkAvailable) {
                analytics.track(AnalyticsEvent.REMOTE360_NOT_STARTED_NO_CONNECTION);
                viewState.call(RemoteServicesNotification.DISPLAY_NO_NETWORK_CONNECTIVITY);
            } else {
                startExecution();
            }
        } else {
            logger.debug("Pressed the Remote360 Button, but no new Remote360 Process will be started. Is Remote360 currently feasible?:"
                    + remote360Feasible);
            analytics.track(AnalyticsEvent.REMOTE360_SHOW_STATUS);
            // The NoPublicKey error type is tracked whenever remote360Feasible is false, which
            // also covers a null status or a failed load.
            if (!remote360Feasible) {
                analytics.trackWithParam(AnalyticsEvent.REMOTE360_EXECUTION_FAILED, new Pair<ParameterKey, String>(
                        ParameterKey.REMOTE360_ERROR_TYPE, "NoPublicKey"));
            }
            // Every press that does not start an execution leads to the transmission screen.
            viewState.call(RemoteServicesNotification.REMOTE_VIEW_3D_TRANSMISSION_SCREEN);
        }
    }

    @Override
    public void saveImage(File directory, Bitmap bitmap) {

        try {
            // Uses a fixed file name, so each save in the same directory reuses that name. The
            // file is published only if saving succeeded.
            File file = FileUtils.saveBitmapInDirectory(directory, "remote3DViewScreenshot.jpg", bitmap, Bitmap.CompressFormat.JPEG, true);
            analytics.track(AnalyticsEvent.REMOTE360_SNAPSHOT_VIEW);
            screenshotSubject.call(file);
        } catch (IOException e) {
            logger.error("The Remote360 screen capture could not be stored.", e);
        }
    }

    @Override
    public void dismiss() {

        analytics.track(AnalyticsEvent.REMOTE360_RESET_VIEW);
        viewState.call(RemoteServicesNotification.RESET_REMOTE360_CAMERA);
    }

    private void startExecution() {

        // Checked per vin. If the check is positive, no observer is attached and the button state
        // is not changed to in progress.
        if (remoteServiceController.isOtherServiceRunning(activeVehicle.getVin())) {
            logger.debug("Current state says another Remote360 execution is already running");
            viewState.call(RemoteServicesNotification.DISPLAY_OTHER_REMOTE_SERVICE_ALREADY_RUNNING);
        } else {
            logger.debug("Current state says that we start an r360 execution / resubscribe to it");
            // Pushed before subscribing so the view shows progress even before the controller
            // emits anything.
            viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_CALL_IN_PROGRESS);
            analytics.track(AnalyticsEvent.REMOTE360_STARTED_SUCCESSFULLY_LAUNCHED);

            subscribeToProcess();
        }
    }

    private void subscribeToProcess() {

        // In RxJava 1, removing a subscription from a CompositeSubscription also unsubscribes it,
        // so at most one process observer stays attached.
        if(processSubscription != null) {
            subscriptions.remove(processSubscription);
        }

        // Resubscribe to a running execution or start a new one.
        if (remoteServiceController.isRunning()) {
            processSubscription = remoteServiceController.getRunningObservable().subscribe(createProcessObserver());
        } else {
            processSubscription = remoteServiceController
                    .startRemote360Execution(activeVehicle.getVin(), vehicleStatus.getPublicKey(), vehicleStatus.getPosition())
                    .subscribe(createProcessObserver());
        }

        subscriptions.add(processSubscription);
    }

    private rx.Observer<RemoteServiceStatus> createProcessObserver() {

        // Each call creates a fresh observer; subscribeToProcess creates one per attach.
        return new rx.Observer<RemoteServiceStatus>() {
            @Override
            public void onNext(RemoteServiceStatus remoteServiceStatus) {

                // Only FINISHED acts: it rebuilds the renderer config, which reads the
                // controller's new execution timestamp.
                handleStatus(remoteServiceStatus);
            }

            @Override
            public void onCompleted() {

                logger.debug("Remote360 Process completed. Enabling Remote360 Button");
                viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_CALL_NOT_IN_PROGRESS);
            }

            @Override
            public void onError(Throwable throwable) {

                logger.debug("Remote360 Process has thrown an Error. Enabling Remote360 Button. Type of Error: "
                        + throwable.getClass());

                // Enables the button first, so the specific state pushed next becomes the latest
                // value of viewState.
                viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_CALL_NOT_IN_PROGRESS);

                // The order of checks matters. An error whose message contains "timeout" maps to
                // the no-network state even if it is a ThrowableException, and only a
                // ThrowableException without it reaches DISPLAY_CRYPTO_ERROR.
                if (throwable instanceof ServiceTypeError) {
                    viewState.call(RemoteServicesNotification.DISPLAY_OTHER_REMOTE_SERVICE_ALREADY_RUNNING);
                } else if (throwable instanceof ServiceTypeException) {
                    viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_ERROR_OCCURRED);
                }  else if (throwable instanceof RemoteErrorException) {
                    viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_ERROR_OCCURRED);
                } else if ((throwable.getLocalizedMessage() != null && throwable.getLocalizedMessage().contains("timeout"))
                        || throwable instanceof UnknownHostException) {
                    viewState.call(RemoteServicesNotification.DISPLAY_NO_NETWORK_CONNECTIVITY);
                } else if (throwable instanceof ThrowableException) {
                    viewState.call(RemoteServicesNotification.DISPLAY_CRYPTO_ERROR);
                } else {
                    viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_ERROR_OCCURRED);
                }
            }

            private void handleStatus(RemoteServiceStatus remoteServiceStatus) {

                if (remoteServiceStatus == RemoteServiceStatus.FINISHED) {
                    reinitBowl();
                }
            }
        };
    }

    private void checkRemote360State() {

        logger.debug("Checking current Remote360 State...");

        // An error is shown when a retry is needed or when no usable vehicle status is present or loading.
        if (remoteServiceController.needsRetry() || (!remote360Feasible && !statusLoading)) {
            logger.debug("Current state says that an Error occurred. Is Remote360 currently feasible?:" + remote360Feasible);
            viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_ERROR_OCCURRED);
        } else {

            if (remoteServiceController.isRunning()) {
                // Reattaches the observer to the running execution and shows progress, unless the
                // controller reports another service running for this vin.
                startExecution();
            } else {
                logger.debug("Current state says we display 'not in progress'");
                viewState.call(RemoteServicesNotification.DISPLAY_REMOTE360_CALL_NOT_IN_PROGRESS);
            }
        }
    }

    @Override
    public void setImage(@NonNull Bitmap bitmap) {

        try {
            // The thumbnail goes into the folder of the controller's current execution, under the
            // same file name that saveImage uses.
            File directory = imageStore.getExecutionFolder(activeVehicle.getVin(), getLastTimestamp());
            FileUtils.saveBitmapInDirectory(directory, "remote3DViewScreenshot.jpg", bitmap, Bitmap.CompressFormat.JPEG, true);

        } catch (IOException ioEx) {
            logger.error("Could not save thumbnail of the current selected execution.", ioEx);
        } catch (ThrowableDetail | ThrowableFailure e) {
            logger.warn("No last chosen or even last execution was found. A thumbnail of the bowl will not be created.", e);
        } finally {
            // Runs whatever the save outcome, so the gallery screen opens even when no thumbnail
            // was written.
            analytics.track(AnalyticsEvent.REMOTE360_GALLERY);
            viewState.call(RemoteServicesNotification.REMOTE_VIEW_3D_GALLERY);
        }
    }

    private boolean isIdle() {

        // Idle means the controller is neither running nor waiting for a retry.
        return !remoteServiceController.isRunning() && !remoteServiceController.needsRetry();
    }

    @Override
    public rx.Observable<String> observeTitle() {

        return this.addressText.asObservable();
    }

    @Override
    public rx.Observable<TimedPlace> observeExecution() {

        return executionSubject.asObservable();
    }

    @Override
    public rx.Observable<Boolean> observeLoading() {

        // Emits the customPictures flag: true after a title is shown, false after the
        // default-video fallback.
        return this.customPictures.asObservable();
    }

    @Override
    public rx.Observable<Boolean> observeSaved() {

        // Emits the flag taken from isRemote360DriverDisabled in init.
        return supported.asObservable();
    }

    @Override
    public rx.Observable<RemoteServicesNotification> observeScreen() {

        return viewState.asObservable();
    }

    @Override
    public rx.Observable<File> observeFile() {

        return screenshotSubject.asObservable();
    }

    @Override
    public rx.Observable<AddressDetails> observeState() {

        return rendererConfigSubject.asObservable();
    }

    @Override
    public rx.Observable<Boolean> observeReady() {
        // Late subscribers receive every readiness signal pushed so far, because the relay replays
        // them all.
        return statusLoaded.asObservable();
    }
}
