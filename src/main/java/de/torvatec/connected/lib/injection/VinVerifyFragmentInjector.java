/*
 * Declares a single method that injects dependencies into a VinVerifyFragment.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.manage_vehicle.views.VinVerifyFragment;

public interface VinVerifyFragmentInjector {
    void inject(VinVerifyFragment injectTarget);
}
