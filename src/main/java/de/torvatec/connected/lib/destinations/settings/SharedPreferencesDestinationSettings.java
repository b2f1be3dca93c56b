/*
 * Persists the last nearby DestinationType and the map-shown flag in a PreferenceStore under two
 * fixed keys. The type is written as its enum name and read back with DestinationType.valueOf.
 */
package de.torvatec.connected.lib.destinations.settings;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.destinations.core.DestinationType;

/**
 * Default implementation of the {@link DestinationSettings} backed by a {@link PreferenceStore}.
 */
public class SharedPreferencesDestinationSettings implements DestinationSettings {

    private static final String KEY_LAST_NEARBY_DESTINATION_TYPE =
            "last_nearby_destinations_type";
    private static final String KEY_LAST_IS_MAP_SHOWN =
            "last_is_map_shown";

    PreferenceStore preferences;

    /**
     * Creates a new destination settings.
     *
     * @param preferences the store to use
     */
    public SharedPreferencesDestinationSettings(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public DestinationType getLastNearbyType() {
        // valueOf throws IllegalArgumentException for a stored name that matches no constant, for
        // example after a constant is renamed, and NullPointerException for a null name.
        return DestinationType.valueOf(preferences
                .getString(KEY_LAST_NEARBY_DESTINATION_TYPE));
    }

    @Override
    public boolean isMapShown() {
        return preferences.getBoolean(KEY_LAST_IS_MAP_SHOWN);
    }

    @Override
    public void setLastNearbyType(DestinationType type) {
        preferences.putString(KEY_LAST_NEARBY_DESTINATION_TYPE, type.name());
    }

    @Override
    public void setMapShown(Boolean flag) {
        // Unboxing a null flag throws NullPointerException before anything is stored.
        preferences.putBoolean(KEY_LAST_IS_MAP_SHOWN, flag.booleanValue());
    }
}
