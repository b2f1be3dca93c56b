/*
 * Car icon looks, each a colour plus an animation, or no icon; getCarIcon picks one.
 */
package de.torvatec.connected.lib.cararea.custom_views.icon;

public enum CarIconState
{
    NO_ICON,
    ICON_BLUE_NO_ANIMATION,
    ICON_BLUE_PULSING,
    ICON_GREEN_NO_ANIMATION,
    ICON_RED_FLASHING,
    ICON_WHITE_NO_ANIMATION
}
