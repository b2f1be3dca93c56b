package de.torvatec.connected.lib.configuration_manager.model.factory;

import de.torvatec.connected.lib.configuration_manager.model.ConnectedDriveConfig;
import de.torvatec.connected.lib.configuration_manager.model.PrivacyConfig;
import de.torvatec.connected.lib.configuration_manager.model.TermsOfUse;

/**
 * Maps URL and version of a legal document to its policy item. Each method returns null if the
 * URL or version is null.
 */
public interface ConfigurationMapper {

    PrivacyConfig createPrivacyPolicy(String privacyUrl, String privacyVersion);

    TermsOfUse createTermsOfUse(String touUrl, String touVersion);

    ConnectedDriveConfig createConnectedDriveTerms(String connectedDrivePolicyUrl, String connectedDrivePolicyVersion);

    default PrivacyConfig toPrivacyConfig(String privacyUrl, String privacyVersion) {
        return createPrivacyPolicy(privacyUrl, privacyVersion);
    }

    default TermsOfUse toTermsOfUseConfig(String touUrl, String touVersion) {
        return createTermsOfUse(touUrl, touVersion);
    }

    default ConnectedDriveConfig toConnectedDriveConfig(String connectedDrivePolicyUrl, String connectedDrivePolicyVersion) {
        return createConnectedDriveTerms(connectedDrivePolicyUrl, connectedDrivePolicyVersion);
    }
}
