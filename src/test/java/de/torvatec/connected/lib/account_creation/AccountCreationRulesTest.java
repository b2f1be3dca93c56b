/*
 * Checks the account creation screen's form rules and two outcomes that depend on the server,
 * against the backend that WithBackend provides. Before each test, start builds a fresh
 * CreateAccountActivity. Fields are filled through set, which idles the main looper after each
 * edit, so validation runs before the button's enabled state is read. pickTitle opens the title
 * picker and selects its first entry, which the form also needs. Server answers arrive
 * asynchronously, so checks on dialogs and started activities poll through AppHost.idleUntil.
 */
package de.torvatec.connected.lib.account_creation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import de.braletor.connected.AppHost;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_creation.views.CreateAccountActivity;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountCreationRulesTest extends WithBackend {

    private CreateAccountActivity activity;

    @Before
    public void start() throws Exception {
        // setup() drives the activity through create, start and resume, so its views and listeners
        // exist before any test touches them.
        activity = Robolectric.buildActivity(CreateAccountActivity.class,
                CreateAccountActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void createButtonNeedsEveryFieldValid() throws Exception {
        // Starts from a fully valid form. Each later step breaks exactly one field and then
        // restores it, so a disabled button can be pinned on that field alone.
        fill("13812345678", "secret123", "secret123", "Li", "Wei");
        pickTitle();
        assertTrue(button());

        set(R.id.username_edit_text, "23812345678");   // not a mainland mobile number
        assertFalse(button());
        set(R.id.username_edit_text, "13812345678");
        set(R.id.password_edit_text, "abcdefgh");       // letters only
        assertFalse(button());
        set(R.id.password_edit_text, "secret123");
        set(R.id.confirm_password_edit_text, "secret124");
        assertFalse(button());
        set(R.id.confirm_password_edit_text, "secret123");
        set(R.id.first_name_edit_text, "");
        // An empty first name is enough to keep the button off.
        assertFalse(button());
        set(R.id.first_name_edit_text, "Li");
        // With every field valid again the button turns back on, so validation is re-run on each
        // edit and a failure does not stay latched.
        assertTrue(button());
    }

    @Test
    public void passwordTheServerRefusesShowsTheRequirement() throws Exception {
        // letters and a special character pass the form, the server also wants a digit
        fill("13812345678", "secret@x", "secret@x", "Li", "Wei");
        pickTitle();
        activity.findViewById(R.id.create_account_button).performClick();
        // The form accepts this password, so the refusal can only come from the server's answer;
        // idleUntil keeps draining queued work until the requirement dialog shows or it gives up.
        assertTrue(AppHost.idleUntil(() -> dialogShows(R.string.password_not_match_requirement)));
        // AppHost.call's answer begins with the HTTP status, as BackendCalls.login reads it, so a
        // 404 means the backend's code lookup found nothing for this number.
        assertTrue(BackendCalls.codes("+8613812345678").startsWith("404"));
    }

    @Test
    public void registeredNumberOffersLoginOrPasswordReset() throws Exception {
        // The account is registered with the +86 prefix while the field gets the bare eleven
        // digits, so the app has to add the country code for the server check to match.
        BackendCalls.registerAccount("+8613812345678", "secret123");
        set(R.id.username_edit_text, "13812345678");
        // leaving the field checks the number with the server
        activity.findViewById(R.id.username_edit_text).getOnFocusChangeListener()
                .onFocusChange(activity.findViewById(R.id.username_edit_text), false);
        // The dialog is recognised by its reset button, so an earlier dialog of another kind
        // cannot satisfy the wait.
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.reset_password_button) != null));
        // A number that is already taken also keeps the create button disabled.
        assertFalse(button());

        ShadowDialog.getLatestDialog().findViewById(R.id.reset_password_button).performClick();
        AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Pressing reset starts the reset screen and finishes the creation screen.
        assertEquals(ResetPasswordCNActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private boolean dialogShows(int message) {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog is null until an alert dialog has been shown, and isShowing
        // excludes one that was already dismissed.
        return dialog != null && dialog.isShowing()
                && AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains(activity.getString(message));
    }

    private void fill(String phone, String password, String confirm, String first, String last) {
        set(R.id.username_edit_text, phone);
        set(R.id.password_edit_text, password);
        set(R.id.confirm_password_edit_text, confirm);
        set(R.id.first_name_edit_text, first);
        set(R.id.last_name_edit_text, last);
    }

    private void set(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idling the main looper runs the work the text change posted, so the next button() read
        // reflects this edit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickTitle() {
        activity.findViewById(R.id.title_spinner_edit_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog titles = ShadowDialog.getLatestDialog();
        ((AlertDialog) titles).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean button() {
        // The enabled state is the only signal these tests read for whether the form is valid.
        return activity.findViewById(R.id.create_account_button).isEnabled();
    }
}
