package de.torvatec.connected.lib.destinations.screen;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.navigation.ChargingFilterRoute;

import java.util.List;

import rx.e_2;

/**
 * Nearby-destinations screen contract. User actions enter through the void methods, and screen
 * state leaves through the streams and getters.
 */
public interface DestinationsContract {
    void toggleList();

    /**
     * In the presenter, null restores the stored category and map setting.
     */
    void selectCategory(DestinationType category);

    void selectLocation(LocationInfo location);

    void openChargingFilters();

    void onGoNowClicked(LocationInfo location);

    void onFiltersChanged();

    void onFiltersUnchanged();

    boolean hasChargingFilter();

    e_2<LoadingState> getDealerLoading();

    e_2<LoadingState> getFilterLoading();

    e_2<Boolean> getListVisible();

    e_2<Boolean> getHasResults();

    e_2<Boolean> getChargingFilterVisible();

    e_2<DestinationType> getCategory();

    e_2<List<LocationInfo>> getLocations();

    e_2<LocationInfo> getSelectedLocation();

    e_2<String> getSelectedTitle();

    /**
     * The position indexes the most recently emitted locations list.
     */
    LocationInfo getLocationAt(int position);

    e_2<ChargingFilterRoute> getChargingFilter();
}
