/*
 * Declares the map screen's contract: Rx streams of tag details, target and own location, tag
 * notifications and a boolean flag, plus commands for camera, markers, tracking, hints and reset,
 * together with the inherited ready-to-use stream.
 */
package de.torvatec.connected.lib.find_mate.presenter;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.routing.TagNotification;

import rx.Observable;

public interface FindMateMapContract extends ReadyToUseSource {

    Observable<ObservableTagDetails> observeTags();

    void moveCameraToTag();

    Observable<LatLng> observeTargetLocation();

    void selectMarker(String identifier);

    void clearMarkers();

    void showTagDetails();

    Observable<TagNotification> observeEvents();

    Observable<LatLng> observeLocation();

    Observable<Boolean> observeFlag();

    void startTracking();

    void stopTracking();

    void showPermissionHint();

    void reset();

    void onMapReady();
}
