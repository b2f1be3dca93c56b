/*
 * Declares what the car overview view uses from its presenter. It covers the streams for title,
 * car variant, refresh signals, navigation, remote-menu visibility and location-banner visibility,
 * plus inputs for vehicle-list clicks and a granted location permission.
 */
package de.torvatec.connected.lib.cararea.presenter;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.cararea.custom_views.icon.CarVariant;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.routing.VehicleListDestination;

import rx.Observable;

public interface CarOverviewContract extends Initializable {
    @NonNull
    Observable<CarVariant> getCarVariant();

    @NonNull
    Observable<Void> getDataRefresh();

    @NonNull
    Observable<VehicleListDestination> getNavigation();

    /**
     * Exposed as a subject rather than an Observable, so the view can push clicks into it with
     * onNext.
     */
    @NonNull
    rx.subjects.PublishSubject<Void> getVehicleListClick();

    @NonNull
    Observable<Boolean> getRemoteMenuVisible();

    @NonNull
    com.jakewharton.rxrelay.BehaviorRelay<Boolean> getLocationBannerVisible();

    @NonNull
    Observable<String> getTitle();

    /**
     * Read once, at the moment the caller asks; no stream announces changes to it.
     */
    boolean isVehicleListMenuVisible();

    void onLocationPermissionGranted();
}
