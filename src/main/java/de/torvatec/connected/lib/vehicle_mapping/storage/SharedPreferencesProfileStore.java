/*
 * Keeps the mapping profile in a PreferenceStore, one fixed key per setter and getter pair, and
 * empties it when LoginStatus reports a logout. The constructor makes that logout subscription, so
 * each new instance adds one; no Subscription is kept to undo it. The user role is stored as its
 * enum name and read back with valueOf, with an empty value meaning UNKNOWN. clear removes each of
 * the 18 keys one by one, so a new key must be added there as well as to its setter and getter.
 */
package de.torvatec.connected.lib.vehicle_mapping.storage;

import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRole;

import rx.functions.Action1;

/**
 * Preference store backend for mapping user store.
 */

public class SharedPreferencesProfileStore implements ProfileStore {

    /**
     * These strings are the persisted key names, so renaming one leaves any value stored under the
     * old name unread.
     */
    public static final String USER_ROLE = "UserRole";
    public static final String POLICY_ID = "PolicyId";
    public static final String LONG_VIN = "LongVin";
    public static final String VEHICLE_MODEL = "VehicleModel";
    public static final String PHONE_NUMBER = "PhoneNumber";
    public static final String TITLE = "Title";
    public static final String FIRST_NAME = "FirstName";
    public static final String LAST_NAME = "LastName";
    public static final String ADDRESS = "Address";
    public static final String CITY = "City";
    public static final String STATE = "State";
    public static final String ZIP_CODE = "ZipCode";
    public static final String COUNTRY = "Country";
    public static final String LANGUAGE = "Language";
    public static final String VALID_USER_PROFILE = "isValidUserProfile";
    public static final String IS_MARKET_CHANGED = "marketChanged";
    public static final String COUNTRY_DISPLAY_STRING = "CountryDisplayString";
    public static final String LANGUAGE_DISPLAY_STRING = "LanguageDisplayString";

    /**
     * Every getter and setter goes straight to this store; the class holds no profile values of
     * its own.
     */
    private PreferenceStore preferences;
    private LoginStatus profileEvents;

    public SharedPreferencesProfileStore(PreferenceStore preferences, LoginStatus profileEvents) {
        this.preferences = preferences;
        this.profileEvents = profileEvents;
        // The logout subscription starts during construction, so a logout at any point after that
        // clears this store.
        subscribeToReset();
    }

    @Override
    public void setVehicleModel(String s) {
        preferences.putString(VEHICLE_MODEL, s);
    }

    @Override
    public void setLongVin(String s) {
        preferences.putString(LONG_VIN, s);
    }

    @Override
    public void setUserRole(UserRole role) {
        // Stores the constant's name, e.g. UNKNOWN is saved as "UNKNOWN". A null role throws
        // NullPointerException from name().
        preferences.putString(USER_ROLE, role.name());
    }

    @Override
    public void setCountry(String s) {
        preferences.putString(COUNTRY, s);
    }

    @Override
    public void setLanguage(String s) {
        preferences.putString(LANGUAGE, s);
    }

    @Override
    public void setCountryDisplayString(String displayString) {
        preferences.putString(COUNTRY_DISPLAY_STRING, displayString);
    }

    @Override
    public void setLanguageDisplayString(String displayString) {
        preferences.putString(LANGUAGE_DISPLAY_STRING, displayString);
    }

    @Override
    public void setFirstName(String s) {
        preferences.putString(FIRST_NAME, s);
    }

    @Override
    public void setLastName(String s) {
        preferences.putString(LAST_NAME, s);
    }

    @Override
    public void setTitle(String s) {
        preferences.putString(TITLE, s);
    }

    @Override
    public void setAddress(String s) {
        preferences.putString(ADDRESS, s);
    }

    @Override
    public void setCity(String s) {
        preferences.putString(CITY, s);
    }

    @Override
    public void setState(String s) {
        preferences.putString(STATE, s);
    }

    @Override
    public void setZipCode(String s) {
        preferences.putString(ZIP_CODE, s);
    }

    @Override
    public void setPhoneNumber(String s) {
        preferences.putString(PHONE_NUMBER, s);
    }

    @Override
    public void setPolicyId(String s) {
        preferences.putString(POLICY_ID, s);
    }

    @Override
    public void setValidUserProfile(boolean b) {
        preferences.putBoolean(VALID_USER_PROFILE, b);
    }

    @Override
    public void setMarketChanged(boolean b) {
        preferences.putBoolean(IS_MARKET_CHANGED, b);
    }

    @Override
    public String getVehicleModel() {
        return preferences.getString(VEHICLE_MODEL);
    }

    @Override
    public String getLongVin() {
        return preferences.getString(LONG_VIN);
    }

    @Override
    public UserRole getUserRole() {
        // An empty stored value maps to UNKNOWN. Any other value goes to valueOf, which throws
        // IllegalArgumentException if it is not the name of a UserRole constant. The key is read
        // twice, once for the check and once for the conversion.
        return preferences.getString(USER_ROLE).isEmpty() ? UserRole.UNKNOWN : UserRole.valueOf(preferences.getString(USER_ROLE));
    }

    @Override
    public String getCountry() {
        return preferences.getString(COUNTRY);
    }

    @Override
    public String getLanguage() {
        return preferences.getString(LANGUAGE);
    }

    @Override
    public String getCountryDisplayString() {
        return preferences.getString(COUNTRY_DISPLAY_STRING);
    }

    @Override
    public String getLanguageDisplayString() {
        return preferences.getString(LANGUAGE_DISPLAY_STRING);
    }

    @Override
    public String getPolicyId() {
        return preferences.getString(POLICY_ID);
    }

    @Override
    public boolean isValidUserProfile() {
        return preferences.getBoolean(VALID_USER_PROFILE);
    }

    @Override
    public boolean isMarketChanged() {
        return preferences.getBoolean(IS_MARKET_CHANGED);
    }

    @Override
    public void clear() {
        // Each key is removed individually rather than wiping the whole PreferenceStore, so values
        // that other code keeps in the same store survive a logout.
        preferences.remove(ADDRESS);
        preferences.remove(CITY);
        preferences.remove(COUNTRY);
        preferences.remove(FIRST_NAME);
        preferences.remove(LANGUAGE);
        preferences.remove(LAST_NAME);
        preferences.remove(LONG_VIN);
        preferences.remove(PHONE_NUMBER);
        preferences.remove(POLICY_ID);
        preferences.remove(STATE);
        preferences.remove(TITLE);
        preferences.remove(USER_ROLE);
        preferences.remove(VEHICLE_MODEL);
        preferences.remove(ZIP_CODE);
        preferences.remove(VALID_USER_PROFILE);
        preferences.remove(IS_MARKET_CHANGED);
        preferences.remove(COUNTRY_DISPLAY_STRING);
        preferences.remove(LANGUAGE_DISPLAY_STRING);
    }

    // Clears the stored profile whenever the user logs out.
    private void subscribeToReset() {
        // Only onNext is handled. If onLoggedOut emits an error, RxJava 1 raises
        // OnErrorNotImplementedException and this subscription ends.
        profileEvents.onLoggedOut().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The qualified this is needed because a bare this inside the anonymous Action1
                // refers to the listener, not the store.
                SharedPreferencesProfileStore.this.clear();
            }
        });
    }
}
