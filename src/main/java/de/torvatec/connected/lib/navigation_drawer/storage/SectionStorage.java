package de.torvatec.connected.lib.navigation_drawer.storage;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * Class that makes navigation drawer item storable.
 */

public class SectionStorage implements DrawerItemProvider {

    private PreferenceStore preferences;

    /**
     * Constructor.
     *
     * @param preferences used wrapper around a generic preference store.
     */
    public SectionStorage(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setSection(int section) {
        // Widened to long for storage; getSection narrows it back, which loses nothing because
        // this class only ever writes int values.
        preferences.putLong("navigationDrawerCurrentSection", section);
    }

    @Override
    public int getSection() {
        // The key must match the one used in setSection exactly.
        return (int) preferences.getLong("navigationDrawerCurrentSection");
    }


}
