/*
 * Static factory that wraps a LoginStatus in a new AccessoryLaunchActivityViewModel on each call.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.a4a.offboard.accessory_launch.view_models.AccessoryLaunchActivityViewModel;
import de.torvatec.connected.lib.a4a.offboard.accessory_launch.view_models.IAccessoryLaunchActivityViewModel;
import de.torvatec.connected.lib.common.e.LoginStatus;

public class AccessoryLaunchModule {

    /**
     * Needs no module instance, which is why its factory class holds only the LoginStatus provider
     * and no module field.
     */
    public static IAccessoryLaunchActivityViewModel provideAccessoryLaunchViewModel(LoginStatus loginStatus) {
        return new AccessoryLaunchActivityViewModel(loginStatus);
    }

}
