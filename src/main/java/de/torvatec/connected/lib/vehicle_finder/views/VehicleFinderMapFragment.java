/*
 * Shows the vehicle finder map: it draws the vehicle marker, moves the camera, toggles floating
 * buttons and shows snackbars, all driven by observables from the injected presenter. Dependencies
 * arrive in onAttach and views are bound in onCreateView. The base class then takes the presenter
 * as view model and deinitialises it in onDestroyView. When the map is ready, the UI is
 * configured, every presenter stream is subscribed into one CompositeSubscription and
 * presenter.init runs last; onDetach unsubscribes them all. The latest snackbar and a one-time
 * zoom flag are the fragment's own state.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvatec.remote.remoteCommunication.b.c.e.VehicleLocation;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdate;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.UiSettings;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.services.OnMapNotInstalledListener;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.util.AngleUtils;
import de.torvatec.connected.lib.common.util.BitmapUtils;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.routing.VehicleFinderNotification;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.vehicle_finder.model.VehicleMarker;
import de.torvatec.connected.lib.vehicle_finder.model.VehicleMarkerType;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderControls;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleLocationSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * View for vehicle finder.
 */
public class VehicleFinderMapFragment extends VehicleFinderBaseFragment {

    /**
     * Used only by the error actions in bindViewModel, which log a warning and otherwise leave the
     * fragment running.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * Also returned by getViewModel, so the base class needs it injected before onCreateView and
     * calls its deinit in onDestroyView.
     */
    @Inject
    VehicleFinderControls presenter;
    /**
     * Holds every subscription made in bindViewModel and is unsubscribed in onDetach; in RxJava 1
     * a CompositeSubscription that was unsubscribed also unsubscribes anything added to it
     * afterwards.
     */
    @Inject
    CompositeSubscription subscriptions;
    /**
     * Starts the external walking route when the presenter emits a target position.
     */
    @Inject
    IntentFactory navigationLauncher;

    /**
     * These views are set by ButterKnife.bind in onCreateView and stay null until then; mapView
     * also anchors every snackbar and gives the height used for zoom padding.
     */
    @BindView(AppResources.IdRes.click_switch_map_view)
    FloatingActionButton clickSwitchMap;
    @BindView(AppResources.IdRes.click_locate_me)
    FloatingActionButton clickLocateMe;
    @BindView(AppResources.IdRes.click_locate_car)
    FloatingActionButton clickLocateCar;
    @BindView(AppResources.IdRes.click_navigate_to_car)
    FloatingActionButton clickNavigateToCar;
    @BindView(AppResources.IdRes.click_new_locate_request)
    FloatingActionButton clickNewLocateRequest;
    @BindView(AppResources.IdRes.vehicle_finder_fab_linear_layout)
    LinearLayout fabLinearLayout;
    @BindView(AppResources.IdRes.vehicle_finder_map)
    MapView mapView;
    /**
     * The most recently shown snackbar; each show helper overwrites it, so dismissSnackbar can
     * only close the latest one.
     */
    private Snackbar snackbar = null;
    /**
     * True until the camera has been fitted once to all known positions; after that, marker
     * updates never move the camera on their own.
     */
    private boolean initialZoomPending = true;

    /**
     * Each click handler only calls the presenter and changes nothing here; any visible result
     * comes back through the streams subscribed in bindViewModel.
     */
    @OnClick(AppResources.IdRes.click_switch_map_view)
    public void onSwitchMapViewClicked() {
        presenter.showDirections();
    }

    @OnClick(AppResources.IdRes.click_locate_me)
    public void onLocateMeClicked() {
        presenter.refreshUserLocation();
    }

    @OnClick(AppResources.IdRes.click_locate_car)
    public void onLocateCarClicked() {
        presenter.showVehicleDetails();
    }

    @OnClick(AppResources.IdRes.click_new_locate_request)
    public void onLocateRequestClicked() {
        presenter.hideDirections();
    }

    @OnClick(AppResources.IdRes.click_navigate_to_car)
    public void onNavigateFirstMileRequest() {
        presenter.centerOnVehicle();
    }

