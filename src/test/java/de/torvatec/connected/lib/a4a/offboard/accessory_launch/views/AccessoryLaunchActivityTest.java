/*
 * Checks the app's launch from a USB accessory-attached intent: each test builds the launch
 * activity through launch(), then checks which activity it started and, through
 * startedUsbService(), whether the USB transport service started. Without a login the startup
 * screen follows. After SignIn.signIn no screen is started. In both cases the activity finishes
 * itself.
 */
package de.torvatec.connected.lib.a4a.offboard.accessory_launch.views;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbManager;

import com.sysalio.connected.core.services.accessory.UsbService;

import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccessoryLaunchActivityTest extends WithBackend {

    /** The car plugged in over USB launches the app: the USB transport starts and so does the app. */
    @Test
    public void carAttachedOverUsb_startsUsbTransportAndTheApp() {
        // launch() only creates the activity, so these checks cover what it does in onCreate.
        AccessoryLaunchActivity activity = launch();

        assertTrue(activity.isFinishing());
        assertEquals(StartupActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(startedUsbService());
    }

    /** With the login done, the accessory launch only starts the transport and opens no screen. */
    @Test
    public void signedIn_opensNoScreen() throws Exception {
        SignIn.signIn(backend);

        AccessoryLaunchActivity activity = launch();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(startedUsbService());
    }

    private static AccessoryLaunchActivity launch() {
        Intent attached = new Intent(UsbManager.ACTION_USB_ACCESSORY_ATTACHED);
        // Setting the class name makes the intent explicit, so Robolectric builds exactly the
        // activity under test with the accessory action.
        attached.setClassName(RuntimeEnvironment.getApplication(), AccessoryLaunchActivity.class.getName());
        return Robolectric.buildActivity(AccessoryLaunchActivity.class, attached).create().get();
    }

    private static boolean startedUsbService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // getNextStartedService removes each intent it returns, so the loop drains the
        // application's started-service queue up to the first UsbService match and discards
        // earlier services on the way.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Intents without a component are skipped, not dereferenced.
            if (intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(UsbService.class.getName())) {
                return true;
            }
        }
        return false;
    }
}
