package de.torvatec.connected.lib.find_mate.presenter;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.routing.TagNotification;

import rx.e_2;

/**
 * Contract for the map screen; through ReadyToUseSource it also reports whether the feature is
 * ready to use.
 */
public interface FindMateMapContract extends ReadyToUseSource {

    e_2<ObservableTagDetails> observeTags();

    void moveCameraToTag();

    e_2<LatLng> observeTargetLocation();

    void selectMarker(String identifier);

    void clearMarkers();

    void showTagDetails();

    e_2<TagNotification> observeEvents();

    e_2<LatLng> observeLocation();

    e_2<Boolean> observeFlag();

    void startTracking();

    void stopTracking();

    void showPermissionHint();

    void reset();

    void onMapReady();
}
