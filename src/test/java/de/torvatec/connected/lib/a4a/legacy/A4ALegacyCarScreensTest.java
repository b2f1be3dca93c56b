package de.torvatec.connected.lib.a4a.legacy;

import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract;

import com.bury.findmate.FindMate;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.a4a.ConnectedCar;
import de.torvatec.connected.lib.driver_sync.DriverSyncTest;
import de.torvatec.connected.lib.a4a.PhoneContacts;
import de.torvatec.connected.lib.a4a.gen.CarR;
import de.torvatec.connected.lib.find_mate.services.FindMateEventsService;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static de.torvatec.connected.lib.a4a.ConnectedCar.APP;
import static de.torvatec.connected.lib.a4a.ConnectedCar.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car screens of the legacy (ID4/ID5) car application, driven through the head unit stand-in. */
@RunWith(RobolectricTestRunner.class)
public class A4ALegacyCarScreensTest extends WithBackend {

    private static final String TAG_ID = "F0:00:00:00:00:21";
    private static final String LOST_TAG_ID = "F0:00:00:00:00:22";
    /** The range icons of the tag list in an ID4 car. */
    private static final int IN_RANGE_ICON = 153;
    private static final int OUT_OF_CONNECTION_ICON = 155;

    private ConnectedCar car;

    @Before
    public void setUp() throws Exception {
        car = new ConnectedCar("ID4", 4, 2, 0);
    }

    @After
    public void tearDown() throws Exception {
        car.disconnect();
    }

    /**
     * Destinations and the next trip: the user's scheduled trip is listed on the car; choosing it makes it
     * the current trip on the phone, the next trip shows it and its navigate button starts guidance there.
     */
    @Test
    public void destinations_chooseTripAndNavigateFromTheNextTrip() throws Exception {
        SignIn.signIn(backend);
        DriverSyncTest.syncTripToOfficeTomorrow(backend);
        car.connectAndEnter();
        assertTrue(car.shows(CarR.layout.NextTrip));

        // the next trip's destinations button leads to the destinations; a trip picked there leads back
        car.headUnit.press(APP, CarR.id.backToDestinationsButton);
        assertTrue(car.shows(CarR.layout.MyListDestinationsScreen));
        assertTrue(AppHost.idleUntil(() -> car.rows(CarR.id.scheduledTripsTable) == 1));
        car.headUnit.clickListItem(APP, CarR.id.scheduledTripsTable, 0);
        assertTrue(car.shows(CarR.layout.NextTrip));
        // the phone opens the chosen trip as its current trip
        assertTrue(AppHost.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent trip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CurrentTripActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("trip-office", trip.getStringExtra("extraTripId"));
        Robolectric.buildActivity(CurrentTripActivity.class, trip).setup();

        // the next trip shows the trip
        assertTrue(AppHost.idleUntil(() -> "1 Main Road".equals(car.headUnit.getData(APP, CarR.id.NextTripAddressLine0, "text"))));
        int targets = car.headUnit.getNavigationTargets().size();
        car.headUnit.press(APP, CarR.id.navigateToButton);
        assertTrue(AppHost.idleUntil(() -> car.headUnit.getNavigationTargets().size() == targets + 1));
        Object[] target = car.headUnit.getNavigationTargets().get(targets);
        assertEquals(39.9587, (Double) target[0], 1e-6);
        assertEquals(116.3975, (Double) target[1], 1e-6);
    }

    /**
     * Find-mate on the car: the user's tags are listed; pressing a tag out of connection leads to the next
     * trip (its guidance needs a known position, this tag has none), pressing a tag within reach rings it.
     */
    @Test
    public void findMate_pressingATagLeadsToItOrRingsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.signIn(backend);
        // the phone runs the tag events service; the system binds the app's clients to it
        Intent service = FindMateEventsService.createIntent(app);
        FindMateEventsService events = Robolectric.buildService(FindMateEventsService.class, service).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(), events.onBind(service));
        FindMate tags = FindMate.getInstance(app);
        tags.tagRegistered(TAG_ID);
        tags.tagProximityChanged(TAG_ID, FindMate.ProximityState.IN_RANGE, -60);
        tags.tagRegistered(LOST_TAG_ID);
        tags.tagProximityChanged(LOST_TAG_ID, FindMate.ProximityState.OUT_OF_CONNECTION, 0);
        car.connectAndEnter();

