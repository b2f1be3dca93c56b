package de.torvatec.connected.lib.startup.launch;

/**
 * A launch counter to manage count of times when the application was launched.
 */
public interface LaunchCounter {

    /**
     * Amount of times the application was launched
     *
     * @return amount of times application was launched
     */
    int getLaunchCount();

    /**
     * Change amount of launches of the app.
     *
     * @param launchCount - desired amount of launches set
     */
    void setLaunchCount(final int launchCount);

}
