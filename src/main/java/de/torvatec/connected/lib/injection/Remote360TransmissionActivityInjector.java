/*
 * Declares a single method that injects dependencies into a Remote360TransmissionActivity
 * instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote360.view.Remote360TransmissionActivity;

public interface Remote360TransmissionActivityInjector {
    void inject (Remote360TransmissionActivity injectTarget);
}
