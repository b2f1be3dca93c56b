/*
 * Declares a single method that injects dependencies into a RemoteStatusFragment.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote_status.views.RemoteStatusFragment;

public interface RemoteStatusFragmentInjector {
    void inject(RemoteStatusFragment injectTarget);
}
