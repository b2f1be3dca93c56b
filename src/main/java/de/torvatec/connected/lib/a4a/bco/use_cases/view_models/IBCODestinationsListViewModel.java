package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringTextStringContainer;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.IBCOViewModel;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.lifecycle.Stoppable;

import java.util.List;

import rx.Observable;

/**
 *<p>
 *     Provides the needed functionality to the destinations list view in order
 *     to perform given tasks and propagate the result.
 * </p>
 */

public interface IBCODestinationsListViewModel extends IBCOViewModel, Stoppable
{
    /**
     * latLng and startTripId may be null. The ints type and amountOfTrips have no range stated
     * here.
     */
    void startWithType(int type, @Nullable LatLng latLng, int amountOfTrips, @Nullable Integer startTripId);

    void stop();

    /**
     * <p>
     *     Get the cached trips.
     * </p>
     */
    @Nullable
    List<ITripLocationContainer> getData();

    /**
     * All arguments are ints or non-null containers; position is passed as an int alongside the
     * two containers.
     */
    void subscribeToDistanceUpdateFor(int position,
            @NonNull BCOImageIdTextStringTextStringContainer tripListItem,
            @NonNull ITripLocationContainer tripLocationContainer);

    @NonNull
    Observable<List<ITripLocationContainer>> listUpdate();

    /**
     * Each emission pairs an Integer with a list item container.
     */
    @NonNull
    Observable<Pair<Integer, BCOImageIdTextStringTextStringContainer>> distanceUpdate();
}
