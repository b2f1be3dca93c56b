package de.torvatec.connected.lib.vehicle_finder.presenter;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.vehicle_finder.model.VehicleMarker;
import de.torvatec.connected.lib.vehicle_finder.model.VehicleMarkerType;

import java.util.Map;

/**
 * Interface that defines the expectations for presenter instances to be used by the UI to display map contents.
 */

public interface VehicleLocationSource extends Initializable {

    /**
     * At most one marker per type, keyed by VehicleMarkerType.
     */
    @NonNull
    rx.Observable<Map<VehicleMarkerType, VehicleMarker>> observeVehicleMarkers();

    @NonNull
    rx.Observable<LatLng> observeUserLocation();

    /**
     * Re-emits the last known user location to observers.
     */
    void refreshUserLocation();

}
