package de.braletor.connected;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import standin.backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that every test of the app shares: the backend stand-in on the loopback port
 * that the app's base-URL string resources name, and waiting while the app's background
 * (Schedulers.io) work and main-thread work run. The device's ANDROID_ID is set by
 * {@link DeviceIdentity} before Robolectric creates the application.
 */
public final class AppHost {

    /** The port the base-URL string resources point at. */
    public static final int BACKEND_PORT = 18080;

    private AppHost() {
    }

    public static BackendStandIn startBackend() throws Exception {
        BackendStandIn backend = new BackendStandIn(BACKEND_PORT);
        backend.start();
        return backend;
    }

    /**
     * A plain HTTP call to the backend stand-in, as an operator (its admin API) or another client makes
     * it; headers come as name, value pairs (a body is JSON unless a Content-Type is given). Returns the
     * status and the answer's body: "200 {...}".
     */
    public static String call(String method, String path, String body, String... headers) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(new URL("http://127.0.0.1:" + BACKEND_PORT + "/"), path).openConnection();
        c.setRequestMethod(method);
        for (int i = 0; i < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        if (body != null) {
            c.setDoOutput(true);
            if (c.getRequestProperty("Content-Type") == null) {
                c.setRequestProperty("Content-Type", "application/json");
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return c.getResponseCode() + " " + (in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            c.disconnect();
        }
    }

    /** A call that must succeed; the answer's body. */
    public static String ok(String method, String path, String body, String... headers) throws IOException {
        String answer = call(method, path, body, headers);
        if (answer.charAt(0) != '2') {
            throw new IOException(method + " " + path + ": " + answer);
        }
        return answer.substring(4);
    }

    /** Loads reference data (dealers, places, catalogues...) into the stand-in, as an operator does. */
    public static void putData(String name, String json) throws IOException {
        ok("PUT", "standin/data/" + name, json);
    }

    /** The stand-in's view of an account (admin API). */
    public static String account(String loginId) throws IOException {
        return ok("GET", "standin/accounts?loginId=" + URLEncoder.encode(loginId, "UTF-8"), null);
    }

    /** Runs the main looper and lets background threads work until the condition holds (30 s at most). */
    public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return Boolean.TRUE.equals(condition.call());
    }

    /**
     * The device is at the given position, and the user has allowed what the app's permissions screen
     * asks for (continue clicked, the system dialog answered).
     */
    public static void deviceAt(double lat, double lon) {
        FirstTimeUsePermissionsActivity permissions = Robolectric.buildActivity(FirstTimeUsePermissionsActivity.class,
                FirstTimeUsePermissionsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        permissions.findViewById(AppResources.IdRes.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).simulateLocation(location);
    }

    /** The screen the activity starts next, once the app has started one (the started intent). */
    public static Intent nextScreen(Activity activity) throws Exception {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts a person sees in the view tree, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
