package de.torvatec.connected.lib.settings;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.feedback.views.FeedbackActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.settings.views.AboutWebActivity;
import de.torvatec.connected.lib.settings.views.PrivacyAndTermsActivity;
import de.torvatec.connected.lib.settings.views.UnitsActivity;
import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        SignIn.signIn(backend);
        final Activity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createIntent(RuntimeEnvironment.getApplication(), AppResources.id.settings_drawer_item)).setup().get();
        AppHost.idleUntil(() -> drawer.findViewById(R.id.settings_recycler_view) != null);
        RecyclerView list = (RecyclerView) drawer.findViewById(R.id.settings_recycler_view);

        assertOpens(drawer, list, R.string.settings_unit_title, UnitsActivity.class);
        assertOpens(drawer, list, R.string.privacy_and_terms_title, PrivacyAndTermsActivity.class);
        assertOpens(drawer, list, R.string.settings_about, AboutWebActivity.class);
        assertOpens(drawer, list, R.string.feedback, FeedbackActivity.class);
    }

    private static void assertOpens(Activity drawer, RecyclerView list, int title, Class<? extends Activity> screen) throws Exception {
        String text = drawer.getString(title);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.settings_option_text_view);
            if (text.equals(t.getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull("no settings row " + text, row);
        row.performClick();
        AppHost.idleUntil(() -> shadowOf(drawer).peekNextStartedActivity() != null);
        Intent next = shadowOf(drawer).getNextStartedActivity();
        assertEquals(text, screen.getName(), next.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        assertEquals(text, false, opened.isFinishing());
    }
}
