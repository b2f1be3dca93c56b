/*
 * Checks that the voice assistant screen mirrors and changes the account's alexaState on the
 * backend, where a checked block switch means "disabled". alexaState reads the signed-in account
 * and extracts the value. The last part stops the backend and expects the switch to fall back to
 * its previous position once the update fails.
 */
package de.torvatec.connected.lib.amazon_alexa_hub_service;

import android.support.v7.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.amazon_alexa_hub_service.views.AmazonAlexaActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AmazonAlexaHubTest extends WithBackend {

    private String alexaState() throws Exception {
        // (?s) lets .* cross newlines, so the whole account text collapses to the captured value.
        // If the key is absent, the text comes back unchanged and never equals "enabled" or
        // "disabled".
        return AppHost.account(SignIn.LOGIN_ID).replaceAll("(?s).*\"alexaState\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    @Test
    public void voiceAssistantScreenShowsAndChangesTheBlockedState() throws Exception {
        SignIn.signIn(backend);
        AmazonAlexaActivity screen = Robolectric.buildActivity(AmazonAlexaActivity.class,
                AmazonAlexaActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        SwitchCompat block = screen.findViewById(R.id.block_alexa_switch);
        // the account starts with the assistant disabled: the screen shows it blocked
        assertTrue(AppHost.idleUntil(block::isChecked));
        assertTrue("disabled".equals(alexaState()));

        block.performClick();
        assertTrue(AppHost.idleUntil(() -> "enabled".equals(alexaState())));
        assertFalse(block.isChecked());

        // the change cannot reach the backend: the switch goes back to the state it had
        backend.stop();
        block.performClick();
        // The switch flips as soon as it is clicked, before any request completes. That is why it
        // reads checked here and only reverts after idling.
        assertTrue(block.isChecked());
        assertTrue(AppHost.idleUntil(() -> !block.isChecked()));
    }
}
