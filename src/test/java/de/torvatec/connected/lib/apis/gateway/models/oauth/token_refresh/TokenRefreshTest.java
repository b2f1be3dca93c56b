/*
 * Exercises GatewayTokenRefreshIntentService both when the refresh succeeds and when it fails. The
 * first test signs in, has the backend expire the tokens, and then triggers a gateway call by
 * accepting the terms. It then picks the refresh service intent out of the started services, runs
 * it by hand, and checks that a new access token is stored and that the acceptance reaches the
 * account. The second test stops the backend and expects exactly one SOMETHING_WENT_WRONG result
 * on resultCallback. standin wraps admin calls keyed by the signed-in login id.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import android.content.Intent;
import android.widget.CompoundButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.IntentServiceController;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.braletor.connected.AppHost;
import de.braletor.connected.Operator;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.eula.views.AcceptEulaActivity;
import de.torvatec.connected.lib.oauth.storage.DbTokenStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An expired access token: the gateway call answered 401 starts the token refresh service, which
 * stores the new tokens, and the call goes through with them.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest extends WithBackend {

    @Before
    public void setUp() throws Exception {
        Operator.loadServiceConfiguration(backend);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRepeated() throws Exception {
        SignIn.signInWithPin(backend, "1357");
        // Waits for the terms acceptance made at sign-in to appear on the account, so the snapshot
        // on the next line is the state to compare against later.
        AppHost.idleUntil(() -> standin("GET", "accounts").contains("\"termsAccepted\":{"));
        final String acceptedAtLogin = standin("GET", "accounts");
        // Kept so the end of the test can show that the refresh replaced this token.
        String expired = new DbTokenStore().getAccessToken();
        standin("POST", "tokens/expire");
        // Without the pause, the new acceptance could carry the same second as the one at login.
        // The account text would then be unchanged and the final check could not tell the two
        // apart.
        Thread.sleep(1100); // the acceptance carries its time to the second

        // agreeing to the terms while logged in sends the acceptance to the gateway
        AcceptEulaActivity eula = Robolectric.buildActivity(AcceptEulaActivity.class,
                AcceptEulaActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((CompoundButton) eula.findViewById(AppResources.IdRes.eula_read_terms_compound_button)).setChecked(true);
        eula.findViewById(AppResources.IdRes.eula_accept_button).performClick();

        // A one-element array, because the lambda can only assign through an effectively final
        // reference.
        final Intent[] refresh = new Intent[1];
        assertTrue("the refresh service is started", AppHost.idleUntil(() -> {
            // Drains the queue of started services, skipping any other service, until the refresh
            // intent is found or the queue is empty. Each idle round of idleUntil tries again.
            for (Intent started; refresh[0] == null
                    && (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (started.getComponent().getClassName().equals(GatewayTokenRefreshIntentService.class.getName())) {
                    refresh[0] = started;
                }
            }
            return refresh[0] != null;
        }));
        // Robolectric only records started services, so the captured intent is handled here on the
        // test thread.
        Robolectric.buildIntentService(GatewayTokenRefreshIntentService.class, refresh[0]).create().handleIntent();

        // The account comparison that follows then shows the repeated call went through with this
        // new token.
        assertNotEquals(expired, new DbTokenStore().getAccessToken());
        assertTrue("the acceptance goes through with the new token",
                AppHost.idleUntil(() -> !standin("GET", "accounts").equals(acceptedAtLogin)));
    }

    @Test
    public void aRefreshThatCannotReachTheGatewayReportsAFailure() throws Exception {
        SignIn.signIn(backend);
        backend.stop();
        IntentServiceController<GatewayTokenRefreshIntentService> refresh = Robolectric.buildIntentService(
                GatewayTokenRefreshIntentService.class,
                GatewayTokenRefreshIntentService.createIntent(RuntimeEnvironment.getApplication(), "oauth", "agent")).create();
        List<TokenRefreshResult> results = new ArrayList<>();
        // Subscribed before handleIntent so the result emitted while handling is collected.
        refresh.get().resultCallback.subscribe(results::add);

        refresh.handleIntent();

        // Exactly one result must arrive, and it must be the failure.
        assertEquals(Collections.singletonList(TokenRefreshResult.SOMETHING_WENT_WRONG), results);
    }

    private String standin(String method, String what) throws Exception {
        // The login id is URL-encoded because it starts with a plus sign.
        return AppHost.ok(method, "standin/" + what + "?loginId=" + URLEncoder.encode(SignIn.LOGIN_ID, "UTF-8"), null);
    }
}
