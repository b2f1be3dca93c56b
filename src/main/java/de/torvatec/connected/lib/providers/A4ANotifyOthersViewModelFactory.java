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
public final class A4ANotifyOthersViewModelFactory implements d.a.b_2<IA4ANotifyOthersViewModel> {
    private final AppServiceModule a4aModule;
    private final e.a.a_2<Context> context;
    private final e.a.a_2<HandlerProvider> messageSender;
    private final e.a.a_2<RunnableFactory> messageRecipients;
    private final e.a.a_2<TripRepository> tripRepository;
    private final e.a.a_2<CurrentTripStorage> tripService;
    private final e.a.a_2<CommuteSource> vehicleInfo;
    private final e.a.a_2<DateTimeFormatter> notifyStore;
    private final e.a.a_2<IMessageDataFactory> messageDataFactory;
    private final e.a.a_2<SmsSender> userProfile;
    private final e.a.a_2<rx.i.b_2> scheduler;
    /**
     * Boxed flag. It is unboxed on every provide, so this provider must never yield null.
     */
    private final e.a.a_2<Boolean> enabled;

    public A4ANotifyOthersViewModelFactory(AppServiceModule a4aModule, e.a.a_2<Context> context, e.a.a_2<HandlerProvider> messageSender, e.a.a_2<RunnableFactory> messageRecipients, e.a.a_2<TripRepository> tripRepository, e.a.a_2<CurrentTripStorage> tripService, e.a.a_2<CommuteSource> vehicleInfo, e.a.a_2<DateTimeFormatter> notifyStore, e.a.a_2<IMessageDataFactory> messageDataFactory, e.a.a_2<SmsSender> userProfile, e.a.a_2<rx.i.b_2> scheduler, e.a.a_2<Boolean> enabled) {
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
        return d.a.d_2.a(a4aModule.provideNotifyOthersViewModel(context.get(), messageSender.get(), messageRecipients.get(), tripRepository.get(), tripService.get(), vehicleInfo.get(), notifyStore.get(), messageDataFactory.get(), userProfile.get(), scheduler.get(), enabled.get().booleanValue()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same non-null preconditions as the constructor.
     */
    public static d.a.b_2<IA4ANotifyOthersViewModel> create(AppServiceModule a4aModule, e.a.a_2<Context> context, e.a.a_2<HandlerProvider> messageSender, e.a.a_2<RunnableFactory> messageRecipients, e.a.a_2<TripRepository> tripRepository, e.a.a_2<CurrentTripStorage> tripService, e.a.a_2<CommuteSource> vehicleInfo, e.a.a_2<DateTimeFormatter> notifyStore, e.a.a_2<IMessageDataFactory> messageDataFactory, e.a.a_2<SmsSender> userProfile, e.a.a_2<rx.i.b_2> scheduler, e.a.a_2<Boolean> enabled) {

        return new A4ANotifyOthersViewModelFactory(a4aModule, context, messageSender, messageRecipients, tripRepository, tripService, vehicleInfo, notifyStore, messageDataFactory, userProfile, scheduler, enabled);
    }
}
