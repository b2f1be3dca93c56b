package de.torvatec.connected.lib.providers;

import android.support.annotation.Nullable;
import de.torvatec.connected.lib.trips.manager.TripFactory;
import de.torvatec.connected.lib.trips.sync.TripCommand;
import de.torvatec.connected.lib.trips.viewmodel.TripViewModel;

/**
 * Injection module for {@link ITripDetails} and {@link IDetailableTripSummary}.
 */
public class TripModule {

    /**
     * Fixed at construction and never checked for null. Both loaders pass this same id, so one
     * module instance serves one trip.
     */
    private String tripId;

    /**
     * Creates the module for the given trip.
     *
     * @param tripId Identifier of trip.
     */
    public TripModule(String tripId) {
        this.tripId = tripId;
    }

    /**
     * Method to provide a {@link IDetailableTripSummary} object.
     *
     * @param tripFactory {@link TripFactory} the class loading the desired information.
     * @return {@link IDetailableTripSummary} of the trip, or null.
     */
    @Nullable
    public TripViewModel loadSummary(TripFactory tripFactory) {
        // May return null. TripSummaryFactory passes that on without a null check.
        return tripFactory.createTripSummary(tripId);
    }

    /**
     * Method to provide a {@link ITripDetails} object.
     *
     * @param tripFactory {@link TripFactory} the class loading the desired information.
     * @return {@link ITripDetails} of the trip, or null.
     */
    @Nullable
    public TripCommand loadDetails(TripFactory tripFactory) {
        // Loads details through createTripRoute with the same id. Null is likewise passed on to
        // callers.
        return tripFactory.createTripRoute(tripId);
    }
}