    /**
     * The base onAttach already injects with this typed as VehicleFinderBaseFragment. This second
     * call passes the subclass type, so Java overload resolution can reach an inject method that
     * fills the fields declared here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ConnectedApplication.getInstance().createVehicleMapComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view and the fragment
        // manager adds it to the container.
        View view = inflater.inflate(AppResources.LayoutIds.fragment_vehicle_finder_map, container,
                                     false);
        // Binding comes before super.onCreateView, whose non-null view model check relies on the
        // presenter injected in onAttach; the view the base returns is ignored in favour of the
        // one inflated here.
        ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDetach() {
        // Stream callbacks are stopped before the base class releases the map component.
        subscriptions.unsubscribe();
        super.onDetach();
    }

    @Override
    public void onMapReady(VelmeTo map) {
        // Order matters. The base enables the my-location layer when fine location permission is
        // granted, then the UI is configured and the subscriptions are made. Init runs last so
        // anything the presenter emits while initialising already has a subscriber.
        super.onMapReady(map);
        configureMapUi(map);
        bindViewModel(map);
        presenter.init();
    }

    @Override
    public VehicleLocationSource getViewModel() {
        // Returns the injected presenter; if it is null, the base onCreateView throws
        // IllegalStateException.
        return presenter;
    }

    @Override
    public MapView getMapView() {
        // Null until ButterKnife.bind has run in onCreateView.
        return mapView;
    }

    /**
     * Only scroll and zoom gestures stay on. Built-in buttons, toolbar, compass, indoor picker,
     * and rotate and tilt gestures are off, so the floating buttons bound above are the only
     * on-screen controls.
     */
    private void configureMapUi(@NonNull VelmeTo map) {
        final UiSettings uiSettings = map.getUiSettings();
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
    }

