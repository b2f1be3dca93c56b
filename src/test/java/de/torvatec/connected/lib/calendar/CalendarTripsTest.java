package de.torvatec.connected.lib.calendar;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.CalendarContract;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithAmap;
import de.torvatec.connected.lib.database.tables.TripTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trips from calendar events: once the user allows the calendar, the app's calendar sync reads the
 * device calendar's events of the next two days that have a place, geocodes the place and makes a
 * trip to it for the event's start, which the driver sync sends to the server; a later change of
 * the calendar (the provider's change broadcast) syncs again. Places are geocoded by the AMap
 * web-service stand-in (JDK TLS, see CnPoiSearchTest).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CalendarTripsTest extends WithAmap {

    @Test
    public void calendarEventsWithAPlaceBecomeTrips() throws Exception {
        SignIn.signIn(backend);
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        ContentResolver calendar = RuntimeEnvironment.getApplication().getContentResolver();
        // The device's account and its calendar.
        Account account = new Account("li.wei@example.com", "com.google");
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(account);
        ContentValues accountCalendar = new ContentValues();
        accountCalendar.put(CalendarContract.Calendars.ACCOUNT_NAME, account.name);
        accountCalendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, account.type);
        long calendarId = Long.parseLong(calendar.insert(CalendarContract.Calendars.CONTENT_URI, accountCalendar).getLastPathSegment());
        amap.load("[{\"id\":\"p1\",\"name\":\"Office Tower\",\"address\":\"1 Main Road, Beijing\",\"lat\":39.9587,\"lon\":116.3975},"
                + "{\"id\":\"p2\",\"name\":\"Airport\",\"address\":\"Airport Road, Beijing\",\"lat\":40.0799,\"lon\":116.6031}]");
        long now = System.currentTimeMillis();
        long meeting = event(calendar, calendarId, "Team meeting", "Office Tower", now + 3 * 3600 * 1000L);
        event(calendar, calendarId, "Lunch", "", now + 4 * 3600 * 1000L);
        event(calendar, calendarId, "Next week", "Office Tower", now + 7 * 24 * 3600 * 1000L);

        // Allowing the calendar on the permissions screen starts the first calendar sync.
        AppHost.deviceAt(39.9088, 116.3974);
        assertTrue(AppHost.idleUntil(() -> tripIds().size() == 1));
        assertEquals("cal" + calendarId + "_" + meeting, tripIds().iterator().next());
        assertTrue(AppHost.idleUntil(() -> AppHost.account(SignIn.LOGIN_ID).contains("1 Main Road, Beijing")));

        long flight = event(calendar, calendarId, "Flight", "Airport", now + 20 * 3600 * 1000L);
        // The calendar provider's change broadcast, delivered as Android delivers it to the receivers the app declares.
        Intent changed = new Intent(Intent.ACTION_PROVIDER_CHANGED, Uri.parse("content://" + CalendarContract.AUTHORITY));
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(changed, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance())
                .onReceive(RuntimeEnvironment.getApplication(), changed);
        assertTrue(AppHost.idleUntil(() -> tripIds().size() == 2));
        assertTrue(tripIds().contains("cal" + calendarId + "_" + flight));
    }

    private static long event(ContentResolver calendar, long calendarId, String title, String place, long start) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.EVENT_LOCATION, place);
        values.put(CalendarContract.Events.ALL_DAY, 0);
        values.put(CalendarContract.Events.DTSTART, start);
        return Long.parseLong(calendar.insert(CalendarContract.Events.CONTENT_URI, values).getLastPathSegment());
    }

    private static Set<String> tripIds() {
        Set<String> ids = new HashSet<>();
        for (Object trip : SQLite.select(new IProperty[0]).from(TripTable.class).queryList()) {
            ids.add(((TripTable) trip).getTripId());
        }
        return ids;
    }
}
