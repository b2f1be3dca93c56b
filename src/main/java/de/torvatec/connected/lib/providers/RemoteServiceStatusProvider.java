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
    private final javax.inject.Provider<RemoteServiceStatusSource> remoteServiceClientProvider;
    private final javax.inject.Provider<RemoteServiceExecutor> remoteRequestProvider;
    private final javax.inject.Provider<VehicleRepository> vehicleProvider;
    private final javax.inject.Provider<SchedulerProvider> sessionProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;

    /**
     * The asserts only take effect when assertions are enabled. Without them, a null provider is
     * stored and fails later, on the first get().
     */
    public RemoteServiceStatusProvider(RemoteServicesModule module,
                                       javax.inject.Provider<RemoteServiceStatusSource> provider,
                                       javax.inject.Provider<RemoteServiceExecutor> provider1,
                                       javax.inject.Provider<VehicleRepository> provider2,
                                       javax.inject.Provider<SchedulerProvider> provider3,
                                       javax.inject.Provider<rx.subscriptions.CompositeSubscription> provider4) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.remoteServiceClientProvider = provider;
        assert provider1 != null;
        this.remoteRequestProvider = provider1;
        assert provider2 != null;
        this.vehicleProvider = provider2;
        assert provider3 != null;
        this.sessionProvider = provider3;
        assert provider4 != null;
        this.schedulerProvider = provider4;
    }

    /**
     * Delegates without caching, so every call yields a new DoorUnlockViewModelImpl built from
     * freshly resolved dependencies.
     */
    @Override public DoorUnlockViewModel get() {
        return provideRemoteServiceStatus();
    }

    /**
     * Throws a NullPointerException with this message if the module ever returns null. The module
     * currently constructs a new object on every call, so this does not happen.
     */
    public DoorUnlockViewModel provideRemoteServiceStatus() {
        return Preconditions.checkNotNull(
                module.createRemoteServiceStatus(remoteServiceClientProvider.get(), remoteRequestProvider.get(), vehicleProvider.get(), sessionProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor. The five providers must be given in the same order, since each is
     * stored by position.
     */
    public static Factory<DoorUnlockViewModel> create(RemoteServicesModule module,
                                                      javax.inject.Provider<RemoteServiceStatusSource> provider,
                                                      javax.inject.Provider<RemoteServiceExecutor> provider1,
                                                      javax.inject.Provider<VehicleRepository> provider2,
                                                      javax.inject.Provider<SchedulerProvider> provider3,
                                                      javax.inject.Provider<rx.subscriptions.CompositeSubscription> provider4) {
        return new RemoteServiceStatusProvider(module, provider, provider1, provider2, provider3, provider4);
    }
}
