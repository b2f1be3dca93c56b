package de.torvatec.connected.lib.configuration_manager.model;

import de.torvatec.connected.lib.error.mapping.MappingFormatException;

/**
 * TermsOfUse contains details about the
 * actual policy.
 */
public class TermsOfUseItem implements TermsOfUse {

    private String url;
    private String version;

    /**
     * Represents instance of TermsOfUseItem.
     *
     * @param url               URL where to fetch the policy html from.
     * @param version           Version of the actual policy represented as String.
     * @throws MappingFormatException when url or version is null.
     */
    public TermsOfUseItem(String url, String version) throws MappingFormatException {

        // Invariant: URL and version are never null after construction. Empty strings are not
        // rejected.
        if (url == null || version == null) {
            throw new MappingFormatException("One or more required parameters are null");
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
