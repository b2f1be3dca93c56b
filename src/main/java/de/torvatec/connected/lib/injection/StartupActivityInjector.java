/*
 * Declares a single method that injects dependencies into a StartupActivity.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.startup.views.StartupActivity;

public interface StartupActivityInjector {
    void inject (StartupActivity injectTarget);
}
