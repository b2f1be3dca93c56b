/*
 * Exposes device positions as an observable stream of LatLng values.
 */
package de.torvatec.connected.lib.location.source;

import com.velmeto.api.maps.model.LatLng;

import rx.Observable;

public interface LocationProvider {

    Observable<LatLng> locationUpdates();
}
