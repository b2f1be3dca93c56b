package de.torvatec.connected.lib.configuration_manager.model;

import de.torvatec.connected.lib.error.mapping.MappingSaveException;

/**
 * PrivacyPolicyItem contains details about the actual policy.
 */
public class PrivacyPolicyItem implements PrivacyConfig {

    private String url;
    private String version;

    /**
     * Represents instance of PrivacyPolicyItem.
     *
     * @param url               URL where to fetch the policy html from.
     * @param version           Version of the actual policy represented as String.
     * @throws MappingSaveException when url or version is null.
     */
    public PrivacyPolicyItem(String url, String version) throws MappingSaveException {

        // Invariant: URL and version are never null after construction. Empty strings are not
        // rejected.
        if (url == null || version == null) {
            throw new MappingSaveException("One or more required parameters are null");
        }

        this.url = url;
        this.version = version;
    }


    // Data POJO Implementation
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getVersion() {
        return version;
    }
}
