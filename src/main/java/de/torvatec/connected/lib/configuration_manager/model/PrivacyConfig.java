package de.torvatec.connected.lib.configuration_manager.model;

/**
 * Location and version of the privacy policy document.
 */
public interface PrivacyConfig {

    /**
     * @return URL path where to fetch the privacy policy html from.
     */
    String getUrl();

    /**
     * @return version of the privacy policy.
     */
    String getVersion();

    /**
     * @return id of the document on the content server, which is its URL path.
     */
    default String getDocumentId() {
        return getUrl();
    }

    /**
     * @return version of the document on the content server.
     */
    default String getDocumentVersion() {
        return getVersion();
    }
}
