/*
 * Drives the charging timers screen end to end against the test backend. Each test signs in,
 * reaches the screen through the remote tab's button, and waits for the timers the backend loaded.
 * It then changes them through the UI, sends, and reads the vehicle's charging profile back from
 * the backend state to check what arrived. openTimers returns a fully set-up activity built from
 * the intent the home screen started, and texts makes the visible times comparable as plain
 * strings.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import de.braletor.connected.AppHost;
import de.braletor.connected.WithBackend;
import de.braletor.connected.cn.R;
import de.torvatec.connected.lib.cararea.VehicleStatusAndDoorLockTestAccess;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Charging timers: read from the vehicle's charging profile, the preferred charging window chosen and sent. */
@RunWith(RobolectricTestRunner.class)
public class ChargingTimersActivityTest extends WithBackend {

    @Before
    public void start() throws Exception {
        // Runs before each test so no command is held as pending across polls, and both tests
        // reach the success text without waiting through polling rounds.
        backend.state().setPendingPolls(0);
    }

    /** The visible texts, the narrow space before AM/PM as a plain one. */
    private static String texts(ChargingTimersActivity activity) {
        // Time formats may put a narrow no-break space (U+202F) before AM/PM; replacing it lets
        // "9:45 AM" match the expectations written with a normal space.
        return AppHost.visibleTexts(activity.getWindow().getDecorView()).toString().replace('\u202f', ' ');
    }

    /** Signs in, opens the charging timers from the remote tab's button. */
    private ChargingTimersActivity openTimers() throws Exception {
        final NavigationDrawerActivity home = VehicleStatusAndDoorLockTestAccess.signedInHome(backend);
        // Pops the activity the sign-in already started, so the next started activity read below
        // is the one the timer button opens.
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.remote_charging_timer_button).performClick();
        // Uses peek so the intent stays queued for the getNextStartedActivity call that follows.
        AppHost.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ChargingTimersActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen loads its data as it would when
        // opened for real.
        return Robolectric.buildActivity(ChargingTimersActivity.class, intent).setup().get();
    }

    @Test
    public void timersAreReadAndThePreferredWindowIsSent() throws Exception {
        final ChargingTimersActivity timers = openTimers();
        // the three timers and the preferred window (22:00 - 06:00) as the backend holds them
        final Button from = timers.findViewById(R.id.charging_window_button_time_from);
        final Button to = timers.findViewById(R.id.charging_window_button_time_to);
        // Both parts must hold in the same check: the three timers, each rendered as time, label
        // and switch, and the window buttons showing 22:00 and 06:00 in 12-hour form.
        assertTrue(AppHost.idleUntil(() -> texts(timers).contains("9:45 AM, Timer - Daily, Switch Toggle, 9:45 AM, Timer - Daily, Switch Toggle, 9:45 AM")
                && (from.getText() + ", " + to.getText()).replace('\u202f', ' ').equals("10:00 PM, 6:00 AM")));
        // charging at once, as the backend holds it: the window's times are not shown
        assertFalse(texts(timers), texts(timers).contains("10:00 PM"));

        // with a timer switched on the charging preferences are offered; the preferred window is chosen
        timers.findViewById(R.id.timer1).findViewById(R.id.switchToggle).performClick();
        // This option is only offered once a timer is on, so the wait below requires it to be both
        // shown and enabled before clicking.
        final View cheapWindow = timers.findViewById(R.id.chargingtimer_cheap_window_checked_text_view);
        assertTrue(AppHost.idleUntil(() -> cheapWindow.isShown() && cheapWindow.isEnabled()));
        cheapWindow.performClick();
        timers.findViewById(R.id.chargingtimer_send_button).performClick();
        assertTrue(AppHost.idleUntil(() -> texts(timers).contains("Remote execution success")));
        // A successful send closes the screen.
        assertTrue(timers.isFinishing());
        JsonObject planner = backend.state().vehicleState(VehicleStatusAndDoorLockTestAccess.VIN)
                .getAsJsonObject("chargingProfile").getAsJsonObject("weeklyPlanner");
        // The backend stores the window start in 24-hour form, so the 10:00 PM shown earlier
        // arrives as "22:00".
        assertEquals("CHARGING_WINDOW", planner.get("chargingPreferences").getAsString());
        assertEquals("22:00", planner.getAsJsonObject("preferredChargingWindow").get("startTime").getAsString());
    }

    @Test
    public void aTimerIsChangedSwitchedOnAndSent() throws Exception {
        final ChargingTimersActivity timers = openTimers();
        // The loaded timers must be displayed before timer1 is clicked, or the click could hit a
        // row with no data yet.
        assertTrue(AppHost.idleUntil(() -> texts(timers).contains("9:45 AM, Timer - Daily, Switch Toggle")));

        // the first timer: 7:30 on Mondays, switched on
        timers.findViewById(R.id.timer1).performClick();
        // Clicking a timer opens an editing dialog; the test waits until it is actually showing
        // before reading its views.
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TimePicker) picker.findViewById(R.id.timePicker)).setHour(7);
        ((TimePicker) picker.findViewById(R.id.timePicker)).setMinute(30);
        // Toggles Monday in the dialog; the assertion at the end expects Monday to be the only
        // weekday sent.
        picker.findViewById(R.id.btnMonday).performClick();
        // The positive button applies the picked time and day to timer1; the switch is toggled
        // only after the dialog closes.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        timers.findViewById(R.id.timer1).findViewById(R.id.switchToggle).performClick();
        assertTrue(AppHost.idleUntil(() -> texts(timers).contains("7:30 AM")));

        timers.findViewById(R.id.chargingtimer_send_button).performClick();
        assertTrue(AppHost.idleUntil(() -> texts(timers).contains("Remote execution success")));
        JsonObject timer = backend.state().vehicleState(VehicleStatusAndDoorLockTestAccess.VIN)
                .getAsJsonObject("chargingProfile").getAsJsonObject("weeklyPlanner").getAsJsonObject("timer1");
        // timer.toString() is the failure message, so a mismatch prints the whole stored timer;
        // the departure time is zero-padded 24-hour, "07:30".
        assertTrue(timer.toString(), timer.get("timerEnabled").getAsBoolean());
        assertEquals(timer.toString(), "07:30", timer.get("departureTime").getAsString());
        assertEquals(timer.toString(), "[\"MONDAY\"]", timer.get("weekdays").toString());
    }
}
