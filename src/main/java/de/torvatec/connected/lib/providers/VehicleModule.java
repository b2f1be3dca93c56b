/*
 * Defines how the vehicle-side services are constructed. Each method takes already-built
 * collaborators and returns one new implementation behind an interface type, such as
 * VehicleBuilderImpl, TripsCarService or VehicleInfoService. Several Factory classes alongside
 * call these methods from their get(), so the parameters here are exactly what those factories
 * resolve from Providers. Results build on one another: the VehicleBuilder feeds
 * provideVehicleService, and the repository, file and status services made here feed
 * provideStorageCleaner and provideCurrentTripRepository. The module keeps no state, so calls may
 * happen in any order once their inputs exist.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.location.geocode.RemoteLocationConverter;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote360.cache2.EgoModelManager;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;
import de.torvatec.connected.lib.remote_services.notification.RemoteNotificationCallback;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;
import de.torvatec.connected.lib.trips.services.TripsCarService;
import de.torvatec.connected.lib.vehicle.info.factory.VehicleBuilder;
import de.torvatec.connected.lib.vehicle.info.factory.VehicleBuilderImpl;
import de.torvatec.connected.lib.vehicle.services.CachedVehicleStatusService;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileService;
import de.torvatec.connected.lib.vehicle.services.EmptyVehicleListService;
import de.torvatec.connected.lib.vehicle.services.StorageCleaner;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleImageService;
import de.torvatec.connected.lib.vehicle.services.VehicleFinderService;
import de.torvatec.connected.lib.vehicle.services.VehicleInfoService;
import de.torvatec.connected.lib.vehicle.services.VehicleListLoader;
import de.torvatec.connected.lib.vehicle.services.VehicleLocationProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

public class VehicleModule {

    /**
     * Returns a new VehicleBuilderImpl on each call, with the capabilities object handed to its
     * constructor.
     */
    public VehicleBuilder provideVehicleAdapter(VehicleCapabilities vehicleCapabilities) {
        return new VehicleBuilderImpl(vehicleCapabilities);
    }

    /**
     * Picks the implementation at call time from a boolean resource. When the flag is true, the
     * result is a VehicleListLoader that also needs the builder, RemoteService and schedulers.
     * When it is false, an EmptyVehicleListService is built from only the store and event bus, and
     * the other arguments go unused.
     */
    public VehicleRepository provideVehicleService(VehicleBuilder vehicleBuilder, VehicleStore vehicleStore, RemoteService remoteService, SchedulerProvider schedulers, EventBus eventBus, Resources res) {
        // The resource flag decides whether the vehicle list is downloaded or left empty
        if (res.getBoolean(R.bool.SHOULD_DOWNLOAD_VEHICLE_LIST)) {
            return new VehicleListLoader(vehicleBuilder, vehicleStore, remoteService, schedulers, eventBus);
        } else {
            return new EmptyVehicleListService(vehicleStore, eventBus);
        }
    }

    public VehicleFileProvider provideVehicleFileProvider(VehicleStore vehicleStore, RemoteService remoteService, SchedulerProvider schedulers, EventBus eventBus) {
        return new VehicleImageService(vehicleStore, remoteService, schedulers, eventBus);
    }

    public VehicleStatusService provideVehicleStatusService(VehicleStore vehicleStore, RemoteService remoteService, SchedulerProvider schedulers, EventBus eventBus) {
        return new CachedVehicleStatusService(vehicleStore, remoteService, schedulers, eventBus);
    }

    /**
     * Passes its five arguments straight to TripsCarService in the order received. The
     * VehicleRepository parameter is the interface that provideVehicleService returns.
     */
    public CurrentTripRepository provideCurrentTripRepository(RemoteService remoteService, VehicleRepository vehicleRepository, RemoteNotificationCallback remoteConnectionCallback, RemoteLocationConverter locationConverter, SchedulerProvider schedulerProvider) {
        return new TripsCarService(remoteService, vehicleRepository, remoteConnectionCallback, locationConverter, schedulerProvider);
    }

    public ChargingProfileProvider provideChargingProfileProvider(VehicleStore vehicleStore, RemoteService remoteService, SchedulerProvider schedulers, EventBus eventBus) {
        return new ChargingProfileService(vehicleStore, remoteService, schedulers, eventBus);
    }

    /**
     * VehicleFinderService takes the ValueStore third and the SchedulerProvider fourth, so the
     * arguments are reordered here. Keep that mapping when changing either signature.
     */
    public VehicleLocationProvider provideVehicleLocationProvider(VehicleStore vehicleStore, RemoteService remoteService, SchedulerProvider schedulerProvider, EventBus eventBus, ValueStore valueStore, ConditionFactory conditionFactory, AnalyticsTracker tracker) {
        return new VehicleFinderService(vehicleStore, remoteService, valueStore, schedulerProvider, eventBus, conditionFactory, tracker);
    }

    /**
     * Returns a VehicleInfoService typed as StorageCleaner. It combines the repository, file and
     * status services with analytics, the EgoModelManager and schedulers.
     */
    public StorageCleaner provideStorageCleaner(VehicleRepository vehicleService, VehicleFileProvider vehicleFileProvider, VehicleStatusService vehicleStatusService, AnalyticsTracker analytics, EgoModelManager egoModelManager, SchedulerProvider schedulerProvider) {
        return new VehicleInfoService(vehicleService, vehicleFileProvider, vehicleStatusService, analytics, egoModelManager, schedulerProvider);
    }

}
