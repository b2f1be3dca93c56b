package de.torvatec.connected.lib.destinations.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.routing.DealersDestination;

import java.util.List;

import rx.Observable;

/**
 * Presenter for a list of destinations.
 * Takes care of data processing, loading etc.
 * No Android stuff
 */
public interface DestinationsPresenter extends Initializable {

    /**
     * Gets the list of the dealers, wrapped into {@link LocationInfo} objects.
     * @return Returns a relay of list of the {@link LocationInfo} instances,
     * wrapped with destination specific data.
     */
    BehaviorRelay<List<LocationInfo>> getDestinations();

    /**
     * Gets the destination by position in the list.
     * @param position The position of the desired destination expected.
     * @return Returns descendant of {@link LocationInfo} related with the specified destination.
     */
    LocationInfo getDestination(int position);

    /**
     * Marks a new destination as selected.
     * @param destination Selected destination.
     */
    void selectDestination(LocationInfo destination);

    /**
     * Relay for getting informed about the current loading state.
     * @return Relay into which the loading state would be emitted.
     */
    BehaviorRelay<LoadingState> getLoadingState();

    /**
     * Creates a trip from the selected destination.
     * @param destination Selected destinated to initiate a trip from.
     */
    void onGoNowClicked(LocationInfo destination);

    /**
     * Observable to get informed about the "show more" button clicks.
     * @return Relay to which "show more" clicks are emitted.
     */
    PublishRelay<Void> getShowMoreClicks();

    /**
     * Observable for getting informed about a navigation between several screens inside
     * dealers / destinations subsection.
     * @return Relay to which the navigation events are being emitted.
     */
    PublishRelay<DealersDestination> getScreenNavigation();

    /**
     * Gets the observable to subscribe for getting informed about the "Go now" events.
     * @return Observable to which subscription is accomplished to get informed about
     * "Go now" events with trip IDs for such trips.
     */
    Observable<String> getGoNowEvents();

    /**
     * Gets the observable to subscribe for getting informed about the selected
     * destinations.
     * @return Observable to which the selected destination is being emitted.
     */
    Observable<LocationInfo> getDestinationSelections();
}
