/*
 * Builds the Remote360ViewModel that is handed out as an ExecutionDetailViewModel, forwarding all
 * fifteen collaborators straight to its constructor with no logic of its own.
 * Remote360ControllerProvider calls createRemote360Service on each of its get() calls, so every
 * such call yields a new view model. The class has no fields, so one instance can serve any number
 * of calls without carrying state between them.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.cache2.EgoModelManager;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.view3d.ExecutionDetailViewModel;
import de.torvatec.connected.lib.remote360.view3d.Remote360ViewModel;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import java.io.File;

import org.slf4j.Logger;

/**
 * Holds no state; Remote360ControllerProvider keeps one instance and calls it on every get().
 */
public class Remote360Module3 {

    /**
     * Returns the concrete Remote360ViewModel through its ExecutionDetailViewModel type, which
     * compiles only because Remote360ViewModel is assignable to that type. No argument is checked
     * for null here; the caller's checkNotNull guards only the returned object.
     */
    public ExecutionDetailViewModel createRemote360Service(VehicleRepository vehicleRepository,
                                                            VehicleStatusService vehicleStatusService,
                                                            ConnectivityMonitor connectivityMonitor,
                                                            rx.subscriptions.CompositeSubscription compositeSubscription,
                                                            SchedulerProvider schedulerProvider,
                                                            RemoteServiceApi remoteServiceApi,
                                                            RemoteExecutionManager remoteExecutionManager,
                                                            Logger logger,
                                                            File cacheDirectory,
                                                            TimeFormatter timeFormatter,
                                                            EgoModelManager egoModelManager,
                                                            ExecutionStore executionStore,
                                                            AddressProvider addressProvider,
                                                            LocaleSource localeSource,
                                                            AnalyticsTracker analyticsTracker) {
        // The constructor takes the fifteen arguments in exactly the parameter order above.
        // Several share related types, such as the two compositeSubscription kinds and the two remote service
        // types, so any reordering must be checked against the constructor.
        return new Remote360ViewModel(vehicleRepository, vehicleStatusService, connectivityMonitor, compositeSubscription,
            schedulerProvider, remoteServiceApi, remoteExecutionManager, logger, cacheDirectory, timeFormatter, egoModelManager,
            executionStore, addressProvider, localeSource, analyticsTracker);
    }
}
