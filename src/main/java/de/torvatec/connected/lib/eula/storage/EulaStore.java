package de.torvatec.connected.lib.eula.storage;

/**
 * Covers three documents: terms of use, connected terms and privacy. For each it holds the html
 * and version the user accepted, and the html, version and url last taken from the server. It also
 * holds a single acceptance date shared by all three. Every value is a string with no parsing,
 * validation or comparison here, so any format rules for versions, dates or urls belong to the
 * callers. Accepted values and latest server values are separate entries, so writing one never
 * changes the other. Each getter returns what its matching setter last stored.
 */
public interface EulaStore {
    /**
     * Sets the terms of use html which the user has accepted.
     *
     * @param termsHtml the terms of use html which the user has accepted.
     */
    void setAcceptedTermsHtml(String termsHtml);

    /**
     * Sets connected terms html.
     *
     * @param connectedTermsHtml the connectedTermsHtml terms html.
     */
    void setAcceptedConnectedTermsHtml(String connectedTermsHtml);

    /**
     * Sets privacy html.
     *
     * @param privacyHtml the privacyHtml html.
     */
    void setAcceptedPrivacyHtml(String privacyHtml);

    /**
     * Save accepted terms version.
     *
     * @param termsVersion the terms version.
     */
    void setAcceptedTermsVersion(String termsVersion);

    /**
     * Save accepted privacy version.
     *
     * @param privacyVersion the privacy version.
     */
    void setAcceptedPrivacyVersion(String privacyVersion);

    /**
     * Save the accepted connected terms version.
     *
     * @param connectedTermsVersion the connected terms version.
     */
    void setAcceptedConnectedTermsVersion(String connectedTermsVersion);

    /**
     * Gets the html string of the privacy conditions accepted by the user.
     *
     * @return the html string of the privacy conditions accepted by the user.
     */
    String getAcceptedPrivacyHtml();

    /**
     * Gets the html string of the terms of use accepted by the user.
     *
     * @return the html string of the terms of use accepted by the user.
     */
    String getAcceptedTermsHtml();

    /**
     * Gets the html string of the connected terms accepted by the user.
     *
     * @return the html string of the connected terms accepted by the user.
     */
    String getAcceptedConnectedTermsHtml();

    /**
     * Get privacy terms version accepted by the user.
     *
     * @return the privacy terms version accepted by the user.
     */
    String getAcceptedPrivacyVersion();

    /**
     * Get the accepted terms version.
     *
     * @return the terms version.
     */
    String getAcceptedTermsVersion();

    /**
     * Get the connected terms version which is accepted.
     *
     * @return the connected terms version.
     */
    String getAcceptedConnectedTermsVersion();

    /**
     * Set latest server terms html.
     *
     * @param latestServerTermsHtml the latest server terms html.
     */
    void setLatestServerTermsHtml(String latestServerTermsHtml);

    /**
     * Set latest server connected terms html.
     *
     * @param latestServerConnectedTermsHtml the latest server connected terms html.
     */
    void setLatestServerConnectedTermsHtml(String latestServerConnectedTermsHtml);

    /**
     * Set latest server privacy html.
     *
     * @param latestServerPrivacyHtml the latest server privacy html.
     */
    void setLatestServerPrivacyHtml(String latestServerPrivacyHtml);

    /**
     * Set latest server terms version.
     *
     * @param latestServerTermsVersion the latest server terms version.
     */
    void setLatestServerTermsVersion(String latestServerTermsVersion);

    /**
     * Set latest server privacy version.
     *
     * @param latestServerPrivacyVersion the latest server privacy version.
     */
    void setLatestServerPrivacyVersion(String latestServerPrivacyVersion);

    /**
     * Set latest server connected terms version.
     *
     * @param latestServerConnectedTermsVersion the latest server connected terms version.
     */
    void setLatestServerConnectedTermsVersion(String latestServerConnectedTermsVersion);

    /**
     * Set latest server terms url.
     *
     * @param latestServerTermsUrl the latest server terms URL.
     */
    void setLatestServerTermsUrl(String latestServerTermsUrl);

    /**
     * Set latest server privacy url.
     *
     * @param latestServerPrivacyUrl the latest server privacy url.
     */
    void setLatestServerPrivacyUrl(String latestServerPrivacyUrl);

    /**
     * Set latest server connected terms url.
     *
     * @param latestServerConnectedTermsUrl the latest server connected terms url.
     */
    void setLatestServerConnectedTermsUrl(String latestServerConnectedTermsUrl);

    /**
     * Set the time when the eula was accepted.
     *
     * @param dateAccepted the time when the eula was accepted.
     */
    void setEulaDateAccepted(String dateAccepted);

    /**
     * Get the privacy URL of the latest server.
     *
     * @return the privacy URL of the latest server.
     */
    String getLatestServerPrivacyUrl();

    /**
     * Get the terms URL of the latest server.
     *
     * @return the terms URL of the latest server.
     */
    String getLatestServerTermsUrl();

    /**
     * Get the connected terms URL of the latest server.
     *
     * @return the connected terms URL of the latest server.
     */
    String getLatestServerConnectedTermsUrl();

    /**
     * Get the html content of the privacy terms from the latest server.
     *
     * @return the html content of the privacy terms from the latest server.
     */
    String getLatestServerPrivacyHtml();

    /**
     * Get the html content of the terms of use from the latest server.
     *
     * @return the html content of the terms of use from the latest server.
     */
    String getLatestServerTermsHtml();

    /**
     * Get the html content of the connected terms of use from the latest server.
     *
     * @return the html content of the connected terms of use from the latest server.
     */
    String getLatestServerConnectedTermsHtml();

    /**
     * Get the latest server's Privacy terms version.
     *
     * @return the privacy terms version from latest server.
     */
    String getLatestServerPrivacyVersion();

    /**
     * Get the latest server's terms version.
     *
     * @return the terms version from latest server.
     */
    String getLatestServerTermsVersion();

    /**
     * Get the latest server's connected terms version.
     *
     * @return the connected terms version from latest server.
     */
    String getLatestServerConnectedTermsVersion();

    /**
     * Gets the time when eula was accepted.
     *
     * @return the time when eula was accepted.
     */
    String getEulaDateAccepted();
}
