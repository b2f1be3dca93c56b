package de.torvatec.connected.lib.eula.acceptance;

import de.torvatec.connected.lib.configuration_manager.model.ConnectedDriveConfig;
import de.torvatec.connected.lib.configuration_manager.model.PrivacyConfig;
import de.torvatec.connected.lib.configuration_manager.model.TermsOfUse;

/**
 * Fetches terms content from the content server.
 */

public interface TermsProvider {

    /**
     * Emits the Privacy Policy as a string.
     */
    rx.Observable<String> getPrivacyPolicy(PrivacyConfig config);

    /**
     * Emits the Terms of Use of the app as a string.
     */
    rx.Observable<String> getTermsOfUse(TermsOfUse config);

    /**
     * Emits the ConnectedDrive Terms of Use as a string.
     */
    rx.Observable<String> getConnectedDriveTerms(ConnectedDriveConfig config);

}
