/*
 * Drives the mail password-reset dialog shown over the login screen, against an account registered
 * under MAIL before each test. A known address makes the backend record a reset code and closes
 * the dialog. An unknown address leaves the dialog open and brings a second dialog fragment with a
 * generic error.
 */
package de.torvatec.connected.lib.resetpassword;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_creation.BackendCalls;
import de.torvatec.connected.lib.resetpassword.view.ResetPasswordDialogFragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordByMailTest extends WithBackend {

    private static final String MAIL = "li.wei@example.com";

    private FragmentActivity login;
    private DialogFragment dialog;

    @Before
    public void start() throws Exception {
        BackendCalls.registerAccount(MAIL, "secret123");
        // shown over the login screen as its forgot-password destination shows it
        login = SignIn.openLogin().get();
        dialog = ResetPasswordDialogFragment.newInstance();
        // This tag differs from the ResetPassword tag the error test looks up, so that lookup
        // finds the error dialog and not this one.
        dialog.show(login.getSupportFragmentManager(), "ForgotPasswordDialog");
        // Idling commits the fragment transaction, so getDialog() returns the shown dialog in the
        // tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetMailIsRequested() throws Exception {
        // With the address field still empty, the send button starts disabled.
        assertFalse(dialog.getDialog().findViewById(R.id.send_email_button).isEnabled());
        ((EditText) dialog.getDialog().findViewById(R.id.email_edit_text)).setText(MAIL);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().findViewById(R.id.send_email_button).performClick();

        assertTrue(AppHost.idleUntil(() -> BackendCalls.codes(MAIL).contains("\"purpose\":\"reset\"")));
        // After a successful request the fragment is dismissed and no longer added.
        assertTrue(AppHost.idleUntil(() -> !dialog.isAdded()));
    }

    @Test
    public void unknownMailShowsError() throws Exception {
        ((EditText) dialog.getDialog().findViewById(R.id.email_edit_text)).setText("nobody@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().findViewById(R.id.send_email_button).performClick();

        // The error is the generic retry message, not one naming the unknown address.
        final String message = login.getString(R.string.something_went_wrong_please_try_again);
        assertTrue(AppHost.idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("ResetPassword") != null
                && AppHost.visibleTexts(((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("ResetPassword"))
                        .getDialog().getWindow().getDecorView()).contains(message)));
        // The reset dialog remains added beneath the error.
        assertTrue(dialog.isAdded());
    }
}
