/*
 * Supplies RemoteServiceState behind Dagger's Factory interface. On each get() it resolves twelve
 * providers and passes their values to RemoteServicesModule.createRemoteService, which returns a
 * new RemoteServicesPresenter. One of those values, the timer offset, arrives here as a boxed
 * Long, while the module takes a primitive long. TimerOffsetProvider in this package produces such
 * a Long from the module's getTimerOffsetMillis. The constructor and create only capture
 * references, so the providers are first asked for values when get() runs.
 */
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
    private final javax.inject.Provider<RemoteServiceExecutor> remoteServiceExecutorProvider;
    private final javax.inject.Provider<VehicleRepository> vehicleProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    /**
     * Yields the RemoteCommandRunner passed as the module's remoteCommandRunner argument.
     */
    private final javax.inject.Provider<RemoteCommandRunner> carAreaProvider;
    private final javax.inject.Provider<TimeOfDayFactory> timeOfDayFactoryProvider;
    private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final javax.inject.Provider<VehicleStatusService> vehicleStateProvider;
    /**
     * Resolved on every get(); whether presenters share one CompositeSubscription depends only on
     * this provider.
     */
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * The Long from this provider is passed as the presenter's timerOffset. It must therefore be
     * in milliseconds, the unit getTimerOffsetMillis returns.
     */
    private final javax.inject.Provider<Long> timerOffsetProvider;
    private final javax.inject.Provider<EventBus> eventBusProvider;
    private final javax.inject.Provider<Remote360Logic> remote360LogicProvider;

    /**
     * Stores the module and all twelve providers without resolving them. The asserts check for
     * null only when assertions are enabled. Otherwise a null provider is kept and fails with a
     * NullPointerException at the first get().
     */
    public RemoteServiceProvider(RemoteServicesModule module,
                                 javax.inject.Provider<RemoteServiceExecutor> remoteServiceExecutorProvider,
                                 javax.inject.Provider<VehicleRepository> vehicleProvider,
                                 javax.inject.Provider<SchedulerProvider> schedulerProvider,
                                 javax.inject.Provider<RemoteCommandRunner> carAreaProvider,
                                 javax.inject.Provider<TimeOfDayFactory> timeOfDayFactoryProvider,
                                 javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                 javax.inject.Provider<VehicleStatusService> vehicleStateProvider,
                                 javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
                                 javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
                                 javax.inject.Provider<Long> timerOffsetProvider,
                                 javax.inject.Provider<EventBus> eventBusProvider,
                                 javax.inject.Provider<Remote360Logic> remote360LogicProvider) {
        assert module != null;
        this.module = module;
        assert remoteServiceExecutorProvider != null;
        this.remoteServiceExecutorProvider = remoteServiceExecutorProvider;
        assert vehicleProvider != null;
        this.vehicleProvider = vehicleProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert carAreaProvider != null;
        this.carAreaProvider = carAreaProvider;
        assert timeOfDayFactoryProvider != null;
        this.timeOfDayFactoryProvider = timeOfDayFactoryProvider;
        assert connectivityMonitorProvider != null;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        assert vehicleStateProvider != null;
        this.vehicleStateProvider = vehicleStateProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert timerOffsetProvider != null;
        this.timerOffsetProvider = timerOffsetProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert remote360LogicProvider != null;
        this.remote360LogicProvider = remote360LogicProvider;
    }

    /**
     * Forwards to provideRemoteService, so both methods produce their object the same way.
     */
    @Override public RemoteServiceState get() {
        return provideRemoteService();
    }

    public RemoteServiceState provideRemoteService() {
        // Arguments are resolved left to right, in createRemoteService's parameter order.
        // timerOffsetProvider.get() returns a Long that is unboxed to long for the call, so a
        // provider that yields null throws a NullPointerException before the module runs. If the
        // module returns null, checkNotNull throws a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.createRemoteService(remoteServiceExecutorProvider.get(), vehicleProvider.get(), schedulerProvider.get(), carAreaProvider.get(), timeOfDayFactoryProvider.get(), connectivityMonitorProvider.get(), vehicleStateProvider.get(), compositeSubscriptionProvider.get(), analyticsTrackerProvider.get(), timerOffsetProvider.get(), eventBusProvider.get(), remote360LogicProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, but typed as Factory, so callers only see get().
     */
    public static Factory<RemoteServiceState> create(RemoteServicesModule module,
                                                     javax.inject.Provider<RemoteServiceExecutor> remoteServiceExecutorProvider,
                                                     javax.inject.Provider<VehicleRepository> vehicleProvider,
                                                     javax.inject.Provider<SchedulerProvider> schedulerProvider,
                                                     javax.inject.Provider<RemoteCommandRunner> carAreaProvider,
                                                     javax.inject.Provider<TimeOfDayFactory> timeOfDayFactoryProvider,
                                                     javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                                     javax.inject.Provider<VehicleStatusService> vehicleStateProvider,
                                                     javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
                                                     javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
                                                     javax.inject.Provider<Long> timerOffsetProvider,
                                                     javax.inject.Provider<EventBus> eventBusProvider,
                                                     javax.inject.Provider<Remote360Logic> remote360LogicProvider) {
        return new RemoteServiceProvider(module, remoteServiceExecutorProvider, vehicleProvider, schedulerProvider, carAreaProvider, timeOfDayFactoryProvider, connectivityMonitorProvider, vehicleStateProvider, compositeSubscriptionProvider, analyticsTrackerProvider, timerOffsetProvider, eventBusProvider, remote360LogicProvider);
    }
}
