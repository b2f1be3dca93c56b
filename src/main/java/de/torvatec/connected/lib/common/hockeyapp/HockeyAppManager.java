package de.torvatec.connected.lib.common.hockeyapp;

import android.app.Activity;
import android.content.res.Resources;

import de.torvatec.connected.lib.AppResources;
import net.hockeyapp.android.UpdateManager;
import net.hockeyapp.android.UpdateManagerListener;

/**
 * This class is the wrapper around hockey app and handles the activities registration
 * to the hockey app API. It only does so when the HockeyApp resource flag is enabled.
 */
public class HockeyAppManager extends net.hockeyapp.android.CrashManagerListener implements HockeyAppController {

    private HockeyAppCallbacks listener;
    private Resources resources;

    /**
     * The listener is later cast to n, so it must also be an n, such as HockeyAppListener; any
     * other HockeyAppCallbacks fails with ClassCastException on register.
     */
    public HockeyAppManager(HockeyAppCallbacks listener, Resources resources) {
        this.listener = listener;
        this.resources = resources;
    }

    @Override
    public void register(Activity activity) {
        // The flag is read on every call, so register, unregister and b() always agree on the
        // current resource value.
        if (resources.getBoolean(AppResources.BooleanResources.HOCKEY_APP_ENABLED)) {
            UpdateManager.register(activity, resources.getString(AppResources.StringResources.HOCKEY_APP_API_KEY), (UpdateManagerListener) listener);
        }
    }

    @Override
    public void unregister() {
        // Checks the same flag as register, so m.a() runs only when registration could have
        // happened.
        if (resources.getBoolean(AppResources.BooleanResources.HOCKEY_APP_ENABLED)) {
            UpdateManager.unregister();
        }

    }

    /**
     * Reports whether HockeyApp is enabled by the resource flag.
     */
    @Override
    public boolean includeDeviceData() {
        return resources.getBoolean(AppResources.BooleanResources.HOCKEY_APP_ENABLED);
    }

}
