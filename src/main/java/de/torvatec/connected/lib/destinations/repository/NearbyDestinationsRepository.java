/*
 * Contract for nearby searches, each delivering its result list through an rx Observable. It
 * covers places of a DestinationType near a given or the last known position, regular and PMA
 * dealers, and charging stations matching a ChargingFilter. DefaultNearbyDestinationsRepository
 * reports a missing position and unsupported types as Observable errors rather than exceptions.
 */
package de.torvatec.connected.lib.destinations.repository;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.gateway.models.charging.search.ChargingFilter;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.destinations.core.chargingstations.ChargingStationInfo;
import de.torvatec.connected.lib.destinations.core.dealers.DealerInfo;
import de.torvatec.connected.lib.location.geocode.Location2;

import java.util.List;

import rx.Observable;

/**
 * Repository for all nearby destinations.
 */
public interface NearbyDestinationsRepository {

    Observable<List<Location2>> getDestinationsNear(@NonNull DestinationType type,
                                           @NonNull final LatLng location);

    Observable<List<Location2>> getDestinationsByType(@NonNull DestinationType type);

    Observable<List<DealerInfo>> getDealers();

    Observable<List<DealerInfo>> getPmaDealers();

    Observable<List<ChargingStationInfo>> getChargingStations(@NonNull ChargingFilter chargingFilter);

}
