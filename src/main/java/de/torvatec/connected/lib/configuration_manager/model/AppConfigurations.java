package de.torvatec.connected.lib.configuration_manager.model;

/**
 * The app configurations: privacy policy, terms of use, connected drive terms and the accepted
 * flag.
 */
public interface AppConfigurations {

    PrivacyConfig getPrivacyPolicy();

    TermsOfUse getTermsOfUse();

    ConnectedDriveConfig getConnectedDriveTerms();

    boolean isAccepted();

    /**
     * @return the connected drive terms.
     */
    default ConnectedDriveConfig getConnectedDriveConfig() {
        return getConnectedDriveTerms();
    }
}
