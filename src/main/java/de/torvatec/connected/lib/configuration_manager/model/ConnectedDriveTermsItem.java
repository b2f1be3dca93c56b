package de.torvatec.connected.lib.configuration_manager.model;

import de.torvatec.connected.lib.error.mapping.MappingLoadException;

/**
 * ConnectedDriveTerms contains details about the
 * actual policy.
 */
public class ConnectedDriveTermsItem implements ConnectedDriveConfig {

    private String url;
    private String version;

    /**
     * Represents instance of ConnectedDriveTermsItem.
     *
     * @param url               URL where to fetch the policy html from.
     * @param version           Version of the actual policy represented as String.
     * @throws MappingLoadException when url or version is null.
     */
    public ConnectedDriveTermsItem(String url, String version) throws MappingLoadException {

        // Invariant: URL and version are never null after construction. Empty strings are still
        // accepted.
        if (url == null || version == null) {
            throw new MappingLoadException("One or more required parameters are null");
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
