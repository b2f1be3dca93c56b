/*
 * Declares a single method that injects dependencies into an A4AStatusFragment.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.a4a_status.view.A4AStatusFragment;

public interface A4AStatusFragmentInjector {
    void inject(A4AStatusFragment injectTarget);
}
