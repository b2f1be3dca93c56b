package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.discover.views.DiscoverFragment;

/**
 * Component which defines all injection points inside the discover module.
 *
 */
public interface DiscoverComponent {
    /**
     * Created through createSubcomponent(DiscoverModule) on LibraryComponent.
     */
    void inject(DiscoverFragment discoverFragment);
}
