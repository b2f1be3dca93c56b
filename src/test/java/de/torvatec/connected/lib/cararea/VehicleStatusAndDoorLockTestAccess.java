package de.torvatec.connected.lib.cararea;

import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import standin.backend.BackendStandIn;

/** The signed-in home screen with one vehicle, for the tests of the vehicle screens in other packages. */
public final class VehicleStatusAndDoorLockTestAccess {

    public static final String VIN = VehicleStatusAndDoorLockTest.VIN;

    private VehicleStatusAndDoorLockTestAccess() {
    }

    public static NavigationDrawerActivity signedInHome(BackendStandIn backend) throws Exception {
        return VehicleStatusAndDoorLockTest.signedInHome(backend);
    }

    public static NavigationDrawerActivity signedInHome(BackendStandIn backend, String vehicleState) throws Exception {
        return VehicleStatusAndDoorLockTest.signedInHome(backend, vehicleState);
    }
}
