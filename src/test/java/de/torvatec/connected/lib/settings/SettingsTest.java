/*
 * Checks the settings screens while signed in to the WithBackend backend. Screens are built as
 * Robolectric activities from the intents that earlier screens start. next waits for and takes
 * such an intent, clickText clicks a view by its visible text, and assertOpens does the same for
 * rows of the settings list. The tests cover which screen each row opens, that a unit choice
 * survives a new screen, arrival times derived from synced trips, and the terms and account
 * deletion under privacy and terms.
 */
package de.torvatec.connected.lib.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.braletor.connected.AppHost;
import de.braletor.connected.Operator;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.eula.views.web_view.EulaWebViewPostLoginActivity;
import de.torvatec.connected.lib.feedback.views.FeedbackActivity;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.oauth.storage.DbTokenStore;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.settings.views.AboutWebActivity;
import de.torvatec.connected.lib.settings.views.LearnedDestinationsActivity;
import de.torvatec.connected.lib.settings.views.PrivacyAndTermsActivity;
import de.torvatec.connected.lib.settings.views.TypicalArrivalTimesActivity;
import de.torvatec.connected.lib.settings.views.UnitsActivity;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends WithBackend {

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        SignIn.signIn(backend);
        final Activity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createIntent(RuntimeEnvironment.getApplication(), AppResources.id.settings_drawer_item)).setup().get();
        AppHost.idleUntil(() -> drawer.findViewById(R.id.settings_recycler_view) != null);
        RecyclerView list = (RecyclerView) drawer.findViewById(R.id.settings_recycler_view);

        // If the row is missing, the failure message lists every visible text.
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.visibleTexts(list).contains("Privacy and terms"));
        assertOpens(drawer, list, R.string.settings_unit_title, UnitsActivity.class);
        Activity privacy = assertOpens(drawer, list, R.string.privacy_and_terms_title, PrivacyAndTermsActivity.class);
        clickText(privacy.getWindow().getDecorView(), privacy.getString(R.string.privacy_and_terms_learned_destinations));
        AppHost.idleUntil(() -> shadowOf(privacy).peekNextStartedActivity() != null);
        Intent learned = shadowOf(privacy).getNextStartedActivity();
        assertEquals(LearnedDestinationsActivity.class.getName(), learned.getComponent().getClassName());
        // Only set up, to show that the learned destinations screen starts without throwing.
        Robolectric.buildActivity(LearnedDestinationsActivity.class, learned).setup();
        assertOpens(drawer, list, R.string.settings_about, AboutWebActivity.class);
        assertOpens(drawer, list, R.string.feedback, FeedbackActivity.class);
    }

    @Test
    public void chosenUnitsAreKept() throws Exception {
        SignIn.signIn(backend);
        // Run both ways, so each option is shown to be stored and not merely left as the default.
        assertKept(AppResources.IdRes.units_imperial_view, AppResources.IdRes.units_metric_view);
        assertKept(AppResources.IdRes.units_metric_view, AppResources.IdRes.units_imperial_view);
    }

    @Test
    public void aLearnedDestinationShowsItsTypicalArrivalTimes() throws Exception {
        SignIn.signIn(backend);
        // the user's trips as the phone's driver sync posted them: three arrivals at the gym, two on Mondays, one on a Wednesday
        String usid = AppHost.account(SignIn.LOGIN_ID).replaceAll("(?s).*\"usid\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        // Posts as the signed-in user, with the stored access token as the bearer token.
        AppHost.ok("POST", "api/gateway/context/sync/" + usid, "{\"locations\":[{\"id\":\"loc-gym\",\"name\":\"Gym\","
                + "\"type\":\"Learned\",\"latitude\":39.9,\"longitude\":116.4,\"address\":\"2 Park Road\"}],\"trips\":["
                + trip("t1", "2024-03-04T07:30:00+0000") + "," + trip("t2", "2024-03-11T07:45:00+0000") + ","
                + trip("t3", "2024-03-06T18:00:00+0000") + "]}", "Authorization", "Bearer " + new DbTokenStore().getAccessToken());

        Activity privacy = Robolectric.buildActivity(PrivacyAndTermsActivity.class,
                PrivacyAndTermsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        clickText(privacy.getWindow().getDecorView(), privacy.getString(R.string.privacy_and_terms_learned_destinations));
        Activity learned = Robolectric.buildActivity(LearnedDestinationsActivity.class, next(privacy)).setup().get();
        RecyclerView places = (RecyclerView) learned.findViewById(R.id.learned_destinations_recycler_view);
        // Exactly one learned place is expected, showing its name and then its address.
        assertTrue(AppHost.idleUntil(() -> places.getChildCount() == 1));
        assertEquals(Arrays.asList("Gym", "2 Park Road"), AppHost.visibleTexts(places.getChildAt(0)));

        places.getChildAt(0).performClick();
        TypicalArrivalTimesActivity arrivals = Robolectric.buildActivity(TypicalArrivalTimesActivity.class, next(learned)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gym", String.valueOf(arrivals.getSupportActionBar().getTitle()));
        // Masking with the two flags checks that both are set, whatever other display options are
        // on.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE,
                arrivals.getSupportActionBar().getDisplayOptions() & (ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE));
        // Arrivals are grouped per weekday, with each day's times joined by a line break. The
        // times are formatted by time() in the default zone and clock format, so the expectation
        // does not depend on them.
        assertEquals(Arrays.asList("Monday", time("2024-03-04T07:30:00+0000") + "\n" + time("2024-03-11T07:45:00+0000"),
                "Wednesday", time("2024-03-06T18:00:00+0000")),
                AppHost.visibleTexts(arrivals.findViewById(R.id.typical_arrival_times_recycler_view)));
    }

    @Test
    public void privacyAndTermsShowTheConnectedTermsAndDeleteAllPersonalData() throws Exception {
        Operator.loadServiceConfiguration(backend);
        // The startup screen is run until it starts another screen; only that intent is awaited,
        // and it is discarded.
        next(Robolectric.buildActivity(StartupActivity.class).setup().get()); // the start loads the legal documents
        SignIn.signIn(backend);
        Activity privacy = Robolectric.buildActivity(PrivacyAndTermsActivity.class,
                PrivacyAndTermsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();

        clickText(privacy.getWindow().getDecorView(), privacy.getString(R.string.privacy_and_terms_connected_drive_terms));
        Activity terms = Robolectric.buildActivity(EulaWebViewPostLoginActivity.class, next(privacy)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) terms.findViewById(AppResources.IdRes.eula_web_view);
        // The terms page is loaded as HTML data and must contain the version the operator
        // configured.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Connected terms " + Operator.CONNECTED_DRIVE_VERSION));

        clickText(privacy.getWindow().getDecorView(), privacy.getString(R.string.privacy_and_terms_delete_all_personal_data));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion is judged three ways: the stored token becomes null, the backend answers 404
        // for the account, and the login screen starts.
        assertTrue("the session ends", AppHost.idleUntil(() -> new DbTokenStore().getAccessToken() == null));
        // %2B86 is the URL-encoded +86 prefix placed before SignIn.PHONE.
        assertTrue("the account is gone", AppHost.call("GET", "standin/accounts?loginId=%2B86" + SignIn.PHONE, null).startsWith("404"));
        assertEquals(LoginActivity.class.getName(), next(privacy).getComponent().getClassName());
    }

    /**
     * A user trip arriving at the gym location, for the sync body.
     */
    private static String trip(String id, String arrival) {
        return "{\"id\":\"" + id + "\",\"type\":\"User\",\"arrivalLocationId\":\"loc-gym\",\"arrivalTime\":\"" + arrival + "\"}";
    }

    /**
     * Parses the +0000 offset with Z; DateUtils then shows only the time of day in the default
     * zone.
     */
    private static String time(String date) throws Exception {
        return DateUtils.formatDateTime(RuntimeEnvironment.getApplication(),
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(date).getTime(), DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * The poll's result is ignored; a missing intent fails at assertNotNull instead, with the
     * activity's name.
     */
    private static Intent next(Activity activity) throws Exception {
        AppHost.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getClass().getSimpleName() + " led to no screen", next);
        return next;
    }

    /**
     * Chooses one option on a fresh units screen, then opens another fresh screen and expects the
     * chosen option checked and the other not.
     */
    private static void assertKept(int chosen, int other) throws Exception {
        Activity units = Robolectric.buildActivity(UnitsActivity.class, UnitsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        units.findViewById(chosen).performClick();
        // Waits for the choice to be applied before the second screen is built.
        AppHost.idleUntil(() -> ((CheckedTextView) units.findViewById(chosen)).isChecked());

        Activity again = Robolectric.buildActivity(UnitsActivity.class, UnitsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppHost.idleUntil(() -> ((CheckedTextView) again.findViewById(chosen)).isChecked());
        assertTrue(((CheckedTextView) again.findViewById(chosen)).isChecked());
        assertFalse(((CheckedTextView) again.findViewById(other)).isChecked());
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. From it, the loop walks up
     * the parents to the first view with click listeners, clicks it and returns performClick's
     * result.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        // A matching text with no clickable ancestor does not end the search; the remaining
        // children are still tried.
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
        // Only rows currently attached are searched, and if two rows carry the text the last one
        // wins.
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
        // A screen that finishes itself during setup fails here, with the row's text as the
        // message.
        assertEquals(text, false, opened.isFinishing());
        return opened;
    }
}
