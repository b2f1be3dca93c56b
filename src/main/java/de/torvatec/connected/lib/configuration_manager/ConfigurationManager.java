package de.torvatec.connected.lib.configuration_manager;

import rx.Observable;

/**
 * This interface is responsible for storing values and comparing
 * the given values to ones already saved.
 */

public interface ConfigurationManager {

    /**
     * This method fetches the configurations and compares them with the current
     * local configurations. It returns true when the configurations have changed.
     *
     * @return true when the downloaded configurations are different from the stored ones
     * or no eula version was stored locally.
     */
    Observable<Boolean> loadConfigurations();

    /**
     * This method sets the eula date as accepted.
     *
     * @param languageRegion Value stored as the eula acceptance date.
     */
    void setLanguage(String languageRegion);

    /**
     * This method fetches current terms.
     *
     * @param language Two letter code used as the country of the locale.
     * @return Resulting observable that fetches the configuration.
     * It returns <code>true</code> if new terms were applied and fetched.
     * Otherwise it returns <code>false</code> as it assumes current configurations are good.
     */
    Observable<Boolean> changeLanguage(String language);

    /**
     * This method stores the latest server terms and privacy policy as accepted.
     */
    void storeConfigurations();

    /**
     * This method stores the latest server connected drive terms as accepted.
     */
    void storeEulaStatus();

    /**
     * This method resets the stored server terms and privacy values to the accepted ones.
     */
    void storeDriveTerms();

    /**
     * This method resets the stored server connected drive terms values to the accepted ones.
     */
    void storePolicyDetails();

    /**
     * This method returns the current server stored connected terms html.
     *
     * @return current server stored connected terms html.
     */
    String getLanguage();

    /**
     * This method is responsible for creating the EulaItems and downloading them.
     *
     * @return true when the downloads are successful else false or an error.
     */
    Observable<Boolean> saveEulaItems();
}
