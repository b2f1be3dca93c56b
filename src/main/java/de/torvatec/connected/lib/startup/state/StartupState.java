package de.torvatec.connected.lib.startup.state;

/**
 * State of the application consulted during startup.
 */
public interface StartupState {

    /**
     * Whether user is logged in.
     *
     * @return true, if user is logged in
     */
    boolean isLoggedIn();

    /**
     * Whether user has set pin code or not yet,
     *
     * @return true, if pin code set before
     */
    boolean isPinSet();

    /**
     * Returns true if the user has been through the First Time Use screen.
     *
     * @return - true if the user has been through the First Time Use screen, false otherwise.
     */
    boolean isFirstTimeUseDone();

    /**
     * Returns the permissions flag kept by the first time use store.
     *
     * @return the permissions flag kept by the first time use store.
     */
    boolean isPermissionsRequired();

    /**
     * Increment launch count
     * @return amount of times app was launched.
     */
    int incrementLaunchCount();
}
