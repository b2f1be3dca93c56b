package de.torvatec.connected.lib.cararea.custom_views.view;

import de.torvatec.connected.lib.cararea.custom_views.model.CarAreaViewModel;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.handler.HandlerProvider;

/**
 * Injects five dependencies into any CarAreaWidgetBase. Each field takes the value of the provider
 * whose type matches it, regardless of the provider's parameter name.
 */
public final class CarAreaMembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider<CarAreaViewModel> viewModelProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;
    private final javax.inject.Provider<HandlerProvider> preferencesProvider;
    private final javax.inject.Provider<SchedulerProvider> vehicleRepositoryProvider;
    private final javax.inject.Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> optionalBooleanProvider;

    @Override
    public void injectMembers(Object instance) {
        // A non-CarAreaWidgetBase instance throws ClassCastException here.
        injectFields((CarAreaWidgetBase) instance);
    }

    public CarAreaMembersInjector(javax.inject.Provider<CarAreaViewModel> viewModelProvider,
                                  javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
                                  javax.inject.Provider<HandlerProvider> preferencesProvider,
                                  javax.inject.Provider<SchedulerProvider> vehicleRepositoryProvider,
                                  javax.inject.Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> optionalBooleanProvider
                                  ) {
        // These asserts check only when assertions are enabled. Otherwise a null provider is
        // stored and fails with NullPointerException at the first injection.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert vehicleRepositoryProvider != null;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        assert optionalBooleanProvider != null;
        this.optionalBooleanProvider = optionalBooleanProvider;
    }

    public static dagger.MembersInjector<CarAreaWidgetBase> create(javax.inject.Provider<CarAreaViewModel> viewModelProvider,
                                                                   javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
                                                                   javax.inject.Provider<HandlerProvider> preferencesProvider,
                                                                   javax.inject.Provider<SchedulerProvider> vehicleRepositoryProvider,
                                                                   javax.inject.Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> optionalBooleanProvider) {
        return new CarAreaMembersInjector(viewModelProvider, schedulerProvider,
                preferencesProvider, vehicleRepositoryProvider, optionalBooleanProvider);
    }

    /**
     * Calls get() on every provider for each injection, in field order. A provider that throws
     * leaves the earlier fields assigned.
     */
    public void injectFields(CarAreaWidgetBase instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = viewModelProvider.get();
        instance.subscriptions = schedulerProvider.get();
        instance.handlerProvider = preferencesProvider.get();
        instance.schedulerProvider = vehicleRepositoryProvider.get();
        instance.inMotionRelay = optionalBooleanProvider.get();
    }
}
