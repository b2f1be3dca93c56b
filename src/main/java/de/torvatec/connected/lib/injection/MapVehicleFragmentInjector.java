/*
 * Declares a single method that injects dependencies into a MapVehicleFragment.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.vehicle_mapping.views.MapVehicleFragment;

public interface MapVehicleFragmentInjector {
    void inject(MapVehicleFragment injectTarget);
}
