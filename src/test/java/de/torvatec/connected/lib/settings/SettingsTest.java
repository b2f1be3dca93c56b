package de.torvatec.connected.lib.settings;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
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
import de.torvatec.connected.lib.settings.views.LearnedDestinationsActivity;
import de.torvatec.connected.lib.settings.views.PrivacyAndTermsActivity;
import de.torvatec.connected.lib.settings.views.UnitsActivity;
import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
        Activity privacy = assertOpens(drawer, list, R.string.privacy_and_terms_title, PrivacyAndTermsActivity.class);
        clickText(privacy.getWindow().getDecorView(), privacy.getString(R.string.privacy_and_terms_learned_destinations));
        AppHost.idleUntil(() -> shadowOf(privacy).peekNextStartedActivity() != null);
        Intent learned = shadowOf(privacy).getNextStartedActivity();
        assertEquals(LearnedDestinationsActivity.class.getName(), learned.getComponent().getClassName());
        Robolectric.buildActivity(LearnedDestinationsActivity.class, learned).setup();
        assertOpens(drawer, list, R.string.settings_about, AboutWebActivity.class);
        assertOpens(drawer, list, R.string.feedback, FeedbackActivity.class);
    }

    @Test
    public void chosenUnitsAreKept() throws Exception {
        SignIn.signIn(backend);
        assertKept(AppResources.IdRes.units_imperial_view, AppResources.IdRes.units_metric_view);
        assertKept(AppResources.IdRes.units_metric_view, AppResources.IdRes.units_imperial_view);
    }

    private static void assertKept(int chosen, int other) throws Exception {
        Activity units = Robolectric.buildActivity(UnitsActivity.class, UnitsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        units.findViewById(chosen).performClick();
        AppHost.idleUntil(() -> ((CheckedTextView) units.findViewById(chosen)).isChecked());

        Activity again = Robolectric.buildActivity(UnitsActivity.class, UnitsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppHost.idleUntil(() -> ((CheckedTextView) again.findViewById(chosen)).isChecked());
        assertTrue(((CheckedTextView) again.findViewById(chosen)).isChecked());
        assertFalse(((CheckedTextView) again.findViewById(other)).isChecked());
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Activity assertOpens(Activity drawer, RecyclerView list, int title, Class<? extends Activity> screen) throws Exception {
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
        return opened;
    }
}
