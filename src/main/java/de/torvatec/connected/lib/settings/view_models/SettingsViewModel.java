package de.torvatec.connected.lib.settings.view_models;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.routing.SettingsDestination;
import de.torvatec.connected.lib.settings.destinations.SettingsSection;

import java.util.List;

/**
 * Interface of view model providing the backing data for the settings screen.
 */
public interface SettingsViewModel {

    PublishRelay<SettingsDestination> getScreenEvents();
    List<SettingsSection> getMenuItems();

    /**
     * Routes a selected section to its screen through getScreenEvents.
     */
    void onItemSelected(SettingsSection item);

    void refresh();

}
