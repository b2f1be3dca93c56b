package de.torvatec.connected.lib.app_hub;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import standin.backend.BackendStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHubTest {

    static final String CATALOG = "{\"a4a_ready_apps\":[{\"name\":\"Music Go\",\"description\":\"Music in the car\","
            + "\"app_icon_url\":\"icons/music.png\",\"new_addition\":true,\"banner_image_relative_paths\":[\"banners/music1.png\"],"
            + "\"overview\":\"Plays your playlists on the car screen\",\"package_name\":\"com.example.musicgo\"}],"
            + "\"application_services\":[{\"identifier\":\"amazon_alexa\",\"title\":\"Voice assistant\","
            + "\"promoted_banner_relative_path\":\"banners/alexa.png\"}]}";

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    static void put(BackendStandIn backend, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(path, c.getResponseCode() / 100 == 2);
        c.disconnect();
    }

    @Test
    public void partnerAppsListAndDetails() throws Exception {
        put(backend, "standin/data/appHub", CATALOG);
        SignIn.signIn(backend);
        Activity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class, NavigationDrawerActivity.createIntent(
                RuntimeEnvironment.getApplication(), AppResources.id.app_hub_drawer_item)).setup().get();
        AppHost.idleUntil(() -> AppHost.visibleTexts(drawer.getWindow().getDecorView()).contains("Music Go"));
        System.out.println("HUB " + AppHost.visibleTexts(drawer.getWindow().getDecorView()));
        android.support.v7.widget.RecyclerView rv = drawer.findViewById(AppResources.IdRes.app_hub_recycler_view);
        System.out.println("RV " + rv + " shown=" + rv.isShown() + " vis=" + rv.getVisibility() + " h=" + rv.getHeight() + " w=" + rv.getWidth() + " count=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " lm=" + rv.getLayoutManager());
        for (View v = rv; v != null && v.getParent() instanceof View; v = (View) v.getParent()) System.out.println("  P " + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " h=" + v.getHeight());
    }
}
