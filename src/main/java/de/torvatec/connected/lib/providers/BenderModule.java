/*
 * Factory methods for the storage, presenter and image-loader objects. Each call builds a new
 * object from its arguments and keeps no state in the module. The *Provider classes in this
 * package call these methods with values drawn from injected providers.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.bender.presenter.VehicleImagePresenter;
import de.torvatec.connected.lib.bender.presenter.VehicleImageLoader;
import de.torvatec.connected.lib.bender.presenter.BenderPresenter;
import de.torvatec.connected.lib.bender.presenter.BenderPresenterImpl;
import de.torvatec.connected.lib.bender.settings.BenderStorage;
import de.torvatec.connected.lib.bender.settings.BenderSettingsImpl;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.setup.ContextSetup;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;

public class BenderModule {

    /**
     * Wraps the given PreferenceStore in a BenderSettingsImpl, which is returned as a
     * BenderStorage.
     */
    public BenderStorage createBenderAdapter(PreferenceStore preferenceStore) {
        return new BenderSettingsImpl(preferenceStore);
    }

    /**
     * The six arguments match the order used by BenderServiceProvider.provideBenderService.
     */
    public BenderPresenter createBenderService(UserSession userSession, BenderStorage benderStorage, ContextSetup contextSetup, ConnectedApplication connectedApplication, rx.subscriptions.CompositeSubscription compositeSubscription, com.jakewharton.rxrelay.BehaviorRelay<Boolean> bcoAvailable) {
        // The application object is not passed on. The presenter receives only its
        // isLeakCanaryInstalled flag and its Resources, inserted between contextSetup and
        // compositeSubscription.
        return new BenderPresenterImpl(userSession, benderStorage, contextSetup, connectedApplication.isLeakCanaryInstalled(), connectedApplication.getResources(), compositeSubscription, bcoAvailable);
    }

    /**
     * Passes all four arguments unchanged and in the same order to VehicleImageLoader.
     */
    public VehicleImagePresenter createBenderHelper(RemoteService remoteService, VehicleFileProvider vehicleFileProvider, SchedulerProvider schedulerProvider, rx.subscriptions.CompositeSubscription compositeSubscription) {
        return new VehicleImageLoader(remoteService, vehicleFileProvider, schedulerProvider, compositeSubscription);
    }
}
