package de.torvatec.connected.lib.trips.scheduled;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.trips.manager.TripRepository;

/**
 * View model for scheduled trips.
 */
public interface ScheduledTripsViewModel extends Initializable, TripRepository {
}
