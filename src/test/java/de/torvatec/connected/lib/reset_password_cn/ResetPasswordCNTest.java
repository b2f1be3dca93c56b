/*
 * Drives the SMS password-reset screen against the WithBackend backend, with an account registered
 * under PHONE before each test. Each test builds the activity, types into its fields and clicks.
 * It then polls with AppHost.idleUntil, running the main looper, until the screen or the backend
 * shows the awaited state. The first test follows a reset through to the login screen. The second
 * covers three refusals: an unknown number, a wrong code, and a new password equal to the current
 * one.
 */
package de.torvatec.connected.lib.reset_password_cn;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import de.braletor.connected.AppHost;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_creation.BackendCalls;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordCNTest extends WithBackend {

    /**
     * The tests type only the digits after +86 into the phone field, and the assertions on this
     * value show that the requests reach this account.
     */
    private static final String PHONE = "+8613812345678";

    @Before
    public void setUp() throws Exception {
        // The second test reuses secret123: it is refused as a new password and still logs in
        // afterwards.
        BackendCalls.registerAccount(PHONE, "secret123");
    }

    @Test
    public void smsCodeSetsNewPasswordAndLeadsToLogin() throws Exception {
        final ResetPasswordCNActivity activity = Robolectric.buildActivity(ResetPasswordCNActivity.class,
                ResetPasswordCNActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();

        ((EditText) activity.findViewById(R.id.reset_password_phone_number_edit_text)).setText("13812345678");
        activity.findViewById(R.id.reset_password_send_sms_button).performClick();
        // Sending the SMS reveals the change-password layout, and the backend's codes for PHONE
        // show one was issued for a reset.
        assertTrue(AppHost.idleUntil(() -> activity.findViewById(R.id.change_password_linear_layout).isShown()));
        assertTrue(BackendCalls.codes(PHONE).contains("\"purpose\":\"reset\""));

        ((EditText) activity.findViewById(R.id.reset_password_sms_token_edit_text)).setText(BackendCalls.issuedCode(PHONE));
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText("newpass456");
        ((EditText) activity.findViewById(R.id.confirm_password_edit_text)).setText("newpass456");
        // Runs the main-thread work queued by the three text changes, so the click comes after the
        // screen has handled them.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.reset_password_button).performClick();
        // Success is judged by the backend: a login with the new password answers HTTP 200.
        assertTrue(AppHost.idleUntil(() -> BackendCalls.login(PHONE, "newpass456") == 200));

        // Each poll moves the main looper's clock on by one second, so a navigation the screen
        // posts with a delay can run. The poll's result is not asserted; the intent read next is
        // checked instead.
        AppHost.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The new password is handed to the login screen in this extra.
        assertEquals("newpass456", next.getStringExtra("extraActivateAccountPassword"));
    }

    @Test
    public void refusalsAreExplained() throws Exception {
        // Built with false where the first test passes true; every refusal below is checked on
        // this one activity instance.
        final ResetPasswordCNActivity activity = Robolectric.buildActivity(ResetPasswordCNActivity.class,
                ResetPasswordCNActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        // a number without an account gets no SMS
        set(activity, R.id.reset_password_phone_number_edit_text, "13900000000");
        activity.findViewById(R.id.reset_password_send_sms_button).performClick();
        final String notRegistered = activity.getString(R.string.validation_info_fail);
        // This refusal appears as the validation_info_fail text in the info view, not as a dialog.
        assertTrue(AppHost.idleUntil(() -> notRegistered.equals(((TextView) activity.findViewById(R.id.reset_password_info)).getText().toString())));
        assertFalse("no new password without an SMS", activity.findViewById(R.id.password_edit_text).isShown());

        set(activity, R.id.reset_password_phone_number_edit_text, "13812345678");
        activity.findViewById(R.id.reset_password_send_sms_button).performClick();
        assertTrue(AppHost.idleUntil(() -> activity.findViewById(R.id.change_password_linear_layout).isShown()));
        set(activity, R.id.password_edit_text, "newpass456");
        set(activity, R.id.confirm_password_edit_text, "newpass456");

        // a wrong code
        set(activity, R.id.reset_password_sms_token_edit_text, "000000x");
        activity.findViewById(R.id.reset_password_button).performClick();
        // A wrong code is answered with the dialog whose message is verification_code_expire.
        assertTrue(AppHost.idleUntil(() -> dialogShows(activity, R.string.verification_code_expire)));
        // The positive button is pressed on the latest dialog, the one just awaited, and the idle
        // after it lets its handler run before the field is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the code field is cleared for a new try", "",
                ((EditText) activity.findViewById(R.id.reset_password_sms_token_edit_text)).getText().toString());

        // the right code with the password in use
        set(activity, R.id.reset_password_sms_token_edit_text, BackendCalls.issuedCode(PHONE));
        set(activity, R.id.password_edit_text, "secret123");
        set(activity, R.id.confirm_password_edit_text, "secret123");
        activity.findViewById(R.id.reset_password_button).performClick();
        // Reusing the current password brings the password_used_before dialog, and the next line
        // shows the old password still logs in, so nothing changed.
        assertTrue(AppHost.idleUntil(() -> dialogShows(activity, R.string.password_used_before)));
        assertEquals(200, BackendCalls.login(PHONE, "secret123"));
    }

    /**
     * Sets a field's text and runs the main looper, so the screen has processed the change before
     * the next step.
     */
    private static void set(ResetPasswordCNActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True only when the latest AlertDialog exists, is still showing, and some visible text in its
     * window equals the resolved message string; a dismissed dialog does not count.
     */
    private static boolean dialogShows(ResetPasswordCNActivity activity, int message) {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing()
                && AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains(activity.getString(message));
    }
}