    /**
     * Subscribes to eight presenter streams. Each delivers items as Object that the action casts,
     * so an item of another type fails with ClassCastException. The first four pass no error
     * action, so under RxJava 1 an error there surfaces as OnErrorNotImplementedException; the
     * last four log it instead. Every action captures the map passed in.
     */
    private void bindViewModel(final VelmeTo map) {

        // Show messages for vehicle finder notifications
        subscriptions.add(presenter.subscribeUserLocation()
                                  .subscribe(new Action1<Object>() {
                                      @Override
                                      public void call(Object o) {
                                          // A null item fails at the switch, since switching on a
                                          // null enum throws NullPointerException.
                                          handleVehicleFinderState((VehicleFinderNotification) o);
                                      }

                                      public void handleVehicleFinderState(
                                              VehicleFinderNotification vehicleFinderNotification) {
                                          // Most notices use indefinite snackbars that stay until
                                          // another replaces them or NOTIFY_POSITION_OK dismisses
                                          // the latest one. EXECUTION_ERROR and
                                          // POSITION_UNAVAILABLE share one message, and any
                                          // constant not listed is ignored.
                                          switch (vehicleFinderNotification) {
                                              case NOTIFY_VEHICLE_FINDER_RUNNING:
                                                  showExecutingMessage();
                                                  break;
                                              case NOTIFY_VEHICLE_FINDER_EXECUTION_SUCCESS:
                                                  showExecutionSuccessMessage();
                                                  break;
                                              case NOTIFY_VEHICLE_TOO_FAR_AWAY:
                                                  showVehicleTooFarMessage();
                                                  break;
                                              case NOTIFY_VEHICLE_POSITION_UNAVAILABLE_DRIVER_DISABLED:
                                                  showLocationServicesDisabledMessage();
                                                  break;
                                              case NOTIFY_VEHICLE_FINDER_EXECUTION_ERROR:
                                                  showPositionUnknownMessage();
                                                  break;
                                              case NOTIFY_VEHICLE_POSITION_UNAVAILABLE:
                                                  showPositionUnknownMessage();
                                                  break;
                                              case NOTIFY_VEHICLE_POSITION_UNAVAILABLE_VEHICLE_MOVING:
                                                  showGpsRunningMessage();
                                                  break;
                                              case NOTIFY_USER_POSITION_UNAVAILABLE:
                                                  showUnableToLocateMessage();
                                                  break;
                                              case NOTIFY_VEHICLE_POSITION_UNAVAILABLE_USE_FINDER:
                                                  showUseVehicleFinderMessage();
                                                  break;
                                              case NOTIFY_LOCATION_SERVICES_DEACTIVATED:
                                                  showEnableLocationServicesMessage();
                                                  break;
                                              case NOTIFY_VEHICLE_STATUS_ERROR:
                                                  showVehicleStatusErrorMessage();
                                                  break;
                                              case NOTIFY_POSITION_OK:
                                                  onPositionOk();
                                                  break;
                                              default:
                                                  break;
                                          }
                                      }
                                  }));

        // Show or hide the new locate request button
        subscriptions.add(presenter.subscribeVehicleStatusUpdates()
                                  .subscribe(new Action1<Object>() {
                                      @Override
                                      public void call(Object visible) {
                                          // Unboxing a null Boolean throws NullPointerException at
                                          // the if below.
                                          updateLocateRequestButton((Boolean) visible);
                                      }

                                      public void updateLocateRequestButton(Boolean visible) {
                                          if (visible) {
                                              // show and hide are called only when the state
                                              // actually changes, so a repeated value leaves the
                                              // button as it is.
                                              if (!clickNewLocateRequest.isShown()) {
                                                  clickNewLocateRequest.show();
                                              }
                                          } else {
                                              if (clickNewLocateRequest.isShown()) {
                                                  clickNewLocateRequest.hide();
                                              }
                                          }
                                      }
                                  }));

        // Show or hide the locate car and navigate to car buttons
        subscriptions.add(presenter.observeDirectionAvailable()
                                  .subscribe(new Action1<Object>() {
                                      @Override
                                      public void call(Object visible) {
                                          updateLocateCarButtons((Boolean) visible);
                                      }

                                      public void updateLocateCarButtons(Boolean visible) {
                                          // Both buttons are shown or hidden together from the
                                          // same value.
                                          if (visible) {
                                              if (!clickLocateCar.isShown()) {
                                                  clickLocateCar.show();
                                              }
                                              if (!clickNavigateToCar.isShown()) {
                                                  clickNavigateToCar.show();
                                              }
                                          } else {
                                              if (clickLocateCar.isShown()) {
                                                  clickLocateCar.hide();
                                              }
                                              if (clickNavigateToCar.isShown()) {
                                                  clickNavigateToCar.hide();
                                              }
                                          }
                                      }
                                  }));

        //Launch route request
        subscriptions.add(presenter.observeUserLocation2()
                                  .subscribe(new Action1<Object>() {
                                      @Override
                                      public void call(Object o) {
                                          launchWalkingRoute((LatLng) o);
                                      }

                                      // If no map app can take the route, the listener shows the
                                      // error message it receives in an indefinite error snackbar.
                                      public void launchWalkingRoute(LatLng latLng) {
                                          navigationLauncher.startWalkingRoute(latLng,
                                                  new OnMapNotInstalledListener() {
                                                      @Override
                                                      public void onMapNotInstalled(final String
                                                                                            errorMessage) {
                                                          showIndefiniteMessage(errorMessage);
                                                      }
                                                  });
                                      }
                                  }));

        // Bind toggle to switch map layers
        subscriptions.add(presenter.observeRouteRequest()
                                  .subscribe(new Action1<Object>() {
                                      @Override
                                      public void call(Object o) {
                                          // The emitted value is only an event signal; its content
                                          // is never read.
                                          toggleMapType((Void) o);
                                      }

                                      public void toggleMapType(Void aVoid) {
                                          if (null == map) {
                                              return;
                                          }
                                          // Map types 1 and 2 swap with each other, and each swap
                                          // also sets the button to the other icon; any other type
                                          // leaves both map and icon unchanged.
                                          switch (map.getMapType()) {
                                              case 1:
                                                  clickSwitchMap.setImageResource(
                                                          AppResources.ResourceDrawable
                                                                  .ic_map_layer);
                                                  map.setMapType(2);
                                                  break;
                                              case 2:
                                                  clickSwitchMap.setImageResource(
                                                          AppResources.ResourceDrawable
                                                                  .ic_map_satellite);
                                                  map.setMapType(1);
                                                  break;
                                              default:
                                                  break;
                                          }
                                      }
                                  }, (Action1) new Action1<Object>() {
                                      @Override
                                      public void call(Object o) {
                                          handleError((Throwable) o);
                                      }

                                      public void handleError(Throwable throwable) {
                                          logger.warn("Unable to switch map", throwable);
                                      }
                                  }));

        // Show the markers
        subscriptions.add(presenter.observeVehicleMarkers()
                                  .subscribe(new Action1<Object>() {
                                      @Override
                                      public void call(Object o) {
                                          handleVehicleMarkers(
                                                  (Map<VehicleMarkerType, VehicleMarker>) o);
                                      }

                                      // Nothing from earlier emissions is kept: positions counts
                                      // the entries that have coordinates, and builder collects
                                      // them for the one-time zoom.
                                      public void handleVehicleMarkers(
                                              Map<VehicleMarkerType, VehicleMarker> routeData) {
                                          // redraw everything on every update
                                          map.clear();
                                          final List<VehicleLocation> positions = new ArrayList<>();
                                          LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                          for (Map.Entry<VehicleMarkerType,
                                                  VehicleMarker> entry : routeData.entrySet()) {
                                              VehicleLocation loc = entry.getValue().getPosition();
                                              // Entries missing latitude or longitude are skipped
                                              // entirely, so they add no marker, no bounds point
                                              // and nothing to positions.
                                              if (loc.lat != null && loc.lon != null) {
                                                  LatLng pos = new LatLng(loc.lat, loc.lon);
                                                  builder.include(pos);
                                                  // Only the CAR entry gets a drawn marker. Every
                                                  // other entry with coordinates only widens the
                                                  // bounds and counts toward the initial zoom. Map
                                                  // keys are unique, so at most one car marker exists
                                                  // after each update.
                                                  if (entry.getKey() == VehicleMarkerType.CAR) {
                                                      // the marker anchor is read from the resources
                                                      TypedValue floatValue = new TypedValue();
                                                      // Passing true resolves references, so the dimension
                                                      // may point at another resource; the same float
                                                      // anchors the icon both horizontally and vertically.
                                                      getResources().getValue(
                                                              AppResources.DimenResources.VEHICLE_FINDER_MAP_MARKER_ANCHOR,
                                                              floatValue, true);
                                                      float anchor = floatValue.getFloat();

                                                      // the heading is an integer if it is provided
                                                      float heading = loc.heading == null
                                                              ? getResources()
                                                              .getInteger(AppResources
                                                                                  .FindMateResourceIds.VEHICLE_FINDER_MAP_MARKER_ROTATION)
                                                              : loc.heading +
                                                                      getResources()
                                                                      .getInteger(AppResources
                                                                                          .FindMateResourceIds.VEHICLE_FINDER_MAP_MARKER_ROTATION);
                                                      // The rotation resource is an offset added to the
                                                      // vehicle heading, or used alone when no heading is
                                                      // given; for example, a heading of 90 with an offset
                                                      // of 10 gives 100. That angle rotates the marker
                                                      // and, through angleToUnitPoint, sets the pair used
                                                      // as the info window's anchor.
                                                      Pair<Float, Float> unitPoint =
                                                              AngleUtils
                                                                      .angleToUnitPoint(heading);
                                                      Marker marker = map.addMarker(
                                                              new MarkerOptions()
                                                                      .position(pos)
                                                                      .icon(BitmapDescriptorFactory
                                                                                    .fromBitmap(
                                                                                            BitmapUtils
                                                                                                    .drawableToBitmap(
                                                                                                    getContext(),
                                                                                                    AppResources.ResourceDrawable.ic_center_vehicle)))
                                                                      .anchor(anchor, anchor)
                                                                      .infoWindowAnchor(
                                                                              unitPoint.getLeft(),
                                                                              unitPoint.getRight())
                                                                      .rotation(heading));
                                                      // The info window is added only for a non-empty
                                                      // label: it uses a fixed title and the label as
                                                      // snippet, and it opens at once.
                                                      if (!StringUtils.isEmpty(
                                                              entry.getValue().getLabel())) {
                                                          marker.setTitle(getString(
                                                                  AppResources.StringResources
                                                                          .vehicle_finder_position_at));
                                                          marker.setSnippet(
                                                                  entry.getValue().getLabel());
                                                          marker.showInfoWindow();
                                                      }
                                                  }
                                                  // Every entry with coordinates is counted here, car
                                                  // or not.
                                                  positions.add(loc);
                                              }
                                          }

                                          // Runs only with at least two positions and only once.
                                          // With a map view 1000 px tall, the map gets 100 px
                                          // padding on its right edge only, and the camera keeps
                                          // 200 px around the bounds. The flag then blocks every
                                          // later fit.
                                          if (positions.size() > 1 && initialZoomPending) {
                                              // zoom once to fit all positions, padding relative
                                              // to the map view height
                                              int padding = (int) (mapView.getHeight() * 0.1f);
                                              map.setPadding(0, 0, padding, 0);
                                              int paddingCam = (int) (mapView.getHeight() * 0.2f);
                                              CameraUpdate update =
                                                      CameraUpdateFactory
                                                              .newLatLngBounds(builder.build(),
                                                                               paddingCam);
                                              map.animateCamera(update);
                                              initialZoomPending = false;
                                          }
                                      }
                                  }, (Action1) new Action1<Object>() {
                                      @Override
                                      public void call(Object o) {
                                          handleError((Throwable) o);
                                      }

                                      // Only logs; an error ends the stream, so no further marker
                                      // updates arrive on this subscription.
                                      public void handleError(Throwable throwable) {
                                          logger.warn("Unable to update google map with new data",
                                                      throwable);
                                      }
                                  }));

        // Move the camera to the vehicle position
        subscriptions.add(presenter.observeDestination()
                                  .subscribe(new Action1<Object>() {
                                      @Override
                                      public void call(Object o) {
                                          moveCameraTo((LatLng) o);
                                      }

                                      // A null position shows the unable-to-locate message instead
                                      // of moving; otherwise the camera animates to it at the zoom
                                      // level read from an integer resource.
                                      public void moveCameraTo(LatLng position) {
                                          if (map == null) {
                                              return;
                                          }
                                          if (position != null) {
                                              CameraUpdate cmu = CameraUpdateFactory.newLatLngZoom(
                                                      position, getResources()
                                                              .getInteger(AppResources
                                                                                  .FindMateResourceIds.map_default_zoom_level));
                                              map.animateCamera(cmu);
                                          } else {
                                              showUnableToLocateMessage();
                                          }
                                      }
                                  }, (Action1) new Action1<Object>() {
                                      @Override
                                      public void call(Object o) {
                                          handleError((Throwable) o);
                                      }

                                      // Only logs; after an error this subscription receives no
                                      // further positions.
                                      public void handleError(Throwable throwable) {
                                          logger.warn("Unable to locate vehicle", throwable);
                                      }
                                  }));

        // Show current position
        subscriptions.add(presenter.observeUserLocation()
                                  .subscribe(new Action1<Object>() {
                                      @Override
                                      public void call(Object o) {
                                          moveCameraTo((LatLng) o);
                                      }

                                      // Handled the same way as the destination stream, except
                                      // that an error here also shows the unable-to-locate
                                      // message.
                                      public void moveCameraTo(LatLng position) {
                                          if (map == null) {
                                              return;
                                          }
                                          if (position != null) {
                                              CameraUpdate cmu = CameraUpdateFactory.newLatLngZoom(
                                                      position, getResources()
                                                              .getInteger(AppResources
                                                                                  .FindMateResourceIds.map_default_zoom_level));
                                              map.animateCamera(cmu);

                                          } else {
                                              showUnableToLocateMessage();
                                          }
                                      }
                                  }, (Action1) new Action1<Object>() {
                                      @Override
                                      public void call(Object o) {
                                          handleError((Throwable) o);
                                      }

                                      public void handleError(Throwable throwable) {
                                          logger.warn("Unable to handle device position update",
                                                      throwable);
                                          showUnableToLocateMessage();
                                      }
                                  }));
    }

