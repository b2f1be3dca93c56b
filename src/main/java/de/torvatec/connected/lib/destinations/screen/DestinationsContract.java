/*
 * Declares what a nearby-destinations screen can ask of its logic: commands for toggling the list,
 * choosing a category or location, opening and leaving charging filters and starting a trip, plus
 * Observable streams for loading state, visibility, results and selections that the view
 * subscribes to.
 */
package de.torvatec.connected.lib.destinations.screen;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.routing.ChargingFilter;

import java.util.List;

import rx.Observable;

public interface DestinationsContract {
    void toggleList();

    void selectCategory(DestinationType category);

    void selectLocation(LocationInfo location);

    void openChargingFilters();

    void onGoNowClicked(LocationInfo location);

    void onFiltersChanged();

    void onFiltersUnchanged();

    boolean hasChargingFilter();

    Observable<LoadingState> getDealerLoading();

    Observable<LoadingState> getFilterLoading();

    Observable<Boolean> getListVisible();

    Observable<Boolean> getHasResults();

    Observable<Boolean> getChargingFilterVisible();

    Observable<DestinationType> getCategory();

    Observable<List<LocationInfo>> getLocations();

    Observable<LocationInfo> getSelectedLocation();

    Observable<String> getSelectedTitle();

    /**
     * Returns the entry at a position of the most recently emitted locations list, so positions
     * must come from that same list.
     */
    LocationInfo getLocationAt(int position);

    Observable<ChargingFilter> getChargingFilter();
}
