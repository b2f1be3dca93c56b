/*
 * Declares a single method that injects dependencies into a Remote360SinglePictureActivity
 * instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote360.view.Remote360SinglePictureActivity;

public interface Remote360SinglePictureActivityInjector {
    void inject (Remote360SinglePictureActivity injectTarget);
}
