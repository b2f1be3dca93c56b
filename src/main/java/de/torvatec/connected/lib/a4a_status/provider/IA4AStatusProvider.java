/*
 * Declares the streams a status screen reads after init. They are a received flag, three string
 * pairs for odometer, average speed and average consumption, and vehicle-finder availability. It
 * also declares an action that opens the vehicle finder, whose destinations arrive through
 * observeNavigationScreen.
 */
package de.torvatec.connected.lib.a4a_status.provider;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.routing.A4aVehicleFinderDestination;

import rx.Observable;

public interface IA4AStatusProvider extends Initializable {

    Observable<Boolean> observeStatusReceived();

    Observable<Pair<String, String>> observeOdometer();

    Observable<Pair<String, String>> observeAverageSpeed();

    Observable<Pair<String, String>> observeAverageConsumption();

    Observable<Boolean> observeVehicleFinderAvailable();

    void openVehicleFinder();

    Observable<A4aVehicleFinderDestination> observeNavigationScreen();
}
