package de.torvatec.connected.lib.eula.storage;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * A wrapper around the preference store for the App Terms and Conditions.
 */
public class EulaPreferences implements EulaStore {

    /**
     * Every value is stored as a string under its own literal key. Each setter's key must match
     * its getter's key exactly, or previously saved values can no longer be read back.
     */
    private PreferenceStore preferences;

    /**
     * Instantiates a new Terms Preferences.
     *
     * @param preferenceStore the preferences store for this class.
     */
    public EulaPreferences(PreferenceStore preferenceStore) {
        this.preferences = preferenceStore;
    }

    /**
     * Sets the terms of use html which the user has accepted.
     *
     * @param termsHtml the terms of use html which the user has accepted.
     */
    @Override
    public void setAcceptedTermsHtml(String termsHtml) {
        // The "key_accepted_*" keys hold what the user accepted. They are kept apart from the
        // "key_latest_server_*" keys, so storing a newer server document never overwrites the
        // accepted one.
        preferences.putString("key_accepted_terms_html", termsHtml);
    }

    /**
     * Sets connected terms html.
     *
     * @param connectedTermsHtml the connectedTermsHtml terms html
     */
    @Override
    public void setAcceptedConnectedTermsHtml(String connectedTermsHtml) {
        // The connected terms have their own keys, separate from the general terms, so each
        // document is accepted and tracked on its own.
        preferences.putString("key_accepted_connected_terms_html", connectedTermsHtml);
    }

    /**
     * Sets privacy html.
     *
     * @param privacyHtml the privacyHtml html
     */
    @Override
    public void setAcceptedPrivacyHtml(String privacyHtml) {
        preferences.putString("key_accepted_privacy_html", privacyHtml);
    }

    /**
     * Set accepted terms version.
     *
     * @param acceptedTermsVersion the accepted terms version.
     */
    @Override
    public void setAcceptedTermsVersion(String acceptedTermsVersion) {
        // Versions are stored beside the html under separate keys. Setting one does not update the
        // other, so callers have to keep each html and version pair consistent themselves.
        preferences.putString("key_accepted_terms_version", acceptedTermsVersion);
    }

    /**
     * Set accepted privacy version.
     *
     * @param acceptedPrivacyVersion the accepted privacy version.
     */
    @Override
    public void setAcceptedPrivacyVersion(String acceptedPrivacyVersion) {
        preferences.putString("key_accepted_privacy_version", acceptedPrivacyVersion);
    }

    /**
     * Set accepted connected terms version.
     *
     * @param acceptedConnectedTermsVersion the accepted connected terms version.
     */
    @Override
    public void setAcceptedConnectedTermsVersion(String acceptedConnectedTermsVersion) {
        preferences.putString("key_accepted_connected_terms_version", acceptedConnectedTermsVersion);
    }

    /**
     * Gets the html string of the privacy conditions accepted by the user.
     *
     * @return the html string of the privacy conditions accepted by the user.
     */
    @Override
    public String getAcceptedPrivacyHtml() {

        // Reads the same key that setAcceptedPrivacyHtml writes. What comes back for a key that
        // was never written depends on the preference store.
        return preferences.getString("key_accepted_privacy_html");
    }

    /**
     * Gets the html string of the terms of use accepted by the user.
     *
     * @return the html string of the terms of use accepted by the user.
     */
    @Override
    public String getAcceptedTermsHtml() {

        return preferences.getString("key_accepted_terms_html");
    }

    /**
     * Gets the html string of the connected terms accepted by the user.
     *
     * @return the html string of the connected terms accepted by the user.
     */
    @Override
    public String getAcceptedConnectedTermsHtml() {

        return preferences.getString("key_accepted_connected_terms_html");
    }

    /**
     * Get privacy terms version accepted by the user.
     *
     * @return the privacy terms version accepted by the user.
     */
    @Override
    public String getAcceptedPrivacyVersion() {
        return preferences.getString("key_accepted_privacy_version");
    }

    /**
     * Get terms version accepted by the user.
     *
     * @return the terms version accepted by the user.
     */
    @Override
    public String getAcceptedTermsVersion() {
        return preferences.getString("key_accepted_terms_version");
    }

    /**
     * Get connected terms version accepted by the user.
     *
     * @return the connected terms version accepted by the user.
     */
    @Override
    public String getAcceptedConnectedTermsVersion() {
        return preferences.getString("key_accepted_connected_terms_version");
    }

    /**
     * Set latest server terms html.
     *
     * @param latestServerTermsHtml the latest server terms html
     */
    @Override
    public void setLatestServerTermsHtml(String latestServerTermsHtml) {
        // The latest server side has a html, version and url key for each of the three documents.
        // The accepted side has no url keys.
        preferences.putString("key_latest_server_terms_html", latestServerTermsHtml);
    }

    /**
     * Set latest server connected terms html.
     *
     * @param latestServerConnectedTermsHtml the latest server connected terms html
     */
    @Override
    public void setLatestServerConnectedTermsHtml(String latestServerConnectedTermsHtml) {
        preferences.putString("key_latest_server_connected_terms_html", latestServerConnectedTermsHtml);
    }

