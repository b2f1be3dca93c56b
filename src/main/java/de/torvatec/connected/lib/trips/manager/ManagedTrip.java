package de.torvatec.connected.lib.trips.manager;

import android.support.annotation.NonNull;

/**
 * A trip held by the trip manager, as the car apps use it: through the synced trip underneath.
 * Every {@link Trip} is one.
 */
public interface ManagedTrip {

    @NonNull
    de.torvatec.connected.lib.trips.model.Trip getTripData();
}
