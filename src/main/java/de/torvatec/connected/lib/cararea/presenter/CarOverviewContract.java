package de.torvatec.connected.lib.cararea.presenter;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.cararea.custom_views.icon.CarVariant;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.routing.VehicleListDestination;

import rx.e_2;

/**
 * View-facing contract of the car overview screen. The view subscribes to these streams after
 * init() and releases them with deinit().
 */
public interface CarOverviewContract extends Initializable {
    @NonNull
    e_2<CarVariant> getCarVariant();

    @NonNull
    e_2<Void> getDataRefresh();

    @NonNull
    e_2<VehicleListDestination> getNavigation();

    /**
     * The view pushes menu clicks into this. The presenter answers on getNavigation().
     */
    @NonNull
    rx.h.b_2<Void> getVehicleListClick();

    @NonNull
    e_2<Boolean> getRemoteMenuVisible();

    @NonNull
    com.a.b.a_2<Boolean> getLocationBannerVisible();

    @NonNull
    e_2<String> getTitle();

    /**
     * A plain snapshot, not a stream. The view reads it only when the options menu is built.
     */
    boolean isVehicleListMenuVisible();

    void onLocationPermissionGranted();
}
