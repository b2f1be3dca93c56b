/*
 * Declares a single method that injects dependencies into a LoginActivity.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.login.views.LoginActivity;

public interface LoginActivityInjector {
    void inject(LoginActivity injectTarget);
}
