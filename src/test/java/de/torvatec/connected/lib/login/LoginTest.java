/*
 * Exercises login against the backend: a successful login stores both tokens and leads to the
 * terms screen, while an empty or wrong password is refused. Logout from the PIN screen clears the
 * tokens and returns to login. An auto-login intent leads on only once. Each test loads the
 * service configuration first, and tokens are checked through new DbTokenStore instances.
 */
package de.torvatec.connected.lib.login;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import de.braletor.connected.AppHost;
import de.braletor.connected.Operator;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsActivity;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.oauth.storage.DbTokenStore;
import de.torvatec.connected.lib.pin.model.PinAction;
import de.torvatec.connected.lib.pin.views.ManagePinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login with phone number and password through the login screen against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends WithBackend {

    @Before
    public void setUp() throws Exception {
        Operator.loadServiceConfiguration(backend);
    }

    @Test
    public void loginStoresTheTokensAndLeadsToTheConnectedTerms() throws Exception {
        // signIn gives the intent of the screen that follows a successful login.
        Intent next = SignIn.signIn(backend);

        assertEquals(ConnectedDriveTermsActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(new DbTokenStore().getAccessToken());
        assertNotNull(new DbTokenStore().getRefreshToken());
    }

    @Test
    public void anEmptyFieldAndAWrongPasswordAreRefused() throws Exception {
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        final LoginActivity login = SignIn.openLogin().get();
        final Button loginButton = (Button) login.findViewById(AppResources.IdRes.login_button);

        ((EditText) login.findViewById(AppResources.IdRes.connected_drive_phone_number_edit_text)).setText(SignIn.PHONE);
        // Only the phone number has been typed and the password is empty, so the button must stay
        // disabled.
        assertFalse("login with an empty password", loginButton.isEnabled());

        SignIn.typeAndLogin(login, SignIn.PHONE, "Wrong1234");
        // The button becomes enabled again once the refused request has finished.
        assertTrue(AppHost.idleUntil(() -> loginButton.isEnabled()));
        // The error dialog is looked up by its fragment tag "Login".
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("Login");
        assertTrue(AppHost.visibleTexts(dialog.getDialog().getWindow().getDecorView())
                .contains(login.getString(AppResources.string.login_error_incorrect_username_password)));
        // A refused login starts no screen and stores no token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(new DbTokenStore().getAccessToken());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        SignIn.signInWithPin(backend, "1357");
        assertNotNull(new DbTokenStore().getAccessToken());

        // The PIN screen in unlock mode is where the logout button is pressed.
        final ManagePinActivity lock = Robolectric.buildActivity(ManagePinActivity.class, ManagePinActivity.createIntent(
                RuntimeEnvironment.getApplication(), PinAction.UNLOCK_PIN)).setup().get();
        lock.findViewById(de.torvatec.connected.lib.R.id.pin_code_logout_button).performClick();

        // Token removal is awaited; the refresh token is checked once the access token is gone.
        assertTrue(AppHost.idleUntil(() -> new DbTokenStore().getAccessToken() == null));
        assertNull(new DbTokenStore().getRefreshToken());
        assertTrue(AppHost.idleUntil(() -> shadowOf(lock).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAutoLoginAfterTheActivationRunsOnlyOnce() throws Exception {
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The intent carries phone and password, so setup() alone runs the login.
        final ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createAutoLoginIntent(RuntimeEnvironment.getApplication(), SignIn.PHONE, SignIn.PASSWORD)).setup();
        final LoginActivity login = controller.get();
        assertEquals(ConnectedDriveTermsActivity.class.getName(), AppHost.nextScreen(login).getComponent().getClassName());

        // back from the terms to the login screen: it stays there, no second login leads on
        controller.pause().resume();
        // Pause then resume stands for returning from the terms screen. The loop idles up to 60
        // times with 50 ms sleeps, about three seconds, and stops early if any activity is
        // started.
        for (int i = 0; i < 60 && shadowOf(login).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // No activity started within that time, so the auto-login did not run a second time.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
