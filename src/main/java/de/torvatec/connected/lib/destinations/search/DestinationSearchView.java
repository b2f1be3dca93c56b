package de.torvatec.connected.lib.destinations.search;

import com.velmeto.api.maps.model.LatLngBounds;
import com.google.android.gms.location.places.a_2;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.routing.GenericSearchRoute;

import rx.e_2;

/**
 * Search screen contract. Actions come in through the on-methods, and results go out through the
 * three streams plus the bounds getter.
 */
public interface DestinationSearchView extends Initializable {

    void onSearchRouteClicked();

    void onPlaceSelected(a_2 place);

    LatLngBounds getBounds();

    e_2<GenericSearchRoute> getSearchRoute();

    e_2<String> getPlaceName();

    rx.h.b_2<Void> getNoResult();

}
