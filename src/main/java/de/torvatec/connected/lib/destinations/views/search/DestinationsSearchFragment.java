/*
 * Runs the destinations search screen: a tabbed pager, a horizontally snapping strip of
 * quick-search categories and a button for a free-text place search. onCreate injects the
 * dependencies and initialises the search presenter, onCreateView binds the views and subscribes
 * to the presenter's streams, and onDestroy undoes these steps. A button click goes to the
 * presenter, which answers on its search-route stream; the fragment then opens a China-flavor POI
 * search screen or a place autocomplete overlay. Picker and autocomplete results come back through
 * onActivityResult and go to the presenter, whose place-name stream opens the details screen and
 * whose no-result stream shows an error snackbar.
 */
package de.torvatec.connected.lib.destinations.views.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysalio.connected.AppType;
import com.velmeto.api.maps.model.LatLng;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLngBounds;

import dagger.Lazy;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.cn_poi_search.views.CnPoiSearchActivity;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarBuilder;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.destinations.route.RouteTypeMapper;
import de.torvatec.connected.lib.destinations.search.DestinationSearchView;
import de.torvatec.connected.lib.destinations.views.DestinationsPagerAdapter;
import de.torvatec.connected.lib.destinations.views.details.DestinationDetailsActivity;
import de.torvatec.connected.lib.destinations.views.quick_search.QuickSearchClickListener;
import de.torvatec.connected.lib.destinations.views.quick_search.QuickSearchDestinationsAdapter;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsSearchResultsActivity;
import de.torvatec.connected.lib.destinations.views.search_results.dealers.PmaDealersSearchResultsActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerFragment;
import de.torvatec.connected.lib.routing.GenericSearchRoute;
import de.torvatec.connected.lib.routing.SearchRoute;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment providing search capabilities to user. Users can do a generic search or use
 * quick search for specific categories.
 */
