package de.torvatec.connected.lib.permissions;

import android.support.annotation.NonNull;

/**
 * Checks whether a permission is granted.
 */
public interface PermissionChecker {

    /**
     * @param permission The permission to check.
     * @return PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED.
     */
    int checkPermission(@NonNull String permission);
}
