/*
 * Persists charging-filter settings in a PreferenceStore under three keys. Both filter objects are
 * stored as Gson JSON strings and the enabled flag as a boolean. Reads parse the JSON back, and
 * writes replace the stored value whole.
 */
package de.torvatec.connected.lib.charging_stations.settings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import de.torvatec.connected.lib.apis.gateway.models.charging.search.ChargingFilter;
import de.torvatec.connected.lib.apis.gateway.models.charging.station.StationFilters;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * Read-write access to charging station filter settings.
 */
public class FilterSettingsStore implements FilterSettings
{
    /**
     * These keys are shared by reads, writes and clearFilters; renaming one leaves already stored
     * data unread.
     */
    private static final String KEY_AVAILABLE_FILTERS = "charging_stations_available_filters";
    private static final String KEY_SELECTED_FILTERS = "charging_stations_selected_filters";
    private static final String KEY_FILTERS_ENABLED = "charging_stations_filters_enabled";

    private PreferenceStore preferences;
    private Gson gson;

    /**
     * Creates the filter settings store.
     * @param preferences Application preferences
     * @param gson JSON converter
     */
    public FilterSettingsStore(PreferenceStore preferences, Gson gson)
    {
        this.preferences = preferences;
        this.gson = gson;
    }

    @Nullable
    @Override
    public StationFilters getAvailableFilters()
    {
        String json = preferences.getString(KEY_AVAILABLE_FILTERS);
        // Gson returns null for a null JSON string, which fits the @Nullable contract.
        return gson.fromJson(json, StationFilters.class);
    }

    @NonNull
    @Override
    public ChargingFilter getSelectedFilters()
    {
        String json = preferences.getString(KEY_SELECTED_FILTERS);
        ChargingFilter filter = gson.fromJson(json, ChargingFilter.class);
        // Falls back to the empty filter so callers never receive null.
        return (filter == null ? ChargingFilter.create() : filter);
    }

    @Override
    public boolean isFiltersEnabled()
    {
        // Defaults to enabled when nothing is stored, including after clearFilters.
        return preferences.getBoolean(KEY_FILTERS_ENABLED, true);
    }

    @Override
    public void setAvailableFilters(StationFilters availableFilters)
    {
        preferences.putString(KEY_AVAILABLE_FILTERS, gson.toJson(availableFilters));
    }

    @Override
    public void setSelectedFilters(ChargingFilter selectedFilters)
    {
        preferences.putString(KEY_SELECTED_FILTERS, gson.toJson(selectedFilters));
    }

    @Override
    public void setFiltersEnabled(boolean enabled)
    {
        preferences.putBoolean(KEY_FILTERS_ENABLED, enabled);
    }

    @Override
    public void clearFilters()
    {
        // After clearing, the selection falls back to the empty filter and the enabled flag reads
        // true again.
        preferences.remove(KEY_AVAILABLE_FILTERS);
        preferences.remove(KEY_SELECTED_FILTERS);
        preferences.remove(KEY_FILTERS_ENABLED);
    }

}
