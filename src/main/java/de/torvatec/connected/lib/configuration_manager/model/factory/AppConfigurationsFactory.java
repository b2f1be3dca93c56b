package de.torvatec.connected.lib.configuration_manager.model.factory;

import de.torvatec.connected.lib.configuration_manager.model.AppConfigurations;
import de.torvatec.connected.lib.configuration_manager.model.ConnectedDriveConfig;
import de.torvatec.connected.lib.configuration_manager.model.PrivacyConfig;
import de.torvatec.connected.lib.configuration_manager.model.TermsOfUse;

/**
 * Creates {@link AppConfigurations}.
 */
public interface AppConfigurationsFactory {

    /**
     * @return the configurations, or null if one of the parameters is null.
     */
    AppConfigurations createAppConfigurations(PrivacyConfig privacyConfig, TermsOfUse tou, ConnectedDriveConfig cdConfig, Boolean accepted);

    /**
     * Same as {@link #createAppConfigurations(PrivacyConfig, TermsOfUse, ConnectedDriveConfig, Boolean)}.
     */
    default AppConfigurations create(PrivacyConfig privacyConfig, TermsOfUse tou, ConnectedDriveConfig cdConfig, Boolean accepted) {
        return createAppConfigurations(privacyConfig, tou, cdConfig, accepted);
    }
}
