/*
 * Declares three overloaded injection methods for the vehicle finder activity and two fragments.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.vehicle_finder.views.A4AVehicleFinderActivity;
import de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderBaseFragment;
import de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderMapFragment;

public interface VehicleFinderInjector {
    void inject(A4AVehicleFinderActivity injectTarget);

    void inject(VehicleFinderMapFragment injectTarget);

    /**
     * VehicleFinderBaseFragment has its own overload; a VehicleFinderMapFragment argument resolves
     * to the more specific overload if it is a subclass.
     */
    void inject(VehicleFinderBaseFragment injectTarget);
}
