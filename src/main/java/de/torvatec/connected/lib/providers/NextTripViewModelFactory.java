package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.a4a.legacy.next_trip.view_models.IA4ANextTripViewModel;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.calendar.provider.AttendeeSource;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import de.torvatec.connected.lib.trips.text.TripTextFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import java.util.List;

/**
 * Supplies the next-trip view model through AppServiceModule.provideNextTripViewModel. Each get()
 * fetches all twelve dependencies from their providers before that call, so a provider that throws
 * aborts the whole build.
 */
public final class NextTripViewModelFactory implements Factory<IA4ANextTripViewModel> {
    private final AppServiceModule module;

    private final Provider<Resources> resourcesProvider;

    private final Provider<CurrentTripStorage> tripsProvider;

    private final Provider<DriverSyncService> driverSyncProvider;

    private final Provider<CommuteSource> dataProvider;

    private final Provider<TripTextFormatter> tripsStoreProvider;

    private final Provider<AttendeeSource> calendarProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;

    private final Provider<AnalyticsTracker> appSettingsProvider;

    private final Provider<TagRepository> tagRepositoryProvider;

    /**
     * These three fields share the raw type com.a.b.d_2 and differ only in type arguments. Keep
     * each paired with the matching parameter of provideNextTripViewModel.
     */
    private final Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> pairMapperProvider;

    private final Provider<com.jakewharton.rxrelay.Relay<String, String>> stringPairProvider;

    private final Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> listMapperProvider;

    public NextTripViewModelFactory(AppServiceModule module,
                                    Provider<Resources> resourcesProvider,
                                    Provider<CurrentTripStorage> tripsProvider,
                                    Provider<DriverSyncService> driverSyncProvider,
                                    Provider<CommuteSource> dataProvider,
                                    Provider<TripTextFormatter> tripsStoreProvider,
                                    Provider<AttendeeSource> calendarProvider,
                                    Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
                                    Provider<AnalyticsTracker> appSettingsProvider,
                                    Provider<TagRepository> tagRepositoryProvider,
                                    Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> pairMapperProvider,
                                    Provider<com.jakewharton.rxrelay.Relay<String, String>> stringPairProvider,
                                    Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> listMapperProvider) {
        // Each assert runs only when assertions are enabled. Otherwise a null provider is stored
        // and the failure moves to the first get(), as a NullPointerException.
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert tripsProvider != null;
        this.tripsProvider = tripsProvider;
        assert driverSyncProvider != null;
        this.driverSyncProvider = driverSyncProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert tripsStoreProvider != null;
        this.tripsStoreProvider = tripsStoreProvider;
        assert calendarProvider != null;
        this.calendarProvider = calendarProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert appSettingsProvider != null;
        this.appSettingsProvider = appSettingsProvider;
        assert tagRepositoryProvider != null;
        this.tagRepositoryProvider = tagRepositoryProvider;
        assert pairMapperProvider != null;
        this.pairMapperProvider = pairMapperProvider;
        assert stringPairProvider != null;
        this.stringPairProvider = stringPairProvider;
        assert listMapperProvider != null;
        this.listMapperProvider = listMapperProvider;
    }

    @Override
    public IA4ANextTripViewModel get() {
        // Arguments follow provideNextTripViewModel's parameter order. tripsStoreProvider supplies
        // the TripTextFormatter and dataProvider the CommuteSource, whatever their names suggest.
        return Preconditions.checkNotNull(
          module.provideNextTripViewModel(resourcesProvider.get(), tripsProvider.get(), driverSyncProvider.get(), dataProvider.get(), tripsStoreProvider.get(), calendarProvider.get(), schedulerProvider.get(), appSettingsProvider.get(), tagRepositoryProvider.get(), pairMapperProvider.get(), stringPairProvider.get(), listMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor. It keeps no state and returns a new factory on every call.
     */
    public static Factory<IA4ANextTripViewModel> create(AppServiceModule module,
                                                    Provider<Resources> resourcesProvider,
                                                    Provider<CurrentTripStorage> tripsProvider,
                                                    Provider<DriverSyncService> driverSyncProvider,
                                                    Provider<CommuteSource> dataProvider,
                                                    Provider<TripTextFormatter> tripsStoreProvider,
                                                    Provider<AttendeeSource> calendarProvider,
                                                    Provider<rx.subscriptions.CompositeSubscription> schedulerProvider,
                                                    Provider<AnalyticsTracker> appSettingsProvider,
                                                    Provider<TagRepository> tagRepositoryProvider,
                                                    Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> pairMapperProvider,
                                                    Provider<com.jakewharton.rxrelay.Relay<String, String>> stringPairProvider,
                                                    Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> listMapperProvider) {
        return new NextTripViewModelFactory(module, resourcesProvider, tripsProvider, driverSyncProvider, dataProvider, tripsStoreProvider, calendarProvider, schedulerProvider, appSettingsProvider, tagRepositoryProvider, pairMapperProvider, stringPairProvider, listMapperProvider);
    }
}
