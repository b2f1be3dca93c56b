/*
 * Drives the app's start screen under Robolectric against the backend field inherited from
 * WithBackend, and follows each Intent the start launches instead of running a real task. The
 * first test waits for the retry text while the backend has no service configuration, then loads
 * the configuration and clicks retry. The second test walks one user through the tutorial, the
 * login and the permissions. After each step it uses the two helpers to check where a fresh start
 * now leads. Each helper destroys its start activity, so the next call begins with a new one.
 */
package de.torvatec.connected.lib.startup;

import android.content.Intent;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.braletor.connected.AppHost;
import de.braletor.connected.Operator;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.eula.views.AcceptEulaActivity;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: no service configuration on the server shows the retry, which loads it once it is there;
 * the start leads to the EULA, the tutorial, the login, the permissions or the drawer as the user's state
 * asks.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest extends WithBackend {

    @Test
    public void aMissingConfigurationShowsTheRetryThatLoadsItOnceThere() throws Exception {
        // setup() takes the activity through create, start and resume, the state a launched screen
        // is in.
        final StartupActivity start = Robolectric.buildActivity(StartupActivity.class).setup().get();
        final String retry = start.getString(AppResources.StringResources.retry);
        // idleUntil returns whether its condition became true, so this fails if the retry text
        // never shows; the peek then confirms that nothing was launched while the configuration
        // was missing.
        assertTrue(AppHost.idleUntil(
                () -> AppHost.visibleTexts(start.getWindow().getDecorView()).contains(retry)));
        assertNull(shadowOf(start).peekNextStartedActivity());

        // The configuration is put on the backend only after the retry is visible, so the click
        // below is what loads it.
        Operator.loadServiceConfiguration(backend);
        start.findViewById(de.torvatec.connected.lib.R.id.configuration_loading_retry_button).performClick();
        // The click's work completes asynchronously, so the test idles until a launch appears;
        // getNextStartedActivity then consumes that launch, unlike the peek above.
        AppHost.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(AcceptEulaActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppHost.visibleTexts(start.getWindow().getDecorView()).contains(retry));
    }

    @Test
    public void aSignedInUserIsLedPastTheLoginToTheDrawer() throws Exception {
        Operator.loadServiceConfiguration(backend);
        // On a fresh install, getting past the EULA shows the tutorial first.
        Intent tutorial = startPastTheEula();
        assertEquals(FirstTimeUseTutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        FirstTimeUseTutorialActivity tutorialScreen = Robolectric.buildActivity(FirstTimeUseTutorialActivity.class,
                tutorial).setup().get();
        tutorialScreen.findViewById(AppResources.IdRes.skip_button).performClick();
        // Skipping the tutorial leads to the login; a second start, again through the EULA, goes
        // straight to the login, so the skip is remembered across starts.
        assertEquals(LoginActivity.class.getName(), AppHost.nextScreen(tutorialScreen).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), startPastTheEula().getComponent().getClassName());

        // signInWithPin returns the screen the login leads to, and a start made now reaches the
        // same permissions screen without asking for the EULA, because startLeadsTo answers none.
        Intent permissionsIntent = SignIn.signInWithPin(backend, "1357");
        assertEquals(FirstTimeUsePermissionsActivity.class.getName(), permissionsIntent.getComponent().getClassName());
        assertEquals(FirstTimeUsePermissionsActivity.class.getName(), startLeadsTo().getComponent().getClassName());

        FirstTimeUsePermissionsActivity permissions = Robolectric.buildActivity(FirstTimeUsePermissionsActivity.class,
                permissionsIntent).setup().get();
        permissions.findViewById(AppResources.IdRes.continue_button).performClick();
        // The continue click makes the screen request permissions, and the shadow records the
        // names it asked for.
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // asked permission is answered as granted.
        permissions.onRequestPermissionsResult(1001, asked, new int[asked.length]);

        // With permissions granted and the user signed in, the start skips every first-use screen
        // and opens the drawer.
        assertEquals(NavigationDrawerActivity.class.getName(), startLeadsTo().getComponent().getClassName());
    }

    /** Starts the app; returns the screen the start leads to (which clears the start's task). */
    private static Intent startLeadsTo() throws Exception {
        ActivityController<StartupActivity> controller = Robolectric.buildActivity(StartupActivity.class).setup();
        Intent next = AppHost.nextScreen(controller.get());
        // Tearing the start screen down stops repeated starts within one test from leaving live
        // activities behind; the Intent was read before this and stays usable.
        controller.pause().stop().destroy();
        return next;
    }

    /** Starts the app and accepts the EULA it asks for; returns the screen the start leads to then. */
    public static Intent startPastTheEula() throws Exception {
        ActivityController<StartupActivity> controller = Robolectric.buildActivity(StartupActivity.class).setup();
        StartupActivity start = controller.get();
        Intent eulaIntent = AppHost.nextScreen(start);
        assertEquals(AcceptEulaActivity.class.getName(), eulaIntent.getComponent().getClassName());
        AcceptEulaActivity eula = Robolectric.buildActivity(AcceptEulaActivity.class, eulaIntent).setup().get();
        ((CompoundButton) eula.findViewById(AppResources.IdRes.eula_read_terms_compound_button)).setChecked(true);
        eula.findViewById(AppResources.IdRes.eula_accept_button).performClick();
        // Robolectric does not pass one activity's result to another, so the EULA's result code is
        // handed to the start screen here, with null data, as though the EULA had finished.
        shadowOf(start).receiveResult(eulaIntent, shadowOf(eula).getResultCode(), null);
        // Read only after the result is delivered, so this is the screen the start picks once the
        // EULA is answered.
        Intent next = AppHost.nextScreen(start);
        controller.pause().stop().destroy(); // the next screen clears the task
        return next;
    }
}
