package de.torvatec.connected.lib.navigation_drawer.preactivation;

import de.torvatec.connected.lib.usersession.UserSession;

/**
 * {@link DrawerMenuModel} implementation which handles the first-run flag of the navigation
 * drawer menu.
 */

public class PreactivationFlag implements DrawerMenuModel {

    private UserSession settings;

    /**
     * Constructor.
     *
     * @param settings the user session holding the flag.
     */
    public PreactivationFlag(UserSession settings) {
        this.settings = settings;
    }

    @Override
    public boolean takeFirstRunFlag() {
        // Read before writing: returns the value from before this call, then marks the drawer as
        // learned, so every call has a side effect.
        boolean hasLearned = settings.hasLearnedNavigationDrawer();
        settings.setHasLearnedNavigationDrawer(true);
        return hasLearned;
    }

}
