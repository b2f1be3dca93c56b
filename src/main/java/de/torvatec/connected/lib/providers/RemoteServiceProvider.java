package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.cararea.services.RemoteCommandRunner;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.remote360.logic.Remote360Logic;
import de.torvatec.connected.lib.remote_services.presenter.RemoteServiceState;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import com.torvatec.remote.remoteCommunication.b.b.TimeOfDayFactory;

/**
 * Provider class for the RemoteServiceState instance.
 */
public final class RemoteServiceProvider implements Factory<RemoteServiceState> {
    private final RemoteServicesModule module;
    private final javax.inject.Provider<RemoteServiceExecutor> remoteServiceClientProvider;
    private final javax.inject.Provider<VehicleRepository> vehicleProvider;
    private final javax.inject.Provider<SchedulerProvider> sessionProvider;
    private final javax.inject.Provider<RemoteCommandRunner> carAreaProvider;
    private final javax.inject.Provider<TimeOfDayFactory> communicationProvider;
    private final javax.inject.Provider<ConnectivityMonitor> metricsProvider;
    private final javax.inject.Provider<VehicleStatusService> vehicleStateProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private final javax.inject.Provider<AnalyticsTracker> settingsProvider;
    /**
     * The Long from this provider is passed as the presenter's timerOffset, whatever the field
     * name says. It must therefore be in milliseconds, the unit getTimerOffsetMillis returns.
     */
    private final javax.inject.Provider<Long> timestampProvider;
    /**
     * Despite the field name, this provider supplies the EventBus argument.
     */
    private final javax.inject.Provider<EventBus> clockProvider;
    private final javax.inject.Provider<Remote360Logic> remote360Provider;

    /**
     * The asserts are skipped unless the JVM enables assertions. A null argument is then stored
     * and only fails, with a NullPointerException, when get() resolves it.
     */
    public RemoteServiceProvider(RemoteServicesModule module,
                                 javax.inject.Provider<RemoteServiceExecutor> provider,
                                 javax.inject.Provider<VehicleRepository> provider1,
                                 javax.inject.Provider<SchedulerProvider> provider2,
                                 javax.inject.Provider<RemoteCommandRunner> provider3,
                                 javax.inject.Provider<TimeOfDayFactory> provider4,
                                 javax.inject.Provider<ConnectivityMonitor> provider5,
                                 javax.inject.Provider<VehicleStatusService> provider6,
                                 javax.inject.Provider<rx.subscriptions.CompositeSubscription> provider7,
                                 javax.inject.Provider<AnalyticsTracker> provider8,
                                 javax.inject.Provider<Long> provider9,
                                 javax.inject.Provider<EventBus> provider10,
                                 javax.inject.Provider<Remote360Logic> provider11) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.remoteServiceClientProvider = provider;
        assert provider1 != null;
        this.vehicleProvider = provider1;
        assert provider2 != null;
        this.sessionProvider = provider2;
        assert provider3 != null;
        this.carAreaProvider = provider3;
        assert provider4 != null;
        this.communicationProvider = provider4;
        assert provider5 != null;
        this.metricsProvider = provider5;
        assert provider6 != null;
        this.vehicleStateProvider = provider6;
        assert provider7 != null;
        this.schedulerProvider = provider7;
        assert provider8 != null;
        this.settingsProvider = provider8;
        assert provider9 != null;
        this.timestampProvider = provider9;
        assert provider10 != null;
        this.clockProvider = provider10;
        assert provider11 != null;
        this.remote360Provider = provider11;
    }

    /**
     * Delegates without caching. Every call resolves all twelve dependencies, including the Long
     * offset, and builds a new presenter.
     */
    @Override public RemoteServiceState get() {
        return provideRemoteService();
    }

    /**
     * The providers are resolved in the module's parameter order, not field order. The null check
     * throws a NullPointerException with this message if the module returns null, which it does
     * not while it constructs a new object.
     */
    public RemoteServiceState provideRemoteService() {
        return Preconditions.checkNotNull(
                module.createRemoteService(remoteServiceClientProvider.get(), vehicleProvider.get(), sessionProvider.get(), carAreaProvider.get(), communicationProvider.get(), metricsProvider.get(), vehicleStateProvider.get(), schedulerProvider.get(), settingsProvider.get(), timestampProvider.get(), clockProvider.get(), remote360Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor. The twelve providers must keep this order, because each is stored
     * by position.
     */
    public static Factory<RemoteServiceState> create(RemoteServicesModule module,
                                                     javax.inject.Provider<RemoteServiceExecutor> provider,
                                                     javax.inject.Provider<VehicleRepository> provider1,
                                                     javax.inject.Provider<SchedulerProvider> provider2,
                                                     javax.inject.Provider<RemoteCommandRunner> provider3,
                                                     javax.inject.Provider<TimeOfDayFactory> provider4,
                                                     javax.inject.Provider<ConnectivityMonitor> provider5,
                                                     javax.inject.Provider<VehicleStatusService> provider6,
                                                     javax.inject.Provider<rx.subscriptions.CompositeSubscription> provider7,
                                                     javax.inject.Provider<AnalyticsTracker> provider8,
                                                     javax.inject.Provider<Long> provider9,
                                                     javax.inject.Provider<EventBus> provider10,
                                                     javax.inject.Provider<Remote360Logic> provider11) {
        return new RemoteServiceProvider(module, provider, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }
}