    /**
     * Warning snackbars for running or failing states are indefinite; the success message and the
     * enable-location-services hint use LENGTH_LONG instead.
     */
    private void showExecutingMessage() {
        showWarningSnackbar(getString(AppResources.StringResources.vehicle_finder_executing),
                            Snackbar.LENGTH_INDEFINITE);
    }

    private void showLocationServicesDisabledMessage() {
        showWarningSnackbar(getString(AppResources.StringResources.vehicle_finder_not_activated),
                            Snackbar.LENGTH_INDEFINITE);
    }

    private void showExecutionSuccessMessage() {
        showSuccessSnackbar(
                getString(AppResources.StringResources.remote_service_remote_execution_success),
                Snackbar.LENGTH_LONG);
    }

    private void showUseVehicleFinderMessage() {
        showWarningSnackbar(getString(AppResources.StringResources
                                              .vehicle_finder_gps_positioning_unknown_use_vehicle_finder),
                            Snackbar.LENGTH_INDEFINITE);
    }

    private void showVehicleTooFarMessage() {
        showWarningSnackbar(
                getString(AppResources.StringResources.vehicle_finder_gps_positioning_too_far_way),
                Snackbar.LENGTH_INDEFINITE);
    }

    private void showGpsRunningMessage() {
        showWarningSnackbar(getString(AppResources.StringResources
                                              .vehicle_finder_gps_positioning_running),
                            Snackbar.LENGTH_INDEFINITE);
    }

