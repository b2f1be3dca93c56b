/*
 * Covers the partner-app part of the app hub. The first test stores CATALOG as the app hub data,
 * opens the navigation drawer on the app hub item, waits for the catalog's app name to show, and
 * clicks its row to reach the details screen. The second test installs a package that has no
 * launchable screen into Robolectric's package manager. It then expects the details screen's open
 * button to show the unable-to-open error. findText searches the view tree depth-first for a
 * TextView whose text is exactly the one given.
 */
package de.torvatec.connected.lib.app_hub;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.app_hub.views.A4APartnerAppDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHubTest extends WithBackend {

    /**
     * One partner app, flagged as a new addition with one banner, and one application service,
     * with icon and banner paths given as relative paths. The package name is the same one the
     * second test installs.
     */
    static final String CATALOG = "{\"a4a_ready_apps\":[{\"name\":\"Music Go\",\"description\":\"Music in the car\","
            + "\"app_icon_url\":\"icons/music.png\",\"new_addition\":true,\"banner_image_relative_paths\":[\"banners/music1.png\"],"
            + "\"overview\":\"Plays your playlists on the car screen\",\"package_name\":\"com.example.musicgo\"}],"
            + "\"application_services\":[{\"identifier\":\"amazon_alexa\",\"title\":\"Voice assistant\","
            + "\"promoted_banner_relative_path\":\"banners/alexa.png\"}]}";

    @Test
    public void partnerAppsListAndDetails() throws Exception {
        // Stored before sign-in, so the data is already there when the drawer loads it.
        AppHost.putData("appHub", CATALOG);
        SignIn.signIn(backend);
        Activity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class, NavigationDrawerActivity.createIntent(
                RuntimeEnvironment.getApplication(), AppResources.id.app_hub_drawer_item)).setup().get();
        // The result of idleUntil is not checked; the assertion on the next line reports a failure
        // instead.
        AppHost.idleUntil(() -> AppHost.visibleTexts(drawer.getWindow().getDecorView()).contains("Music Go"));
        assertTrue(AppHost.visibleTexts(drawer.getWindow().getDecorView()).contains("Music Go"));

        View row = findText(drawer.getWindow().getDecorView(), "Music Go");
        // The matched TextView need not handle clicks itself; climbing parents reaches the first
        // clickable ancestor, which is the row view.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Same shadowOf as the static import, written out in full.
        Intent details = org.robolectric.Shadows.shadowOf(drawer).getNextStartedActivity();
        assertEquals(A4APartnerAppDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void openingAnInstalledPartnerAppWithoutALauncherScreenShowsTheError() throws Exception {
        // the partner app is on the phone, but offers no screen to launch
        PackageInfo musicGo = new PackageInfo();
        musicGo.packageName = "com.example.musicgo";
        // The PackageInfo declares no activities, so the package manager has nothing to resolve as
        // a launch entry for it.
        musicGo.applicationInfo = new ApplicationInfo();
        musicGo.applicationInfo.packageName = musicGo.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(musicGo);
        SignIn.signIn(backend);
        Activity details = Robolectric.buildActivity(A4APartnerAppDetailsActivity.class, A4APartnerAppDetailsActivity.createIntent(
                RuntimeEnvironment.getApplication(), "Music Go", "Plays your playlists on the car screen", musicGo.packageName,
                new ArrayList<>(), true, true, false)).setup().get();

        details.findViewById(AppResources.IdRes.open_app_button).performClick();
        // The error text is read from resources, so the check follows the app's own wording.
        String error = details.getString(AppResources.StringResources.unable_to_open_partner_app_error_message);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(details.getWindow().getDecorView()).contains(error)));
    }

    private static View findText(View view, String text) {
        // contentEquals compares the String with the TextView's CharSequence, which may be a
        // Spannable rather than a String.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in this subtree matches, so the loop in the caller's frame moves on to
        // the next child.
        return null;
    }
}
