package de.torvatec.connected.lib.trips.saved;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.trips.manager.TripRepository;

/**
 * View model for saved for later trips.
 */

public interface SavedTripsViewModel extends Initializable, TripRepository {

}
