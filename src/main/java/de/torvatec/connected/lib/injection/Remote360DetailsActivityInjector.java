/*
 * Declares a single method that injects dependencies into a Remote360DetailsActivity.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote360.view.Remote360DetailsActivity;

public interface Remote360DetailsActivityInjector {
    void inject (Remote360DetailsActivity injectTarget);
}
