/*
 * Declares overloaded injection methods for VehicleListActivity and the two vehicle card types,
 * MappedVehicleCard and A4AConnectedVehicleCard.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.vehicle_list.views.A4AConnectedVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.MappedVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivity;

public interface VehicleListInjector {
    void inject (VehicleListActivity activity);

    void inject(MappedVehicleCard mappedVehicleCard);

    void inject(A4AConnectedVehicleCard a4AConnectedVehicleCard);
}
