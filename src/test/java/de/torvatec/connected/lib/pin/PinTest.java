/*
 * Signs in with a PIN against the test backend, then checks the app lock against Robolectric's
 * main-looper clock. Pausing a screen, advancing looper time and resuming it must start
 * ManagePinActivity in unlock mode, while time the screen spent in use before the pause doesn't
 * count. Another test changes the PIN through CHANGE_PIN and unlocks with the new one. setUp loads
 * the service configuration before each test signs in, and setPinAtLogin clears the activity
 * starts the login leaves behind, so later started-activity checks see only what the test itself
 * causes.
 */
package de.torvatec.connected.lib.pin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import de.braletor.connected.AppHost;
import de.braletor.connected.Operator;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.pin.model.PinAction;
import de.torvatec.connected.lib.pin.views.ManagePinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PIN set after login and changed in ManagePinActivity; the PIN lock the app shows on a resume after
 * the timeout lets the right PIN through and not a wrong one.
 */
@RunWith(RobolectricTestRunner.class)
// the lock reads the device clock (System.currentTimeMillis), which follows Robolectric's clock in instrumented code
@Config(instrumentedPackages = "de.torvatec.connected.lib.pin.lock")
public class PinTest extends WithBackend {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each sign-in finds the service configuration already on the
        // backend.
        Operator.loadServiceConfiguration(backend);
    }

    @Test
    public void thePinSetAtLoginUnlocksTheLockAndAWrongOneDoesNot() throws Exception {
        setPinAtLogin("1357");

        ActivityController<FirstTimeUsePermissionsActivity> screen =
                Robolectric.buildActivity(FirstTimeUsePermissionsActivity.class).setup();
        // No start right after opening the screen: the PIN was just set, so no lock is due yet.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.pause();
        // Six minutes of looper time pass while paused. The lock reads System.currentTimeMillis,
        // which moves with this clock in the instrumented package.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        screen.resume();
        Intent lockIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ManagePinActivity.class.getName(), lockIntent.getComponent().getClassName());
        // The action is read under the extra key "extraPinAction", so the lock must be started in
        // unlock mode.
        assertEquals(PinAction.UNLOCK_PIN, lockIntent.getSerializableExtra("extraPinAction"));

        ManagePinActivity lock = Robolectric.buildActivity(ManagePinActivity.class, lockIntent).setup().get();
        // The wrong PIN leaves the lock open and shows the attempt error formatted with 4.
        SignIn.enterPin(lock, "1358");
        assertFalse(lock.isFinishing());
        assertTrue(AppHost.visibleTexts(lock.getWindow().getDecorView())
                .contains(lock.getString(de.torvatec.connected.lib.R.string.app_lock_pin_code_attempt_error, 4)));
        SignIn.enterPin(lock, "1357");
        // The right PIN finishes the lock with RESULT_OK.
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
    }

    @Test
    public void aScreenUsedLongerThanTheTimeoutAndLeftBrieflyIsNotLocked() throws Exception {
        setPinAtLogin("1357");

        ActivityController<FirstTimeUsePermissionsActivity> screen =
                Robolectric.buildActivity(FirstTimeUsePermissionsActivity.class).setup();
        // Six minutes pass with the screen in use, but only the one minute after the pause should
        // count toward the lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        screen.resume();
        // Drains every recorded start and checks that none of them is the lock screen; an empty
        // queue passes.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(ManagePinActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void theChangedPinReplacesTheOldOne() throws Exception {
        setPinAtLogin("1357");

        ManagePinActivity change = Robolectric.buildActivity(ManagePinActivity.class, ManagePinActivity.createIntent(
                RuntimeEnvironment.getApplication(), PinAction.CHANGE_PIN)).setup().get();
        // A change first asks for the old PIN, then the new one twice. A wrong old PIN keeps the
        // screen open, and the right one is followed by the new PIN and its confirmation.
        SignIn.enterPin(change, "2468");
        assertFalse("a wrong old PIN", change.isFinishing());
        SignIn.enterPin(change, "1357");
        SignIn.enterPin(change, "9753");
        SignIn.enterPin(change, "9753");
        assertTrue(change.isFinishing());

        ManagePinActivity unlock = Robolectric.buildActivity(ManagePinActivity.class, ManagePinActivity.createIntent(
                RuntimeEnvironment.getApplication(), PinAction.UNLOCK_PIN)).setup().get();
        // The old PIN no longer unlocks, and only the new one finishes the screen.
        SignIn.enterPin(unlock, "1357");
        assertFalse(unlock.isFinishing());
        SignIn.enterPin(unlock, "9753");
        assertTrue(unlock.isFinishing());
    }

    private void setPinAtLogin(String pin) throws Exception {
        SignIn.signInWithPin(backend, pin);
        // Removes the starts the login recorded, so the checks only see what happens afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
