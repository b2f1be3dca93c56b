package de.torvatec.connected.lib.remote_services.view;

import android.app.Dialog;
import android.app.Instrumentation;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import de.braletor.connected.AppHost;
import de.braletor.connected.WithBackend;
import de.braletor.connected.cn.R;
import de.torvatec.connected.lib.cararea.VehicleStatusAndDoorLockTestAccess;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Horn, headlights and climate from the remote tab: each button sends its own service, the execution is
 * followed to its end and the success shown; the climate confirmation names the car's climate function;
 * the history then lists the three as executed. The climate timer refuses a start less than 15 minutes
 * ahead and sends a later one.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteCommandsTest extends WithBackend {

    @Before
    public void start() throws Exception {
        backend.state().setPendingPolls(0);
    }

    private static String texts(NavigationDrawerActivity home) {
        return AppHost.visibleTexts(home.getWindow().getDecorView()).toString();
    }

    /** Clicks a remote button, confirms, waits for the success and lets the message time out. */
    private static String sendAndConfirm(final NavigationDrawerActivity home, int button) throws Exception {
        home.findViewById(button).performClick();
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog confirmation = ShadowDialog.getLatestDialog();
        String asked = AppHost.visibleTexts(confirmation.getWindow().getDecorView()).toString();
        confirmation.findViewById(R.id.execute_remote_action_button).performClick();
        assertTrue("no success shown " + texts(home), AppHost.idleUntil(() -> texts(home).contains("Remote execution success")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(texts(home), texts(home).contains("Remote execution success"));
        return asked;
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void hornHeadlightsAndClimateAreExecutedAndListedInTheHistory() throws Exception {
        final NavigationDrawerActivity home = VehicleStatusAndDoorLockTestAccess.signedInHome(backend);

        sendAndConfirm(home, R.id.remote_horn_button);
        // remote services are activated: no offer to activate them
        assertFalse(home.findViewById(R.id.activate_remote_services_button).isShown());
        sendAndConfirm(home, R.id.remote_headlight_button);
        assertFalse(backend.state().vehicleState(VehicleStatusAndDoorLockTestAccess.VIN).get("climateActive").getAsBoolean());
        String asked = sendAndConfirm(home, R.id.remote_climate_button);
        assertTrue(asked, asked.contains("Start airconditioning function"));
        assertTrue(backend.state().vehicleState(VehicleStatusAndDoorLockTestAccess.VIN).get("climateActive").getAsBoolean());

        pager(home.getWindow().getDecorView()).setCurrentItem(2);
        assertTrue("history " + texts(home), AppHost.idleUntil(() -> texts(home).matches(
                "(?s).*Climate control, [^\\n]*\\nExecuted.*Headlight, [^\\n]*\\nExecuted.*Horn, [^\\n]*\\nExecuted.*")));
    }

    /** Opens the climate timer's picker from its button and sets the time now + the given minutes. */
    private static void pickClimateTimer(NavigationDrawerActivity home, int minutesFromNow) throws Exception {
        home.findViewById(R.id.remote_climate_timer_button).performClick();
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog && ShadowDialog.getLatestDialog().isShowing()));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutesFromNow);
        picker.updateTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void climateTimerRefusesAStartTooEarlyAndSendsALaterOne() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        // local time near noon, so the times picked stay on the day the picker opened at
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * 3_600_000L - System.currentTimeMillis() % 86_400_000L), "Noon"));
        try {
            final NavigationDrawerActivity home = VehicleStatusAndDoorLockTestAccess.signedInHome(backend);

            // 15 minutes ahead at the least
            pickClimateTimer(home, 5);
            assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains("Starttime too early")));
            ShadowDialog.getLatestDialog().dismiss();
            assertTrue(backend.state().vehicleState(VehicleStatusAndDoorLockTestAccess.VIN).get("climateTimer").isJsonNull());
            // the same time picked again is refused again
            pickClimateTimer(home, 5);
            assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains("Starttime too early")));
            ShadowDialog.getLatestDialog().dismiss();

            // the phone's language writes its own digits; the timer still goes out as HH:mm in 0-9
            Locale.setDefault(new Locale("ar", "EG"));
            pickClimateTimer(home, 20);
            assertTrue("no success shown " + texts(home), AppHost.idleUntil(() -> texts(home).contains("Remote execution success")));
            Calendar expected = Calendar.getInstance();
            expected.add(Calendar.MINUTE, 20);
            assertEquals(String.format(Locale.ROOT, "{\"timerEnabled\":\"true\",\"time\":\"%02d:%02d\"}", expected.get(Calendar.HOUR_OF_DAY),
                    expected.get(Calendar.MINUTE)), backend.state().vehicleState(VehicleStatusAndDoorLockTestAccess.VIN).get("climateTimer").toString());
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }

    /** Leaving the screen while the horn still runs and coming back follows the same run: the horn goes out once. */
    @Test
    public void hornStillRunningWhenTheScreenIsLeftAndResumedIsSentOnce() throws Exception {
        backend.state().setPendingPolls(2);
        final NavigationDrawerActivity home = VehicleStatusAndDoorLockTestAccess.signedInHome(backend);
        home.findViewById(R.id.remote_horn_button).performClick();
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.execute_remote_action_button).performClick();
        // sent and polled once (PENDING); the car answers after four polls, 5 s apart
        final long sent = System.currentTimeMillis();
        AppHost.idleUntil(() -> System.currentTimeMillis() - sent > 2000);

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        shadowOf(Looper.getMainLooper()).idle();
        instrumentation.callActivityOnRestart(home);
        instrumentation.callActivityOnStart(home);
        instrumentation.callActivityOnResume(home);

        assertTrue("no end shown " + texts(home), AppHost.idleUntil(() -> texts(home).contains("Remote execution success")
                || texts(home).contains("Remote execution fail")));
        assertFalse(texts(home), texts(home).contains("Remote execution fail"));
        pager(home.getWindow().getDecorView()).setCurrentItem(2);
        assertTrue("history " + texts(home), AppHost.idleUntil(() -> texts(home).matches("(?s).*Horn, [^\\n]*\\nExecuted.*")));
        assertEquals(texts(home), 1, texts(home).split("Horn, ", -1).length - 1);
    }
}
