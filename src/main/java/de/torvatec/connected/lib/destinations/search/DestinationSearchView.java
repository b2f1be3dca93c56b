/*
 * Defines what a destination search screen asks of its logic: callbacks for the button and for
 * place selection, the current search bounds, and streams for route requests, resolved place ids
 * and no-result signals, with lifecycle from Initializable.
 */
package de.torvatec.connected.lib.destinations.search;

import com.velmeto.api.maps.model.LatLngBounds;
import com.google.android.gms.location.places.Place;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.routing.GenericSearchRoute;

import rx.Observable;

public interface DestinationSearchView extends Initializable {

    void onSearchRouteClicked();

    void onPlaceSelected(Place place);

    LatLngBounds getBounds();

    Observable<GenericSearchRoute> getSearchRoute();

    Observable<String> getPlaceName();

    rx.subjects.PublishSubject<Void> getNoResult();

}
