/*
 * Drives the call-participants flow end to end. After signing in and creating a meeting with
 * attendees, it waits until the app has stored exactly one trip. It then registers PhoneContacts
 * under the contacts authority, grants read access, and opens that trip on the phone. Next it
 * connects an ID6L car and opens the participant list from the active trip screen. Finally it
 * checks that the one participant the contacts know is listed with name and number, and that
 * picking it dials that number.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import android.Manifest;
import android.provider.ContactsContract;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithAmap;
import de.torvatec.connected.lib.a4a.ConnectedCar;
import de.torvatec.connected.lib.a4a.PhoneContacts;
import de.torvatec.connected.lib.a4a.gen.CarR;
import de.torvatec.connected.lib.calendar.DeviceCalendar;
import de.torvatec.connected.lib.database.tables.TripTable;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

import static de.torvatec.connected.lib.a4a.ConnectedCar.APP;
import static de.torvatec.connected.lib.a4a.ConnectedCar.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Participants of a meeting trip on the onboard (ID6) car: the active trip made from a calendar meeting offers
 * to call its participants; the car lists those the phone's contacts know by their email address, and picking
 * one dials the number. A sandbox of its own (see BCOCarScreensTest); the meeting's place is geocoded by the
 * AMap web-service stand-in (JDK TLS, see CalendarTripsTest).
 */
@Config(instrumentedPackages = "isolated.bco_call_participants")
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class BCOCallParticipantsCarTest extends WithAmap {

    private ConnectedCar car;

    @Before
    public void setUp() throws Exception {
        // An ID6L head unit at version 6.0.0, whose entry opens the active trip screen.
        car = new ConnectedCar("ID6L", 6, 0, 0);
    }

    @After
    public void tearDown() throws Exception {
        // Ends the car applications and stops listening at the proxy port, so the next test can
        // listen on it again.
        car.disconnect();
    }

    @Test
    public void activeMeetingTrip_callAParticipantKnownToTheContacts() throws Exception {
        SignIn.signIn(backend);
        String tripId = DeviceCalendar.meetingWithAttendees(amap);
        AppHost.deviceAt(39.9088, 116.3974);
        // Polls the trip table until it holds exactly one row; no trip, or a second one, makes the
        // wait fail.
        assertTrue(AppHost.idleUntil(() -> SQLite.select(new IProperty[0]).from(TripTable.class).queryList().size() == 1));
        // Contacts and their permission are in place before the car connects, so the participant
        // lookup can find the contact.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildActivity(CurrentTripActivity.class,
                CurrentTripActivity.createIntent(RuntimeEnvironment.getApplication(), tripId)).setup();
        car.connectAndEnter();
        assertTrue(car.shows(CarR.layout.BCOActiveTrip));
        // The call button may appear later than the screen, so its visible property is polled.
        assertTrue(AppHost.idleUntil(() -> Boolean.TRUE.equals(car.headUnit.getProperty(APP, CarR.id.at_callButton, VISIBLE))));

        car.headUnit.press(APP, CarR.id.at_callButton);
        // Only the attendee whose email the contacts know is expected, hence exactly one row.
        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.BCOCallParticipants)
                && car.rows(CarR.id.participantsPhoneNbrs) == 1));
        // The row's first cell holds the contact name and number joined by a newline.
        assertEquals("Anna Li\n+8613900000001",
                ((Object[]) ((List<?>) car.headUnit.getData(APP, CarR.id.participantsPhoneNbrs, "list")).get(0))[0]);
        car.headUnit.clickListItem(APP, CarR.id.participantsPhoneNbrs, 0);
        assertTrue(AppHost.idleUntil(() -> car.headUnit.getDialedNumbers().size() == 1));
        // Matching only the trailing digits accepts any prefix form the dialed string may carry.
        assertTrue(car.headUnit.getDialedNumbers().get(0).endsWith("13900000001"));
    }
}
