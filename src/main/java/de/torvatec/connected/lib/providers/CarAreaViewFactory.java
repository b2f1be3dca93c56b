/*
 * Holds fourteen providers plus a CarAreaViewModule. On each get(), it resolves all of them and
 * passes the results in a fixed order to the module's createCarAreaViewModel, returning the
 * CarAreaViewModel after a null check. The factory keeps no built objects, so every call asks each
 * provider again; whether that yields shared or new dependencies depends on how those providers
 * are bound. The fields, the constructor, create() and the module call all list the dependencies
 * in the same order.
 */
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
     * Module whose createCarAreaViewModel does the actual construction. It is set once in the
     * constructor and never replaced.
     */
    private final CarAreaViewModule module;

    private final Provider<VehicleRepository> vehicleRepositoryProvider;

    private final Provider<VehicleFileProvider> vehicleFileProvider;

    private final Provider<VehicleStatusService> vehicleStatusServiceProvider;

    /**
     * get() sits between the field declarations. That placement has no effect, because every field
     * is assigned in the constructor before get() can run.
     */
    @Override
    public Object get() {
        return provideCarAreaView();
    }

    private final Provider<EventBus> eventBusProvider;

    private final Provider<SecurityStatusSource> securityStatusSourceProvider;

    private final Provider<ChargingProfileProvider> chargingProfileProvider;

    private final Provider<UserSession> sessionProvider;

    /**
     * Each view model receives whatever CompositeSubscription this provider yields. If the binding
     * returns a shared instance, unsubscribing it from one holder also ends every subscription
     * other holders added to it.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<TimeFormatter> timeFormatterProvider;

    private final Provider<DistanceFormatter> distanceFormatterProvider;

    private final Provider<VolumeUnitConverter> volumeUnitConverterProvider;

    private final Provider<TimeProvider> timeProvider;

    /**
     * A BehaviorRelay replays its latest value, if any, to each new subscriber. This lets the view
     * model see the current Boolean as soon as it subscribes rather than waiting for the next
     * change.
     */
    private final Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> bcoAvailableProvider;

    /**
     * Each argument is assert-checked before assignment. The asserts only fire with assertions
     * enabled; otherwise a null provider is kept and surfaces as a NullPointerException on the
     * first get().
     */
    public CarAreaViewFactory(
            CarAreaViewModule module,
            Provider<VehicleRepository> vehicleRepositoryProvider,
            Provider<VehicleFileProvider> vehicleFileProvider,
            Provider<VehicleStatusService> vehicleStatusServiceProvider,
            Provider<EventBus> eventBusProvider,
            Provider<SecurityStatusSource> securityStatusSourceProvider,
            Provider<ChargingProfileProvider> chargingProfileProvider,
            Provider<UserSession> sessionProvider,
            Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<TimeFormatter> timeFormatterProvider,
            Provider<DistanceFormatter> distanceFormatterProvider,
            Provider<VolumeUnitConverter> volumeUnitConverterProvider,
            Provider<TimeProvider> timeProvider,
            Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> bcoAvailableProvider) {
        assert module != null;
        this.module = module;
        assert vehicleRepositoryProvider != null;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        assert vehicleFileProvider != null;
        this.vehicleFileProvider = vehicleFileProvider;
        assert vehicleStatusServiceProvider != null;
        this.vehicleStatusServiceProvider = vehicleStatusServiceProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert securityStatusSourceProvider != null;
        this.securityStatusSourceProvider = securityStatusSourceProvider;
        assert chargingProfileProvider != null;
        this.chargingProfileProvider = chargingProfileProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert timeFormatterProvider != null;
        this.timeFormatterProvider = timeFormatterProvider;
        assert distanceFormatterProvider != null;
        this.distanceFormatterProvider = distanceFormatterProvider;
        assert volumeUnitConverterProvider != null;
        this.volumeUnitConverterProvider = volumeUnitConverterProvider;
        assert timeProvider != null;
        this.timeProvider = timeProvider;
        assert bcoAvailableProvider != null;
        this.bcoAvailableProvider = bcoAvailableProvider;
    }

    /**
     * Arguments must follow createCarAreaViewModel's parameter order. No two of them share a type
     * here, so a mismatch would fail to compile rather than pass the wrong object. A null result
     * throws NullPointerException carrying the message below.
     */
    public CarAreaViewModel provideCarAreaView() {
        return Preconditions.checkNotNull(
                module.createCarAreaViewModel(
                        vehicleRepositoryProvider.get(),
                        vehicleFileProvider.get(),
                        vehicleStatusServiceProvider.get(),
                        eventBusProvider.get(),
                        securityStatusSourceProvider.get(),
                        chargingProfileProvider.get(),
                        sessionProvider.get(),
                        compositeSubscriptionProvider.get(),
                        schedulerProvider.get(),
                        timeFormatterProvider.get(),
                        distanceFormatterProvider.get(),
                        volumeUnitConverterProvider.get(),
                        timeProvider.get(),
                        bcoAvailableProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );

    }

    /**
     * Returns the factory typed as Factory<CarAreaViewModel>, even though the class itself
     * implements the raw Factory. Callers therefore get a typed get(), and the parameter list
     * mirrors the constructor one for one.
     */
    public static Factory<CarAreaViewModel> create(
            CarAreaViewModule module,
            Provider<VehicleRepository> vehicleRepositoryProvider,
            Provider<VehicleFileProvider> vehicleFileProvider,
            Provider<VehicleStatusService> vehicleStatusServiceProvider,
            Provider<EventBus> eventBusProvider,
            Provider<SecurityStatusSource> securityStatusSourceProvider,
            Provider<ChargingProfileProvider> chargingProfileProvider,
            Provider<UserSession> sessionProvider,
            Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<TimeFormatter> timeFormatterProvider,
            Provider<DistanceFormatter> distanceFormatterProvider,
            Provider<VolumeUnitConverter> volumeUnitConverterProvider,
            Provider<TimeProvider> timeProvider,
            Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> bcoAvailableProvider) {
        return new CarAreaViewFactory(
                module,
                vehicleRepositoryProvider,
                vehicleFileProvider,
                vehicleStatusServiceProvider,
                eventBusProvider,
                securityStatusSourceProvider,
                chargingProfileProvider,
                sessionProvider,
                compositeSubscriptionProvider,
                schedulerProvider,
                timeFormatterProvider,
                distanceFormatterProvider,
                volumeUnitConverterProvider,
                timeProvider,
                bcoAvailableProvider);
    }
}
