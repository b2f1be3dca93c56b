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

/**
 * Supplies IA4ANotifyOthersViewModel through AppServiceModule.provideNotifyOthersViewModel, from
 * ten object providers plus one boxed flag.
 */
public final class A4ANotifyOthersViewModelFactory implements dagger.internal.Factory<IA4ANotifyOthersViewModel> {
    private final AppServiceModule a4aModule;
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<HandlerProvider> messageSender;
    private final javax.inject.Provider<RunnableFactory> messageRecipients;
    private final javax.inject.Provider<TripRepository> tripRepository;
    private final javax.inject.Provider<CurrentTripStorage> tripService;
    private final javax.inject.Provider<CommuteSource> vehicleInfo;
    private final javax.inject.Provider<DateTimeFormatter> notifyStore;
    private final javax.inject.Provider<IMessageDataFactory> messageDataFactory;
    private final javax.inject.Provider<SmsSender> userProfile;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> scheduler;
    /**
     * Boxed flag. It is unboxed on every provide, so this provider must never yield null.
     */
    private final javax.inject.Provider<Boolean> enabled;

    public A4ANotifyOthersViewModelFactory(AppServiceModule a4aModule, javax.inject.Provider<Context> context, javax.inject.Provider<HandlerProvider> messageSender, javax.inject.Provider<RunnableFactory> messageRecipients, javax.inject.Provider<TripRepository> tripRepository, javax.inject.Provider<CurrentTripStorage> tripService, javax.inject.Provider<CommuteSource> vehicleInfo, javax.inject.Provider<DateTimeFormatter> notifyStore, javax.inject.Provider<IMessageDataFactory> messageDataFactory, javax.inject.Provider<SmsSender> userProfile, javax.inject.Provider<rx.subscriptions.CompositeSubscription> scheduler, javax.inject.Provider<Boolean> enabled) {
        // Active only with assertions enabled. With them off, null providers are stored and fail
        // in provideA4ANotifyOthersViewModel.
        assert a4aModule != null;
        this.a4aModule = a4aModule;
        assert context != null;
        this.context = context;
        assert messageSender != null;
        this.messageSender = messageSender;
        assert messageRecipients != null;
        this.messageRecipients = messageRecipients;
        assert tripRepository != null;
        this.tripRepository = tripRepository;
        assert tripService != null;
        this.tripService = tripService;
        assert vehicleInfo != null;
        this.vehicleInfo = vehicleInfo;
        assert notifyStore != null;
        this.notifyStore = notifyStore;
        assert messageDataFactory != null;
        this.messageDataFactory = messageDataFactory;
        assert userProfile != null;
        this.userProfile = userProfile;
        assert scheduler != null;
        this.scheduler = scheduler;
        assert enabled != null;
        this.enabled = enabled;
    }

    @Override
    public IA4ANotifyOthersViewModel get() {
        return provideA4ANotifyOthersViewModel();
    }

    public IA4ANotifyOthersViewModel provideA4ANotifyOthersViewModel() {
        // Arguments are evaluated left to right, so a provider that throws stops every later one
        // from being called. enabled.get().booleanValue() throws NullPointerException on a null
        // value before the module is reached. The message states that the module must not return
        // null.
        return dagger.internal.Preconditions.checkNotNull(a4aModule.provideNotifyOthersViewModel(context.get(), messageSender.get(), messageRecipients.get(), tripRepository.get(), tripService.get(), vehicleInfo.get(), notifyStore.get(), messageDataFactory.get(), userProfile.get(), scheduler.get(), enabled.get().booleanValue()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same non-null preconditions as the constructor.
     */
    public static dagger.internal.Factory<IA4ANotifyOthersViewModel> create(AppServiceModule a4aModule, javax.inject.Provider<Context> context, javax.inject.Provider<HandlerProvider> messageSender, javax.inject.Provider<RunnableFactory> messageRecipients, javax.inject.Provider<TripRepository> tripRepository, javax.inject.Provider<CurrentTripStorage> tripService, javax.inject.Provider<CommuteSource> vehicleInfo, javax.inject.Provider<DateTimeFormatter> notifyStore, javax.inject.Provider<IMessageDataFactory> messageDataFactory, javax.inject.Provider<SmsSender> userProfile, javax.inject.Provider<rx.subscriptions.CompositeSubscription> scheduler, javax.inject.Provider<Boolean> enabled) {

        return new A4ANotifyOthersViewModelFactory(a4aModule, context, messageSender, messageRecipients, tripRepository, tripService, vehicleInfo, notifyStore, messageDataFactory, userProfile, scheduler, enabled);
    }
}
