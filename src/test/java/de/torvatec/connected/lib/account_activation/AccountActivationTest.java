package de.torvatec.connected.lib.account_activation;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import de.braletor.connected.AppHost;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_creation.BackendCalls;
import de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity;
import de.torvatec.connected.lib.login.views.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountActivationTest extends WithBackend {

    /**
     * Runs before each test, so every test starts with the same account and a code already issued
     * at registration.
     */
    @Before
    public void setUp() throws Exception {
        // an account registered by phone and not yet activated
        BackendCalls.registerAccount("+8613812345678", "secret123");
    }

    @Test
    public void smsCodeActivatesAccountAndLeadsToLogin() throws Exception {
        // Captured before the screen opens, so a changed value proves the screen asked for a new
        // SMS.
        final String codeAtRegistration = BackendCalls.issuedCode("+8613812345678");
        final ActivateAccountActivity activity = Robolectric.buildActivity(ActivateAccountActivity.class,
                ActivateAccountActivity.createIntent(RuntimeEnvironment.getApplication(), "13812345678", "secret123"))
                .setup().get();
        // the screen sends a new SMS as it opens
        assertTrue("no new SMS sent", AppHost.idleUntil(() -> !codeAtRegistration.equals(BackendCalls.issuedCode("+8613812345678")) && !activity.findViewById(R.id.resend_sms_button).isEnabled()));
        // Read after the wait, so it is the code of the new SMS and not the one from registration.
        String code = BackendCalls.issuedCode("+8613812345678");

        ((EditText) activity.findViewById(R.id.verification_code_edit_text)).setText(code);
        activity.findViewById(R.id.activate_account_button).performClick();
        // code() returns the backend's record for the number as text; its status reads
        // NOT_ACTIVATED until a code is accepted and ACTIVATED after.
        assertTrue(AppHost.idleUntil(() -> code().contains("\"status\":\"ACTIVATED\"")));

        // Each poll advances the main looper's clock by one second so posted, delayed work runs.
        // The result is not asserted, because the next lines read the started activity directly.
        AppHost.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The screen was opened with "13812345678" for the account "+8613812345678", and the login
        // intent carries the number in that same form, without "+86".
        assertEquals("13812345678", next.getStringExtra("extraActivateAccountPhoneNumber"));
    }

    @Test
    public void activationDoneWhileInTheBackgroundLeadsToLoginOnReturn() throws Exception {
        final String codeAtRegistration = BackendCalls.issuedCode("+8613812345678");
        final ActivityController<ActivateAccountActivity> controller = Robolectric.buildActivity(ActivateAccountActivity.class,
                ActivateAccountActivity.createIntent(RuntimeEnvironment.getApplication(), "13812345678", "secret123")).setup();
        final ActivateAccountActivity activity = controller.get();
        assertTrue("no new SMS sent", AppHost.idleUntil(() -> !codeAtRegistration.equals(BackendCalls.issuedCode("+8613812345678")) && !activity.findViewById(R.id.resend_sms_button).isEnabled()));
        ((EditText) activity.findViewById(R.id.verification_code_edit_text)).setText(BackendCalls.issuedCode("+8613812345678"));
        activity.findViewById(R.id.activate_account_button).performClick();

        // the user leaves the app while the request runs; it completes in the background
        controller.pause();
        assertTrue(AppHost.idleUntil(() -> code().contains("\"status\":\"ACTIVATED\"")));
        // Half a second of real time passes and the main looper is drained while the screen is
        // still paused; the move to login is expected only after resume().
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        controller.resume();
        AppHost.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Checked explicitly so a missing redirect fails with a message instead of a
        // NullPointerException on the next line.
        assertTrue("no redirect to login", next != null);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void okOnTheSuccessMessageStillLeadsToLogin() throws Exception {
        final String codeAtRegistration = BackendCalls.issuedCode("+8613812345678");
        final ActivateAccountActivity activity = Robolectric.buildActivity(ActivateAccountActivity.class,
                ActivateAccountActivity.createIntent(RuntimeEnvironment.getApplication(), "13812345678", "secret123"))
                .setup().get();
        assertTrue("no new SMS sent", AppHost.idleUntil(() -> !codeAtRegistration.equals(BackendCalls.issuedCode("+8613812345678")) && !activity.findViewById(R.id.resend_sms_button).isEnabled()));
        ((EditText) activity.findViewById(R.id.verification_code_edit_text)).setText(BackendCalls.issuedCode("+8613812345678"));
        activity.findViewById(R.id.activate_account_button).performClick();

        // the success message's OK, pressed before the screen moves on by itself
        assertTrue(AppHost.idleUntil(() -> okButton(activity) != null && okButton(activity).isShown()));
        okButton(activity).performClick();

        AppHost.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        // Clicking OK early must still end on the login screen, the same target as the automatic
        // move.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefusedAndCleared() throws Exception {
        final ActivateAccountActivity activity = Robolectric.buildActivity(ActivateAccountActivity.class,
                ActivateAccountActivity.createIntent(RuntimeEnvironment.getApplication(), "13812345678", "secret123"))
                .setup().get();
        final EditText code = (EditText) activity.findViewById(R.id.verification_code_edit_text);
        // The backend refuses this text, and the NOT_ACTIVATED status checked below shows the
        // account stayed inactive.
        code.setText("000000x");
        activity.findViewById(R.id.activate_account_button).performClick();
        final String refused = activity.getString(R.string.verification_code_error);
        assertTrue(AppHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && AppHost.visibleTexts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains(refused)));
        assertTrue(code().contains("\"status\":\"NOT_ACTIVATED\""));

        // The dialog's positive button should clear the code field. The wait after it is not
        // asserted, so the assertEquals makes the check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idleUntil(() -> code.getText().length() == 0);
        assertEquals("", code.getText().toString());
    }

    private static View okButton(ActivateAccountActivity activity) {
        // The dialog is found through the fragment tag "AccountActivation". Null comes back while
        // the fragment or its dialog is missing, so the poll above retries instead of throwing.
        DialogFragment loading = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AccountActivation");
        return loading == null || loading.getDialog() == null ? null : loading.getDialog().findViewById(R.id.confirmation_button);
    }

    private static String code() throws Exception {
        return BackendCalls.codes("+8613812345678");
    }
}
