/*
 * Shows the view model's nearby destinations as markers on a map, using a host that implements
 * DestinationSelectListener and ViewModelProvider. When the map is ready, it subscribes to the
 * selected location, which goes to the host listener, and to the locations list. Each non-empty
 * list redraws all markers, fits the camera around them, sets up the map UI and click handling,
 * and schedules the center-location button to appear. Tapping a marker's info window looks up its
 * LocationInfo in a marker map and selects it in the view model. Subscriptions are unsubscribed on
 * detach.
 */
package de.torvatec.connected.lib.destinations.views.search_results;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.common.util.BitmapUtils;
import de.torvatec.connected.lib.common.util.ResourceUtils;
import de.torvatec.connected.lib.common.widgets.map.BaseFragment;
import de.torvatec.connected.lib.destinations.screen.DestinationsContract;
import de.torvatec.connected.lib.destinations.views.DestinationSelectListener;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.location.trip.LocationInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows the nearby destinations as markers on a map.
 */
public class NearbyDestinationsMapResultsFragment extends BaseFragment {

    /**
     * Bound in onCreateView and returned by getMapView.
     */
    @BindView(R2.id.map_view_nearby_destinations)
    MapView mapView;

    @BindView(R2.id.centerUserLocationFab)
    FloatingActionButton centerUserLocationFab;

    /**
     * Supplies the last known position that the center button animates to.
     */
    @Inject
    LocationRegionProvider locationProvider;

    @Inject
    CompositeSubscription subscriptions;

    private DestinationSelectListener listener;

    private ViewModelProvider viewModelProvider;
    /**
     * Maps each drawn marker back to its location for info window clicks. It is rebuilt together
     * with the map's markers in addMarkers.
     */
    private Map<Marker, LocationInfo> markerDestinations = new HashMap<>();

    private VelmeTo.OnInfoWindowClickListener infoWindowClickListener = new VelmeTo.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {
            // The lookup depends on markerDestinations having been rebuilt alongside the markers
            // currently on the map.
            LocationInfo locationInfo = markerDestinations.get(marker);
            viewModelProvider.getViewModel().selectLocation(locationInfo);
        }
    };

    public static NearbyDestinationsMapResultsFragment newInstance() {
        return new NearbyDestinationsMapResultsFragment();
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public NearbyDestinationsMapResultsFragment() {
        //required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills locationProvider and subscriptions before any view or map callback uses them.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        try {
            listener = (DestinationSelectListener) context;
            viewModelProvider = (ViewModelProvider) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implementOnDestinationListener and " +
                    "NearbyDestinationsMapResultsFragment.ViewModelProvider interfaces");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_destinations_map_results, container, false);
        // Views are bound before the superclass call, so mapView is already set if getMapView is
        // reached during that call.
        ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDetach() {
        // Only teardown point for these subscriptions. Nothing removes them when the view is
        // destroyed.
        subscriptions.unsubscribe();
        super.onDetach();
    }

    @Override
    public void onMapReady(@NonNull final VelmeTo map) {
        // Adds a new selection subscription each time the map becomes ready.
        subscribeToSelection();
        // Each emitted list redraws the markers. The final map parameter is captured by the
        // callbacks.
        subscriptions.add(viewModelProvider.getViewModel().getLocations()
                .subscribe(new Action1<List<LocationInfo>>() {
                    @Override
                    public void call(final List<LocationInfo> locations) {
                        onDestinationsLoaded(locations);
                    }

                    private void onDestinationsLoaded(List<LocationInfo> locations) {
                        //show the markers, then the FAB after a delay
                        showDestinations(map, locations);
                        scheduleCenterFabShow();
                    }
                }));
    }

    @Override
    public MapView getMapView() {
        return this.mapView;
    }

    private void scheduleCenterFabShow() {
        // Posts to the main looper so the FAB is shown on the UI thread after a delay taken from
        // an integer resource. A show is scheduled for every emitted list, including empty ones.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                centerUserLocationFab.show();
            }
        }, getResources().getInteger(R.integer.FAB_SHOW_DELAY));
    }

    private void showDestinations(@NonNull final VelmeTo map, final List<LocationInfo> locations) {
        // An empty list changes nothing, so markers from a previous list stay on the map.
        if (locations.size() > 0) {
            addMarkers(map, locations);
            // The map toolbar and built-in my-location button are turned off, leaving centering to
            // the FAB.
            map.getUiSettings().setMapToolbarEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            enableMyLocation(map);
            // The info window listener and FAB click handler are set again for each non-empty
            // list, replacing the previous ones.
            map.setOnInfoWindowClickListener(infoWindowClickListener);
            centerUserLocationFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When no fix is known this is null and the tap does nothing. Otherwise the
                    // camera moves there at the current zoom.
                    LatLng lastKnownLocation = locationProvider.lastKnownLocation();
                    if (lastKnownLocation != null) {
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(lastKnownLocation,
                                map.getCameraPosition().zoom));
                    }
                }
            });
        }
    }

    private void addMarkers(VelmeTo map, List<LocationInfo> locations) {
        // The map and the lookup are cleared together so the lookup keys match only the current
        // markers.
        map.clear();
        markerDestinations.clear();
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LocationInfo locationInfo : locations) {
            LatLng coordinates = locationInfo.getCoordinates();
            // Locations without coordinates are skipped entirely, getting no marker and no part in
            // the bounds.
            if (coordinates != null) {
                builder.include(coordinates);
                //noinspection MissingPermission
                Marker marker = map.addMarker(new MarkerOptions()
                        .position(coordinates)
                        .title(locationInfo.getAddress())
                        .icon(BitmapDescriptorFactory.fromBitmap(
                                BitmapUtils.drawableToBitmap(getContext(), R.drawable.ic_map_marker)))
                        .anchor(ResourceUtils.getFloatResource(getContext(), R.dimen.map_marker_anchor_u),
                                ResourceUtils.getFloatResource(getContext(), R.dimen.map_marker_anchor_v))
                        .snippet(locationInfo.getCity()));
                // Keyed by the Marker object that addMarker returned.
                markerDestinations.put(marker, locationInfo);
            }
        }
        //center map to all locations
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 120));
    }

    private void enableMyLocation(@NonNull VelmeTo map) {
        // The my-location layer is enabled only when fine location permission is granted.
        // Otherwise it is silently left off.
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }
    }


    private void subscribeToSelection() {
        // Each emitted selected location is forwarded to the host's listener.
        subscriptions.add(viewModelProvider.getViewModel().getSelectedLocation().subscribe(new Action1<LocationInfo>() {
            @Override
            public void call(LocationInfo locationInfo) {
                showSelectedDestination(locationInfo);
            }

            private void showSelectedDestination(LocationInfo locationInfo) {
                listener.onDestinationSelected(locationInfo);
            }
        }));
    }

    /**
     * The host context must implement this. onAttach casts the context to it.
     */
    public interface ViewModelProvider {
        DestinationsContract getViewModel();
    }
}
