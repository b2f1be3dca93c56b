/*
 * Supplies DoorUnlockViewModel behind Dagger's Factory interface. Each get() resolves five
 * providers and passes their values to RemoteServicesModule.createRemoteServiceStatus, which
 * builds a DoorUnlockViewModelImpl with them in the same order. The constructor and create only
 * capture the module and the providers, so no dependency is created before get().
 * RemoteServiceProvider also takes a RemoteServiceExecutor, VehicleRepository, SchedulerProvider
 * and CompositeSubscription. Whether the two get the same instances depends on the providers each
 * is given.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote_services.presenter.DoorUnlockViewModel;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceStatusSource;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

/**
 * Provider class for the DoorUnlockViewModel instance.
 */
public final class RemoteServiceStatusProvider implements Factory<DoorUnlockViewModel> {
    private final RemoteServicesModule module;
    /**
     * Yields the RemoteServiceStatusSource passed as the module's first argument.
     */
    private final javax.inject.Provider<RemoteServiceStatusSource> remoteServiceClientProvider;
    private final javax.inject.Provider<RemoteServiceExecutor> remoteServiceExecutorProvider;
    private final javax.inject.Provider<VehicleRepository> vehicleProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

    /**
     * Stores the references unresolved. The null asserts take effect only when assertions are
     * enabled, so a null provider otherwise fails at the first get().
     */
    public RemoteServiceStatusProvider(RemoteServicesModule module,
                                       javax.inject.Provider<RemoteServiceStatusSource> remoteServiceClientProvider,
                                       javax.inject.Provider<RemoteServiceExecutor> remoteServiceExecutorProvider,
                                       javax.inject.Provider<VehicleRepository> vehicleProvider,
                                       javax.inject.Provider<SchedulerProvider> schedulerProvider,
                                       javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
        assert module != null;
        this.module = module;
        assert remoteServiceClientProvider != null;
        this.remoteServiceClientProvider = remoteServiceClientProvider;
        assert remoteServiceExecutorProvider != null;
        this.remoteServiceExecutorProvider = remoteServiceExecutorProvider;
        assert vehicleProvider != null;
        this.vehicleProvider = vehicleProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    }

    @Override public DoorUnlockViewModel get() {
        return provideRemoteServiceStatus();
    }

    public DoorUnlockViewModel provideRemoteServiceStatus() {
        // Providers are resolved in the module's parameter order, so a provider that throws stops
        // the later ones from being asked. A null from the module makes checkNotNull throw a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.createRemoteServiceStatus(remoteServiceClientProvider.get(), remoteServiceExecutorProvider.get(), vehicleProvider.get(), schedulerProvider.get(), compositeSubscriptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, but typed as Factory, so callers only see get().
     */
    public static Factory<DoorUnlockViewModel> create(RemoteServicesModule module,
                                                      javax.inject.Provider<RemoteServiceStatusSource> remoteServiceClientProvider,
                                                      javax.inject.Provider<RemoteServiceExecutor> remoteServiceExecutorProvider,
                                                      javax.inject.Provider<VehicleRepository> vehicleProvider,
                                                      javax.inject.Provider<SchedulerProvider> schedulerProvider,
                                                      javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
        return new RemoteServiceStatusProvider(module, remoteServiceClientProvider, remoteServiceExecutorProvider, vehicleProvider, schedulerProvider, compositeSubscriptionProvider);
    }
}
