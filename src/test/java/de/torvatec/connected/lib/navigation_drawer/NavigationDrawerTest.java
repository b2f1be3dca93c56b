/*
 * Checks the navigation drawer activity after signing in through the shared backend. Each visible
 * menu item must put its fragment into the content frame. A feedback keyword enrols the account
 * and makes a preactivation item visible that opens a web page, the drawer opens by itself only on
 * the first visit, and the header greets the user by their name in the locale's order. The drawer
 * animates with a scroller and nothing draws here, so frames() steps the main looper 16 ms at a
 * time and calls computeScroll until a condition holds. content() returns a placeholder Fragment
 * for an empty frame, so type checks never meet null.
 */
package de.torvatec.connected.lib.navigation_drawer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.app_hub.views.AppHubFragment;
import de.torvatec.connected.lib.cararea.view.CarOverviewFragment;
import de.torvatec.connected.lib.destinations.views.search.DestinationsSearchFragment;
import de.torvatec.connected.lib.discover.views.DiscoverFragment;
import de.torvatec.connected.lib.feedback.views.FeedbackActivity;
import de.torvatec.connected.lib.find_mate.services.FindMateEventsService;
import de.torvatec.connected.lib.find_mate.view.FindMateTagListFragment;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.profile.views.ProfileFragment;
import de.torvatec.connected.lib.settings.views.SettingsFragment;
import de.torvatec.connected.lib.trips.views.TripsFragment;
import de.torvatec.connected.lib.web_view.views.WebViewActivity;
import de.torvatec.connected.lib.web_view.views.WebViewFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest extends WithBackend {

    @Test
    public void everyDrawerItemOpensItsScreen() throws Exception {
        SignIn.signIn(backend);
        // the host binds the app's in-process FindMate service as Android does for bindService
        FindMateEventsService findMate = Robolectric.buildService(FindMateEventsService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FindMateEventsService.class), findMate.onBind(null));
        final NavigationDrawerActivity activity = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createVehicleIntent(RuntimeEnvironment.getApplication())).setup().get();
        final DrawerLayout drawer = (DrawerLayout) activity.findViewById(AppResources.id.drawer_layout);
        NavigationView navigationView = (NavigationView) activity.findViewById(AppResources.id.drawer_navigation_view);

        // LinkedHashMap keeps the put order, so the items are tapped in this sequence and each
        // step leaves the screen the previous one opened.
        Map<Integer, Class<? extends Fragment>> screens = new LinkedHashMap<>();
        screens.put(AppResources.id.next_trips_drawer_item, TripsFragment.class);
        screens.put(AppResources.id.destinations_drawer_item, DestinationsSearchFragment.class);
        screens.put(AppResources.id.find_mate_drawer_item, FindMateTagListFragment.class);
        screens.put(AppResources.id.profile_drawer_item, ProfileFragment.class);
        screens.put(AppResources.id.app_hub_drawer_item, AppHubFragment.class);
        screens.put(AppResources.id.discover_drawer_item, DiscoverFragment.class);
        screens.put(AppResources.id.settings_drawer_item, SettingsFragment.class);
        screens.put(AppResources.id.vehicle_drawer_item, CarOverviewFragment.class);
        for (Map.Entry<Integer, Class<? extends Fragment>> screen : screens.entrySet()) {
            MenuItem item = navigationView.getMenu().findItem(screen.getKey());
            // Items hidden for the signed-in account are skipped, so only the items it can see are
            // covered.
            if (!item.isVisible()) {
                continue;
            }
            // the user opens the drawer and taps the item; the screen changes once the drawer has closed
            drawer.openDrawer(GravityCompat.START);
            // The tap happens only once the start drawer is fully open and the end drawer isn't
            // visible, as it would for a user.
            frames(drawer, () -> drawer.isDrawerOpen(GravityCompat.START) && !drawer.isDrawerVisible(GravityCompat.END));
            // Invokes the menu item as a tap on it does.
            navigationView.getMenu().performIdentifierAction(screen.getKey(), 0);
            final Class<? extends Fragment> expected = screen.getValue();
            // frames() doesn't fail on its own. If the expected fragment never appears, the
            // assertEquals that follows reports the item's title and the class that was found
            // instead.
            frames(drawer, () -> expected.isInstance(content(activity)));
            assertEquals(item.getTitle().toString(), expected, content(activity).getClass());
        }
    }

    @Test
    public void feedbackKeywordEnrollsAndDrawerOpensPreactivationPage() throws Exception {
        SignIn.signIn(backend);
        // the user rates in the feedback screen, types the secret keyword as comment and submits
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((RadioButton) ((RadioGroup) feedback.findViewById(AppResources.IdRes.feedback_segmented_control)).getChildAt(1)).setChecked(true);
        ((EditText) feedback.findViewById(AppResources.IdRes.feedback_edit_text))
                .setText(" " + feedback.getString(AppResources.StringResources.CONNECTED_DRIVE_PREACTIVATION_SPECIAL_KEYWORD));
        feedback.findViewById(AppResources.IdRes.submit_feedback_button).performClick();
        // The alert dialog appears only after the submission returns, so the account is read for
        // enrollment only after that.
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog));
        assertTrue(AppHost.account(SignIn.LOGIN_ID).contains("\"enrolled\":true"));

        final NavigationDrawerActivity activity = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createVehicleIntent(RuntimeEnvironment.getApplication())).setup().get();
        final DrawerLayout drawer = (DrawerLayout) activity.findViewById(AppResources.id.drawer_layout);
        NavigationView navigationView = (NavigationView) activity.findViewById(AppResources.id.drawer_navigation_view);
        // After enrollment the preactivation item must be visible in a freshly built drawer
        // activity.
        assertTrue(navigationView.getMenu().findItem(AppResources.id.connected_drive_preactivation_item).isVisible());
        drawer.openDrawer(GravityCompat.START);
        frames(drawer, () -> drawer.isDrawerOpen(GravityCompat.START));
        navigationView.getMenu().performIdentifierAction(AppResources.id.connected_drive_preactivation_item, 0);
        // Waits until the activity start is recorded. peek leaves it in the queue for
        // getNextStartedActivity below.
        frames(drawer, () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(content(activity) instanceof WebViewFragment);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected URL is the base URL string and the page path joined with no separator
        // added.
        assertEquals(activity.getString(AppResources.string.GATEWAY_API_BASE_URL)
                + activity.getString(AppResources.string.CONNECTED_DRIVE_PRE_ACTIVATION_INDEX_HTML), page.getStringExtra("url"));
    }

    @Test
    public void theDrawerOpensByItselfOnlyUntilTheUserHasSeenIt() throws Exception {
        SignIn.signIn(backend);
        // A second drawer activity is built in the same test, so whatever the first visit recorded
        // makes the drawer stay closed the second time.
        assertTrue(drawerOpensByItself());
        assertFalse(drawerOpensByItself());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void theDrawerGreetsTheUserByTheNameOfTheirLocale() throws Exception {
        SignIn.signIn(backend);
        NavigationDrawerActivity activity = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createIntent(RuntimeEnvironment.getApplication(), AppResources.id.settings_drawer_item)).setup().get();
        NavigationView navigationView = (NavigationView) activity.findViewById(AppResources.id.drawer_navigation_view);
        // the family name first, as the vehicle screen greets the user too
        assertEquals(activity.getString(AppResources.string.next_trips_hello_user, "WeiLi"), ((TextView) navigationView
                .getHeaderView(0).findViewById(AppResources.id.user_salutation_text_view)).getText().toString());
    }

    /** Opens the drawer activity on the settings; whether the drawer then opens by itself. */
    private static boolean drawerOpensByItself() throws Exception {
        final NavigationDrawerActivity activity = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createIntent(RuntimeEnvironment.getApplication(), AppResources.id.settings_drawer_item)).setup().get();
        final DrawerLayout drawer = (DrawerLayout) activity.findViewById(AppResources.id.drawer_layout);
        // Waits for the settings fragment first, so the count below starts only after the content
        // is in place.
        frames(drawer, () -> content(activity) instanceof SettingsFragment);
        // A one-element array acts as the counter because a lambda can't assign a captured local
        // variable.
        final int[] rounds = {0};
        // rounds only grows while the drawer is closed, and the check gives up on its sixth call.
        // Each call follows 20 frames of 16 ms, so a drawer still closed after 6 × 320 = 1920 ms
        // of looper time counts as not opening by itself.
        frames(drawer, () -> drawer.isDrawerOpen(GravityCompat.START) || ++rounds[0] > 5);
        // Returns the drawer's state rather than whether the wait ended through the counter.
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    /** Runs the drawer's animation frame by frame (what drawing does on a device) until the condition holds. */
    private static void frames(final DrawerLayout drawer, final Callable<Boolean> condition) throws Exception {
        // Each poll advances 20 frames of 16 ms, 320 ms of looper time, before the condition is
        // checked. The idleUntil result is ignored, so callers assert the outcome themselves.
        AppHost.idleUntil(() -> {
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                // computeScroll moves the drawer one animation step, which drawing would trigger
                // on a device.
                drawer.computeScroll();
            }
            return condition.call();
        });
    }

    private static Fragment content(NavigationDrawerActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(AppResources.id.navigation_drawer_content_frame_layout);
        // An empty frame yields a new plain Fragment, so instanceof and getClass() checks fail
        // with a message instead of a NullPointerException.
        return f == null ? new Fragment() : f;
    }
}
