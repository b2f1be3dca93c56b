/*
 * Keeps the signed-in user's profile fields and flags under fixed keys in a PreferenceStore, and
 * the access and refresh tokens in a separate TokenStore. The token getters throw when nothing is
 * stored, while the token setters skip empty values, so an empty token never overwrites a stored
 * one. Login state is not stored but derived: it needs both tokens and a USID. clear removes each
 * preference key this class writes and empties the token store.
 */
package de.torvatec.connected.lib.usersession;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.error.storage.StorageException;
import de.torvatec.connected.lib.error.storage.StorageReadException;
import de.torvatec.connected.lib.error.storage.StorageWriteException;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.oauth.storage.TokenStore;

import java.util.Locale;

/**
 * This {@link UserSession} implementation persists user data in {@link PreferenceStore}
 * and OAuth tokens in a {@link TokenStore}.
 */
public class PreferencesUserSession implements UserSession {

    private PreferenceStore preferences;
    private TokenStore tokenStore;
    private LocaleSource localeInfo;

    public PreferencesUserSession(PreferenceStore preferences, TokenStore tokenStore, LocaleSource localeInfo) {
        this.preferences = preferences;
        this.tokenStore = tokenStore;
        this.localeInfo = localeInfo;
    }

    @Override
    public String getUsid() {
        return preferences.getString("USID");
    }

    @Override
    public void setUsid(String usid) {
        preferences.putString("USID", usid);
    }

    @Override
    @NonNull
    public String getAccessToken() throws StorageException {
        // Throws when the stored token is empty, so callers never receive a blank token.
        // isLoggedIn relies on this exception.
        String accessToken = tokenStore.getAccessToken();
        if (!StringUtils.isNotEmpty(accessToken)) {
            throw new StorageException("No access token was found in the database");
        }
        return accessToken;
    }

    @Override
    public void setAccessToken(String accessToken) {
        // An empty value leaves the previous token in place. The login flow passes query values
        // that may be absent.
        if (StringUtils.isNotEmpty(accessToken)) {
            tokenStore.setAccessToken(accessToken);
        }
    }

    @Override
    @NonNull
    public String getRefreshToken() throws StorageWriteException {
        // Same empty check as for the access token, but it raises StorageWriteException, which
        // isLoggedIn catches separately.
        String refreshToken = tokenStore.getRefreshToken();
        if (!StringUtils.isNotEmpty(refreshToken)) {
            throw new StorageWriteException("No refresh token was found in the database");
        }
        return refreshToken;
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        if (StringUtils.isNotEmpty(refreshToken)) {
            tokenStore.setRefreshToken(refreshToken);
        }
    }

    @Override
    public String getFirstName() {
        return preferences.getString("user_first_name");
    }

    @Override
    public void setFirstName(String firstName) {
        // A null value is normalized to an empty string before storing; the last-name and
        // honorific setters do the same.
        if (firstName == null) {
            firstName = "";
        }
        preferences.putString("user_first_name", firstName);
    }

    @Override
    public String getLastName() {
        return preferences.getString("user_last_name");
    }

    @Override
    public void setLastName(String lastName) {
        if (lastName == null) {
            lastName = "";
        }
        preferences.putString("user_last_name", lastName);
    }

    @Override
    public String getDisplayName() {
        // Defaults to the first name. If the locale tag contains Locale.CHINA's form (zh_CN), the
        // last name comes first with no space, e.g. "Wang" + "Li" gives "WangLi". A first name of
        // exactly "??" yields an empty name; this check runs last, so it applies under every
        // locale.
        String name = getFirstName();

        if (localeInfo.getLocaleTag().contains(Locale.CHINA.toString())) {
            name = getLastName() + getFirstName();
        }

        if ("??".equals(getFirstName())) {
            name = "";
        }

        return name;
    }

    @Override
    public String getHonorific() {
        return preferences.getString("user_honorific");
    }

    @Override
    public void setHonorific(String honorific) {
        if (honorific == null) {
            honorific = "";
        }
        preferences.putString("user_honorific", honorific);
    }

    @Override
    public boolean isConnectedDrivePreactivated() {
        // Defaults to false when the key has never been written.
        return preferences.getBooleanOrDefault("has_connected_drive_preactivation", false);
    }

    @Override
    public void setConnectedDrivePreactivated(boolean isPreactivated) {
        preferences.putBoolean("has_connected_drive_preactivation", isPreactivated);
    }

    @Override
    public String getConnectedDriveCountry() throws StorageReadException {
        // Throws when the country is empty. The setter stores any value unchecked, so an empty
        // value written there is later reported as missing.
        String country = preferences.getString("user_connected_drive_country");
        if (!StringUtils.isNotEmpty(country)) {
            throw new StorageReadException("No ConnectedDrive country was found in storage");
        }
        return country;
    }

    @Override
    public void setConnectedDriveCountry(String connectedDriveCountry) {
        preferences.putString("user_connected_drive_country", connectedDriveCountry);
    }

    @Override
    public boolean hasLearnedNavigationDrawer() {
        return preferences.getBoolean("has_learned_navigation_drawer");
    }

    @Override
    public void setHasLearnedNavigationDrawer(boolean hasLearned) {
        preferences.putBoolean("has_learned_navigation_drawer", hasLearned);
    }

    @Override
    public boolean isLoggedIn() {
        // Reads the refresh token, then the access token, then the USID. A missing token throws,
        // and that is caught and reported as not logged in. An empty USID also yields false.
        try {
            return
                    StringUtils.isNotEmpty(getRefreshToken()) &&
                            StringUtils.isNotEmpty(getAccessToken()) &&
                            StringUtils.isNotEmpty(getUsid());
        } catch (StorageException | StorageWriteException e) {
            return false;
        }
    }

    @Override
    public void setInternalCarModelForNonCd(String carModelOfNonCd) {
        preferences.putString("user_internal_car_model_for_non_cd", carModelOfNonCd);
    }

    @Override
    public String getInternalCarModelForNonCd() {
        return preferences.getString("user_internal_car_model_for_non_cd");
    }

    @Override
    public void setCarModelForNonCd(String carModel) {
        preferences.putString("user_car_model_for_non_cd", carModel);
    }

    @Override
    public String getCarModelForNonCd() {
        return preferences.getString("user_car_model_for_non_cd");
    }

    @Override
    public void clear() {
        // Removes all nine preference keys this class writes before wiping the tokens.
        preferences.remove("USID");
        preferences.remove("user_first_name");
        preferences.remove("user_last_name");
        preferences.remove("user_honorific");
        preferences.remove("has_connected_drive_preactivation");
        preferences.remove("user_connected_drive_country");
        preferences.remove("has_learned_navigation_drawer");
        preferences.remove("user_internal_car_model_for_non_cd");
        preferences.remove("user_car_model_for_non_cd");

        tokenStore.clear();
    }
}
