/*
 * Storage contract for the signed-in user: gateway ID (USID), OAuth tokens, name parts and
 * honorific, ConnectedDrive country and preactivation flag, car-model strings for
 * non-ConnectedDrive users, and a navigation-drawer flag. The token and country getters declare
 * checked exceptions for missing data. isLoggedIn reports whether a session exists, and clear ends
 * it.
 */
package de.torvatec.connected.lib.usersession;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.error.storage.StorageException;
import de.torvatec.connected.lib.error.storage.StorageReadException;
import de.torvatec.connected.lib.error.storage.StorageWriteException;

public interface UserSession {

    String getUsid();

    void setUsid(String usid);

    void setConnectedDrivePreactivated(boolean preactivated);

    /**
     * Declared non-null, so a missing token is reported through StorageException rather than a
     * null return.
     */
    @NonNull
    String getAccessToken() throws StorageException;

    void setAccessToken(String accessToken);

    void setHasLearnedNavigationDrawer(boolean hasLearned);

    @NonNull
    String getRefreshToken() throws StorageWriteException;

    void setRefreshToken(String refreshToken);

    String getFirstName();

    void setFirstName(String firstName);

    String getLastName();

    void setLastName(String lastName);

    String getDisplayName();

    void setHonorific(String honorific);

    String getHonorific();

    void setConnectedDriveCountry(String country);

    boolean isConnectedDrivePreactivated();

    void setInternalCarModelForNonCd(String carModelOfNonCd);

    /**
     * Declares StorageReadException for a missing country, so callers must handle its absence.
     */
    String getConnectedDriveCountry() throws StorageReadException;

    void setCarModelForNonCd(String carModel);

    boolean hasLearnedNavigationDrawer();

    boolean isLoggedIn();

    String getInternalCarModelForNonCd();

    String getCarModelForNonCd();

    void clear();
}
