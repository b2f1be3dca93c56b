/*
 * Declares a resettable source whose observable emits vehicle-mapping navigation destinations.
 */
package de.torvatec.connected.lib.vehicle_mapping.presenter;

import de.torvatec.connected.lib.routing.VehicleMappingDestination;

public interface NavigationSource {

    void reset();

    rx.Observable<VehicleMappingDestination> getNavigation();
}
