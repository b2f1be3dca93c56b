package de.torvatec.connected.lib.charging_stations.settings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.apis.gateway.models.charging.search.ChargingFilter;
import de.torvatec.connected.lib.apis.gateway.models.charging.station.StationFilters;

/**
 * Read-write access to charging station filter settings.
 */
public interface FilterSettings
{
    /**
     * Get available filter options.
     * @return Filter options or <code>null</code> if not available
     */
    @Nullable
    StationFilters getAvailableFilters();

    /**
     * Get currently selected filters.
     * @return Selected filters
     */
    @NonNull
    ChargingFilter getSelectedFilters();

    /**
     * Get filter enabled state.
     * @return True if filter is enabled, false otherwise
     */
    boolean isFiltersEnabled();

    /**
     * Set available filter options.
     * @param availableFilters Filter options
     */
    void setAvailableFilters(StationFilters availableFilters);

    /**
     * Set selected filters.
     * @param selectedFilters Selected filters
     */
    void setSelectedFilters(ChargingFilter selectedFilters);

    /**
     * Store filter enabled state.
     * @param enabled True if filter is enabled, false otherwise
     */
    void setFiltersEnabled(boolean enabled);

    /**
     * Clear all filters.
     */
    void clearFilters();

}
