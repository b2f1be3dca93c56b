/*
 * Drives the first-run flow in two tests. One pages through the tutorial reached after the EULA,
 * checks that it leads to login and that a second start skips it. The other signs in with a PIN,
 * grants every permission the permissions screen requests and confirms the dialog that follows,
 * expecting the navigation drawer next.
 */
package de.torvatec.connected.lib.first_time_use;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import de.braletor.connected.AppHost;
import de.braletor.connected.Operator;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.startup.StartupTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * First-time use: the tutorial the start leads to before login, and the permissions screen after it.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstTimeUseTest extends WithBackend {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so both flows start with the service configuration loaded into
        // the backend.
        Operator.loadServiceConfiguration(backend);
    }

    @Test
    public void theTutorialLeadsToTheLoginAndIsShownOnce() throws Exception {
        // On a fresh start the screen after the EULA must be the tutorial; the same call at the
        // end of the test expects login instead.
        Intent tutorialIntent = StartupTest.startPastTheEula();
        assertEquals(FirstTimeUseTutorialActivity.class.getName(), tutorialIntent.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so its views are laid out
        // and isShown() gives a real answer.
        FirstTimeUseTutorialActivity tutorial = Robolectric.buildActivity(FirstTimeUseTutorialActivity.class,
                tutorialIntent).setup().get();
        View next = tutorial.findViewById(AppResources.IdRes.next_button);
        View done = tutorial.findViewById(AppResources.IdRes.done_button);
        // the first page offers Skip and Next; Done waits for the last page. The labels are the string resources.
        Button skip = (Button) tutorial.findViewById(AppResources.IdRes.skip_button);
        // isShown() also requires every parent to be visible, so this checks more than the
        // buttons' own visibility flags.
        assertTrue(skip.isShown() && next.isShown());
        assertEquals(View.GONE, done.getVisibility());
        // Comparing two lists checks all three labels in one assertion and shows the whole
        // mismatch on failure.
        assertEquals(Arrays.asList(tutorial.getString(R.string.first_time_tutorial_skip), tutorial.getString(R.string.first_time_tutorial_next),
                tutorial.getString(R.string.first_time_tutorial_done)),
                Arrays.asList(skip.getText().toString(), ((Button) next).getText().toString(), ((Button) done).getText().toString()));
        // Clicks Next until Done becomes visible, capped at 10 clicks so the loop cannot run
        // forever; with four pages, three clicks reach the last one and the loop stops.
        for (int page = 0; page < 10 && done.getVisibility() != View.VISIBLE; page++) {
            next.performClick();
            // Idling the main looper runs the page change posted by the click before Done's
            // visibility is read again.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        done.performClick();
        // AppHost.nextScreen gives the intent the tutorial started; Done must lead to the login
        // screen.
        assertEquals(LoginActivity.class.getName(), AppHost.nextScreen(tutorial).getComponent().getClassName());

        // A second start past the EULA goes straight to login, so the tutorial is shown only once.
        assertEquals(LoginActivity.class.getName(), StartupTest.startPastTheEula().getComponent().getClassName());
    }

    @Test
    public void thePermissionsChosenAfterLoginLeadToTheDrawer() throws Exception {
        // The screen that follows a PIN sign-in on this account must be the permissions screen.
        Intent permissionsIntent = SignIn.signInWithPin(backend, "1357");
        assertEquals(FirstTimeUsePermissionsActivity.class.getName(), permissionsIntent.getComponent().getClassName());

        FirstTimeUsePermissionsActivity permissions = Robolectric.buildActivity(FirstTimeUsePermissionsActivity.class,
                permissionsIntent).setup().get();
        // Continue makes the activity request its runtime permissions, which Robolectric records
        // on the activity's shadow.
        permissions.findViewById(AppResources.IdRes.continue_button).performClick();
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // One PERMISSION_GRANTED per requested permission, so the two result arrays line up index
        // by index.
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Grants the same permissions on the application, so its permission state agrees with the
        // result passed to the callback below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The callback is called by hand with the request code the activity used, as if the user
        // had allowed everything.
        permissions.onRequestPermissionsResult(shadowOf(permissions).getLastRequestedPermission().requestCode, asked, granted);

        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        // After the positive button of the latest support AlertDialog is pressed, the permissions
        // screen must start the navigation drawer.
        assertEquals(NavigationDrawerActivity.class.getName(), AppHost.nextScreen(permissions).getComponent().getClassName());
    }
}
