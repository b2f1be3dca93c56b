package de.torvatec.connected.lib.eula.model.impl;

import de.torvatec.connected.lib.eula.model.EulaAcceptance;

/**
 * Creates the acceptance model sent when the user accepts legal documents.
 */
public interface TermsAcceptanceFactory {

    EulaAcceptance createAcceptance(String versionAccepted, String timeAccepted, String appId, String brandId, String platformId);

    EulaAcceptance create(String versionAccepted, String timeAccepted, String appId, String brandId, String platformId);
}