    private void showEnableLocationServicesMessage() {
        showWarningSnackbar(getString(AppResources.StringResources
                                              .vehicle_finder_please_enable_location_services),
                            Snackbar.LENGTH_LONG);
    }

    private void showPositionUnknownMessage() {
        showWarningSnackbar(
                getString(AppResources.StringResources.vehicle_finder_position_unknown),
                Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * Goes through showMessage, so it uses the error style with LENGTH_LONG rather than the
     * warning style.
     */
    private void showUnableToLocateMessage() {
        showMessage(getString(AppResources.StringResources
                                      .vehicle_finder_unable_to_locate_your_position));
    }

    private void showMessage(String message) {
        showSnackbar(message, Snackbar.LENGTH_LONG);
    }

    private void showVehicleStatusErrorMessage() {
        showWarningSnackbar(getString(AppResources.StringResources.remote_service_error_unknown),
                            Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * NOTIFY_POSITION_OK only clears the current message; it shows nothing of its own.
     */
    private void onPositionOk() {
        dismissSnackbar();
    }

    /**
     * The getView check skips the snackbar once the view is gone, because subscriptions live until
     * onDetach and can still emit after onDestroyView. Otherwise the new snackbar, anchored on
     * mapView, replaces the stored one without dismissing it.
     */
    private void showSnackbar(@NonNull String message, int duration) {
        if (getView() != null) {
            snackbar = SnackbarUtils.makeError(mapView, message, duration);
            snackbar.show();
        }
    }

    /**
     * Same as showSnackbar, but with the warning style from SnackbarUtils.make.
     */
    private void showWarningSnackbar(@NonNull String message, int duration) {
        if (getView() != null) {
            snackbar = SnackbarUtils.make(mapView, message, duration);
            snackbar.show();
        }
    }

    /**
     * Same as showSnackbar, but with the success style.
     */
    private void showSuccessSnackbar(@NonNull String message, int duration) {
        if (getView() != null) {
            snackbar = SnackbarUtils.makeSuccess(mapView, message, duration);
            snackbar.show();
        }
    }

    /**
     * Only closes the snackbar still referenced and shown; a null field means none has been shown
     * yet.
     */
    private void dismissSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * Error style and indefinite; used for the message from the map-not-installed listener.
     */
    private void showIndefiniteMessage(String message) {
        showSnackbar(message, Snackbar.LENGTH_INDEFINITE);
    }
}
