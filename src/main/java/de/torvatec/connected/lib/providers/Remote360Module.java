/*
 * A stateless module holding two builders for the remote 360 picture feature. One makes the bitmap
 * provider. The other makes a picture view model that takes that provider together with the
 * execution store, a scheduler provider and a logger. Both return new objects on each call.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.logic.Remote360BitmapProvider;
import de.torvatec.connected.lib.remote360.logic.Remote360BitmapProviderImpl;
import de.torvatec.connected.lib.remote360.view3d.PictureViewModel;
import de.torvatec.connected.lib.remote360.view3d.PictureViewModelImpl;
import org.slf4j.Logger;

/**
 * Module to provide dependencies related to remote 360.
 */
public class Remote360Module {

    /**
     * Creates the remote 360 view model.
     */
    public PictureViewModel createRemote360Presenter(ExecutionStore executionStore,
                                                         Remote360BitmapProvider remote360BitmapProvider,
                                                         SchedulerProvider schedulerProvider,
                                                         Logger logger) {
        // Arguments are passed through unchanged and in order, with no null checks here.
        return new PictureViewModelImpl(executionStore, remote360BitmapProvider, schedulerProvider, logger);
    }

    /**
     * Takes no dependencies, so the result does not depend on the rest of the graph.
     */
    public Remote360BitmapProvider createRemote360Logic() {
        return new Remote360BitmapProviderImpl();
    }

}
