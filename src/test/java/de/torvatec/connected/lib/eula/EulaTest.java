/*
 * Walks the startup, EULA, login and connected-terms screens under Robolectric. AppHost.nextScreen
 * reads the intent the current screen started, and the test builds that screen by hand, because
 * Robolectric records started activities without launching them. Before each test, Operator loads
 * the service configuration from the backend. Effects on the server are checked through the
 * backend's standin HTTP paths: a GET reads an account, and a PUT replaces a served legal
 * document. The accept helper ticks the read-terms box before pressing accept, since the accept
 * button starts out disabled.
 */
package de.torvatec.connected.lib.eula;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CompoundButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

import de.braletor.connected.AppHost;
import de.braletor.connected.Operator;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.eula.views.AcceptEulaActivity;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsActivity;
import de.torvatec.connected.lib.eula.views.web_view.EulaWebViewPreLoginActivity;
import de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.oauth.storage.DbTokenStore;
import de.torvatec.connected.lib.pin.model.PinAction;
import de.torvatec.connected.lib.pin.views.ManagePinActivity;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The EULA before login, the connected terms after it: accepted, sent and stored, and asked no more.
 */
@RunWith(RobolectricTestRunner.class)
public class EulaTest extends WithBackend {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, ahead of any activity being built.
        Operator.loadServiceConfiguration(backend);
    }

    @Test
    public void acceptedTermsAreStoredAndAskedNoMore() throws Exception {
        ActivityController<StartupActivity> controller = Robolectric.buildActivity(StartupActivity.class).setup();
        StartupActivity start = controller.get();
        // The first screen the startup activity launches must be the EULA acceptance.
        Intent eulaIntent = AppHost.nextScreen(start);
        assertEquals(AcceptEulaActivity.class.getName(), eulaIntent.getComponent().getClassName());

        AcceptEulaActivity eula = Robolectric.buildActivity(AcceptEulaActivity.class, eulaIntent).setup().get();
        accept(eula);
        assertTrue(eula.isFinishing());
        // The EULA screen ends itself with RESULT_OK. Robolectric does not route results between
        // activities, so the next line hands that result to the startup screen, which then moves
        // on to the tutorial.
        assertEquals(Activity.RESULT_OK, shadowOf(eula).getResultCode());
        shadowOf(start).receiveResult(eulaIntent, Activity.RESULT_OK, null);
        assertEquals(FirstTimeUseTutorialActivity.class.getName(), AppHost.nextScreen(start).getComponent().getClassName());
        // Takes the startup controller through its remaining lifecycle steps before sign-in
        // begins.
        controller.pause().stop().destroy(); // the tutorial clears the task

        Intent afterLogin = SignIn.signIn(backend);
        if (afterLogin.getComponent().getClassName().equals(ConnectedDriveTermsActivity.class.getName())) {
            // the connected terms are asked when the login checks them before the acceptance is stored
            ConnectedDriveTermsActivity connectedTerms = Robolectric.buildActivity(ConnectedDriveTermsActivity.class,
                    afterLogin).setup().get();
            accept(connectedTerms);
            afterLogin = AppHost.nextScreen(connectedTerms);
        }
        // Both login paths, with or without the connected-terms screen, must end at PIN setup.
        assertEquals(ManagePinActivity.class.getName(), afterLogin.getComponent().getClassName());
        // Both halves are needed. The account must contain a termsAccepted key, and that key must
        // no longer be null; either check alone passes on an account that only has one of these
        // properties.
        assertTrue("the acceptance reaches the server", AppHost.idleUntil(
                () -> !standin("accounts").contains("\"termsAccepted\":null") && standin("accounts").contains("termsAccepted")));

        StartupActivity again = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // A fresh startup screen may open anything except the EULA, since the acceptance is now
        // stored.
        assertNotEquals(AcceptEulaActivity.class.getName(), AppHost.nextScreen(again).getComponent().getClassName());
    }

    @Test
    public void theEulaScreenOpensEachDocumentAsTheServerServesIt() throws Exception {
        StartupActivity start = Robolectric.buildActivity(StartupActivity.class).setup().get();
        AcceptEulaActivity eula = Robolectric.buildActivity(AcceptEulaActivity.class, AppHost.nextScreen(start)).setup().get();
        // Nothing is ticked yet, so the accept button starts out disabled.
        assertFalse(eula.findViewById(AppResources.IdRes.eula_accept_button).isEnabled());

        eula.findViewById(AppResources.IdRes.privacy_policy_button).performClick();
        Intent document = AppHost.nextScreen(eula);
        assertEquals(EulaWebViewPreLoginActivity.class.getName(), document.getComponent().getClassName());
        EulaWebViewPreLoginActivity webScreen = Robolectric.buildActivity(EulaWebViewPreLoginActivity.class, document)
                .setup().get();
        // Idling the main looper lets the document load finish before the WebView is inspected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WebView webView = (WebView) webScreen.findViewById(AppResources.IdRes.eula_web_view);
        // The served privacy document carries Operator.PRIVACY_VERSION in its text, and the screen
        // title comes from the privacy-policy string resource.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("Privacy policy " + Operator.PRIVACY_VERSION));
        assertEquals(webScreen.getString(AppResources.StringResources.privacy_and_terms_privacy_policy_title),
                String.valueOf(webScreen.getTitle()));
    }

    @Test
    public void legalMarkupWithHashAndPercentLoadsWhole() throws Exception {
        // Both # and % are special in URLs, where # starts a fragment and % starts an escape.
        // Since the assertions compare the whole markup, a cut at # or a decoded % would fail.
        String privacy = "<html><body style=\"color:#333\">Privacy policy 100% <a href=\"#top\">top</a></body></html>";
        String terms = "<html><body style=\"color:#333\">Connected terms 100% <a href=\"#top\">top</a></body></html>";
        // The path query is legal/privacy.html, URL-encoded. The header serves the document as
        // UTF-8 HTML.
        AppHost.ok("PUT", "standin/documents?path=legal%2Fprivacy.html", privacy, "Content-Type", "text/html; charset=utf-8");
        AppHost.ok("PUT", "standin/documents?path=legal%2Fconnected_drive.html", terms, "Content-Type", "text/html; charset=utf-8");
        StartupActivity start = Robolectric.buildActivity(StartupActivity.class).setup().get();
        AcceptEulaActivity eula = Robolectric.buildActivity(AcceptEulaActivity.class, AppHost.nextScreen(start)).setup().get();
        eula.findViewById(AppResources.IdRes.privacy_policy_button).performClick();
        Activity webScreen = Robolectric.buildActivity(EulaWebViewPreLoginActivity.class, AppHost.nextScreen(eula)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(privacy, shadowOf((WebView) webScreen.findViewById(AppResources.IdRes.eula_web_view)).getLastLoadDataWithBaseURL().data);

        // The connected-terms screen is opened straight from its own createIntent, without going
        // through login.
        Activity connectedTerms = Robolectric.buildActivity(ConnectedDriveTermsActivity.class,
                ConnectedDriveTermsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        WebView termsView = connectedTerms.findViewById(AppResources.IdRes.connected_drive_terms_web_view);
        assertEquals(terms, shadowOf(termsView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void acceptedConnectedTermsAreNotAskedAtTheNextLogin() throws Exception {
        SignIn.signInWithPin(backend, "1357"); // accepts the connected terms the login shows
        ManagePinActivity lock = Robolectric.buildActivity(ManagePinActivity.class, ManagePinActivity.createIntent(
                RuntimeEnvironment.getApplication(), PinAction.UNLOCK_PIN)).setup().get();
        lock.findViewById(de.torvatec.connected.lib.R.id.pin_code_logout_button).performClick();
        // The logout takes effect after queued work, so the test waits until no access token is
        // stored.
        assertTrue(AppHost.idleUntil(() -> new DbTokenStore().getAccessToken() == null));
        Intent loginIntent = AppHost.nextScreen(lock);
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // every open screen of the session leads to the login

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        // After signing in again the PIN screen comes next, with no connected-terms screen in
        // between.
        assertEquals(ManagePinActivity.class.getName(), AppHost.nextScreen(login).getComponent().getClassName());
    }

    /**
     * Ticks the read-terms box, presses accept, then idles the main looper so work posted by the
     * click runs before the caller checks.
     */
    private void accept(Activity screen) {
        ((CompoundButton) screen.findViewById(AppResources.IdRes.eula_read_terms_compound_button)).setChecked(true);
        screen.findViewById(AppResources.IdRes.eula_accept_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String standin(String what) throws Exception {
        // The login id is URL-encoded as UTF-8, so reserved characters in it reach the backend
        // intact.
        return AppHost.ok("GET", "standin/" + what + "?loginId=" + URLEncoder.encode(SignIn.LOGIN_ID, "UTF-8"), null);
    }
}
