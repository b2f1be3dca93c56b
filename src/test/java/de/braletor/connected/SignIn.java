package de.braletor.connected;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.URLEncoder;
import java.time.Duration;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsActivity;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.pin.views.ManagePinActivity;
import standin.backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in app for the tests of every part (shared helper): {@link #signIn(BackendStandIn)} creates
 * and activates an account in the backend stand-in through its own account API (as the user's
 * registration by phone number and the activation code from the SMS would), then logs in through the
 * app's own LoginActivity (phone number and password typed, the login button clicked) and waits until
 * the login has stored the tokens and opened the session, i.e. until the login screen leads on (to the
 * PIN screen or the connected terms). Returns the intent of that next screen.
 * {@link #signInWithPin(BackendStandIn, String)} goes on through the PIN set-up, the way a user does.
 * Works with or without {@link Operator#loadServiceConfiguration} (with it, the login first shows the
 * connected terms, which signInWithPin accepts).
 */
public final class SignIn {

    /** The phone number as the user types it; the app adds the mainland country code. */
    public static final String PHONE = "13800138000";
    public static final String LOGIN_ID = "+86" + PHONE;
    public static final String PASSWORD = "Secret123";

    private SignIn() {
    }

    /** Creates the account and activates it with the code the stand-in issued (the SMS). */
    public static void createAccount(BackendStandIn backend, String loginId, String password) throws IOException {
        AppHost.ok("POST", "gcdm/public/app/zh_CN/customers",
                "{\"userAccount\":{\"phone\":\"" + loginId + "\",\"password\":\"" + password + "\"},"
                        + "\"salutation\":{\"firstName\":\"Li\",\"lastName\":\"Wei\"}}");
        String codes = AppHost.ok("GET", "standin/codes?loginId=" + URLEncoder.encode(loginId, "UTF-8"), null);
        String code = codes.replaceAll("(?s).*\"code\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        AppHost.ok("POST", "gcdm/public/app/zh_CN/workflows/mobileAdministrations/customers/activation?loginId="
                + URLEncoder.encode(loginId, "UTF-8"), "", "X-c2b-mTAN", code);
    }

    /** Opens the login screen the way the start leads to it, with storage write granted. */
    public static ActivityController<LoginActivity> openLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
    }

    /** Types the credentials into the login screen and clicks the login button. */
    public static void typeAndLogin(Activity login, String phone, String password) {
        ((EditText) login.findViewById(AppResources.IdRes.connected_drive_phone_number_edit_text)).setText(phone);
        ((EditText) login.findViewById(AppResources.IdRes.password_edit_text)).setText(password);
        ((Button) login.findViewById(AppResources.IdRes.login_button)).performClick();
    }

    /** A signed-in app: account created and activated, logged in through the login screen. */
    public static Intent signIn(BackendStandIn backend) throws Exception {
        createAccount(backend, LOGIN_ID, PASSWORD);
        final LoginActivity login = openLogin().get();
        typeAndLogin(login, PHONE, PASSWORD);
        return nextScreen(login);
    }

    /**
     * A signed-in app with its PIN set: logs in through the login screen, accepts the connected terms if
     * the login shows them, sets the PIN on the PIN screen the login leads to and hands the PIN screen's
     * result back. Returns the screen the app leads to then (the permissions screen or the drawer).
     */
    public static Intent signInWithPin(BackendStandIn backend, String pin) throws Exception {
        createAccount(backend, LOGIN_ID, PASSWORD);
        Activity parent = openLogin().get();
        typeAndLogin(parent, PHONE, PASSWORD);
        Intent next = nextScreen(parent);
        if (next.getComponent().getClassName().equals(ConnectedDriveTermsActivity.class.getName())) {
            parent = Robolectric.buildActivity(ConnectedDriveTermsActivity.class, next).setup().get();
            ((CompoundButton) parent.findViewById(AppResources.IdRes.eula_read_terms_compound_button)).setChecked(true);
            parent.findViewById(AppResources.IdRes.eula_accept_button).performClick();
            next = nextScreen(parent);
        }
        if (!next.getComponent().getClassName().equals(ManagePinActivity.class.getName())) {
            throw new IllegalStateException("the login led to " + next + ", not to the PIN screen");
        }
        ManagePinActivity enable = Robolectric.buildActivity(ManagePinActivity.class, next).setup().get();
        enterPin(enable, pin);
        enterPin(enable, pin);
        if (!enable.isFinishing() || shadowOf(enable).getResultCode() != Activity.RESULT_OK) {
            throw new IllegalStateException("the PIN was not set");
        }
        shadowOf(parent).receiveResult(next, Activity.RESULT_OK, null);
        return nextScreen(parent);
    }

    private static Intent nextScreen(Activity activity) throws Exception {
        AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException(activity.getClass().getSimpleName() + " led to no next screen");
        }
        return next;
    }

    /** Types a PIN on a PIN screen's keyboard, one tap per digit (a tap ends with the key's ripple). */
    public static void enterPin(Activity pinScreen, String pin) {
        for (char digit : pin.toCharArray()) {
            tap(pinScreen.findViewById(PIN_KEYS[digit - '0']));
        }
    }

    private static final int[] PIN_KEYS = {AppResources.IdRes.pin_code_button_0, AppResources.IdRes.pin_code_button_1,
            AppResources.IdRes.pin_code_button_2, AppResources.IdRes.pin_code_button_3, AppResources.IdRes.pin_code_button_4,
            AppResources.IdRes.pin_code_button_5, AppResources.IdRes.pin_code_button_6, AppResources.IdRes.pin_code_button_7,
            AppResources.IdRes.pin_code_button_8, AppResources.IdRes.pin_code_button_9};

    private static void tap(View key) {
        float x = key.getWidth() / 2f;
        float y = key.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        key.dispatchTouchEvent(down);
        key.dispatchTouchEvent(up);
        // the finger lands on the key's ripple too (it starts once, however many views pass the touch on)
        View ripple = key.findViewById(AppResources.IdRes.pin_code_keyboard_button_ripple);
        ripple.dispatchTouchEvent(down);
        ripple.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
