package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import android.provider.ContactsContract;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.a4a.ConnectedCar;
import de.torvatec.connected.lib.driver_sync.DriverSyncTest;
import de.torvatec.connected.lib.a4a.PhoneContacts;
import de.torvatec.connected.lib.a4a.gen.CarR;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static de.torvatec.connected.lib.a4a.ConnectedCar.APP;
import static de.torvatec.connected.lib.a4a.ConnectedCar.ENABLED;
import static de.torvatec.connected.lib.a4a.ConnectedCar.VISIBLE;
import static org.junit.Assert.assertTrue;

/**
 * Notify others from the active trip of the onboard (ID6) car: share arrival time leads to the contact search,
 * typing filters the phone's contacts into the suggestions, picking one sends a text message with the trip and
 * arrival time, and OK leads back to the active trip. A sandbox of its own (see BCOCarScreensTest).
 */
@Config(instrumentedPackages = "isolated.bco_notify_others")
@RunWith(RobolectricTestRunner.class)
public class BCONotifyOthersCarTest extends WithBackend {

    private ConnectedCar car;

    @Before
    public void setUp() throws Exception {
        car = new ConnectedCar("ID6L", 6, 0, 0);
    }

    @After
    public void tearDown() throws Exception {
        car.disconnect();
    }

    @Test
    public void activeTrip_shareArrivalTimeWithAContact() throws Exception {
        PhoneContacts contacts = Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        SignIn.signIn(backend);
        DriverSyncTest.syncTripToOfficeTomorrow(backend);
        AppHost.deviceAt(39.9088, 116.3974);
        Robolectric.buildActivity(CurrentTripActivity.class,
                CurrentTripActivity.createIntent(RuntimeEnvironment.getApplication(), "trip-office")).setup();
        car.connectAndEnter();
        assertTrue(car.shows(CarR.layout.BCOActiveTrip));
        assertTrue(AppHost.idleUntil(() -> Boolean.TRUE.equals(car.headUnit.getProperty(APP, CarR.id.at_shareArrivalTimeButton, ENABLED))));

        car.headUnit.press(APP, CarR.id.at_shareArrivalTimeButton);
        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.ModernContactSearchScreen)));
        // the search loads the contacts in the background and takes them only while it is shown
        assertTrue(AppHost.idleUntil(contacts::phoneBookRead));
        car.headUnit.typeKey(APP, CarR.id.contact_search_modern_speller, "a");
        // the speller's OK leads to the contact suggestions
        car.headUnit.press(APP, CarR.id.contact_search_modern_speller);
        assertTrue(car.shows(CarR.layout.ContactSuggestionActivity));
        assertTrue(AppHost.idleUntil(() -> car.rows(CarR.id.contactSuggestionsTable) == 1));
        car.headUnit.clickListItem(APP, CarR.id.contactSuggestionsTable, 0);

        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.MessagingSentScreen)
                && Boolean.TRUE.equals(car.headUnit.getProperty(APP, CarR.id.MessageOKButton, VISIBLE))));
        String outbox = AppHost.ok("GET", "/standin/outbox", null);
        assertTrue(outbox, outbox.contains("\"recipientAddress\":\"13900000001\"") && outbox.contains("1 Main Road, Office"));
        assertTrue(outbox, outbox.contains(" will arrive at 1 Main Road, Office around "));
        car.headUnit.press(APP, CarR.id.MessageOKButton);
        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.BCOActiveTrip)));
    }
}
