/*
 * Base fragment that shows a single location marker on a map above a three-state bottom sheet, and
 * re-centres the camera so the marker stays in the part of the map the sheet leaves visible. After
 * its view is created it injects its subscription holder, subscribes to the subclass's location
 * provider and hooks the sheet callback. Each new location and each settled sheet state then waits
 * on a replaying ready signal, fired by onMapReady, before it touches the map. Subclasses supply
 * the views and the provider through the abstract getters, and use the snackbar helpers for
 * feedback; each helper does nothing when there is no anchor view.
 */
package de.torvatec.connected.lib.common.map;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdate;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.util.BitmapUtils;
import de.torvatec.connected.lib.common.util.ResourceUtils;
import de.torvatec.connected.lib.common.widgets.map.BaseFragment;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.common.widgets.three_state_bottom_sheet.ThreeStateBottomSheetBehavior;

/**
 * This class encapsulates logic related to the bottom sheet, and gives a possibility for inheritors
 * to fill the Maps with markers and update the current position when the sheet expands or collapses.
 */
public abstract class MapBottomSheetFragment extends BaseFragment {

    /**
     * Filled by injection in onViewCreated; holds the location subscription and is cleared when
     * the view is destroyed.
     */
    rx.subscriptions.CompositeSubscription subscription;
    /**
     * Default colour of the subclass's text view, read once at view creation so subclasses can
     * restore it.
     */
    protected int defaultTextColor;
    /**
     * Null until onMapReady; only read inside callbacks gated by mapReadySignal, so it is set by
     * then.
     */
    private VelmeTo map;
    /**
     * A behavior relay replays its last value to new subscribers, so a take(1) made after the map
     * is ready runs at once, and one made earlier waits for onMapReady.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Void> mapReadySignal = com.jakewharton.rxrelay.BehaviorRelay.create();
    /**
     * Latest location from the provider; stays null until the first emission, and no marker is
     * drawn while it is null.
     */
    private LatLng markerPosition;

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before subscribeToLocation, because that method adds to the injected
        // subscription and would fail on a null field.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        defaultTextColor = getTextView().getTextColors().getDefaultColor();
        subscribeToLocation();
        setupBottomSheet();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes from location updates so they stop reaching a fragment whose view is gone.
        subscription.clear();
        super.onDestroyView();
    }

    @Override
    public void onMapReady(final VelmeTo velmeTo) {
        // The map is stored before the signal fires, so waiting callbacks always see a non-null
        // map.
        this.map = velmeTo;
        mapReadySignal.call(null);
    }

    private void subscribeToLocation() {
        CurrentLocationProvider locationProvider = getLocationProvider();
        // With no provider there are no location updates, so setupMap is never run from here.
        if(locationProvider != null) {
            subscription.add(locationProvider.getCurrentLocation().subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object o) {
                    onLocation((LatLng) o);
                }

                public void onLocation(LatLng latLng) {
                    // Each emission replaces the stored position and redraws, so only the newest
                    // location is shown.
                    markerPosition = latLng;
                    setupMap();
                }
            }));
        }
    }

    private void setupBottomSheet() {
        ThreeStateBottomSheetBehavior.from(getBottomSheet()).setBottomSheetCallback(bottomSheetCallback);
    }

    /**
     * Callback for sheet state changes. Once the map is ready and the sheet has reached one of the
     * states hidden, expanded or collapsed, the camera is moved with an animation.
     */
    private ThreeStateBottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new ThreeStateBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, final int newState) {
            // The state is captured per change; other states leave the camera
            // where it is.
            mapReadySignal.take(1).subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object o) {
                    onReady((Void) o);
                }

                public void onReady(Void aVoid) {
                    if (newState == ThreeStateBottomSheetBehavior.STATE_HIDDEN || newState == ThreeStateBottomSheetBehavior.STATE_EXPANDED || newState == ThreeStateBottomSheetBehavior.STATE_COLLAPSED) {
                        updateCameraPosition(true);
                    }
                }
            });
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Sets up the map in an async manner.
     */
    private void setupMap() {
        mapReadySignal.take(1).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                onReady((Void) o);
            }

            public void onReady(Void aVoid) {
                // Clearing first removes the marker from the previous location, so repeated
                // locations never stack markers.
                map.clear();
                if (markerPosition != null) {
                    map.addMarker(new MarkerOptions()
                            .position(markerPosition)
                            .anchor(ResourceUtils.getFloatResource(getContext(),
                                    AppResources.DimenResources.map_marker_anchor_u),
                                    ResourceUtils.getFloatResource(getContext(),
                                    AppResources.DimenResources.map_marker_anchor_v))
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(BitmapUtils.drawableToBitmap(getContext(),
                                            AppResources.ResourceDrawable.ic_map_marker))));
                    // Jumps without animation on a new position; animated moves are kept for sheet
                    // changes and marker taps.
                    updateCameraPosition(false);
                }
                // These interface settings are applied again on every location update, which is
                // harmless because each call sets the same values.
                map.getUiSettings().setMapToolbarEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                map.getUiSettings().setRotateGesturesEnabled(false);
                map.getUiSettings().setTiltGesturesEnabled(false);
                map.getUiSettings().setCompassEnabled(false);
                //listen on marker clicks and update the camera position
                map.setOnMarkerClickListener(new VelmeTo.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        updateCameraPosition(true);
                        // Returning true reports the click as handled, so only the camera move
                        // here reacts to it.
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Moves the camera so that the marker is shifted by half of the distance between the top of the
     * sheet and the bottom of the map view.
     *
     * @param animate is the movement animated
     */
    private void updateCameraPosition(boolean animate) {
        //get the current translation distance of the sheet
        int translationTop = getBottomSheet().getTop();
        // A top of zero or less means the sheet covers no part of the map or is not laid out yet,
        // so the camera stays where it is. With no marker there is nothing to centre on.
        if (translationTop > 0 && markerPosition != null) {
            //convert location in screen point coordinates and add to it the half of the viewable
            //part of the sheet. This is the point that we want for the marker to be centered.
            Point startPoint = map.getProjection().toScreenLocation(markerPosition);
            // Example: marker at screen y 400, map bottom 1600, sheet top 1000 gives 400 + (1600 -
            // 1000) / 2 = 700. Centring the camera on the point at y 700 leaves the marker 300
            // pixels above the centre. The division is integer, so an odd gap loses half a pixel.
            Point endPoint = new Point(startPoint.x, startPoint.y + ((getMapView().getBottom() - translationTop) / 2));
            CameraUpdate cameraUpdate = CameraUpdateFactory
                    .newLatLng(map.getProjection().fromScreenLocation(endPoint));
            if (animate) {
                // Animates for 150 ms with no completion callback.
                map.animateCamera(cameraUpdate, 150L, null);
            } else {
                map.moveCamera(cameraUpdate);
            }
        }
    }

    protected void showSendingToCarInbox() {
        View view = getSnackbarAnchor();
        // Every helper below skips silently when the subclass has no anchor view, so messages can
        // be dropped while that view is missing.
        if (view != null) {
            SnackbarUtils.make(view, getString(AppResources.StringResources.current_trip_connected_drive_message_sending_to_car_inbox), Snackbar.LENGTH_LONG).show();
        }
    }

    protected void showSentToInbox() {
        View view = getSnackbarAnchor();
        if (view != null) {
            SnackbarUtils.makeSuccess(view, getString(AppResources.StringResources.current_trip_connected_drive_message_sent_to_inbox), Snackbar.LENGTH_LONG).show();
        }
    }

    protected void showSnackbarMessage(String message) {
        View view = getSnackbarAnchor();
        if (view != null) {
            SnackbarUtils.makeError(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    protected void showPhoneAppNotAvailableError() {
        View view = getSnackbarAnchor();
        if (view != null) {
            SnackbarUtils.makeError(view, getString(AppResources.StringResources.phone_application_not_available_error_message), Snackbar.LENGTH_LONG).show();
        }
    }

    protected void showShareNotAvailableError() {
        View view = getSnackbarAnchor();
        if (view != null) {
            SnackbarUtils.makeError(view, getString(AppResources.StringResources.share_message_not_available_error_message), Snackbar.LENGTH_LONG).show();
        }
    }

    protected void showLinkOpenError() {
        View view = getSnackbarAnchor();
        if (view != null) {
            SnackbarUtils.makeError(view, getString(AppResources.StringResources.link_cannot_be_opened_error_message), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the same error style as showSnackbarMessage.
     */
    protected void showErrorSnackbarMessage(String message) {
        View view = getSnackbarAnchor();
        if (view != null) {
            SnackbarUtils.makeError(view, message, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * May return null, in which case no marker is shown.
     */
    public abstract CurrentLocationProvider getLocationProvider();

    public abstract View getSnackbarAnchor();

    /**
     * Must return the view that carries the three-state sheet behaviour, since its callback and
     * top edge drive the camera.
     */
    public abstract View getBottomSheet();

    /**
     * Must be non-null when the view is created, because its colour is read then.
     */
    public abstract TextView getTextView();
}
