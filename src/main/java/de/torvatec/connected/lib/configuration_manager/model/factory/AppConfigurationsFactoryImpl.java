/*
 * Builds an AppConfigurations from its four parts. The MappingException that AppConfigurationsImpl
 * throws when any part is null becomes a logged warning and a null return.
 */
package de.torvatec.connected.lib.configuration_manager.model.factory;

import de.torvatec.connected.lib.configuration_manager.model.AppConfigurations;
import de.torvatec.connected.lib.configuration_manager.model.AppConfigurationsImpl;
import de.torvatec.connected.lib.configuration_manager.model.ConnectedDriveConfig;
import de.torvatec.connected.lib.configuration_manager.model.PrivacyConfig;
import de.torvatec.connected.lib.configuration_manager.model.TermsOfUse;
import de.torvatec.connected.lib.error.mapping.MappingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppConfigurationsFactoryImpl implements AppConfigurationsFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    // AppConfigurationsFactory Implementation
    @Override
    public AppConfigurations createAppConfigurations(PrivacyConfig privacyConfig, TermsOfUse tou, ConnectedDriveConfig cdConfig, Boolean accepted) {

        // Stays null unless the constructor succeeds.
        AppConfigurations appConfigurations = null;

        try {
            appConfigurations = new AppConfigurationsImpl(privacyConfig, tou, cdConfig, accepted);
        } catch (MappingException exception) {
            LOGGER.warn("Failed to create AppConfigurations", exception);
        }

        // Callers get null rather than an exception when construction failed, so they must check
        // the result.
        return appConfigurations;
    }
}
