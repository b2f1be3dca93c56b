package de.torvatec.connected.lib.pin.model;

import android.app.Activity;

/**
 * Listens to activity lifecycle events.
 */
public interface PinActivityListener {
    /**
     * Notifies on activity creation
     *
     * @param activity activity that created.
     */
    void onCreate(Activity activity);

    /**
     * Notifies on activity resume
     *
     * @param activity activity that resumed.
     */
    void onResume(Activity activity);

    /**
     * Notifies on activity pause
     *
     * @param activity activity that paused.
     */
    void onPause(Activity activity);
}
