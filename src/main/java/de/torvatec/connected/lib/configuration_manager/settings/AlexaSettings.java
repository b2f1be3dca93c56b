package de.torvatec.connected.lib.configuration_manager.settings;

/**
 * Settings of the Amazon Alexa integration.
 */
public interface AlexaSettings {

    /**
     * Stores whether Amazon Alexa is enabled.
     */
    void setAlexaEnabled(boolean enabled);

    /**
     * Stores the Alexa flag of the loaded configurations.
     */
    default void setAccepted(boolean accepted) {
        setAlexaEnabled(accepted);
    }
}