    /**
     * Set latest server privacy html.
     *
     * @param latestServerPrivacyHtml the latest server privacy html
     */
    @Override
    public void setLatestServerPrivacyHtml(String latestServerPrivacyHtml) {
        preferences.putString("key_latest_server_privacy_html", latestServerPrivacyHtml);
    }

    /**
     * Set latest server terms version.
     *
     * @param latestServerTermsVersion the latest server terms version
     */
    @Override
    public void setLatestServerTermsVersion(String latestServerTermsVersion) {
        preferences.putString("key_latest_server_terms_version", latestServerTermsVersion);
    }

    /**
     * Set latest server privacy version.
     *
     * @param latestServerPrivacyVersion the latest server privacy version
     */
    @Override
    public void setLatestServerPrivacyVersion(String latestServerPrivacyVersion) {
        preferences.putString("key_latest_server_privacy_version", latestServerPrivacyVersion);
    }


    /**
     * Set latest server connected terms version.
     *
     * @param latestServerConnectedTermsVersion the latest server connected terms version
     */
    @Override
    public void setLatestServerConnectedTermsVersion(String latestServerConnectedTermsVersion) {
        preferences.putString("key_latest_server_connected_terms_version", latestServerConnectedTermsVersion);
    }

    /**
     * Set latest server terms url.
     *
     * @param latestServerTermsUrl the latest server terms URL
     */
    @Override
    public void setLatestServerTermsUrl(String latestServerTermsUrl) {
        // Urls are kept only for the latest server documents. The store keeps no url for an
        // accepted document.
        preferences.putString("key_latest_server_terms_url", latestServerTermsUrl);
    }

    /**
     * Set latest server privacy url.
     *
     * @param latestServerPrivacyUrl the latest server privacy url
     */
    @Override
    public void setLatestServerPrivacyUrl(String latestServerPrivacyUrl) {
        preferences.putString("key_latest_server_privacy_url", latestServerPrivacyUrl);
    }

    /**
     * Set latest server connected terms url.
     *
     * @param latestServerConnectedTermsUrl the latest server connected terms url
     */
    @Override
    public void setLatestServerConnectedTermsUrl(String latestServerConnectedTermsUrl) {
        preferences.putString("key_latest_server_connected_terms_url", latestServerConnectedTermsUrl);
    }

    /**
     * Set the time when the eula was accepted.
     *
     * @param dateAccepted the time when the eula was accepted
     */
    @Override
    public void setEulaDateAccepted(String dateAccepted) {
        // The acceptance time is one value for all three documents, with no per-document date and
        // no server counterpart.
        preferences.putString("key_eula_date_accepted", dateAccepted);
    }

    /**
     * Get the privacy URL of the latest server.
     *
     * @return the privacy URL of the latest server
     */
    @Override
    public String getLatestServerPrivacyUrl() {
        // Reads the key written by setLatestServerPrivacyUrl. Renaming either literal alone breaks
        // the pairing.
        return preferences.getString("key_latest_server_privacy_url");
    }

    /**
     * Get the terms URL of the latest server.
     *
     * @return the terms URL of the latest server
     */
    @Override
    public String getLatestServerTermsUrl() {
        return preferences.getString("key_latest_server_terms_url");
    }

    /**
     * Get the connected terms URL of the latest server.
     *
     * @return the connected terms URL of the latest server
     */
    @Override
    public String getLatestServerConnectedTermsUrl() {
        return preferences.getString("key_latest_server_connected_terms_url");
    }

    /**
     * Get the html content of the privacy terms from the latest server.
     *
     * @return the html content of the privacy terms from the latest server.
     */
    @Override
    public String getLatestServerPrivacyHtml() {
        return preferences.getString("key_latest_server_privacy_html");
    }

    /**
     * Get the html content of the terms of use from the latest server.
     *
     * @return the html content of the terms of use from the latest server.
     */
    @Override
    public String getLatestServerTermsHtml() {
        return preferences.getString("key_latest_server_terms_html");
    }

    /**
     * Get the html content of the connected terms of use from the latest server.
     *
     * @return the html content of the connected terms of use from the latest server.
     */
    @Override
    public String getLatestServerConnectedTermsHtml() {
        return preferences.getString("key_latest_server_connected_terms_html");
    }

    /**
     * Get the latest server's Privacy terms version.
     *
     * @return the privacy terms version from latest server.
     */
    @Override
    public String getLatestServerPrivacyVersion() {
        // Version strings are returned exactly as stored. This class does not parse or compare
        // them.
        return preferences.getString("key_latest_server_privacy_version");
    }

    /**
     * Get the latest server's terms version.
     *
     * @return the terms version from latest server.
     */
    @Override
    public String getLatestServerTermsVersion() {
        return preferences.getString("key_latest_server_terms_version");
    }

    /**
     * Get the latest server's connected terms version.
     *
     * @return the connected terms version from latest server.
     */
    @Override
    public String getLatestServerConnectedTermsVersion() {
        return preferences.getString("key_latest_server_connected_terms_version");
    }

    /**
     * Gets the time when eula was accepted.
     *
     * @return the time when eula was accepted
     */
    @Override
    public String getEulaDateAccepted() {
        // Returned as stored, in whatever text format the caller used when setting it.
        return preferences.getString("key_eula_date_accepted");
    }

}
