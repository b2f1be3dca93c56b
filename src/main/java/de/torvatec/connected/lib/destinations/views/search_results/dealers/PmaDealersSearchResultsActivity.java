/*
 * Shows dealer search results as map markers plus a list, and turns presenter events into
 * navigation to other screens. onCreate injects the presenter and the subscription container,
 * binds views, attaches the list adapter, subscribes to the navigation, selection and go-now
 * streams, starts the map, and only then initialises the presenter. Dealers are drawn from
 * onMapReady, so markers wait until the map exists. The loading-state subscription follows resume
 * and pause, while the other subscriptions live in the composite until onDestroy; map lifecycle
 * calls are forwarded to the MapView.
 */
package de.torvatec.connected.lib.destinations.views.search_results.dealers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmeto.api.common.OnVelmeToReadyCallback;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.model.MarkerOptions;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.util.BitmapUtils;
import de.torvatec.connected.lib.common.util.ResourceUtils;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.destinations.presenter.DestinationsPresenter;
import de.torvatec.connected.lib.destinations.views.DestinationSelectListener;
import de.torvatec.connected.lib.destinations.views.details.PmaDealerDetailsActivity;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsSearchResultsActivity;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.routing.DealersDestination;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class PmaDealersSearchResultsActivity extends AuthenticatedActivity implements OnVelmeToReadyCallback,
        DestinationSelectListener {

    /**
     * Injected in onCreate and also handed to the list adapter, so the activity and the adapter
     * observe the same presenter.
     */
    DestinationsPresenter presenter;
    CompositeSubscription subscriptions;
    /**
     * Null until onMapReady, which sets it before any dealers are drawn.
     */
    private VelmeTo map;
    @BindView(R.id.pma_dealers_search_results_container)
    ViewGroup resultsContainer;
    @BindView(R.id.pma_dealers_empty_state_view)
    EmptyStateView emptyState;
    @BindView(R.id.pma_dealers_map)
    MapView mapView;
    @BindView(R.id.pma_dealers_recycler_view)
    RecyclerView pmaDealersRecyclerView;
    /**
     * Kept apart from the composite because a new one is created on every resume and ended on
     * every pause.
     */
    private Subscription loadingSubscription;
    private LoadingDialog loadingDialog;

    public static Intent createIntent(final Context context) {
        return new Intent(context, PmaDealersSearchResultsActivity.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pma_dealers_search_results);
        // Injection must come first: setupRecyclerView and subscribeToEvents read presenter and
        // subscriptions, which are null before it.
        ConnectedApplication.getInstance()
                .createPmaDealersComponent()
                .inject(this);
        // Binding must come before setupRecyclerView and initMapView, which use the bound
        // RecyclerView and MapView.
        ButterKnife.bind(this);
        loadingDialog = LoadingDialog.newInstance(getString(R.string.loading), true);
        setupRecyclerView();
        subscribeToEvents();
        initMapView(savedInstanceState);
        // Called only after the subscriptions above exist, so the presenter's streams already have
        // subscribers when it starts.
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // A fresh loading subscription on each resume, matched by the unsubscribe in onPause, so
        // dialog updates arrive only between resume and pause.
        subscribeToLoadingState();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        // Skips the call when there was no subscription or it has already ended.
        if (loadingSubscription != null && !loadingSubscription.isUnsubscribed()) {
            loadingSubscription.unsubscribe();
        }
        loadingDialog.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Streams are detached before the presenter is deinitialised. releasePmaDealersComponent
        // is the counterpart of the create call in onCreate.
        subscriptions.unsubscribe();
        presenter.deinit();
        mapView.onDestroy();
        ConnectedApplication.getInstance()
                .releasePmaDealersComponent();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onMapReady(final VelmeTo map) {
        // The field is set before subscribeToDealers because its subscriber draws onto this map.
        this.map = map;
        subscribeToDealers();
    }

    private void setupRecyclerView() {
        // The adapter subscribes to the presenter's destinations itself; the activity only
        // supplies the shared presenter.
        pmaDealersRecyclerView.setAdapter(new PmaDealersSearchResultsListAdapter(presenter));
    }

    private void initMapView(final Bundle savedInstanceState) {
        // MapView needs its onCreate before the asynchronous map request; the ready map comes back
        // through onMapReady on this activity.
        mapView.onCreate(savedInstanceState);
        mapView.getVelmeToAsync(this);
    }

    private void subscribeToDealers() {
        // Each emitted list is cast from the raw Object and drawn. The subscription is held in the
        // composite so that onDestroy ends it.
        subscriptions.add(presenter.getDestinations()
                .subscribe(new Action1() {
                    @Override
                    public void call(final Object o) {
                        final List<LocationInfo> dealers = (List<LocationInfo>) o;
                        showDealers(dealers);
                    }

                    public void showDealers(final List<LocationInfo> dealers) {
                        showDealersOnMap(map, dealers);
                    }
                }));
    }

    /**
     * For a non-empty list, adds one marker per dealer that has coordinates, widens a bounds
     * builder with each one, then moves the camera and shows the map and the list. An empty list
     * hides the results container and shows the empty state instead.
     */
    private void showDealersOnMap(final VelmeTo map, final List<LocationInfo> dealers) {
        if (dealers.size() > 0) {
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (final LocationInfo dealer : dealers) {
                final LatLng coordinates = dealer.getCoordinates();
                // Dealers without coordinates get no marker and do not widen the bounds.
                if (coordinates != null) {
                    builder.include(coordinates);
                    // Each marker shows the dealer's address as its title and the city as its
                    // snippet, with anchor offsets read from dimension resources.
                    map.addMarker(new MarkerOptions().position(coordinates)
                            .anchor(ResourceUtils.getFloatResource(this, R.dimen.map_marker_anchor_u),
                                    ResourceUtils.getFloatResource(this, R.dimen.map_marker_anchor_v))
                            .title(dealer.getAddress())
                            .snippet(dealer.getCity())
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.drawableToBitmap(this,
                                    R.drawable.ic_map_marker))));
                }
            }
            // The choice counts every dealer in the list, including those without coordinates.
            // With three dealers the camera fits the bounds with padding 120; with exactly one it
            // centres on that point at zoom 11.
            map.moveCamera(dealers.size() > 1
                    ? CameraUpdateFactory.newLatLngBounds(builder.build(), 120)
                    : CameraUpdateFactory.newLatLngZoom(builder.build()
                    .getCenter(), 11f));
            // The my-location layer is turned on only when fine location permission is already
            // granted; no permission is requested here.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);
            }
            mapView.setVisibility(View.VISIBLE);
            pmaDealersRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // Empty result: the results container is hidden and the empty state view is shown in
            // its place.
            resultsContainer.setVisibility(View.GONE);
            emptyState.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers the navigation, selection and go-now streams in the composite; each subscriber
     * casts the raw Object to the type its handler expects.
     */
    private void subscribeToEvents() {
        subscriptions.add(presenter.getScreenNavigation()
                .subscribe(new Action1() {
                    @Override
                    public void call(final Object destination) {
                        // Forwards to the activity's handleRoute, which rejects any route other
                        // than the all-dealers screen.
                        handleRoute((DealersDestination) destination);
                    }

                    public void handleRoute(final DealersDestination route) {
                        PmaDealersSearchResultsActivity.this.handleRoute(route);
                    }
                }));
        subscriptions.add(presenter.getDestinationSelections()
                .subscribe(new Action1() {
                    @Override
                    public void call(final Object o) {
                        // Delegates to the activity's onDestinationSelected, which opens the
                        // dealer details screen.
                        final LocationInfo destinationName = (LocationInfo) o;
                        onDestinationSelected(destinationName);
                    }

                    public void onDestinationSelected(final LocationInfo locationInfo) {
                        PmaDealersSearchResultsActivity.this.onDestinationSelected(locationInfo);
                    }
                }));
        subscriptions.add(presenter.getGoNowEvents()
                .subscribe(new Action1() {
                    @Override
                    public void call(final Object o) {
                        // The event value is a trip id, passed on to the current-trip screen.
                        final String tripId = (String) o;
                        openCurrentTrip(tripId);
                    }

                    public void openCurrentTrip(final String tripId) {
                        startActivity(CurrentTripActivity.createIntent(PmaDealersSearchResultsActivity.this, tripId));
                    }
                }));
    }

    /**
     * Overwrites loadingSubscription without ending the previous one, so it relies on onPause
     * having unsubscribed it.
     */
    private void subscribeToLoadingState() {
        loadingSubscription = presenter.getLoadingState()
                .subscribe(new Action1() {
                    @Override
                    public void call(final Object o) {
                        final LoadingState state = (LoadingState) o;
                        handleLoadingState(state);
                    }

                    public void handleLoadingState(final LoadingState loadingState) {
                        switch (loadingState) {
                            case INIT_LOADING:
                                // The single dialog instance created in onCreate is shown under a
                                // fixed tag.
                                loadingDialog.show(getSupportFragmentManager(),
                                        "PmaDealersResults");
                                break;
                            case LOADING_COMPLETED:
                                // Dismiss is skipped when the dialog is not added, so a completion
                                // without a prior show does nothing.
                                if (loadingDialog.isAdded()) {
                                    loadingDialog.dismiss();
                                }
                                break;
                            case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                                // On error the dialog stays open and shows the message instead of
                                // being dismissed.
                                loadingDialog.showErrorMessage(
                                        getString(R.string.something_went_wrong_please_try_again));
                                break;
                            default:
                                // Any other state ends in this exception.
                                throw new IllegalArgumentException("Invalid loading state");
                        }
                    }
                });
    }

    /**
     * Handles only the all-dealers route, opening the nearby-destinations results with the dealers
     * type; any other value throws.
     */
    private void handleRoute(final DealersDestination route) {
        switch (route) {
            case ALL_DEALERS_SCREEN:
                startActivity(NearbyDestinationsSearchResultsActivity.createIntent(this, DestinationType.DEALERS));
                return;
            default:
                throw new IllegalArgumentException("Invalid route");
        }
    }

    /**
     * Serves both the DestinationSelectListener contract and the selection stream; the details
     * screen receives the dealer's name, trip details and route.
     */
    @Override
    public void onDestinationSelected(final LocationInfo destination) {
        startActivity(PmaDealerDetailsActivity.createIntent(this,
                destination.getName(),
                destination.getTripDetails(),
                destination.getRoute()));
    }
}
