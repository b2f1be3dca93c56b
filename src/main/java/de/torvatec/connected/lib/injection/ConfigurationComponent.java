package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.configuration_manager.views.ConfigurationLoadingFragment;

/**
 * Configuration component, that injects objects into the corresponding views.
 *
 */
public interface ConfigurationComponent {

    /**
     * Inject dependencies into the ConfigurationLoadingFragment.
     *
     * @param pConfigurationLoadingFragment The fragment to  inject dependencies into.
     */
    void inject(ConfigurationLoadingFragment pConfigurationLoadingFragment);
}
