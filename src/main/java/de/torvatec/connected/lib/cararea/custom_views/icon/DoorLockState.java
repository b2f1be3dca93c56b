/*
 * Door lock display states; LOCKED is chosen when the security status reports safe.
 */
package de.torvatec.connected.lib.cararea.custom_views.icon;

public enum DoorLockState
{
    LOCKED,
    UNLOCKED
}
