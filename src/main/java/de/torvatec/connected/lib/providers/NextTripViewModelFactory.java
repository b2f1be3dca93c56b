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
import app.injection.b_2;
import app.injection.d_2;
import e.a.a_2;
import java.util.List;

/**
 * Supplies the next-trip view model through AppServiceModule.provideNextTripViewModel. Each get()
 * fetches all twelve dependencies from their providers before that call, so a provider that throws
 * aborts the whole build.
 */
public final class NextTripViewModelFactory implements b_2<IA4ANextTripViewModel> {
    private final AppServiceModule module;

    private final a_2<Resources> resourcesProvider;

    private final a_2<CurrentTripStorage> tripsProvider;

    private final a_2<DriverSyncService> driverSyncProvider;

    private final a_2<CommuteSource> dataProvider;

    private final a_2<TripTextFormatter> tripsStoreProvider;

    private final a_2<AttendeeSource> calendarProvider;

    private final a_2<rx.i.b_2> schedulerProvider;

    private final a_2<AnalyticsTracker> appSettingsProvider;

    private final a_2<TagRepository> tagRepositoryProvider;

    /**
     * These three fields share the raw type com.a.b.d_2 and differ only in type arguments. Keep
     * each paired with the matching parameter of provideNextTripViewModel.
     */
    private final a_2<com.a.b.d_2<SessionPhase, SessionPhase>> pairMapperProvider;

    private final a_2<com.a.b.d_2<String, String>> stringPairProvider;

    private final a_2<com.a.b.d_2<List<AttendeeInfo>, List<AttendeeInfo>>> listMapperProvider;

    public NextTripViewModelFactory(AppServiceModule module,
                                    a_2<Resources> resourcesProvider,
                                    a_2<CurrentTripStorage> tripsProvider,
                                    a_2<DriverSyncService> driverSyncProvider,
                                    a_2<CommuteSource> dataProvider,
                                    a_2<TripTextFormatter> tripsStoreProvider,
                                    a_2<AttendeeSource> calendarProvider,
                                    a_2<rx.i.b_2> schedulerProvider,
                                    a_2<AnalyticsTracker> appSettingsProvider,
                                    a_2<TagRepository> tagRepositoryProvider,
                                    a_2<com.a.b.d_2<SessionPhase, SessionPhase>> pairMapperProvider,
                                    a_2<com.a.b.d_2<String, String>> stringPairProvider,
                                    a_2<com.a.b.d_2<List<AttendeeInfo>, List<AttendeeInfo>>> listMapperProvider) {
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
        return d_2.a(
          module.provideNextTripViewModel(resourcesProvider.get(), tripsProvider.get(), driverSyncProvider.get(), dataProvider.get(), tripsStoreProvider.get(), calendarProvider.get(), schedulerProvider.get(), appSettingsProvider.get(), tagRepositoryProvider.get(), pairMapperProvider.get(), stringPairProvider.get(), listMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor. It keeps no state and returns a new factory on every call.
     */
    public static b_2<IA4ANextTripViewModel> create(AppServiceModule module,
                                                    a_2<Resources> resourcesProvider,
                                                    a_2<CurrentTripStorage> tripsProvider,
                                                    a_2<DriverSyncService> driverSyncProvider,
                                                    a_2<CommuteSource> dataProvider,
                                                    a_2<TripTextFormatter> tripsStoreProvider,
                                                    a_2<AttendeeSource> calendarProvider,
                                                    a_2<rx.i.b_2> schedulerProvider,
                                                    a_2<AnalyticsTracker> appSettingsProvider,
                                                    a_2<TagRepository> tagRepositoryProvider,
                                                    a_2<com.a.b.d_2<SessionPhase, SessionPhase>> pairMapperProvider,
                                                    a_2<com.a.b.d_2<String, String>> stringPairProvider,
                                                    a_2<com.a.b.d_2<List<AttendeeInfo>, List<AttendeeInfo>>> listMapperProvider) {
        return new NextTripViewModelFactory(module, resourcesProvider, tripsProvider, driverSyncProvider, dataProvider, tripsStoreProvider, calendarProvider, schedulerProvider, appSettingsProvider, tagRepositoryProvider, pairMapperProvider, stringPairProvider, listMapperProvider);
    }
}
