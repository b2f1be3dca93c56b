package de.torvatec.connected.lib.a4a.legacy.next_trip.view_models;

/**
 * Type safe singleton keeping track of the {@link IA4ANextTripViewModel}, unsubscribing
 * from it on request
 */
public class A4ANextTripViewModelManager {

    private static A4ANextTripViewModelManager instance;
    private IA4ANextTripViewModel a4AVNextTripViewModel;

    private A4ANextTripViewModelManager(IA4ANextTripViewModel a4AVNextTripViewModel) {
        this.a4AVNextTripViewModel = a4AVNextTripViewModel;
    }

    /**
     * Gets a singleton instance of this
     */
    public static A4ANextTripViewModelManager getInstance(IA4ANextTripViewModel a4AVNextTripViewModel) {
        // Only the first call creates the instance. Later calls ignore their argument, so use
        // setViewModel to switch models.
        if (instance == null) {
            instance = new A4ANextTripViewModelManager(a4AVNextTripViewModel);
        }
        return instance;
    }

    /**
     * Unsubscribes the instance of {@link IA4ANextTripViewModel}
     */
    public void unsubscribe() {
        // With no model set, this does nothing.
        if (a4AVNextTripViewModel != null) {
            a4AVNextTripViewModel.deinit();
        }
    }

    public void setViewModel(IA4ANextTripViewModel a4AVNextTripViewModel) {
        this.a4AVNextTripViewModel = a4AVNextTripViewModel;
    }


}
