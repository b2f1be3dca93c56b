/*
 * Supplies a VehicleImagePresenter by pulling a remote service, a vehicle file provider, a
 * scheduler provider and a composite subscription from their providers. It passes them to
 * BenderModule.createBenderHelper, which builds a VehicleImageLoader from them. get forwards to
 * provideBenderHelper and caches nothing, so every call reads all four providers and runs the
 * module again.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.bender.presenter.VehicleImagePresenter;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;

public final class BenderHelperProvider implements dagger.internal.Factory<VehicleImagePresenter> {
    private final BenderModule module;
    private final javax.inject.Provider<RemoteService> remoteServiceProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
    /**
     * The field is named vehicleFileProvider but holds the provider of a VehicleFileProvider, so
     * its get returns the VehicleFileProvider service itself.
     */
    private final javax.inject.Provider<VehicleFileProvider> vehicleFileProvider;

    @Override
    public VehicleImagePresenter get() {
        return provideBenderHelper();
    }

    /**
     * The constructor order (remote, vehicle file, scheduler provider, composite subscription) is not the
     * field order. create and the module call follow the constructor order.
     */
    public BenderHelperProvider(BenderModule module, javax.inject.Provider<RemoteService> remoteServiceProvider, javax.inject.Provider<VehicleFileProvider> vehicleFileProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
        assert module != null;
        this.module = module;
        assert remoteServiceProvider != null;
        this.remoteServiceProvider = remoteServiceProvider;
        assert vehicleFileProvider != null;
        this.vehicleFileProvider = vehicleFileProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    }

    /**
     * Reads the providers in the constructor's order and passes them positionally. A null from
     * createBenderHelper makes checkNotNull throw a NullPointerException instead of returning
     * null.
     */
    public VehicleImagePresenter provideBenderHelper() {
        return dagger.internal.Preconditions.checkNotNull(this.module.createBenderHelper(this.remoteServiceProvider.get(), this.vehicleFileProvider.get(), this.schedulerProvider.get(), this.compositeSubscriptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that takes exactly the constructor's arguments in the same order and adds
     * no other work.
     */
    public static dagger.internal.Factory<VehicleImagePresenter> create(BenderModule module, javax.inject.Provider<RemoteService> remoteServiceProvider, javax.inject.Provider<VehicleFileProvider> vehicleFileProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
        return new BenderHelperProvider(module, remoteServiceProvider, vehicleFileProvider, schedulerProvider, compositeSubscriptionProvider);
    }
}
