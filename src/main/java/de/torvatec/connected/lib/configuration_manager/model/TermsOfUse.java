package de.torvatec.connected.lib.configuration_manager.model;

/**
 * Location and version of the terms of use document.
 */
public interface TermsOfUse {

    /**
     * @return URL path where to fetch the terms of use html from.
     */
    String getUrl();

    /**
     * @return version of the terms of use.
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
