/*
 * Declares a single method that injects dependencies into a Remote360Activity.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote360.view.Remote360Activity;

public interface Remote360ActivityInjector {
    void inject(Remote360Activity injectTarget);
}
