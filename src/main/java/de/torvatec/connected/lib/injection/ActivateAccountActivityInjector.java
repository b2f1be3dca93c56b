/*
 * Declares a single method that injects dependencies into an ActivateAccountActivity.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity;

public interface ActivateAccountActivityInjector {
    void inject(ActivateAccountActivity injectTarget);
}
