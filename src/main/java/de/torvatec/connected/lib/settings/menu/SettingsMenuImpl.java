package de.torvatec.connected.lib.settings.menu;

import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.settings.destinations.SettingsSection;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Implementation of {@link SettingsMenu} which assembles the list
 * of setting menu sections.
 */
public class SettingsMenuImpl implements SettingsMenu {

    /**
     * Only getSdkInt and getMinSdk are read from it.
     */
    private VersionProvider versionProvider;
    private boolean backdoorEnabled;
    private VehicleStore vehicleRepository;

    /**
     * Class Constructor.
     * @param versionProvider provides the SDK levels that decide whether
     *                         the permissions section is shown
     * @param backdoorEnabled indicates whether the backdoor should be available
     *                        in the app settings
     * @param vehicleRepository the vehicle store
     */
    public SettingsMenuImpl(final VersionProvider versionProvider,
                            final boolean backdoorEnabled,
                            final VehicleStore vehicleRepository) {
        this.versionProvider = versionProvider;
        this.backdoorEnabled = backdoorEnabled;
        this.vehicleRepository = vehicleRepository;
    }

    /**
     * Builds a fresh list on each call, so callers may change it. The order follows the
     * declaration order of SettingsSection.
     */
    @Override
    public List<SettingsSection> getMenuItems() {
        // Arrays.asList is fixed-size and throws UnsupportedOperationException on remove, so the
        // values are copied into a LinkedList first.
        List<SettingsSection> menuItems = new LinkedList<>(Arrays.asList(
                SettingsSection.values()));

        if (!backdoorEnabled) {
            menuItems.remove(SettingsSection.BACKDOOR);
        }

        // For example, SDK 21 with a minimum of 23 hides the section; equal levels keep it.
        if (versionProvider.getSdkInt() < versionProvider.getMinSdk()) {
            // hide permissions when the SDK level is below the minimum
            menuItems.remove(SettingsSection.PERMISSIONS);
        }

        // Removed unconditionally, so this section never appears whatever the other settings are.
        menuItems.remove(SettingsSection.MANAGE_VEHICLE);

        return menuItems;
    }
}
