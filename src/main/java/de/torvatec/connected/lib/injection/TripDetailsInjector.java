/*
 * Declares overloaded injection methods for TripDetailsFragment and DeleteTripDialog; the
 * argument's compile-time type picks the overload.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.trips.views.deletetrip.DeleteTripDialog;
import de.torvatec.connected.lib.trips.views.details.TripDetailsFragment;

public interface TripDetailsInjector {

    void inject(TripDetailsFragment tripDetailsFragment);

    void inject(DeleteTripDialog deleteTripDialog);

}
