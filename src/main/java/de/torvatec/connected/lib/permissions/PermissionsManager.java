package de.torvatec.connected.lib.permissions;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;

import java.util.List;

/**
 * Provides useful getters to check the state of different permissions.
 */
public interface PermissionsManager {

    /**
     * Retrieve list of all permissions required by this app to run properly.
     *
     * @return List of every required permission.
     */
    String[] getRequiredPermissions();

    /**
     * Retrieve true if application has granted location access.
     *
     * @return BehaviorRelay that notifies the granted state.
     */
    BehaviorRelay<Boolean> getLocationPermission();

    /**
     * Retrieve true if application has granted calendar access.
     *
     * @return BehaviorRelay that notifies the granted state.
     */
    BehaviorRelay<Boolean> getCalendarPermission();

    /**
     * Retrieve true if application has granted accounts access.
     *
     * @return BehaviorRelay that notifies the granted state.
     */
    BehaviorRelay<Boolean> getAccountsPermission();

    /**
     * Retrieve true if application has granted storage access.
     *
     * @return BehaviorRelay that notifies the granted state.
     */
    BehaviorRelay<Boolean> getStoragePermission();

    /**
     * Retrieve true if application has granted contacts access.
     *
     * @return BehaviorRelay that notifies the granted state.
     */
    BehaviorRelay<Boolean> getContactsPermission();

    /**
     * Force checks for all permissions requests and emit change events.
     */
    void refreshPermissions();

    /**
     * Retrieve the correct parameter for activity permission requests, given current contained state.
     * Only permissions that have not yet been granted are included in the response.
     *
     * @param permissions List of permissions to check.
     *
     * @return a filtered array of permissions to request.
     */
    String[] getPermissionsToRequest(@NonNull List<String> permissions);


}
