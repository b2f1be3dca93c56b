package de.torvatec.connected.lib.navigation_drawer.preactivation;

/**
 * Holds the first-run flag of the navigation drawer menu.
 */
public interface DrawerMenuModel {

    /**
     * Returns whether the user has already learned the drawer and marks it as learned.
     */
    boolean takeFirstRunFlag();
}
