/*
 * Builds ChargingTimerPresenter2 objects behind Dagger's Factory interface. It keeps one
 * javax.inject.Provider for each dependency and hands construction to
 * RemoteServicesModule.createChargingTimerService. The constructor, or the static create method,
 * captures the module and nine providers once. Each later get() call resolves every provider and
 * passes the results to the module, which, as shown, returns a new ChargingTimerPresenter. Whether
 * presenters share dependencies such as the CompositeSubscription is decided by what those
 * providers return, not by this class.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.cararea.services.TimeWindowProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory;
import de.torvatec.connected.lib.remote_services.charging_timers.presenter.ChargingTimerPresenter2;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

/**
 * Provider class for the ChargingTimerPresenter2 instance.
 */
public final class ChargingTimersProvider2 implements Factory<ChargingTimerPresenter2> {
    /**
     * The module that does the actual construction; get() uses only its createChargingTimerService
     * method.
     */
    private final RemoteServicesModule module;
    private final javax.inject.Provider<ChargingProfileProvider> chargingProfileProvider;
    private final javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider;
    private final javax.inject.Provider<RemoteServiceExecutor> remoteServiceExecutorProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    /**
     * Resolved again on every get(), so each presenter gets whatever this provider yields at that
     * moment.
     */
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
    private final javax.inject.Provider<TimeWindowProvider> timeWindowProvider;
    private final javax.inject.Provider<ChargingTimerFactory> chargingTimerFactoryProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final javax.inject.Provider<VehicleStatusService> vehicleStateProvider;

    /**
     * Stores the module and the nine providers without calling any of them, so no dependency is
     * created until get() runs. Each assert checks for null only when the JVM runs with assertions
     * enabled. Otherwise a null provider is stored and fails with a NullPointerException at the
     * first get().
     */
    public ChargingTimersProvider2(RemoteServicesModule module,
                                   javax.inject.Provider<ChargingProfileProvider> chargingProfileProvider,
                                   javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider,
                                   javax.inject.Provider<RemoteServiceExecutor> remoteServiceExecutorProvider,
                                   javax.inject.Provider<SchedulerProvider> schedulerProvider,
                                   javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
                                   javax.inject.Provider<TimeWindowProvider> timeWindowProvider,
                                   javax.inject.Provider<ChargingTimerFactory> chargingTimerFactoryProvider,
                                   javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
                                   javax.inject.Provider<VehicleStatusService> vehicleStateProvider) {
        assert module != null;
        this.module = module;
        assert chargingProfileProvider != null;
        this.chargingProfileProvider = chargingProfileProvider;
        assert vehicleRepositoryProvider != null;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        assert remoteServiceExecutorProvider != null;
        this.remoteServiceExecutorProvider = remoteServiceExecutorProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert timeWindowProvider != null;
        this.timeWindowProvider = timeWindowProvider;
        assert chargingTimerFactoryProvider != null;
        this.chargingTimerFactoryProvider = chargingTimerFactoryProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert vehicleStateProvider != null;
        this.vehicleStateProvider = vehicleStateProvider;
    }

    /**
     * Dagger's Factory entry point; it forwards to provideChargingTimers, so both methods build
     * the result the same way.
     */
    @Override public ChargingTimerPresenter2 get() {
        return provideChargingTimers();
    }

    public ChargingTimerPresenter2 provideChargingTimers() {
        // The providers are resolved left to right, in the order of createChargingTimerService's
        // parameters, so a provider that throws stops the later ones from being asked.
        // Preconditions.checkNotNull throws a NullPointerException with the given message if the
        // module returns null.
        return Preconditions.checkNotNull(
                module.createChargingTimerService(chargingProfileProvider.get(), vehicleRepositoryProvider.get(), remoteServiceExecutorProvider.get(), schedulerProvider.get(), compositeSubscriptionProvider.get(), timeWindowProvider.get(), chargingTimerFactoryProvider.get(), analyticsTrackerProvider.get(), vehicleStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same result as calling the constructor, but typed as the Factory interface, so callers
     * depend only on get().
     */
    public static Factory<ChargingTimerPresenter2> create(RemoteServicesModule module,
                                                          javax.inject.Provider<ChargingProfileProvider> chargingProfileProvider,
                                                          javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider,
                                                          javax.inject.Provider<RemoteServiceExecutor> remoteServiceExecutorProvider,
                                                          javax.inject.Provider<SchedulerProvider> schedulerProvider,
                                                          javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
                                                          javax.inject.Provider<TimeWindowProvider> timeWindowProvider,
                                                          javax.inject.Provider<ChargingTimerFactory> chargingTimerFactoryProvider,
                                                          javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
                                                          javax.inject.Provider<VehicleStatusService> vehicleStateProvider) {
        return new ChargingTimersProvider2(module, chargingProfileProvider, vehicleRepositoryProvider, remoteServiceExecutorProvider, schedulerProvider, compositeSubscriptionProvider, timeWindowProvider, chargingTimerFactoryProvider, analyticsTrackerProvider, vehicleStateProvider);
    }
}
