/*
 * Supplies an IA4ANextTripViewModel by gathering twelve dependencies and handing them to
 * AppServiceModule.provideNextTripViewModel. The constructor stores the module and one provider
 * per dependency. get() then asks every provider once, in parameter order, and passes the results
 * straight through, so whether the view model receives fresh or shared objects depends on what
 * each provider returns. A null view model is rejected with a NullPointerException.
 */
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

public final class NextTripViewModelFactory implements Factory<IA4ANextTripViewModel> {
    /**
     * AppServiceModule does the actual construction; this factory only resolves its inputs.
     */
    private final AppServiceModule module;

    private final Provider<Resources> resourcesProvider;

    /**
     * Supplies the CurrentTripStorage that is the second argument of provideNextTripViewModel.
     */
    private final Provider<CurrentTripStorage> tripsProvider;

    private final Provider<DriverSyncService> driverSyncProvider;

    private final Provider<CommuteSource> commuteSourceProvider;

    private final Provider<TripTextFormatter> tripTextFormatterProvider;

    /**
     * Supplies an AttendeeSource under the field name calendarProvider; it is the sixth argument.
     */
    private final Provider<AttendeeSource> calendarProvider;

    /**
     * Its get() result goes to the view model as the seventh argument. Whether each call yields a
     * new CompositeSubscription or a shared one depends on how this provider was built.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * The TagRepository is the ninth argument, directly before the three relays.
     */
    private final Provider<TagRepository> tagRepositoryProvider;

    /**
     * These three fields share the raw type com.jakewharton.rxrelay.Relay and differ only in type
     * arguments. Keep each paired with the matching parameter of provideNextTripViewModel.
     */
    private final Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> sessionPhaseRelayProvider;

    /**
     * Passed as the eleventh argument, between the SessionPhase relay and the attendee-list relay.
     */
    private final Provider<com.jakewharton.rxrelay.Relay<String, String>> messageRelayProvider;

    /**
     * Both type arguments are List<AttendeeInfo>, so the relay takes and emits whole lists; it is
     * the last argument passed.
     */
    private final Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> attendeesRelayProvider;

    /**
     * Parameter order mirrors the fields and the module method, and create forwards to this
     * constructor in the same order. Adding a dependency therefore means changing the fields, this
     * constructor, create and the argument list in get() together.
     */
    public NextTripViewModelFactory(AppServiceModule module,
                                    Provider<Resources> resourcesProvider,
                                    Provider<CurrentTripStorage> tripsProvider,
                                    Provider<DriverSyncService> driverSyncProvider,
                                    Provider<CommuteSource> commuteSourceProvider,
                                    Provider<TripTextFormatter> tripTextFormatterProvider,
                                    Provider<AttendeeSource> calendarProvider,
                                    Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
                                    Provider<AnalyticsTracker> analyticsTrackerProvider,
                                    Provider<TagRepository> tagRepositoryProvider,
                                    Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> sessionPhaseRelayProvider,
                                    Provider<com.jakewharton.rxrelay.Relay<String, String>> messageRelayProvider,
                                    Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> attendeesRelayProvider) {
        // Assertions are off unless enabled at runtime, so these checks do not guarantee non-null
        // providers. A null one shows up as a NullPointerException at the next get().
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert tripsProvider != null;
        this.tripsProvider = tripsProvider;
        assert driverSyncProvider != null;
        this.driverSyncProvider = driverSyncProvider;
        assert commuteSourceProvider != null;
        this.commuteSourceProvider = commuteSourceProvider;
        assert tripTextFormatterProvider != null;
        this.tripTextFormatterProvider = tripTextFormatterProvider;
        assert calendarProvider != null;
        this.calendarProvider = calendarProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert tagRepositoryProvider != null;
        this.tagRepositoryProvider = tagRepositoryProvider;
        assert sessionPhaseRelayProvider != null;
        this.sessionPhaseRelayProvider = sessionPhaseRelayProvider;
        assert messageRelayProvider != null;
        this.messageRelayProvider = messageRelayProvider;
        assert attendeesRelayProvider != null;
        this.attendeesRelayProvider = attendeesRelayProvider;
    }

    /**
     * Java evaluates the twelve provider calls left to right before the module runs. A provider
     * that throws stops construction without the later providers being asked, and checkNotNull
     * then rejects a null result.
     */
    @Override
    public IA4ANextTripViewModel get() {
        // Arguments follow provideNextTripViewModel's parameter order.
        return Preconditions.checkNotNull(
          module.provideNextTripViewModel(resourcesProvider.get(), tripsProvider.get(), driverSyncProvider.get(), commuteSourceProvider.get(), tripTextFormatterProvider.get(), calendarProvider.get(), compositeSubscriptionProvider.get(), analyticsTrackerProvider.get(), tagRepositoryProvider.get(), sessionPhaseRelayProvider.get(), messageRelayProvider.get(), attendeesRelayProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor; it returns the factory typed as
     * Factory<IA4ANextTripViewModel>.
     */
    public static Factory<IA4ANextTripViewModel> create(AppServiceModule module,
                                                    Provider<Resources> resourcesProvider,
                                                    Provider<CurrentTripStorage> tripsProvider,
                                                    Provider<DriverSyncService> driverSyncProvider,
                                                    Provider<CommuteSource> commuteSourceProvider,
                                                    Provider<TripTextFormatter> tripTextFormatterProvider,
                                                    Provider<AttendeeSource> calendarProvider,
                                                    Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
                                                    Provider<AnalyticsTracker> analyticsTrackerProvider,
                                                    Provider<TagRepository> tagRepositoryProvider,
                                                    Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> sessionPhaseRelayProvider,
                                                    Provider<com.jakewharton.rxrelay.Relay<String, String>> messageRelayProvider,
                                                    Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> attendeesRelayProvider) {
        return new NextTripViewModelFactory(module, resourcesProvider, tripsProvider, driverSyncProvider, commuteSourceProvider, tripTextFormatterProvider, calendarProvider, compositeSubscriptionProvider, analyticsTrackerProvider, tagRepositoryProvider, sessionPhaseRelayProvider, messageRelayProvider, attendeesRelayProvider);
    }
}
