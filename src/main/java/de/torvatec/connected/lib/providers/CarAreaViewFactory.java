package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.cararea.services.SecurityStatusSource;
import de.torvatec.connected.lib.cararea.custom_views.model.CarAreaViewModel;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.volume.VolumeUnitConverter;
import javax.inject.Provider;

/**
 * This is a factory used by dagger to create car area view model.
 */
@SuppressWarnings("all")
public final class CarAreaViewFactory implements Factory {
    /**
     * The module that builds the view model. Every call to provideCarAreaView goes through it, so
     * it is kept for the factory's lifetime.
     */
    private final CarAreaViewModule module;

    /**
     * Field names do not follow their types; this one holds a VehicleRepository provider. Only the
     * position in the createCarAreaViewModel call decides which argument each dependency fills.
     */
    private final Provider<VehicleRepository> vehicleServicesProvider;

    private final Provider<VehicleFileProvider> vehicleCommandsProvider;

    private final Provider<VehicleStatusService> vehicleInfoProvider;

    /**
     * The raw Factory type makes this return Object. It delegates so the null check in
     * provideCarAreaView also applies here.
     */
    @Override
    public Object get() {
        return provideCarAreaView();
    }

    private final Provider<EventBus> commonDataProvider;

    private final Provider<SecurityStatusSource> carAreaProvider;

    private final Provider<ChargingProfileProvider> vehicleDataProvider;

    private final Provider<UserSession> sessionProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> rxSchedulerProvider;

    private final Provider<SchedulerProvider> settingsProvider;

    private final Provider<TimeFormatter> featureProvider;

    private final Provider<DistanceFormatter> trackingProvider;

    private final Provider<VolumeUnitConverter> navigationProvider;

    private final Provider<TimeProvider> preferencesProvider;

    private final Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> optionalFlagProvider;

    public CarAreaViewFactory(
            CarAreaViewModule module,
            Provider<VehicleRepository> vehicleServicesProvider,
            Provider<VehicleFileProvider> vehicleCommandsProvider,
            Provider<VehicleStatusService> vehicleInfoProvider,
            Provider<EventBus> commonDataProvider,
            Provider<SecurityStatusSource> carAreaProvider,
            Provider<ChargingProfileProvider> vehicleDataProvider,
            Provider<UserSession> sessionProvider,
            Provider<rx.subscriptions.CompositeSubscription> rxSchedulerProvider,
            Provider<SchedulerProvider> settingsProvider,
            Provider<TimeFormatter> featureProvider,
            Provider<DistanceFormatter> trackingProvider,
            Provider<VolumeUnitConverter> navigationProvider,
            Provider<TimeProvider> preferencesProvider,
            Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> optionalFlagProvider) {
        // Assertions run only when enabled in the JVM. With them off, a null provider is stored
        // here and fails later with a NullPointerException on get().
        assert module != null;
        this.module = module;
        assert vehicleServicesProvider != null;
        this.vehicleServicesProvider = vehicleServicesProvider;
        assert vehicleCommandsProvider != null;
        this.vehicleCommandsProvider = vehicleCommandsProvider;
        assert vehicleInfoProvider != null;
        this.vehicleInfoProvider = vehicleInfoProvider;
        assert commonDataProvider != null;
        this.commonDataProvider = commonDataProvider;
        assert carAreaProvider != null;
        this.carAreaProvider = carAreaProvider;
        assert vehicleDataProvider != null;
        this.vehicleDataProvider = vehicleDataProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert rxSchedulerProvider != null;
        this.rxSchedulerProvider = rxSchedulerProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert featureProvider != null;
        this.featureProvider = featureProvider;
        assert trackingProvider != null;
        this.trackingProvider = trackingProvider;
        assert navigationProvider != null;
        this.navigationProvider = navigationProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert optionalFlagProvider != null;
        this.optionalFlagProvider = optionalFlagProvider;
    }

    /**
     * Every provider is asked again on each call, so whether dependencies are shared or fresh
     * depends on each provider's scoping. The fourteen get() results must stay in the order of
     * createCarAreaViewModel's parameters.
     */
    public CarAreaViewModel provideCarAreaView() {
        // A null from the module throws a NullPointerException with this message instead of
        // handing null to the graph.
        return Preconditions.checkNotNull(
                module.createCarAreaViewModel(
                        vehicleServicesProvider.get(),
                        vehicleCommandsProvider.get(),
                        vehicleInfoProvider.get(),
                        commonDataProvider.get(),
                        carAreaProvider.get(),
                        vehicleDataProvider.get(),
                        sessionProvider.get(),
                        rxSchedulerProvider.get(),
                        settingsProvider.get(),
                        featureProvider.get(),
                        trackingProvider.get(),
                        navigationProvider.get(),
                        preferencesProvider.get(),
                        optionalFlagProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );

    }

    /**
     * Static entry point with the same arguments as the constructor. It adds no checks of its own.
     */
    public static Factory<CarAreaViewModel> create(
            CarAreaViewModule module,
            Provider<VehicleRepository> vehicleServicesProvider,
            Provider<VehicleFileProvider> vehicleCommandsProvider,
            Provider<VehicleStatusService> vehicleInfoProvider,
            Provider<EventBus> commonDataProvider,
            Provider<SecurityStatusSource> carAreaProvider,
            Provider<ChargingProfileProvider> vehicleDataProvider,
            Provider<UserSession> sessionProvider,
            Provider<rx.subscriptions.CompositeSubscription> rxSchedulerProvider,
            Provider<SchedulerProvider> settingsProvider,
            Provider<TimeFormatter> featureProvider,
            Provider<DistanceFormatter> trackingProvider,
            Provider<VolumeUnitConverter> navigationProvider,
            Provider<TimeProvider> preferencesProvider,
            Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> optionalFlagProvider) {
        return new CarAreaViewFactory(
                module,
                vehicleServicesProvider,
                vehicleCommandsProvider,
                vehicleInfoProvider,
                commonDataProvider,
                carAreaProvider,
                vehicleDataProvider,
                sessionProvider,
                rxSchedulerProvider,
                settingsProvider,
                featureProvider,
                trackingProvider,
                navigationProvider,
                preferencesProvider,
                optionalFlagProvider);
    }
}
