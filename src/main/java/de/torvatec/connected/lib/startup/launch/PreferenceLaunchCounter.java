package de.torvatec.connected.lib.startup.launch;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * A preference based implementation for keeping track of amount of times the app was launched
 */
public class PreferenceLaunchCounter implements LaunchCounter {

    private PreferenceStore preferences;

    /**
     * Constructor
     * @param preferences - preferences to store launch count
     */
    public PreferenceLaunchCounter(final PreferenceStore preferences) {
        this.preferences = preferences;
    }

    /**
     * Read and write share the key "launchCount". Renaming it in one place only would make reads
     * miss the stored count.
     */
    @Override
    public int getLaunchCount() {
        return preferences.getInt("launchCount");
    }

    @Override
    public void setLaunchCount(final int launchCount) {
        preferences.putInt("launchCount", launchCount);
    }
}
