package de.torvatec.connected.lib.eula.acceptance;

/**
 * This service performs remote calls to publish the acceptance
 * of legal terms to the application server.
 */

public interface TermsAcceptanceApi {

    /**
     * Builds an acceptance for the given {@code termsVersion} from the latest
     * stored terms versions and sends it to the gateway.
     */
    rx.Observable<Void> acceptTermsVersion(String termsVersion);

    /**
     * Similar to {@link TermsAcceptanceApi#acceptTermsVersion(String)} but
     * built from the accepted terms versions.
     */
    rx.Observable<Void> acceptConnectedDriveVersion(String connectedDriveTermsVersion);

}
