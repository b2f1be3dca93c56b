package de.torvatec.connected.lib.common.hockeyapp;

import android.app.Activity;

/**
 * This interface wraps the registration of activities with hockeyapp.
 */

public interface HockeyAppController {
    /**
     * Implementations may ignore both calls; HockeyAppManager does when its resource flag is off.
     */
    void register(Activity activity);

    void unregister();
}
