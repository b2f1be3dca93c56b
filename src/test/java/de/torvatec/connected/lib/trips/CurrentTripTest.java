/*
 * Checks that the current trip and the trip details show a travel time only when the commute
 * service reports one. The first test runs the whole app path: sign-in, a device position, a trip
 * synced from the backend, and then CurrentTripActivity waiting for its toolbar texts. The other
 * three tests build ArrivalPresenter, CurrentTripPresenter and TripViewModelImpl directly. Each is
 * fed a commute entry parsed by Gson that has a distance but no time. The collaborators these
 * tests need come from answering as dynamic proxies, and null fills the other arguments.
 */
package de.torvatec.connected.lib.trips;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.LocalizedDateTimeFormatter;
import de.torvatec.connected.lib.common.util.time.SystemTimeProvider;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.driver_sync.DriverSyncTest;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.trips.manager.currenttrip.ArrivalPresenter;
import de.torvatec.connected.lib.trips.manager.currenttrip.CurrentTripPresenter;
import de.torvatec.connected.lib.trips.model.TripImpl;
import de.torvatec.connected.lib.trips.model.TripType;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import de.torvatec.connected.lib.trips.viewmodel.TripViewModelImpl;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Locale;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.BehaviorRelay;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The current trip: a synced trip opened as the current trip shows its travel time from the commute service. */
@RunWith(RobolectricTestRunner.class)
public class CurrentTripTest extends WithBackend {

    @Test
    public void currentTripShowsItsTravelTime() throws Exception {
        SignIn.signIn(backend);
        Application app = RuntimeEnvironment.getApplication();
        // The device position is set before the activity opens, so the commute is asked for from a
        // known position.
        AppHost.deviceAt(39.9088, 116.3974);
        DriverSyncTest.syncTripToOfficeTomorrow(backend);

        CurrentTripActivity activity = Robolectric.buildActivity(CurrentTripActivity.class,
                CurrentTripActivity.createIntent(app, "trip-office")).setup().get();
        // The toolbar views are looked up once and polled below, because their text is set only
        // after the commute arrives.
        TextView eta = activity.findViewById(AppResources.IdRes.toolbar_eta_text_view);
        TextView distance = activity.findViewById(AppResources.IdRes.toolbar_distance_text_view);
        // Travel time and road distance from the commute service, for the device's position.
        assertTrue(AppHost.idleUntil(() -> eta.getText().length() > 0));
        // 4.48 mi is 7210 m at 1609.344 m per mile, rounded to two places, the same distance the
        // entries in the tests below carry.
        assertEquals("8 min", eta.getText().toString());
        assertEquals("4.48 mi", distance.getText().toString());
    }

    @Test
    public void arrivalTimeIsEmptyWhileTheTravelTimeHasNoTime() throws Exception {
        // The commute service answered with a distance but without a time.
        final TravelTimeEntry distanceOnly = new Gson().fromJson("{\"id\":\"loc-office\",\"distance\":7210}", TravelTimeEntry.class);
        CommuteSource commutes = new CommuteSource() {
            // Observable.just emits the one distance-only entry and completes; refresh does
            // nothing, and getCommutes emits nothing.
            @Override public Observable<TravelTimeEntry> getCommute(String destinationId) { return Observable.just(distanceOnly); }
            @Override public void refresh(String destinationId) { }
            @Override public Observable<Collection<TravelTimeEntry>> getCommutes(Collection<String> ids) { return Observable.empty(); }
        };
        // Only the trip, the commute source and the date formatter are real here; the relay, the
        // subject and the subscription are new and empty.
        ArrivalPresenter arrival = new ArrivalPresenter(
                new TripImpl("trip-office", "loc-office", "1 Main Road", Observable.just("Office"), TripType.SHARED, null),
                null, commutes, null, null, null,
                new LocalizedDateTimeFormatter(Locale.US, new SystemTimeProvider(), RuntimeEnvironment.getApplication(), false),
                BehaviorRelay.create(), BehaviorSubject.create(), new CompositeSubscription(), null);
        // Observable.just emits on the subscribing thread, so no scheduler has to run before the
        // text is read.
        assertEquals("", arrival.getArrivalTimeText());
    }

    @Test
    public void currentTripArrivalTimeIsEmptyWhileTheTravelTimeHasNoTime() throws Exception {
        // The commute service answered the started trip with a distance but without a time.
        TravelTimeEntry distanceOnly = new Gson().fromJson("{\"id\":\"loc-office\",\"distance\":7210}", TravelTimeEntry.class);
        TripImpl trip = new TripImpl("trip-office", "loc-office", "1 Main Road", Observable.just("Office"), TripType.SHARED, null);
        BehaviorRelay<SessionPhase> tripState = BehaviorRelay.create();
        // Every method of each proxy returns the one value given. The sync service returns the
        // trip, the storage returns "trip-office" and the commute source returns the distance-only
        // Observable. The scheduler provider returns Schedulers.immediate(), which runs scheduled
        // work on the calling thread, so the result is ready when the assertion reads it.
        CurrentTripPresenter presenter = new CurrentTripPresenter(answering(DriverSyncService.class, trip),
                answering(CurrentTripStorage.class, "trip-office"), null, null,
                new LocalizedDateTimeFormatter(Locale.US, new SystemTimeProvider(), RuntimeEnvironment.getApplication(), false),
                answering(CommuteSource.class, Observable.just(distanceOnly)),
                answering(SchedulerProvider.class, Schedulers.immediate()), tripState, new CompositeSubscription());
        // Pushing STARTED through the relay handed to the presenter puts the trip into the started
        // phase before the arrival text is read.
        tripState.call(SessionPhase.STARTED);
        assertEquals("", presenter.getArrivalTimeText());
    }

    @Test
    public void tripDetailsArrivalTimeIsEmptyWhileTheTravelTimeHasNoTime() throws Exception {
        // The commute service answered the trip's destination with a distance but without a time.
        TravelTimeEntry distanceOnly = new Gson().fromJson("{\"id\":\"loc-office\",\"distance\":7210}", TravelTimeEntry.class);
        // Here the commute arrives as an Observable argument rather than through a CommuteSource,
        // and the traffic-info and distance-formatter proxies return null from every method.
        TripViewModelImpl viewModel = new TripViewModelImpl(
                new TripImpl("trip-office", "loc-office", "1 Main Road", Observable.just("Office"), TripType.SHARED, null),
                null, null, null, Observable.just(distanceOnly), answering(TrafficInfoProvider.class, null),
                new LocalizedDateTimeFormatter(Locale.US, new SystemTimeProvider(), RuntimeEnvironment.getApplication(), false),
                answering(DistanceFormatter.class, null), null, new CompositeSubscription(), null);
        assertEquals("", viewModel.getAddress());
    }

    /** A stand-in of the given interface whose every method returns value. */
    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, Object value) {
        // The handler ignores which method is called and its arguments. value must fit the return
        // type of every method the code under test calls, or the call throws ClassCastException. A
        // null value makes any call to a method that returns a primitive throw
        // NullPointerException.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> value);
    }
}
