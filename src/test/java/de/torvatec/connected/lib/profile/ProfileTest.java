/*
 * Opens the drawer activity on the profile item after signing in, and checks that the profile
 * shows the user's name and that its PIN and password buttons start the matching screens. Each
 * click is followed by a wait for a recorded activity start, which getNextStartedActivity then
 * removes, so the second check sees only the reset intent.
 */
package de.torvatec.connected.lib.profile;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.pin.views.ManagePinActivity;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends WithBackend {

    @Test
    public void profileShowsUserAndOpensPinAndPasswordScreens() throws Exception {
        SignIn.signIn(backend);
        final Activity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createIntent(RuntimeEnvironment.getApplication(), AppResources.id.profile_drawer_item)).setup().get();
        // The profile views exist only once the fragment is attached. The wait isn't asserted; if
        // the button never appears, the cast below fails on null.
        AppHost.idleUntil(() -> drawer.findViewById(R.id.user_name_button) != null);
        assertEquals("Li", ((TextView) drawer.findViewById(R.id.user_name_button)).getText().toString());

        drawer.findViewById(R.id.change_pin_button).performClick();
        AppHost.idleUntil(() -> shadowOf(drawer).peekNextStartedActivity() != null);
        // Consuming this intent matters: otherwise the next peek would already be satisfied by it.
        assertEquals(ManagePinActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());

        drawer.findViewById(R.id.reset_password_button).performClick();
        AppHost.idleUntil(() -> shadowOf(drawer).peekNextStartedActivity() != null);
        Intent reset = shadowOf(drawer).getNextStartedActivity();
        assertEquals(ResetPasswordCNActivity.class.getName(), reset.getComponent().getClassName());
        // from the profile the reset form closes afterwards instead of logging in again
        assertFalse(reset.getBooleanExtra("extraAutoLogin", true));
    }
}
