/*
 * Keeps one BehaviorRelay per Android permission and pushes each permission's current granted flag
 * into it. The constructor stores the PermissionChecker and then refreshes at once, so every relay
 * holds a value from construction on. Each later call to refreshPermissions queries the checker
 * again and emits into every relay. isGranted is the single place where a checker result is
 * compared to PERMISSION_GRANTED, and getPermissionsToRequest uses it to reduce a caller's list to
 * the permissions not yet granted.
 */
package de.torvatec.connected.lib.permissions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides default implementation of {@link PermissionsManager}.
 */
public class DefaultPermissionsManager implements PermissionsManager {

    /**
     * A relay replays its latest value to new subscribers, and refreshPermissions emits into it on
     * every call, even when the flag has not changed.
     */
    private BehaviorRelay<Boolean> locationPermission = BehaviorRelay.create();
    private BehaviorRelay<Boolean> calendarPermission = BehaviorRelay.create();
    private BehaviorRelay<Boolean> accountsPermission = BehaviorRelay.create();
    private BehaviorRelay<Boolean> storagePermission = BehaviorRelay.create();
    private BehaviorRelay<Boolean> externalStoragePermission = BehaviorRelay.create();
    private BehaviorRelay<Boolean> contactsPermission = BehaviorRelay.create();
    private BehaviorRelay<Boolean> cameraPermission = BehaviorRelay.create();
    private PermissionChecker permissionChecker;

    /**
     * Default constructor which requires permission checker.
     *
     * @param permissionChecker Checks if a permission has been granted.
     */
    public DefaultPermissionsManager(PermissionChecker permissionChecker) {
        this.permissionChecker = permissionChecker;

        // Must come after the checker is assigned, because refreshPermissions reaches isGranted,
        // which calls the checker.
        refreshPermissions();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BehaviorRelay<Boolean> getLocationPermission() {
        return locationPermission;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BehaviorRelay<Boolean> getCalendarPermission() {
        return calendarPermission;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BehaviorRelay<Boolean> getAccountsPermission() {
        return accountsPermission;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BehaviorRelay<Boolean> getStoragePermission() {
        return storagePermission;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BehaviorRelay<Boolean> getContactsPermission() {
        return contactsPermission;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getRequiredPermissions() {
        // A new array is built on each call, so a caller that modifies it does not affect later
        // results.
        return new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void refreshPermissions() {
        // Each permission is queried synchronously through the checker and emitted in this fixed
        // order; relay subscribers are notified on the calling thread.
        locationPermission.call(hasLocationPermission());
        calendarPermission.call(hasCalendarPermission());
        accountsPermission.call(hasAccountsPermission());
        storagePermission.call(hasStoragePermission());
        externalStoragePermission.call(hasExternalStoragePermission());
        contactsPermission.call(hasContactsPermission());
        cameraPermission.call(hasCameraPermission());
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public String[] getPermissionsToRequest(@NonNull List<String> permissions) {
        // Keeps input order and duplicates: for [CAMERA, READ_CONTACTS, CAMERA] with only
        // READ_CONTACTS granted, the result is [CAMERA, CAMERA]. An empty input, or one where
        // everything is granted, yields an empty array.
        List<String> filteredList = new ArrayList<String>();

        for (String permission : permissions) {
            if (!isGranted(permission)) {
                filteredList.add(permission);
            }
        }

        return filteredList.toArray(new String[filteredList.size()]);
    }

    private boolean hasLocationPermission() {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private boolean hasCalendarPermission() {
        return isGranted(Manifest.permission.READ_CALENDAR);
    }

    private Boolean hasAccountsPermission() {
        return isGranted(Manifest.permission.GET_ACCOUNTS);
    }

    private Boolean hasStoragePermission() {
        return isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Boolean hasExternalStoragePermission() {
        return isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private Boolean hasContactsPermission() {
        return isGranted(Manifest.permission.READ_CONTACTS);
    }

    private Boolean hasCameraPermission() {
        return isGranted(Manifest.permission.CAMERA);
    }

    private boolean isGranted(@NonNull String permission) {
        // Any checker result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, counts as
        // not granted.
        return permissionChecker.checkPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
