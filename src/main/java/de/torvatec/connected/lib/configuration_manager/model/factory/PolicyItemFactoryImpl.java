/*
 * Creates the three url-and-version items that ConfigurationManagerImpl.saveEulaItems builds from
 * the latest server urls and versions held in EulaStore. Each method wraps one item constructor
 * and catches only the exception that constructor declares for a null url or version. It logs that
 * exception as a warning and returns null instead. Empty strings still yield an item, since only
 * null is rejected.
 */
package de.torvatec.connected.lib.configuration_manager.model.factory;

import de.torvatec.connected.lib.configuration_manager.model.ConnectedDriveConfig;
import de.torvatec.connected.lib.configuration_manager.model.ConnectedDriveTermsItem;
import de.torvatec.connected.lib.configuration_manager.model.PrivacyConfig;
import de.torvatec.connected.lib.configuration_manager.model.PrivacyPolicyItem;
import de.torvatec.connected.lib.configuration_manager.model.TermsOfUse;
import de.torvatec.connected.lib.configuration_manager.model.TermsOfUseItem;
import de.torvatec.connected.lib.error.mapping.MappingFormatException;
import de.torvatec.connected.lib.error.mapping.MappingLoadException;
import de.torvatec.connected.lib.error.mapping.MappingSaveException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory to create the policy items.
 */

public class PolicyItemFactoryImpl implements ConfigurationMapper {

    /**
     * All three methods log through the logger named console.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    // ConfigurationMapper Implementation
    @Override
    public PrivacyConfig createPrivacyPolicy(String privacyUrl, String privacyVersion) {

        // For example, a null privacyVersion makes PrivacyPolicyItem throw MappingSaveException,
        // so this stays null and is returned.
        PrivacyPolicyItem privacyPolicy = null;

        try {
            privacyPolicy = new PrivacyPolicyItem(privacyUrl, privacyVersion);
        } catch (MappingSaveException exception) {
            LOGGER.warn("Failed to create privacy policy item", exception);
        }

        return privacyPolicy;
    }

    @Override
    public TermsOfUse createTermsOfUse(String touUrl, String touVersion) {

        TermsOfUseItem termsOfUse = null;

        try {
            termsOfUse = new TermsOfUseItem(touUrl, touVersion);
        } catch (MappingFormatException exception) {
            LOGGER.warn("Failed to create terms of use item", exception);
        }

        return termsOfUse;
    }

    @Override
    public ConnectedDriveConfig createConnectedDriveTerms(String connectedDrivePolicyUrl, String connectedDrivePolicyVersion) {

        ConnectedDriveTermsItem connectedDriveTerms = null;

        try {
            // The catch matches MappingLoadException, the only exception type this constructor
            // declares.
            connectedDriveTerms = new ConnectedDriveTermsItem(connectedDrivePolicyUrl, connectedDrivePolicyVersion);
        } catch (MappingLoadException exception) {
            LOGGER.warn("Failed to create connected drive terms item", exception);
        }

        return connectedDriveTerms;
    }
}
