/*
 * Hosts the vehicle finder map. It injects its presenter, binds views and forwards lifecycle calls
 * to the map view. Once the map is ready, it subscribes to the presenter's streams to draw the
 * vehicle marker, move the camera, set the updated-at text and show or hide the locate-me button.
 * Button clicks go to the presenter, and screen commands from it either start a walking route
 * through the intent factory or switch the map type. All subscriptions are collected in one
 * composite and released in onDestroy before the presenter is torn down.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmeto.api.common.OnVelmeToReadyCallback;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdate;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.UiSettings;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.services.OnMapNotInstalledListener;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.a4a.BMWOneA4AApplication;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.util.BitmapUtils;
import de.torvatec.connected.lib.common.util.ResourceUtils;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderView;
import de.torvatec.connected.lib.routing.WalkingDirectionDestination;
import de.torvatec.connected.lib.intent.IntentFactory;

import rx.functions.Action1;

public class A4AVehicleFinderActivity extends AuthenticatedActivity implements OnVelmeToReadyCallback {

    @BindView(AppResources.IdRes.click_locate_me)
    FloatingActionButton locateMeButton;
    @BindView(AppResources.IdRes.updated_at_text_view)
    TextView updatedAtTextView;
    @BindView(AppResources.IdRes.a4a_vehicle_finder_map_view)
    MapView mapView;
    @BindView(AppResources.IdRes.click_switch_map_view)
    FloatingActionButton toggleMapViewButton;
    /**
     * Set by the component injection in onCreate; presenter.init runs only after that.
     */
    rx.subscriptions.CompositeSubscription subscriptions;
    IntentFactory navigator;
    VehicleFinderView presenter;
    private Snackbar snackbar;

    public static Intent createIntent(Context context) {
        return new Intent(context, A4AVehicleFinderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the bound views in it,
        // and injection must precede presenter.init.
        setContentView(AppResources.LayoutIds.activity_a4a_vehicle_finder);

        BMWOneA4AApplication.getInstance()
                .createVehicleMapComponent()
                .inject(this);

        ButterKnife.bind(this);

        initMapView(savedInstanceState);

        presenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // MapView needs each activity lifecycle call forwarded; pause is forwarded before super,
        // resume after.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops map callbacks before the presenter and the map view are torn
        // down.
        subscriptions.unsubscribe();
        presenter.deinit();
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Presenter streams are subscribed only here, since every handler needs the ready map
     * instance.
     */
    @Override
    public void onMapReady(VelmeTo velmeTo) {
        configureMap(velmeTo);

        observePresenter(velmeTo);
    }

    @OnClick
    public void onClickSwitchMapView() {
        presenter.toggleMapView();
    }

    @OnClick
    public void onClickLocateCar() {
        presenter.refreshVehicleLocation();
    }

    @OnClick
    public void onClickNavigateToCar() {
        presenter.showWalkingDirection();
    }

    @OnClick
    public void onLocateMeClicked() {
        presenter.updateUserLocation();
    }

    /**
     * Leaves only scroll and zoom gestures on; the built-in location button is off, and the screen
     * has its own locate-me button.
     */
    private void configureMap(VelmeTo velmeTo) {
        UiSettings uiSettings = velmeTo.getUiSettings();
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
    }

    private void initMapView(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);

        // onMapReady is called back on this activity when the map is available; mapView.onCreate
        // has to be forwarded first.
        mapView.getVelmeToAsync(this);
    }

    private void observePresenter(final VelmeTo velmeTo) {
        subscriptions.add(presenter.observeScreenCommands()
                .subscribe(new Action1<WalkingDirectionDestination>() {
                    @Override
                    public void call(final WalkingDirectionDestination action) {
                        handleAction(action, velmeTo);
                    }
                }));

        subscriptions.add(presenter.observeVehicleLocation()
                .subscribe(new Action1<LatLng>() {
                    @Override
                    public void call(final LatLng position) {
                        showVehicleMarker(velmeTo, position);
                    }
                }));

        subscriptions.add(presenter.observeVehicleLabel()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(final String label) {
                        updatedAtTextView.setText(label);
                    }
                }));

        subscriptions.add(presenter.observeUserLocation()
                .subscribe(new Action1<LatLng>() {
                    @Override
                    public void call(final LatLng userLocation) {
                        moveCamera(velmeTo, userLocation);
                    }
                }));

        // The same flag shows the locate-me button and turns the map's my-location layer on or
        // off.
        subscriptions.add(presenter.observeMapVisible()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean visible) {
                        locateMeButton.setVisibility(visible ? View.VISIBLE : View.GONE);

                        velmeTo.setMyLocationEnabled(visible);
                    }
                }));
    }

    private void moveCamera(final VelmeTo velmeTo, final LatLng userLocation) {
        // Without a known phone location (null) the camera stays where it is.
        if (userLocation != null) {
            velmeTo.animateCamera(CameraUpdateFactory.newLatLng(userLocation));
        }
    }

    /**
     * Clearing first removes every earlier marker, so at most one vehicle marker is shown,
     * anchored by the two float resources.
     */
    private void showVehicleMarker(final VelmeTo velmeTo, final LatLng position) {
        CameraUpdate car = CameraUpdateFactory.newLatLng(position);

        velmeTo.clear();
        velmeTo.addMarker(new MarkerOptions().position(position)
                .anchor(
                        ResourceUtils.getFloatResource(getBaseContext(), AppResources.Dimens.map_marker_anchor_u),
                        ResourceUtils.getFloatResource(getBaseContext(), AppResources.Dimens.map_marker_anchor_v)
                )
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.drawableToBitmap(getBaseContext(), AppResources.ResourceDrawable.ic_center_vehicle))));
        velmeTo.animateCamera(car);
    }

    private void handleAction(final WalkingDirectionDestination destination, VelmeTo velmeTo) {
        switch (destination) {
            case SHOW_WALKING_DIRECTION_TO_VEHICLE_SCREEN:
                // The vehicle location is read from the presenter when the command arrives; a
                // missing map app is reported in a snackbar.
                navigator.startWalkingRoute(presenter.getVehicleLocation(), new OnMapNotInstalledListener() {
                    @Override
                    public void onMapNotInstalled(final String message) {
                        showSnackbar(message);
                    }
                });
                break;
            case TOGGLE_MAP_VIEW:
                toggleMapType(velmeTo);
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 becomes 2 and every other type becomes 1, with the button icon changed to match.
     */
    private void toggleMapType(VelmeTo velmeTo) {
        if (mapView != null) {
            switch (velmeTo.getMapType()) {
                case 1:
                    toggleMapViewButton.setImageResource(AppResources.ResourceDrawable.ic_map_layer);
                    velmeTo.setMapType(2);
                    break;
                default:
                    toggleMapViewButton.setImageResource(AppResources.ResourceDrawable.ic_map_satellite);
                    velmeTo.setMapType(1);
                    break;
            }
        }
    }

    /**
     * Dismisses any earlier snackbar so only one error is on screen at a time.
     */
    private void showSnackbar(final String message) {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }

        snackbar = SnackbarUtils.makeError(mapView, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
}
