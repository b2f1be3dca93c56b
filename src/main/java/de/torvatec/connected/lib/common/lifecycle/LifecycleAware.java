package de.torvatec.connected.lib.common.lifecycle;

/**
 * This interface represents a {@link Initializable} that can also be paused and resumed.
 */
public interface LifecycleAware extends Initializable {

    /**
     * Called when resuming.
     */
    void onResume();

    /**
     * Called when pausing.
     */
    void onPause();
}
