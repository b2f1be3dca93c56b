package de.torvatec.connected.lib.vehicle_list.adapters;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

/**
 * Interface for action of clicks on Vehicle List Adapter's items.
 */

public interface VehicleListItemListener {

    /**
     * position comes from getAdapterPosition() at click time, not from bind time.
     */
    void onVehicleClick(Vehicle vehicle, int position);

    /**
     * Called instead of onVehicleClick while the adapter is in read-only mode.
     */
    void onSelectionDisabledClick();

}
