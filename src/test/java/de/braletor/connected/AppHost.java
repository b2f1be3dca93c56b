package de.braletor.connected;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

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
