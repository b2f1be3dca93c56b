/*
 * Declares a single method that injects dependencies into a GearBaseServiceProvider instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.gear_watch.providers.GearBaseServiceProvider;

public interface GearBaseServiceProviderInjector {
    void inject (GearBaseServiceProvider injectTarget);
}
