package de.torvatec.connected.lib.a4a.offboard.accessory_launch.view_models;

/**
 * Decides what the accessory launch screen does when a car starts the app.
 */
public interface IAccessoryLaunchActivityViewModel {

    /**
     * @return true if the app has to be launched (the user is not logged in yet)
     */
    boolean shouldLaunchApp();
}