public class DestinationsSearchFragment extends NavigationDrawerFragment
        implements QuickSearchClickListener {

    /**
     * Request codes passed to startActivityForResult; they must differ so onActivityResult can
     * tell a place picker result from a bounded autocomplete result.
     */
    private static final int PLACE_PICKER_REQUEST_CODE = 1001;
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE_BOUNDED = 1002;

    @BindView(AppResources.IdRes.destinations_toolbar)
    Toolbar toolbar;
    @BindView(AppResources.IdRes.toolbar_title)
    TextView toolbarTitle;
    @BindView(AppResources.IdRes.destinations_tab_layout)
    TabLayout tabLayout;
    @BindView(AppResources.IdRes.quick_search_destinations_recycler_view)
    RecyclerView quickSearchRecyclerView;
    @BindView(AppResources.IdRes.destination_generic_search_button)
    FloatingActionButton genericSearchButton;
    @BindView(AppResources.IdRes.destinations_view_pager)
    ViewPager viewPager;

    /**
     * Both presenters are Lazy: the instance is created on the first get() and the same one is
     * returned afterwards, so every get() below reaches one shared presenter.
     */
    Lazy<RouteTypeMapper> quickSearchPresenter;
    Lazy<DestinationSearchView> searchPresenter;

    /**
     * Holds the presenter stream subscriptions; it is assigned at injection and only cleared or
     * unsubscribed by this class.
     */
    CompositeSubscription subscriptions;

    /**
     * Handles the generic search button clicks.
     */
    @OnClick(AppResources.IdRes.destination_generic_search_button)
    public void genericSearch() {
        // The presenter replies on its search-route stream, which subscribeToEvents turns into the
        // actual search screen.
        searchPresenter.get().onSearchRouteClicked();
    }

    /**
     * Creates an fragments instance.
     *
     * @return {@link DestinationsSearchFragment} which has default params.
     */
    public static DestinationsSearchFragment newInstance() {
        // Carries no arguments; the empty bundle only gives the fragment an arguments object.
        Bundle bundle = new Bundle();
        DestinationsSearchFragment fragment = new DestinationsSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Toolbar provideToolbar() {
        return toolbar;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before init(), because searchPresenter is null until the component
        // fills it.
        ConnectedApplication.getInstance().createDestinationsSearchComponent().inject(this);
        searchPresenter.get().init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results for the two request codes are forwarded, so a cancelled picker or
        // autocomplete does nothing.
        if (PLACE_PICKER_REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            Place place = PlacePicker.getPlace(getActivity(), data);
            searchPresenter.get().onPlaceSelected(place);
        } else if (PLACE_AUTOCOMPLETE_REQUEST_CODE_BOUNDED == requestCode && resultCode == Activity.RESULT_OK) {
            Place place = PlaceAutocomplete.getPlace(getActivity(), data);
            searchPresenter.get().onPlaceSelected(place);
        } else if (PlaceAutocomplete.RESULT_ERROR == resultCode) {
            showErrorSnackbar();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutIds.fragment_destinations, container, false);
        ButterKnife.bind(this, view);

        // The setup calls use the views bound just above, so bind must come first.
        subscribeToEvents();
        setupViewPager();
        setupQuickSearch();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarTitle.setText(getString(AppResources.StringResources.navigation_drawer_destinations));
    }

    @Override
    public void onDestroy() {
        // Streams are stopped first so no presenter event reaches the fragment while it is torn
        // down, then the component is released and the presenter de-initialised.
        subscriptions.unsubscribe();
        ConnectedApplication.getInstance().releaseDestinationsSearchComponent();
        searchPresenter.get().deinit();
        super.onDestroy();
    }

    @Override
    public void onQuickSearchSelected(SearchRoute searchRoute) {
        handleRoute(searchRoute);
    }

    /**
     * Method to initialize viewPager which is pretty straightforward.
     */
    public void setupViewPager() {
        // Registers the fragment for options-menu callbacks before the pager is wired.
        setHasOptionsMenu(true);
        DestinationsPagerAdapter pagerAdapter = new DestinationsPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(pagerAdapter);
        // Links the tabs to the pager so they follow the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Method performs the initialisation of the views related to quick destinations search.
     */
    private void setupQuickSearch() {
        // The PagerSnapHelper makes the horizontal list come to rest on one quick-search item per
        // fling, like a pager.
        SnapHelper snapHelper = new PagerSnapHelper();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        quickSearchRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the shared RouteTypeMapper and this fragment as click listener, so taps
        // come back through onQuickSearchSelected.
        quickSearchRecyclerView.setAdapter(new QuickSearchDestinationsAdapter(quickSearchPresenter.get(), this));
        snapHelper.attachToRecyclerView(quickSearchRecyclerView);
    }

    /**
     * Method subscribes to RxJava events containing the user actions.
     */
    private void subscribeToEvents() {
        // Clearing first keeps a recreated view from adding a second set of subscriptions to the
        // same composite.
        subscriptions.clear();
        subscriptions.add(searchPresenter.get()
                .getSearchRoute()
                .subscribe(new Action1<GenericSearchRoute>() {
                    @Override
                    public void call(GenericSearchRoute genericSearchRoute) {
                        handleSearchEvent(genericSearchRoute);
                    }

                    public void handleSearchEvent(GenericSearchRoute genericSearchRoute) {
                        // Only GENERIC_SEARCH_ROUTE is handled; any other value is ignored.
                        switch (genericSearchRoute) {
                            case GENERIC_SEARCH_ROUTE:
                                // The China flavor uses its own POI search screen, started without
                                // a request code, so its outcome never reaches onActivityResult.
                                if (ConnectedApplication.getInstance().getFlavorType() == AppType.CHINA) {
                                    startActivity(CnPoiSearchActivity.createIntent(getContext()));
                                } else {
                                    launchBoundedPlaceAutocomplete();
                                }
                                break;
                        }
                    }
                }));

        subscriptions.add(searchPresenter.get()
                .getPlaceName()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String name) {
                        openDestinationDetails(name);
                    }

                    public void openDestinationDetails(String name) {
                        // Each emitted place name opens the details screen for that name.
                        startActivity(DestinationDetailsActivity.createIntent(getActivity(), name));
                    }
                })
        );

        subscriptions.add(searchPresenter.get()
                .getNoResult()
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Each no-result event shows the generic error snackbar; the Void payload
                        // is not used.
                        handleError(aVoid);
                    }

                    public void handleError(Void aVoid) {
                        showErrorSnackbar();
                    }
                })
        );
    }

    /**
     * Converts the map SDK bounds into Google Maps bounds.
     */
    private LatLngBounds toGoogleBounds(@Nullable com.velmeto.api.maps.model.LatLngBounds mapBounds) {

        // With no bounds available the method returns null, which launchBoundedPlaceAutocomplete
        // passes unchanged to setBoundsBias.
        if (mapBounds == null) {
            return null;
        }

        LatLng southwestPoint = mapBounds.southwest;
        LatLng northeastPoint = mapBounds.northeast;

        // Copies latitude and longitude corner by corner; for example southwest 48.1, 11.5 and
        // northeast 48.2, 11.6 become the same two corners of the Google bounds.
        com.google.android.gms.maps.model.LatLng southwestCorner = new com.google.android.gms.maps.model.LatLng(southwestPoint.latitude, southwestPoint.longitude);
        com.google.android.gms.maps.model.LatLng northeastCorner = new com.google.android.gms.maps.model.LatLng(northeastPoint.latitude, northeastPoint.longitude);

        return new LatLngBounds(southwestCorner, northeastCorner);
    }

    /**
     * Method to display an snackbar that some error occurred.
     */
    private void showErrorSnackbar() {
        // Anchors the snackbar on the activity's root content view; if that view is not found,
        // nothing is shown.
        View view = getActivity().findViewById(android.R.id.content);

        if (view != null) {
            SnackbarBuilder snackbarBuilder = new SnackbarBuilder(view, getString(AppResources.StringResources.something_went_wrong_please_try_again));
            snackbarBuilder.setDuration(Snackbar.LENGTH_LONG);
            snackbarBuilder.setError();
            Snackbar snackbar = snackbarBuilder.getSnackbar();
            snackbar.show();
        }
    }

    /**
     * Handle the search route clicks.
     *
     * @param searchRoute Selected {@link SearchRoute}.
     */
    private void handleRoute(SearchRoute searchRoute) {
        // Nearby search goes through the place picker and returns via onActivityResult; the other
        // routes open a results screen directly, four of them the nearby results screen with their
        // DestinationType. Values not listed do nothing.
        switch (searchRoute) {
            case NEARBY_SEARCH_ROUTE:
                launchPlaceAutocomplete();
                break;

            case PMA_DEALERS_SEARCH_ROUTE:
                startActivity(PmaDealersSearchResultsActivity.createIntent(getActivity()));
                break;

            case NEARBY_DEALERS_SEARCH_ROUTE:
                startActivity(NearbyDestinationsSearchResultsActivity.createIntent(getActivity(),
                        DestinationType.DEALERS));
                break;

            case CHARGING_STATIONS_SEARCH_ROUTE:
                startActivity(NearbyDestinationsSearchResultsActivity.createIntent(getActivity(),
                        DestinationType.CHARGING_STATIONS));
                break;

            case FUEL_SEARCH_ROUTE:
                startActivity(NearbyDestinationsSearchResultsActivity.createIntent(getActivity(),
                        DestinationType.FUEL));
                break;

            case PARKING_SEARCH_ROUTE:
                startActivity(NearbyDestinationsSearchResultsActivity.createIntent(getActivity(),
                        DestinationType.PARKING));
                break;
        }
    }

    /**
     * Method to launch the place picker.
     */
    private void launchPlaceAutocomplete() {
        try {
            // Builds a PlacePicker intent rather than an autocomplete one; its result is read with
            // PlacePicker.getPlace under PLACE_PICKER_REQUEST_CODE.
            Intent intent = new PlacePicker.IntentBuilder()
                    .build(getActivity());

            startActivityForResult(intent, PLACE_PICKER_REQUEST_CODE);
        } catch (com.google.android.gms.common.GooglePlayServicesRepairableException | com.google.android.gms.common.GooglePlayServicesNotAvailableException e) {
            // Play Services being unavailable or needing repair ends in the error snackbar, and
            // nothing is started.
            showErrorSnackbar();
        }
    }

    /**
     * Method to launch the autocomplete window biased to the current map bounds.
     */
    private void launchBoundedPlaceAutocomplete() {
        try {

            // The presenter's map bounds only bias the suggestions toward that area; they do not
            // restrict them.
            LatLngBounds bounds = toGoogleBounds(searchPresenter.get().getBounds());

            // Overlay mode shows the autocomplete on top of the current screen.
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                    .setBoundsBias(bounds)
                    .build(getActivity());

            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE_BOUNDED);
        } catch (com.google.android.gms.common.GooglePlayServicesRepairableException | com.google.android.gms.common.GooglePlayServicesNotAvailableException e) {
            showErrorSnackbar();
        }
    }
}
