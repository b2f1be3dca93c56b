/*
 * Creates EulaAcceptance values from five strings passed through unchecked. create delegates to
 * createAcceptance, so both give the same result.
 */
package de.torvatec.connected.lib.eula.model.impl;

import de.torvatec.connected.lib.eula.model.EulaAcceptance;

/**
 * The TermsAcceptance factory implementation.
 */
public class EulaAcceptanceFactoryImpl implements TermsAcceptanceFactory {

    @Override
    public EulaAcceptance createAcceptance(String versionAccepted, String timeAccepted, String appId, String brandId, String platformId) {
        return new EulaAcceptance(versionAccepted, timeAccepted, appId, brandId, platformId);
    }

    @Override
    public EulaAcceptance create(String versionAccepted, String timeAccepted, String appId, String brandId, String platformId) {
        // Any change to createAcceptance therefore changes create as well.
        return createAcceptance(versionAccepted, timeAccepted, appId, brandId, platformId);
    }
}
