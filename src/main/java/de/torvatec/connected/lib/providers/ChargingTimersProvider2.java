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
    private final RemoteServicesModule module;
    private final javax.inject.Provider<ChargingProfileProvider> chargingProvider;
    private final javax.inject.Provider<VehicleRepository> vehicleProvider;
    private final javax.inject.Provider<RemoteServiceExecutor> remoteServiceProvider;
    private final javax.inject.Provider<SchedulerProvider> sessionProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private final javax.inject.Provider<TimeWindowProvider> carAreaProvider;
    private final javax.inject.Provider<ChargingTimerFactory> timerRepositoryProvider;
    private final javax.inject.Provider<AnalyticsTracker> settingsProvider;
    private final javax.inject.Provider<VehicleStatusService> vehicleStateProvider;

    /**
     * The assert lines run only when the JVM has assertions enabled. Otherwise a null module or
     * provider is stored as-is and fails with a NullPointerException on the first get().
     */
    public ChargingTimersProvider2(RemoteServicesModule module,
                                   javax.inject.Provider<ChargingProfileProvider> provider,
                                   javax.inject.Provider<VehicleRepository> provider1,
                                   javax.inject.Provider<RemoteServiceExecutor> provider2,
                                   javax.inject.Provider<SchedulerProvider> provider3,
                                   javax.inject.Provider<rx.subscriptions.CompositeSubscription> provider4,
                                   javax.inject.Provider<TimeWindowProvider> provider5,
                                   javax.inject.Provider<ChargingTimerFactory> provider6,
                                   javax.inject.Provider<AnalyticsTracker> provider7,
                                   javax.inject.Provider<VehicleStatusService> provider8) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.chargingProvider = provider;
        assert provider1 != null;
        this.vehicleProvider = provider1;
        assert provider2 != null;
        this.remoteServiceProvider = provider2;
        assert provider3 != null;
        this.sessionProvider = provider3;
        assert provider4 != null;
        this.schedulerProvider = provider4;
        assert provider5 != null;
        this.carAreaProvider = provider5;
        assert provider6 != null;
        this.timerRepositoryProvider = provider6;
        assert provider7 != null;
        this.settingsProvider = provider7;
        assert provider8 != null;
        this.vehicleStateProvider = provider8;
    }

    /**
     * Nothing is cached. Each call resolves all nine dependencies again and has the module build a
     * new presenter.
     */
    @Override public ChargingTimerPresenter2 get() {
        return provideChargingTimers();
    }

    /**
     * Each provider is resolved once per call, in the order the module method takes its arguments.
     * checkNotNull throws a NullPointerException with this message if the module returns null. The
     * module always returns a freshly constructed object, so the check holds as long as that stays
     * true.
     */
    public ChargingTimerPresenter2 provideChargingTimers() {
        return Preconditions.checkNotNull(
                module.createChargingTimerService(chargingProvider.get(), vehicleProvider.get(), remoteServiceProvider.get(), sessionProvider.get(), schedulerProvider.get(), carAreaProvider.get(), timerRepositoryProvider.get(), settingsProvider.get(), vehicleStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor with the same arguments. The provider order must match the
     * constructor's, because each provider is stored by position.
     */
    public static Factory<ChargingTimerPresenter2> create(RemoteServicesModule module,
                                                          javax.inject.Provider<ChargingProfileProvider> provider,
                                                          javax.inject.Provider<VehicleRepository> provider1,
                                                          javax.inject.Provider<RemoteServiceExecutor> provider2,
                                                          javax.inject.Provider<SchedulerProvider> provider3,
                                                          javax.inject.Provider<rx.subscriptions.CompositeSubscription> provider4,
                                                          javax.inject.Provider<TimeWindowProvider> provider5,
                                                          javax.inject.Provider<ChargingTimerFactory> provider6,
                                                          javax.inject.Provider<AnalyticsTracker> provider7,
                                                          javax.inject.Provider<VehicleStatusService> provider8) {
        return new ChargingTimersProvider2(module, provider, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }
}
