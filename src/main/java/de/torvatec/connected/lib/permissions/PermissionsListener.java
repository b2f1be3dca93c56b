/*
 * Callback interface with a single method for reacting to permission changes.
 */
package de.torvatec.connected.lib.permissions;

public interface PermissionsListener {
    void onPermissionsChanged();
}
