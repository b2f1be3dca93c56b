package de.torvatec.connected.lib.settings.view_models.destinations;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.settings.destinations.DestinationItem;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Exposes learned destinations as a stream and maps a list position to location info. Loading
 * progress goes through a subject that replays its latest state to new subscribers.
 */
public interface DestinationsViewModel {

    Observable<List<DestinationItem>> getDestinations();

    /**
     * The index refers to a position in the most recently emitted destinations list.
     */
    LocationInfo getLocation(int listIndex);
    /**
     * @return emits the loading state changes
     */
    BehaviorSubject<LoadingState> getLoadingState();
}
