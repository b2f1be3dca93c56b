/*
 * Walks the successful phone sign-up: fill every field with valid values, pick the first title,
 * press create, and expect the activation screen for the same number. The backend must then hold
 * the new account under the +86-prefixed login id. Unlike AccountCreationRulesTest, the fields are
 * set without idling after each edit, and a single idleUntil waits for validation to enable the
 * button.
 */
package de.torvatec.connected.lib.account_creation;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.braletor.connected.AppHost;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity;
import de.torvatec.connected.lib.account_creation.views.CreateAccountActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountCreationTest extends WithBackend {

    @Test
    public void createAccountByPhoneLeadsToActivation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final CreateAccountActivity activity = Robolectric
                .buildActivity(CreateAccountActivity.class, CreateAccountActivity.createIntent(app)).setup().get();

        ((EditText) activity.findViewById(R.id.username_edit_text)).setText("13812345678");
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText("secret123");
        ((EditText) activity.findViewById(R.id.confirm_password_edit_text)).setText("secret123");
        ((EditText) activity.findViewById(R.id.first_name_edit_text)).setText("Li");
        ((EditText) activity.findViewById(R.id.last_name_edit_text)).setText("Wei");
        activity.findViewById(R.id.title_spinner_edit_text).performClick();
        // The picker dialog is shown through posted work, so the looper must run before
        // getLatestDialog can return it.
        shadowOf(Looper.getMainLooper()).idle();
        ListView titles = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        titles.performItemClick(null, 0, 0);
        // The result of idleUntil is not checked here; the assertion on the next line reports a
        // failure instead.
        AppHost.idleUntil(() -> activity.findViewById(R.id.create_account_button).isEnabled());
        assertTrue(activity.findViewById(R.id.create_account_button).isEnabled());

        activity.findViewById(R.id.create_account_button).performClick();
        AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivateAccountActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the number as typed, without the country code, while the backend
        // stores it as +8613812345678.
        assertEquals("13812345678", next.getStringExtra("extraActivateAccountPhoneNumber"));
        // %2B is the URL-encoded plus sign. The response doubles as the assertion message, so a
        // failure shows what the backend returned.
        String account = AppHost.call("GET", "/standin/accounts?loginId=%2B8613812345678", null);
        assertTrue(account, account.contains("\"loginId\":\"+8613812345678\""));
    }
}
