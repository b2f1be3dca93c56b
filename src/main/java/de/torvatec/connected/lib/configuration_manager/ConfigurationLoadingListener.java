package de.torvatec.connected.lib.configuration_manager;

/**
 * Host of the configuration loading screen, told whether the EULA has to be shown.
 */
public interface ConfigurationLoadingListener {

    /**
     * @param eulaResult true if the EULA still has to be accepted.
     */
    void onEulaResult(boolean eulaResult);

    /**
     * @param show true if the EULA has to be shown.
     */
    default void onShowEulaChanged(Boolean show) {
        onEulaResult(show);
    }
}