        // the next trip's find-mate toolbar button leads to the tag list
        assertTrue(AppHost.idleUntil(() -> Boolean.TRUE.equals(car.headUnit.getProperty(APP, CarR.id.nt_findMateToolbarButtonID4, VISIBLE))));
        car.headUnit.press(APP, CarR.id.nt_findMateToolbarButtonID4);
        assertTrue(car.shows(CarR.layout.FindMate));
        assertTrue(AppHost.idleUntil(() -> car.rows(CarR.id.fm_tagList) == 2));
        car.headUnit.clickListItem(APP, CarR.id.fm_tagList, rowShowing(OUT_OF_CONNECTION_ICON));
        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.NextTrip)));
        assertTrue(car.headUnit.getNavigationTargets().isEmpty());

        car.headUnit.press(APP, CarR.id.nt_findMateToolbarButtonID4);
        assertTrue(car.shows(CarR.layout.FindMate));
        car.headUnit.clickListItem(APP, CarR.id.fm_tagList, rowShowing(IN_RANGE_ICON));
        assertTrue(AppHost.idleUntil(() -> tags.isRinging(TAG_ID)));
        assertFalse(tags.isRinging(LOST_TAG_ID));
    }

    /** @return the row of the tag list whose tag shows the range icon */
    private int rowShowing(int icon) {
        List<?> rows = (List<?>) car.headUnit.getData(APP, CarR.id.fm_tagList, "list");
        for (int i = 0; i < rows.size(); i++) {
            if (Integer.valueOf(icon).equals(((Object[]) rows.get(i))[0])) {
                return i;
            }
        }
        throw new AssertionError("no tag shows icon " + icon);
    }

    /**
     * Notify others from the next trip: search the phone's contacts on the car, pick the suggestion and a
     * text message with the trip and arrival time goes out; OK leads back to the next trip.
     */
    @Test
    public void notifyOthers_sendArrivalToAContact() throws Exception {
        sendArrivalFromTheCarToAnna();

        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.MessagingSentScreen)
                && Boolean.TRUE.equals(car.headUnit.getProperty(APP, CarR.id.MessageOKButton, VISIBLE))));
        assertFalse(Boolean.TRUE.equals(car.headUnit.getProperty(APP, CarR.id.MessageUnsuccessfulLabel, VISIBLE)));
        String outbox = AppHost.ok("GET", "/standin/outbox", null);
        assertTrue(outbox, outbox.contains("\"recipientAddress\":\"13900000001\"") && outbox.contains("1 Main Road, Office"));
        car.headUnit.press(APP, CarR.id.MessageOKButton);
        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.NextTrip)));
    }

    /** A recipient who unsubscribed from the messages gets none: the car says so instead of sent. */
    @Test
    public void notifyOthers_recipientUnsubscribed_carSaysSo() throws Exception {
        AppHost.putData("smsUnsubscribed", "[\"13900000001\"]");
        sendArrivalFromTheCarToAnna();

        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.MessagingSentScreen)
                && Boolean.TRUE.equals(car.headUnit.getProperty(APP, CarR.id.RecipientUnsubscribedLabel, VISIBLE))
                && Boolean.TRUE.equals(car.headUnit.getProperty(APP, CarR.id.MessageOKButton, VISIBLE))));
        assertFalse(Boolean.TRUE.equals(car.headUnit.getProperty(APP, CarR.id.UserWillArriveLabel, VISIBLE)));
        assertEquals("[]", AppHost.ok("GET", "/standin/outbox", null).trim());
    }

    /**
     * Back at the contact search, the suggestions still follow what the speller holds: "x" matches no
     * contact, also after the user left the search for the next trip and came back to it.
     */
    @Test
    public void contactSearch_backAtTheSearch_suggestionsFollowTheTypedText() throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        SignIn.signIn(backend);
        DriverSyncTest.syncTripToOfficeTomorrow(backend);
        Robolectric.buildActivity(CurrentTripActivity.class,
                CurrentTripActivity.createIntent(RuntimeEnvironment.getApplication(), "trip-office")).setup();
        car.connectAndEnter();
        car.headUnit.press(APP, CarR.id.legacyNotifyViaTwilioButton);
        assertTrue(car.shows(CarR.layout.ContactsSearchScreen));
        assertTrue(AppHost.idleUntil(() -> suggestions() == 1));
        car.headUnit.typeKey(APP, CarR.id.contact_search_speller, "x");
        assertTrue(AppHost.idleUntil(() -> suggestions() == 0));

        car.headUnit.pressEntryButton(APP);
        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.NextTrip)));
        Object shown = car.headUnit.getData(APP, CarR.id.contact_search_speller, "suggestions");
        car.headUnit.press(APP, CarR.id.legacyNotifyViaTwilioButton);
        assertTrue(car.shows(CarR.layout.ContactsSearchScreen));
        assertTrue(AppHost.idleUntil(() -> car.headUnit.getData(APP, CarR.id.contact_search_speller, "suggestions") != shown));
        assertEquals(0, suggestions());
    }

    /**
     * The user's trip to the office is the current trip on the phone; on the car the user goes from the next
     * trip to the contact search, finds Anna among the phone's contacts by typing and picks her.
     */
    private void sendArrivalFromTheCarToAnna() throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        SignIn.signIn(backend);
        DriverSyncTest.syncTripToOfficeTomorrow(backend);
        AppHost.deviceAt(39.9088, 116.3974);
        Robolectric.buildActivity(CurrentTripActivity.class,
                CurrentTripActivity.createIntent(RuntimeEnvironment.getApplication(), "trip-office")).setup();
        car.connectAndEnter();
        assertTrue(car.shows(CarR.layout.NextTrip));

        // the next trip's notify button leads to the contact search; the speller suggests the phone's contacts
        car.headUnit.press(APP, CarR.id.legacyNotifyViaTwilioButton);
        assertTrue(car.shows(CarR.layout.ContactsSearchScreen));
        assertTrue(AppHost.idleUntil(() -> suggestions() == 1));
        car.headUnit.typeKey(APP, CarR.id.contact_search_speller, "x");
        assertTrue(AppHost.idleUntil(() -> suggestions() == 0));
        car.headUnit.deleteKey(APP, CarR.id.contact_search_speller);
        car.headUnit.typeKey(APP, CarR.id.contact_search_speller, "a");
        assertTrue(AppHost.idleUntil(() -> suggestions() == 1));
        car.headUnit.pickSuggestion(APP, CarR.id.contact_search_speller, 0);
    }

    private int suggestions() {
        Object rows = car.headUnit.getData(APP, CarR.id.contact_search_speller, "suggestions");
        return rows == null ? -1 : ((List<?>) rows).size();
    }
}
