package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.view3d.ExecutionListViewModel;
import de.torvatec.connected.lib.remote360.view3d.ExecutionListViewModelImpl;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import org.slf4j.Logger;

/**
 * Module to provide Remote 360 features.
 */
public class Remote360ControllerModule {

    /**
     * Builds a new ExecutionListViewModelImpl on each call, passing all seven dependencies through
     * unchanged and in the same order. The CompositeSubscription and logger come from the caller, and nothing
     * is created here besides the view model.
     */
    public ExecutionListViewModel createRemote360Controller(rx.subscriptions.CompositeSubscription compositeSubscription,
                                                                  VehicleRepository vehicleRepository,
                                                                  ExecutionStore executionStore,
                                                                  RemoteExecutionManager executionManager,
                                                                  LocaleSource localeSource,
                                                                  AddressProvider addressProvider,
                                                                  Logger logger) {

        return new ExecutionListViewModelImpl(compositeSubscription,
                vehicleRepository,
                executionStore,
                executionManager,
                localeSource,
                addressProvider,
                logger);

    }

}
