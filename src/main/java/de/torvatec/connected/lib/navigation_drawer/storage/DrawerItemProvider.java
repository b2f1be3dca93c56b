package de.torvatec.connected.lib.navigation_drawer.storage;

/**
 * Stores the last active section of the navigation drawer.
 */
public interface DrawerItemProvider {

    void setSection(int section);

    int getSection();
}
