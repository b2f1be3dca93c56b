package de.torvatec.connected.lib.reset_password_cn;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import de.braletor.connected.AppHost;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_creation.BackendCalls;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;
import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordCNTest {

    private static final String PHONE = "+8613812345678";

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
        BackendCalls.registerAccount(PHONE, "secret123");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void smsCodeSetsNewPasswordAndLeadsToLogin() throws Exception {
        final ResetPasswordCNActivity activity = Robolectric.buildActivity(ResetPasswordCNActivity.class,
                ResetPasswordCNActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();

        ((EditText) activity.findViewById(R.id.reset_password_phone_number_edit_text)).setText("13812345678");
        activity.findViewById(R.id.reset_password_send_sms_button).performClick();
        assertTrue(AppHost.idleUntil(() -> activity.findViewById(R.id.change_password_linear_layout).isShown()));
        assertTrue(BackendCalls.codes(PHONE).contains("\"purpose\":\"reset\""));

        ((EditText) activity.findViewById(R.id.reset_password_sms_token_edit_text)).setText(BackendCalls.issuedCode(PHONE));
        ((EditText) activity.findViewById(R.id.password_edit_text)).setText("newpass456");
        ((EditText) activity.findViewById(R.id.confirm_password_edit_text)).setText("newpass456");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.reset_password_button).performClick();
        assertTrue(AppHost.idleUntil(() -> BackendCalls.login(PHONE, "newpass456") == 200));

        AppHost.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("newpass456", next.getStringExtra("extraActivateAccountPassword"));
    }
}
