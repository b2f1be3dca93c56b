/*
 * Supplies the ordered list of settings sections to show.
 */
package de.torvatec.connected.lib.settings.menu;

import de.torvatec.connected.lib.settings.destinations.SettingsSection;

import java.util.List;

public interface SettingsMenu {

    List<SettingsSection> getMenuItems();

}
