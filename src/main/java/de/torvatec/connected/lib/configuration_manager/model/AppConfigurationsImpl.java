package de.torvatec.connected.lib.configuration_manager.model;

import de.torvatec.connected.lib.error.mapping.MappingException;

/**
 * This class represents the Configurations.
 * It encapsulates the privacy policy, the terms of use,
 * the connected drive terms and the accepted flag.
 */
public class AppConfigurationsImpl implements AppConfigurations {

    private PrivacyConfig privacyPolicy;
    private TermsOfUse termsOfUse;
    private ConnectedDriveConfig connectedDriveTerms;
    private Boolean accepted;

    /**
     * Represents instance of AppConfigurations.
     *
     * @param privacyPolicy        the item encapsulating all attributes of the privacy policy.
     * @param termsOfUse           the item encapsulating all attributes of the Terms Of Use.
     * @param connectedDriveTerms  the item encapsulating all attributes of the connected drive Terms.
     * @param accepted             the accepted flag.
     * @throws MappingException when one or more parameters are null.
     */
    public AppConfigurationsImpl(PrivacyConfig privacyPolicy, TermsOfUse termsOfUse, ConnectedDriveConfig connectedDriveTerms, Boolean accepted) throws MappingException {

        // Invariant: all four fields are non-null after construction, so every getter returns
        // non-null.
        if (privacyPolicy == null ||
                termsOfUse == null ||
                connectedDriveTerms == null ||
                accepted == null) {

            // Fails construction instead of storing a partial object. Nothing else about the
            // values is checked.
            throw new MappingException("One or more required parameters are null");
        }

        this.privacyPolicy = privacyPolicy;
        this.termsOfUse = termsOfUse;
        this.connectedDriveTerms = connectedDriveTerms;
        this.accepted = accepted;
    }


    // AppConfigurations Implementation
    @Override
    public PrivacyConfig getPrivacyPolicy() {
        return privacyPolicy;
    }

    @Override
    public TermsOfUse getTermsOfUse() {
        return termsOfUse;
    }

    @Override
    public ConnectedDriveConfig getConnectedDriveTerms() {
        return connectedDriveTerms;
    }

    /**
     * Unboxing cannot meet null, because the constructor rejects a null flag.
     */
    @Override
    public boolean isAccepted() { return accepted; }
}
