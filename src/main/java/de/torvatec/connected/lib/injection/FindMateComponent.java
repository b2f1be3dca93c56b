/*
 * Declares injection points for the find-mate views: three fragments for tag list, tag register
 * and tag settings, and three activities for reconnection, tag settings and tag details. The
 * caller passes a view that already exists, and each void method fills it without returning
 * anything.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.find_mate.view.FindMateReconnectionActivity;
import de.torvatec.connected.lib.find_mate.view.FindMateTagDetailsActivity;
import de.torvatec.connected.lib.find_mate.view.FindMateTagListFragment;
import de.torvatec.connected.lib.find_mate.view.FindMateTagRegisterFragment;
import de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsActivity;
import de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsFragment;

public interface FindMateComponent {

    void inject(FindMateTagListFragment target);

    void inject(FindMateTagRegisterFragment target);

    void inject(FindMateReconnectionActivity findMateReconnectionActivity);

    void inject(FindMateTagSettingsFragment findMateTagSettingsFragment);

    void inject(FindMateTagSettingsActivity target);

    void inject(FindMateTagDetailsActivity target);

}
