package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.charging_stations.views.ChargingStationsFilterActivity;

/**
 * Component which helps as a bridge for charging stations filters.
 */
public interface ChargingStationsFilterComponent {

    /**
     * Injects dependencies inside the charging stations filters activity.
     *
     * @param pChargingStationsFilterActivity The ChargingStationsFilterActivity.
     */
    void inject(final ChargingStationsFilterActivity pChargingStationsFilterActivity);
}
