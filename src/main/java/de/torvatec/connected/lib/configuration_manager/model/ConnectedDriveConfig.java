package de.torvatec.connected.lib.configuration_manager.model;

/**
 * Location and version of the connected drive terms document.
 */
public interface ConnectedDriveConfig {

    /**
     * @return URL path where to fetch the connected drive terms html from.
     */
    String getUrl();

    /**
     * @return version of the connected drive terms.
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
