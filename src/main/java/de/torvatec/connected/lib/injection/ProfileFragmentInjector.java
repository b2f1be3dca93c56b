/*
 * Declares a single method that injects dependencies into a ProfileFragment.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.profile.views.ProfileFragment;

public interface ProfileFragmentInjector {
    void inject (ProfileFragment fragment);
}
