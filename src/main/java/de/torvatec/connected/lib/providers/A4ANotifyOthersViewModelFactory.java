/*
 * Builds the notify-others view model by reading one value from each of eleven injected providers
 * and passing them, in a fixed order, to AppServiceModule.provideNotifyOthersViewModel. The
 * constructor only stores the module and the providers. No provider is read until get() runs, and
 * each get() reads the providers afresh and calls the module again, so nothing is cached here.
 * create is a static shortcut to the constructor with the same argument order.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageDataFactory;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.handler.HandlerProvider;
import de.torvatec.connected.lib.common.util.handler.RunnableFactory;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.sms.SmsSender;
import de.torvatec.connected.lib.trips.model.TripRepository;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;

public final class A4ANotifyOthersViewModelFactory implements dagger.internal.Factory<IA4ANotifyOthersViewModel> {
    /**
     * Holds the construction logic. This class only gathers the module's arguments and checks its
     * result.
     */
    private final AppServiceModule module;
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<HandlerProvider> handlerProvider;
    private final javax.inject.Provider<RunnableFactory> runnableFactoryProvider;
    private final javax.inject.Provider<TripRepository> tripRepository;
    private final javax.inject.Provider<CurrentTripStorage> currentTripStorageProvider;
    private final javax.inject.Provider<CommuteSource> commuteSourceProvider;
    private final javax.inject.Provider<DateTimeFormatter> dateTimeFormatterProvider;
    private final javax.inject.Provider<IMessageDataFactory> messageDataFactory;
    private final javax.inject.Provider<SmsSender> smsSenderProvider;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
    /**
     * The value is a boxed Boolean that is unboxed at the call site, so this provider must not
     * yield null.
     */
    private final javax.inject.Provider<Boolean> isStoppableProvider;

    /**
     * Each assert guards one argument, but Java asserts run only when assertions are enabled. With
     * them off, a null provider is stored without complaint and fails later, as a
     * NullPointerException on the first get().
     */
    public A4ANotifyOthersViewModelFactory(AppServiceModule module, javax.inject.Provider<Context> context, javax.inject.Provider<HandlerProvider> handlerProvider, javax.inject.Provider<RunnableFactory> runnableFactoryProvider, javax.inject.Provider<TripRepository> tripRepository, javax.inject.Provider<CurrentTripStorage> currentTripStorageProvider, javax.inject.Provider<CommuteSource> commuteSourceProvider, javax.inject.Provider<DateTimeFormatter> dateTimeFormatterProvider, javax.inject.Provider<IMessageDataFactory> messageDataFactory, javax.inject.Provider<SmsSender> smsSenderProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, javax.inject.Provider<Boolean> isStoppableProvider) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
        assert runnableFactoryProvider != null;
        this.runnableFactoryProvider = runnableFactoryProvider;
        assert tripRepository != null;
        this.tripRepository = tripRepository;
        assert currentTripStorageProvider != null;
        this.currentTripStorageProvider = currentTripStorageProvider;
        assert commuteSourceProvider != null;
        this.commuteSourceProvider = commuteSourceProvider;
        assert dateTimeFormatterProvider != null;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
        assert messageDataFactory != null;
        this.messageDataFactory = messageDataFactory;
        assert smsSenderProvider != null;
        this.smsSenderProvider = smsSenderProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert isStoppableProvider != null;
        this.isStoppableProvider = isStoppableProvider;
    }

    /**
     * Delegates to provideA4ANotifyOthersViewModel, so both entry points build a new result the
     * same way and neither keeps it.
     */
    @Override
    public IA4ANotifyOthersViewModel get() {
        return provideA4ANotifyOthersViewModel();
    }

    public IA4ANotifyOthersViewModel provideA4ANotifyOthersViewModel() {
        // Arguments are evaluated left to right, so a provider that throws stops every later one
        // from being called. isStoppableProvider.get().booleanValue() throws NullPointerException on a null
        // value before the module is reached. The message states that the module must not return
        // null.
        return dagger.internal.Preconditions.checkNotNull(module.provideNotifyOthersViewModel(context.get(), handlerProvider.get(), runnableFactoryProvider.get(), tripRepository.get(), currentTripStorageProvider.get(), commuteSourceProvider.get(), dateTimeFormatterProvider.get(), messageDataFactory.get(), smsSenderProvider.get(), compositeSubscriptionProvider.get(), isStoppableProvider.get().booleanValue()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry that forwards all twelve arguments by position to the constructor and returns
     * the instance typed as the Factory interface.
     */
    public static dagger.internal.Factory<IA4ANotifyOthersViewModel> create(AppServiceModule module, javax.inject.Provider<Context> context, javax.inject.Provider<HandlerProvider> handlerProvider, javax.inject.Provider<RunnableFactory> runnableFactoryProvider, javax.inject.Provider<TripRepository> tripRepository, javax.inject.Provider<CurrentTripStorage> currentTripStorageProvider, javax.inject.Provider<CommuteSource> commuteSourceProvider, javax.inject.Provider<DateTimeFormatter> dateTimeFormatterProvider, javax.inject.Provider<IMessageDataFactory> messageDataFactory, javax.inject.Provider<SmsSender> smsSenderProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, javax.inject.Provider<Boolean> isStoppableProvider) {

        return new A4ANotifyOthersViewModelFactory(module, context, handlerProvider, runnableFactoryProvider, tripRepository, currentTripStorageProvider, commuteSourceProvider, dateTimeFormatterProvider, messageDataFactory, smsSenderProvider, compositeSubscriptionProvider, isStoppableProvider);
    }
}
