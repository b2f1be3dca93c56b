package de.torvatec.connected.lib.vehicle_mapping.storage;

import de.torvatec.connected.lib.vehicle_mapping.support.UserRole;

/**
 * Mapping user profile store abstraction.
 */
public interface ProfileStore {
    /**
     * Set vehicle model
     */
    void setVehicleModel(String s);

    /**
     * Set long Vin
     */
    void setLongVin(String s);

    /**
     * Set user role
     */
    void setUserRole(UserRole role);

    /**
     * Set Country
     */
    void setCountry(String s);

    /**
     * Set Language
     */
    void setLanguage(String s);

    /**
     * Stored separately from setCountry, so the two can differ. clear removes both.
     */
    void setCountryDisplayString(String displayString);

    /**
     * Stored separately from setLanguage, so the two can differ. clear removes both.
     */
    void setLanguageDisplayString(String displayString);

    /**
     * Set First name
     */
    void setFirstName(String s);

    /**
     * Set Last name
     */
    void setLastName(String s);

    /**
     * Set Title
     */
    void setTitle(String s);

    /**
     * Set Address
     */
    void setAddress(String s);

    /**
     * Set City
     */
    void setCity(String s);

    /**
     * Set State
     */
    void setState(String s);

    /**
     * Set Zip Code
     */
    void setZipCode(String s);

    /**
     * Set phone number
     */
    void setPhoneNumber(String s);

    /**
     * Set policy id
     */
    void setPolicyId(String s);

    /**
     * Set if valid user profile
     */
    void setValidUserProfile(boolean b);

    /**
     * Set market changed boolean
     *
     * @param b - whether market has changed
     */
    void setMarketChanged(boolean b);

    /**
     * Get vehicle model
     */
    String getVehicleModel();

    /**
     * Get long Vin
     */
    String getLongVin();

    /**
     * Get user role
     */
    UserRole getUserRole();

    /**
     * Get country
     */
    String getCountry();

    /**
     * Get language
     */
    String getLanguage();

    /**
     * Names, title, address, city, state, zip code and phone number have setters only. These
     * display strings and the values below are the ones that can be read back.
     */
    String getCountryDisplayString();

    String getLanguageDisplayString();

    /**
     * Get Policy Id
     */
    String getPolicyId();

    /**
     * Get if valid user profile
     */
    boolean isValidUserProfile();

    /**
     * Check if market changed.
     */
    boolean isMarketChanged();

    /**
     * Clear the store of all data.
     */
    void clear();
}
