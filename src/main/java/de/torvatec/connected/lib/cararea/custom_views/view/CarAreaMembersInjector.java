/*
 * Hands a CarAreaWidgetBase its collaborators from providers supplied at construction. Callers
 * build it with create or the constructor, then call injectMembers or injectFields on each widget.
 * injectMembers is the untyped entry point of dagger.MembersInjector: it casts its argument and
 * delegates to injectFields. injectFields asks every provider for a value at the moment of
 * injection and writes it into the widget.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import de.torvatec.connected.lib.cararea.custom_views.model.CarAreaViewModel;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.handler.HandlerProvider;

/**
 * Injects five dependencies into any CarAreaWidgetBase.
 */
public final class CarAreaMembersInjector implements dagger.MembersInjector {
    /**
     * There is one provider per injected field. get() is called on every injection, so whether
     * widgets share an instance depends on each provider's own scoping.
     */
    private final javax.inject.Provider<CarAreaViewModel> viewModelProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final javax.inject.Provider<HandlerProvider> handlerProviderProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProviderProvider;
    private final javax.inject.Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> inMotionRelayProvider;

    @Override
    public void injectMembers(Object instance) {
        injectFields((CarAreaWidgetBase) instance);
    }

    public CarAreaMembersInjector(javax.inject.Provider<CarAreaViewModel> viewModelProvider,
                                  javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
                                  javax.inject.Provider<HandlerProvider> handlerProviderProvider,
                                  javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
                                  javax.inject.Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> inMotionRelayProvider
                                  ) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails later with a NullPointerException at get() during injection.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert handlerProviderProvider != null;
        this.handlerProviderProvider = handlerProviderProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert inMotionRelayProvider != null;
        this.inMotionRelayProvider = inMotionRelayProvider;
    }

    /**
     * Returns the same object typed as MembersInjector<CarAreaWidgetBase>, for callers that want
     * the typed interface. It adds nothing beyond the constructor.
     */
    public static dagger.MembersInjector<CarAreaWidgetBase> create(javax.inject.Provider<CarAreaViewModel> viewModelProvider,
                                                                   javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
                                                                   javax.inject.Provider<HandlerProvider> handlerProviderProvider,
                                                                   javax.inject.Provider<SchedulerProvider> schedulerProviderProvider,
                                                                   javax.inject.Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> inMotionRelayProvider) {
        return new CarAreaMembersInjector(viewModelProvider, subscriptionsProvider,
                handlerProviderProvider, schedulerProviderProvider, inMotionRelayProvider);
    }

    public void injectFields(CarAreaWidgetBase instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in this order. If a provider throws, the earlier fields stay assigned and
        // the later ones keep their previous values.
        instance.presenter = viewModelProvider.get();
        instance.subscriptions = subscriptionsProvider.get();
        instance.handlerProvider = handlerProviderProvider.get();
        instance.schedulerProvider = schedulerProviderProvider.get();
        instance.inMotionRelay = inMotionRelayProvider.get();
    }
}
