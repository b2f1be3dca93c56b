/*
 * Declares a single method that injects dependencies into a Remote360GalleryActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote360.view.Remote360GalleryActivity;

public interface Remote360GalleryActivityInjector {
    void inject (Remote360GalleryActivity injectTarget);

}
