package de.torvatec.connected.lib.eula.acceptance;

/**
 * Accepts the current legal documents for the user.
 */
public interface EulaRepository {

    void acceptTerms();
}
