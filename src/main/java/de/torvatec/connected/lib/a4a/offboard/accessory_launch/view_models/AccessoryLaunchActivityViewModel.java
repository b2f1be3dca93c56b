/*
 * Decides whether the accessory launch should open the app, answering true exactly when the
 * injected LoginStatus reports isCompleted as false.
 */
package de.torvatec.connected.lib.a4a.offboard.accessory_launch.view_models;

import de.torvatec.connected.lib.common.e.LoginStatus;

public class AccessoryLaunchActivityViewModel implements IAccessoryLaunchActivityViewModel {

    private LoginStatus eventsProvider;

    public AccessoryLaunchActivityViewModel(LoginStatus eventsProvider) {
        this.eventsProvider = eventsProvider;
    }

    @Override
    public boolean shouldLaunchApp() {
        return !eventsProvider.isCompleted();
    }
}
