/*
 * Declares injection methods for the vehicle mapping activity and three of its fragments, plus
 * addModule, which hands back a narrower injector.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.providers.VehicleMappingModule;
import de.torvatec.connected.lib.vehicle_mapping.views.CompleteProfileFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.ConfirmCodeFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.EnterVinFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity;

public interface VehicleMappingInjector {

    void inject(VehicleMappingActivity injectTarget);

    /**
     * Given a VehicleMappingModule, it returns a MapVehicleFragmentInjector; this is the only
     * member here that returns another injector instead of injecting a target.
     */
    MapVehicleFragmentInjector addModule(VehicleMappingModule module);

    void inject(EnterVinFragment injectTarget);

    void inject(ConfirmCodeFragment injectTarget);

    void inject(CompleteProfileFragment injectTarget);
}
