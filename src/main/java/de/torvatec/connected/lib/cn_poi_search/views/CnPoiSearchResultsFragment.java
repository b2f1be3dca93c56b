/*
 * Shows full search results as numbered map markers above a sliding list panel. newInstance stores
 * the keyword and results in arguments, and onCreateView reads them to fill the search bar, title
 * and list. onViewCreated waits on mapReadyRelay, so markers are drawn only after onMapReady has
 * supplied the map. Markers are numbered by list position, the camera is fitted to their bounds,
 * and tapping one pans the camera so the marker sits higher on screen. Selected ids from the
 * presenter open destination details, and either search bar action finishes the hosting activity.
 */
package de.torvatec.connected.lib.cn_poi_search.views;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdate;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.cn_poi_search.data.DestinationTip;
import de.torvatec.connected.lib.cn_poi_search.adapters.DestinationListAdapter;
import de.torvatec.connected.lib.cn_poi_search.presenter.PoiSearchView;
import de.torvatec.connected.lib.cn_poi_search.widgets.DestinationSearchResultBar;
import de.torvatec.connected.lib.common.util.BitmapUtils;
import de.torvatec.connected.lib.common.util.ResourceUtils;
import de.torvatec.connected.lib.common.widgets.map.BaseFragment;
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import de.torvatec.connected.lib.destinations.views.details.DestinationDetailsActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class CnPoiSearchResultsFragment extends BaseFragment {
    @BindView(de.torvatec.connected.lib.R.id.search_results_map)
    MapView mapView;

    @BindView(de.torvatec.connected.lib.R.id.destination_search_result_bar)
    DestinationSearchResultBar destinationSearchResultBar;

    @BindView(de.torvatec.connected.lib.R.id.destination_search_result_list)
    RecyclerView searchResultRecyclerView;

    @BindView(de.torvatec.connected.lib.R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPanelLayout;

    @BindView(de.torvatec.connected.lib.R.id.toolbar)
    LinearLayout toolbar;

    @BindView(de.torvatec.connected.lib.R.id.title)
    TextView titleTextView;

    @Inject
    PoiSearchView presenter;

    @Inject
    rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Signals that the map is available. As a BehaviorRelay it replays the signal, so markers are
     * drawn whether the map becomes ready before or after showResultMarkers subscribes.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Void> mapReadyRelay = com.jakewharton.rxrelay.BehaviorRelay.create();

    /**
     * Null until onMapReady. Only code that runs after the ready signal touches it.
     */
    private VelmeTo map;

    /**
     * Filled from arguments in setupResultList and read again when markers are drawn, so the list
     * and the markers share one order.
     */
    private ArrayList<DestinationTip> results;

    public static CnPoiSearchResultsFragment newInstance(
            String keyword, ArrayList<DestinationTip> results) {

        Bundle args = new Bundle();
        CnPoiSearchResultsFragment fragment = new CnPoiSearchResultsFragment();

        args.putString("keyword", keyword);
        // These keys must match those read in setupSearchBar and setupResultList.
        args.putParcelableArrayList("data_list", results);

        fragment.setArguments(args);

        return fragment;
    }

    public CnPoiSearchResultsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injects the presenter and subscriptions before any view setup uses them.
        ConnectedApplication.getInstance().createCnPoiSearchComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(
                AppResources.LayoutIds.fragment_destination_search_results, container, false);

        // Views must be bound before the setup methods below touch them.
        ButterKnife.bind(this, view);

        setupSearchBar();
        setupResultList();
        setupSlidingPanel();

        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Subscribes now but draws only when the map is ready. By this point setupResultList has
        // already filled results.
        showResultMarkers();

        observeDetailsRequests();
    }

    @Override
    public void onDestroy() {
        // Ends the presenter and subscriptions before releasing the component that supplied them.
        presenter.deinit();
        subscriptions.unsubscribe();

        ConnectedApplication.getInstance().releaseCnPoiSearchComponent();

        super.onDestroy();
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    @Override
    public void onMapReady(VelmeTo velmeTo) {
        // The map is stored before signalling, because the marker code reads this field as soon as
        // the relay emits.
        this.map = velmeTo;

        mapReadyRelay.call(null);
    }

    private void setupSearchBar() {
        String keyword = getArguments().getString("keyword");

        destinationSearchResultBar.setKeyword(keyword);
        titleTextView.setText(keyword);

        destinationSearchResultBar.setOnDestinationSearchBarActionListener(
                new DestinationSearchResultBar.OnDestinationSearchResultBarActionListener() {
                    @Override
                    public void onBackClicked() {
                        // Back and tapping the keyword both finish the hosting activity.
                        closeFragment();
                    }

                    @Override
                    public void onKeywordClicked() {
                        closeFragment();
                    }
                });
    }

    private void setupSlidingPanel() {
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Fades the toolbar in over the last 10% of the slide
                if (slideOffset > 0.9) {
                    toolbar.setVisibility(View.VISIBLE);
                    // Alpha rises linearly from 0 to 1. An offset of 0.95 gives 0.5, and a fully
                    // expanded panel at 1.0 gives 1.0; at or below 0.9 the toolbar is gone.
                    toolbar.setAlpha((float) (slideOffset - 0.9) * 10);
                } else {
                    toolbar.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState previousState,
                    SlidingUpPanelLayout.PanelState newState) { }
        });

        slidingUpPanelLayout.setCoveredFadeColor(0xFFFFFF);
        // The panel starts anchored at the halfway point of its slide range.
        slidingUpPanelLayout.setAnchorPoint(0.5f);
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

    }

    private void setupResultList() {
        // The adapter receives the same list that the markers are drawn from.
        results = getArguments().getParcelableArrayList("data_list");

        DestinationListAdapter adapter = new DestinationListAdapter(
                presenter, subscriptions, false);

        adapter.setTips(results);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);

        searchResultRecyclerView.setLayoutManager(layoutManager);
        searchResultRecyclerView.setHasFixedSize(true);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                getContext(), DividerItemDecoration.VERTICAL);
        searchResultRecyclerView.addItemDecoration(mDividerItemDecoration);

        searchResultRecyclerView.setAdapter(adapter);
    }

    private void observeDetailsRequests() {
        subscriptions.add(
                presenter.getSelectedId()
                        .subscribe(new rx.functions.Action1() {
                            // Because getSelectedId is a BehaviorRelay, subscribing also delivers
                            // the last selected id if one was emitted earlier, which opens details
                            // at once.
                            @Override
                            public void call(Object o) {
                                openDetails((String) o);
                            }

                            public void openDetails(String id) {
                                startActivity(
                                        DestinationDetailsActivity
                                                .createIntent(getContext(), id));
                            }
                        }));
    }

    private void showResultMarkers() {
        mapReadyRelay.take(1).subscribe(
                new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        addMarkers((Void) o);
                    }

                    public void addMarkers(Void aVoid) {
                        // Clearing first removes any markers from an earlier draw on this map.
                        map.clear();

                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        int index = 0;
                        for (DestinationTip poi : results) {
                            // The counter advances for every result, including ones without a
                            // position, so marker numbers match list positions. If the 2nd of
                            // three results has no point, the markers read 1 and 3.
                            index++;

                            LatLng position = poi.getTipPoint();
                            if (position != null) {
                                // Only results with a position widen the bounds. Each marker's
                                // left text padding is the dimension in pixels divided by the
                                // screen density; for example, 24 px at density 2 gives 12.
                                builder.include(position);

                                // Numbered marker for each result
                                map.addMarker(new MarkerOptions()
                                        .position(position)
                                        .anchor(ResourceUtils.getFloatResource(
                                                getContext(), AppResources.dimen.map_marker_anchor_u),
                                                ResourceUtils.getFloatResource(
                                                        getContext(), AppResources.dimen.map_marker_anchor_v))
                                        .icon(BitmapDescriptorFactory.fromBitmap(
                                                BitmapUtils.drawTextOnDrawable(
                                                        getContext(),
                                                        AppResources.drawable.ic_place,
                                                        String.valueOf(index),
                                                        getResources().getColor(
                                                                AppResources.Colors.destinationSearchPlaceNumberTextColor),
                                                        12,
                                                        (int) (getResources().getDimension(
                                                                AppResources.dimen.destination_searched_map_place_number_padding_left) /
                                                                getResources().getDisplayMetrics().density),
                                                        -4)))
                                        .title(poi.getName()));
                            }
                        }

                        // Fits the camera so every included point is visible, with 120 of padding
                        // around the bounds.
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                                builder.build(), 120);

                        map.moveCamera(cameraUpdate);

                        // The map toolbar, my-location button, rotation, tilt and compass are
                        // switched off for this results view.
                        map.getUiSettings().setMapToolbarEnabled(false);
                        map.getUiSettings().setMyLocationButtonEnabled(false);
                        map.getUiSettings().setRotateGesturesEnabled(false);
                        map.getUiSettings().setTiltGesturesEnabled(false);
                        map.getUiSettings().setCompassEnabled(false);

                        map.setOnMarkerClickListener(
                                new VelmeTo.OnMarkerClickListener() {
                                    @Override
                                    public boolean onMarkerClick(Marker marker) {
                                        // Returning true marks the click as handled once the
                                        // camera has been moved.
                                        moveCameraToMarker(marker.getPosition(), true);

                                        return true;
                                    }
                                });
                    }
                });
    }

    private void moveCameraToMarker(LatLng markerLocation, boolean animate) {
        // The top of the sliding layout serves as the panel height. When it is 0 or less, the
        // camera is not moved.
        int panelHeight = slidingUpPanelLayout.getTop();

        if (panelHeight > 0) {
            Point centerPoint = map.getProjection().toScreenLocation(markerLocation);

            int mapHeight = getMapView().getBottom();

            // Takes half the gap between the map bottom and the panel top. With a map bottom of
            // 1600 and a top of 400, the offset is 600.
            int leftOffset = (mapHeight - panelHeight) / 2;

            // Screen y grows downward, so looking at a point 600 px below the marker places the
            // marker 600 px above the new center.
            Point cameraLookPoint = new Point(centerPoint.x, centerPoint.y + leftOffset);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(
                    map.getProjection().fromScreenLocation(cameraLookPoint));

            if (animate) {
                // Animated moves take 150 ms, and the null argument means no completion callback.
                map.animateCamera(cameraUpdate, 150L, null);
            } else {
                map.moveCamera(cameraUpdate);
            }
        }
    }

    private void closeFragment() {
        // getActivity is null once the fragment is detached, and then nothing is finished.
        Activity activity = getActivity();

        if (activity != null) {
            activity.finish();
        }
    }
}
