package de.torvatec.connected.lib.a4a.legacy;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithAmap;
import de.torvatec.connected.lib.a4a.ConnectedCar;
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
import org.robolectric.annotation.ConscryptMode;

import static de.torvatec.connected.lib.a4a.ConnectedCar.APP;
import static de.torvatec.connected.lib.a4a.ConnectedCar.VISIBLE;
import static org.junit.Assert.assertTrue;

/**
 * Email messages for meetings on the legacy (ID4) car: the next trip made from a calendar meeting offers to
 * email its attendees; the user picks a canned message, sees it composed and sends it through the gateway.
 * The meeting's place is geocoded by the AMap web-service stand-in (JDK TLS, see CalendarTripsTest).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MessagesForMeetingsCarTest extends WithAmap {

    private ConnectedCar car;

    @Before
    public void setUp() throws Exception {
        car = new ConnectedCar("ID4", 4, 2, 0);
    }

    @After
    public void tearDown() throws Exception {
        car.disconnect();
    }

    @Test
    public void emailAttendees_selectComposeAndSend() throws Exception {
        SignIn.signIn(backend);
        String tripId = DeviceCalendar.meetingWithAttendees(amap);
        // allowing the calendar on the permissions screen makes the meeting a trip; the user opens it on the phone
        AppHost.deviceAt(39.9088, 116.3974);
        assertTrue(AppHost.idleUntil(() -> SQLite.select(new IProperty[0]).from(TripTable.class).queryList().size() == 1));
        Robolectric.buildActivity(CurrentTripActivity.class,
                CurrentTripActivity.createIntent(RuntimeEnvironment.getApplication(), tripId)).setup();
        car.connectAndEnter();
        assertTrue(car.shows(CarR.layout.NextTrip));
        assertTrue(AppHost.idleUntil(() -> Boolean.TRUE.equals(car.headUnit.getProperty(APP, CarR.id.emailViaMailJetButton, VISIBLE))));

        // the next trip's email button leads to the message selection
        car.headUnit.press(APP, CarR.id.emailViaMailJetButton);
        assertTrue(car.shows(CarR.layout.EmailMessageSelection));
        assertTrue(AppHost.idleUntil(() -> "Start without me".equals(car.headUnit.getData(APP, CarR.id.EmailMessageStartWithoutMeButton, "text"))));
        // a message button leads to the compose screen
        car.headUnit.press(APP, CarR.id.EmailMessageStartWithoutMeButton);
        assertTrue(car.shows(CarR.layout.EmailCompose));
        assertTrue(AppHost.idleUntil(() -> "Trip: Project review".equals(car.headUnit.getData(APP, CarR.id.subjectLabel, "text"))
                && "Start without me".equals(car.headUnit.getData(APP, CarR.id.textButton, "text"))));
        // the send button leads to the sending screen, which sends the message as the body
        car.headUnit.press(APP, CarR.id.sendEmailButton);
        assertTrue(car.shows(CarR.layout.Email));
        assertTrue(AppHost.idleUntil(() -> Boolean.TRUE.equals(car.headUnit.getProperty(APP, CarR.id.EmailSuccessLabel, VISIBLE))));
        String outbox = AppHost.ok("GET", "/standin/outbox", null);
        assertTrue(outbox, outbox.contains("anna.li@example.com") && outbox.contains("wang.fang@example.com")
                && outbox.contains("\"Subject\":\"Project review\"") && outbox.contains("\"Body\":\"Start without me\""));
        car.headUnit.press(APP, CarR.id.EmailOKButton);
        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.NextTrip)));
    }
}
