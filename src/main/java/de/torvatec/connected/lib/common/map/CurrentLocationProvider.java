package de.torvatec.connected.lib.common.map;

import com.velmeto.api.maps.model.LatLng;

import rx.Observable;

/**
 * Interface used to provide current location of the user.
 */
public interface CurrentLocationProvider {

    /**
     * MapBottomSheetFragment sets its marker and redraws the map for each location it receives.
     */
    Observable<LatLng> getCurrentLocation();

}
