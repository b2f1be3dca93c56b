/*
 * Holds the construction recipes for the watch feature. Each method builds a new object from its
 * arguments, and the module keeps no fields or shared state. The parameter and return types line
 * up into a chain. The vehicle, trip, geocoder and fuel sources feed SnapshotProvider. That
 * service type feeds GearResponseFactory and GearWatchRepositoryImpl. The repository and response
 * factory feed the state provider, remote executor and action handler. Those, with the event bus
 * built over a bridge, end in GearSocketController.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;

import com.velmeto.api.services.GeoCoder;
import com.samsung.android.sdk.accessory.SA;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.driver_sync.local.LocalDriverSyncApi;
import de.torvatec.connected.lib.gear_watch.actions.GearActionHandler;
import de.torvatec.connected.lib.gear_watch.actions.GearActionHandlerImpl;
import de.torvatec.connected.lib.gear_watch.actions.GearActionSource;
import de.torvatec.connected.lib.gear_watch.actions.GearStateProvider;
import de.torvatec.connected.lib.gear_watch.actions.RemoteCommandExecutor;
import de.torvatec.connected.lib.gear_watch.actions.VehicleFinderStateProvider;
import de.torvatec.connected.lib.gear_watch.bridge.GearWatchBridge;
import de.torvatec.connected.lib.gear_watch.bridge.GearWatchBridgeImpl;
import de.torvatec.connected.lib.gear_watch.bridge.GearWatchEventBus;
import de.torvatec.connected.lib.gear_watch.bridge.GearWatchEventBusImpl;
import de.torvatec.connected.lib.gear_watch.connection.GearConnection;
import de.torvatec.connected.lib.gear_watch.connection.GearSocketController;
import de.torvatec.connected.lib.gear_watch.model.snapshot.GearResponseFactory;
import de.torvatec.connected.lib.gear_watch.state.GearActionStateStore;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchRepository;
import de.torvatec.connected.lib.gear_watch.data.repository.GearWatchRepositoryImpl;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchService;
import de.torvatec.connected.lib.gear_watch.snapshot.SnapshotProvider;
import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.DefaultVehicleMapper;
import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.GearWatchConfigSource;
import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.VehicleDataProvider;
import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.VehicleMapper;
import de.torvatec.connected.lib.gear_watch.snapshot.fuel.FuelProvider;
import de.torvatec.connected.lib.gear_watch.snapshot.fuel.FuelSource;
import de.torvatec.connected.lib.gear_watch.model.snapshot.geocoding.GearWatchGeocoder;
import de.torvatec.connected.lib.gear_watch.model.snapshot.geocoding.ReverseGeocoder;
import de.torvatec.connected.lib.gear_watch.model.snapshot.trip.ChassisSource;
import de.torvatec.connected.lib.gear_watch.model.snapshot.trip.TripInfoProvider;
import de.torvatec.connected.lib.gear_watch.notification.GearNotifier;
import de.torvatec.connected.lib.gear_watch.notification.SamsungGearNotifier;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.trips.model.TripRepository;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.volume.VolumeUnitConverter;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.services.VehicleLocationProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

public class GearWatchModule {

    /**
     * Returns a new instance on each call, and the module keeps no reference to it.
     */
    public SA provideSamsungAccessory(){
        return new SA();
    }

    /**
     * Takes no arguments and returns a fresh bridge per call. Whether several buses share one
     * bridge depends on how callers scope this result.
     */
    public GearWatchBridge provideGearWatchConnector() {
        return new GearWatchBridgeImpl();
    }

    public GearWatchEventBus provideGearWatchAppSession(GearWatchBridge gearWatchClient) {
        // A new Gson is created for every event bus, so no instance is shared between
        // buses.
        return new GearWatchEventBusImpl(gearWatchClient, new com.google.gson.Gson());

    }

    /**
     * The door-unlock flag is read from the GEAR_APP_SUPPORTS_DOOR_UNLOCK_US boolean resource and
     * passed as a primitive. A mapper built earlier keeps the value it was given.
     */
    public VehicleMapper provideDoorUnlockSupport(Resources resources){
        return new DefaultVehicleMapper(resources.getBoolean(R.bool.GEAR_APP_SUPPORTS_DOOR_UNLOCK_US));
    }

    /**
     * Combines repository and mapper into the GearWatchConfigSource that
     * provideGearWatchAppController takes as its first argument.
     */
    public GearWatchConfigSource provideDoorUnlockController(VehicleRepository vehicleService, VehicleMapper vehicleMapper) {
        return new VehicleDataProvider(vehicleService, vehicleMapper);
    }


    /**
     * Arguments reach TripInfoProvider by position in the order received. The result is the
     * ChassisSource that provideGearWatchAppController takes second.
     */
    public ChassisSource provideDriverSyncController(LocalDriverSyncApi driverSync, TripRepository trips, LocationRepository locations, TimeFormatter timeFormatter) {
        return new TripInfoProvider(driverSync,trips,locations,timeFormatter);
    }

    /**
     * The GeoCoder argument is passed through untouched, alongside the vehicle store and the time
     * formatter.
     */
    public GearWatchGeocoder provideGeoCoderController(VehicleStore vehicleStore, TimeFormatter timeFormatter, GeoCoder geoCoder) {
        return new ReverseGeocoder(vehicleStore, timeFormatter,geoCoder);
    }

    /**
     * Returns a FuelProvider built from the store, time and distance formatters and the volume
     * converter. GearWatchPresenterFactory reaches it through this method name.
     */
    public FuelSource provideLocationController(VehicleStore vehicleStore, TimeFormatter timeFormatter, DistanceFormatter distanceFormatter, VolumeUnitConverter volumeUnitConverter) {
        return new FuelProvider(vehicleStore, timeFormatter, distanceFormatter, volumeUnitConverter);
    }

    public GearWatchService provideGearWatchAppController(GearWatchConfigSource gearWatchConfigSource, ChassisSource chassisSource, GearWatchGeocoder gearWatchGeocoder, FuelSource fuelSource) {
        // The four sources reach SnapshotProvider by position in the order received.
        return new SnapshotProvider(gearWatchConfigSource, chassisSource, gearWatchGeocoder, fuelSource);
    }

    /**
     * Takes a GearWatchService, such as the one from provideGearWatchAppController, as
     * provideGearWatchRepository also does. Whether both receive the same instance depends on the
     * caller.
     */
    public GearResponseFactory provideGearResponseFactory(GearWatchService gearWatchService) {
        return new GearResponseFactory(gearWatchService);
    }

    /**
     * Wraps the service in GearWatchRepositoryImpl. The result is what the state provider, remote
     * executor and socket controller take as their repository.
     */
    public GearWatchRepository provideGearWatchRepository(GearWatchService gearWatchService) {
        return new GearWatchRepositoryImpl(gearWatchService);
    }

    /**
     * Builds the notifier from the application context and resources. Its GearNotifier type is
     * what provideGearWatchRemotePresenter expects.
     */
    public GearNotifier provideGearWatchContext(Context appContext, Resources resources) {
        return new SamsungGearNotifier(appContext, resources);
    }

    /**
     * The eventBus parameter is the common EventBus type, not the GearWatchEventBus built over the
     * bridge.
     */
    public VehicleFinderStateProvider provideGearWatchTripPresenter(LoginStatus loginStatus, TripRepository tripRepository, EventBus eventBus, GearWatchRepository gearWatchRepository) {
        return new GearStateProvider(loginStatus, tripRepository, eventBus, gearWatchRepository);
    }

    /**
     * remoteCommandBusy is a BehaviorRelay supplied from outside, so any other holder of the same
     * relay sees the busy flag this executor publishes.
     */
    public GearActionSource provideGearWatchRemotePresenter(RemoteServiceExecutor remoteServices, GearWatchRepository gearWatchRepository, GearNotifier gearNotifier, AnalyticsTracker analyticsTracker, SchedulerProvider schedulerProvider, com.jakewharton.rxrelay.BehaviorRelay<Boolean> remoteCommandBusy) {
        return new RemoteCommandExecutor(remoteServices, gearWatchRepository, gearNotifier, analyticsTracker, schedulerProvider,remoteCommandBusy);
    }

    /**
     * A new GearActionStateStore is created inside this call, so each handler gets its own state
     * store that no other object built here receives.
     */
    public GearActionHandler provideGearWatchVehiclePresenter(VehicleStatusService vehicleStatusService, VehicleLocationProvider vehicleLocationProvider, CurrentTripRepository currentTripRepository, LocationRegionProvider locationRegionProvider, GearResponseFactory gearResponseFactory, GearNotifier gearNotifier, AnalyticsTracker analyticsTracker, SchedulerProvider schedulerProvider) {
        return new GearActionHandlerImpl(vehicleStatusService, vehicleLocationProvider, currentTripRepository, locationRegionProvider, gearResponseFactory, new GearActionStateStore(), analyticsTracker, schedulerProvider);
    }

    /**
     * Last step of the chain. It hands the event bus, session, repository, state provider, action
     * source, handler and a CompositeSubscription to GearSocketController by position.
     */
    public GearConnection provideGearWatchMainPresenter(GearWatchEventBus gearWatchEventBus, UserSession userSession, GearWatchRepository gearWatchRepository, VehicleFinderStateProvider vehicleFinderStateProvider, GearActionSource gearActionSource, GearActionHandler gearActionHandler, rx.subscriptions.CompositeSubscription compositeSubscription) {
        return new GearSocketController(gearWatchEventBus, userSession, gearWatchRepository, vehicleFinderStateProvider, gearActionSource, gearActionHandler, compositeSubscription);
    }


}
