/*
 * Runs the nearby destination search results screen, driven by a DestinationsContract presenter: a
 * title for the chosen destination type, one container holding either a list or a map fragment,
 * and a toolbar with a map/list toggle and a charging filter button. onCreate injects the
 * presenter, subscribes to its list-visibility, category and charging-filter streams, and then
 * gives it the type from the launching intent. Loading-dialog subscriptions live from onResume to
 * onPause, menu-visibility subscriptions are rebuilt with each options menu, and the rest last
 * until onDestroy. The charging filter screen, opened with request code 1024, reports back through
 * onActivityResult.
 */
package de.torvatec.connected.lib.destinations.views.search_results;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;

import de.torvatec.connected.lib.AppResources.AnimResources;
import de.torvatec.connected.lib.AppResources.ColorResources;
import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.AppResources.MenuIds;
import de.torvatec.connected.lib.AppResources.ResourceDrawable;
import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.charging_stations.views.ChargingStationsFilterActivity;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.destinations.screen.DestinationsContract;
import de.torvatec.connected.lib.destinations.views.DestinationSelectListener;
import de.torvatec.connected.lib.destinations.views.details.NearbyDestinationDetailsActivity;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.routing.ChargingFilter;

public class NearbyDestinationsSearchResultsActivity extends AuthenticatedActivity implements DestinationSelectListener,
        NearbyDestinationsListResultsFragment.ViewModelProvider, NearbyDestinationsMapResultsFragment.ViewModelProvider {

    /**
     * Injected in onCreate before any subscription is made; the title, the fragment choice, the
     * menu state and the loading dialogs all follow its streams.
     */
    DestinationsContract presenter;

    /**
     * Presenter subscriptions that last from onCreate until onDestroy, where the set is
     * unsubscribed for good.
     */
    rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Loading-dialog subscriptions, added in onResume and cleared in onPause; using clear rather
     * than unsubscribe keeps the set usable for the next resume.
     */
    rx.subscriptions.CompositeSubscription loadingSubscriptions;

    /**
     * Holds the menu visibility listeners. Cleared on every menu rebuild and unsubscribed in
     * onDestroy.
     */
    private final rx.subscriptions.CompositeSubscription menuSubscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * loadingDialog follows getDealerLoading and filterDialog follows getFilterLoading; both are
     * created in onCreate and paused together with the activity.
     */
    private LoadingDialog loadingDialog;
    private LoadingDialog filterDialog;
    /**
     * Null until onCreateOptionsMenu runs, which is why the menu helpers check it before touching
     * items.
     */
    private Menu optionsMenu;
    /**
     * Last value from getListVisible, used by onPrepareOptionsMenu to choose the toggle icon.
     */
    private boolean showingMap;

    /**
     * The extra key must match the one read in onCreate; the enum travels as a Serializable.
     */
    public static Intent createIntent(Context context, DestinationType destinationType) {
        Intent intent = new Intent(context, NearbyDestinationsSearchResultsActivity.class);
        intent.putExtra("extraNearbyDestinationType", destinationType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_nearby_destinations_search_results);
        // Injection must come before everything below, since presenter and both subscription sets
        // are null until then.
        ConnectedApplication.getInstance().createNearbyDestinationsSearchResultsComponent().inject(this);

        loadingDialog = LoadingDialog.newInstance(getString(StringResources.loading), true);
        filterDialog = LoadingDialog
                .newInstance(getString(StringResources.charging_station_filter_applying_filters), true);

        // Subscribing before selectCategory means the category subscriber is already attached when
        // the type reaches the presenter.
        subscribeToPresenter();

        // A missing intent yields null here, and so does a missing extra through
        // getSerializableExtra.
        DestinationType nearbyDestinationType = getIntent() != null
                ? (DestinationType) getIntent().getSerializableExtra("extraNearbyDestinationType")
                : null;

        presenter.selectCategory(nearbyDestinationType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume because onPause clears these subscriptions, so the dialogs
        // react to loading states only while the activity is resumed.
        subscribeToLoadingStates();
    }

    @Override
    protected void onPause() {
        // Cleared first so that no loading event reaches a dialog after it has been paused.
        loadingSubscriptions.clear();
        loadingDialog.onPause();
        filterDialog.onPause();
        super.onPause();
    }

    @Override protected void onDestroy() {
        // Unlike clear, unsubscribe leaves the sets unusable, which is acceptable because the
        // activity is being destroyed.
        subscriptions.unsubscribe();
        menuSubscriptions.unsubscribe();
        // Releases the component created for this screen in onCreate.
        ConnectedApplication.getInstance().releaseNearbyDestinationsSearchResultsComponent();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(MenuIds.menu_nearby_destinations_results_toolbar, menu);
        // Run on every menu creation because the visibility listeners write into this specific
        // Menu instance.
        subscribeToMenuVisibility();
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Example: while the map is showing the button gets ic_list, and while the list is showing
        // it gets ic_poi_empty.
        int icon = showingMap ? ResourceDrawable.ic_list : ResourceDrawable.ic_poi_empty;
        menu.findItem(IdRes.toggle_map_and_list_menu_item).setIcon(icon);

        // Tint is only added here; it is removed in onActivityResult once the presenter reports no
        // filter.
        if (presenter.hasChargingFilter()) {
            tintFilterIcon();
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (IdRes.toggle_map_and_list_menu_item == id) {
            presenter.toggleList();
        } else if (IdRes.filter_charging_stations_menu_item == id) {
            presenter.openChargingFilters();
        }

        // No fragment changes here; the swap happens in setMapVisible when getListVisible emits.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1024 is the request code used to open the charging station filter screen
        if (requestCode == 1024) {
            // The icon tint follows the presenter's current filter whether or not the filter
            // screen returned OK.
            if(presenter.hasChargingFilter()){
                tintFilterIcon();
            } else {
                clearFilterIconTint();
            }

            // Example: if the filter screen finishes without setting a result, Android delivers
            // RESULT_CANCELED and the presenter gets onFiltersUnchanged.
            if(resultCode == Activity.RESULT_OK){
                presenter.onFiltersChanged();
            } else {
                presenter.onFiltersUnchanged();
                }
            }
        }

    /**
     * Opens the details screen with the name, trip details and route taken from the selected
     * LocationInfo.
     */
    @Override public void onDestinationSelected(LocationInfo locationInfo) {
        startActivity(NearbyDestinationDetailsActivity
                .createIntent(this, locationInfo.getName(), locationInfo.getTripDetails(), locationInfo.getRoute()));
    }

    /**
     * This one method answers both fragments' ViewModelProvider interfaces with the activity's
     * presenter.
     */
    @Override
    public DestinationsContract getViewModel() {
        return presenter;
    }

    /**
     * DEALERS and SERVICE_BOOKING_DEALERS share the dealers title; any other type throws, and a
     * null type fails with NullPointerException at the switch.
     */
    private void setTitleForType(DestinationType type) {
        switch (type) {
            case CHARGING_STATIONS:
                setTitle(getString(StringResources.nearby_destinations_charging_stations));
                break;
            case DEALERS:
            case SERVICE_BOOKING_DEALERS:
                setTitle(getString(StringResources.nearby_destinations_dealers));
                break;
            case FUEL:
                setTitle(getString(StringResources.nearby_destinations_fuel));
                break;
            case PARKING:
                setTitle(getString(StringResources.nearby_destinations_parking));
                break;
            default:
                throw new IllegalArgumentException("Invalid destination type");
        }
    }

    private void tintFilterIcon() {
        if(optionsMenu != null) {
            Drawable filterIconDrawable = findFilterItem(optionsMenu).getIcon();
            int color = ContextCompat.getColor(NearbyDestinationsSearchResultsActivity.this, ColorResources.chargingStationFilterIconSelectedColor);
            // The color filter is set on the wrapped drawable; with SRC_ATOP the color is painted
            // only over the icon's opaque pixels.
            Drawable wrappedDrawable = DrawableCompat.wrap(filterIconDrawable);
            wrappedDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void clearFilterIconTint(){
        if(optionsMenu != null) {
            Drawable filterIconDrawable = findFilterItem(optionsMenu).getIcon();
            DrawableCompat.wrap(filterIconDrawable).clearColorFilter();
        }
    }

    private void subscribeToPresenter() {
        subscriptions.add(presenter.getListVisible().subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean showMap) {
                // The emitted flag is taken as showMap: true puts up the map fragment and false
                // the list fragment.
                NearbyDestinationsSearchResultsActivity.this.setMapVisible(showMap);
            }
        }));

        subscriptions.add(presenter.getCategory().subscribe(new rx.functions.Action1<DestinationType>() {
            @Override
            public void call(DestinationType destinationType) {
                NearbyDestinationsSearchResultsActivity.this.setTitleForType(destinationType);
            }
        }));

        subscriptions.add(presenter.getChargingFilter().subscribe(new rx.functions.Action1<ChargingFilter>() {
            @Override
            public void call(ChargingFilter chargingFilter) {
                // Only CHARGING_STATIONS_FILTER opens the filter screen; other values are ignored.
                switch (chargingFilter) {
                    case CHARGING_STATIONS_FILTER:
                        // Request code 1024 is what onActivityResult checks before refreshing the
                        // tint and notifying the presenter.
                        startActivityForResult(ChargingStationsFilterActivity.createIntent(NearbyDestinationsSearchResultsActivity.this), 1024);
                        overridePendingTransition(AnimResources.slide_up,AnimResources.nothing);
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    private void subscribeToLoadingStates() {
        loadingSubscriptions.add(presenter.getDealerLoading().subscribe(new rx.functions.Action1<LoadingState>() {
            @Override
            public void call(LoadingState state) {
                // Both completion states only dismiss the dialog, so no confirmation message is
                // shown here; an error state shows a generic retry message through the dialog.
                switch (state) {
                    case INIT_LOADING:
                        loadingDialog.show(getSupportFragmentManager(), "NearbyResults");
                        break;
                    case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                    case LOADING_COMPLETED:
                        loadingDialog.dismiss();
                        break;
                    case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                        loadingDialog.showErrorMessage(getString(StringResources.something_went_wrong_please_try_again));
                        break;
                    default:
                        // A null state fails earlier, at the switch, with NullPointerException.
                        throw new IllegalArgumentException("Invalid loading state");
                }
            }
        }));

        // Same state handling as above, applied to filter loading with its own dialog and tag.
        loadingSubscriptions.add(presenter.getFilterLoading().subscribe(new rx.functions.Action1<LoadingState>() {
            @Override
            public void call(LoadingState state) {
                switch (state) {
                    case INIT_LOADING:
                        filterDialog.show(getSupportFragmentManager(), "ApplyingFilter");
                        break;
                    case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                    case LOADING_COMPLETED:
                        filterDialog.dismiss();
                        break;
                    case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                        filterDialog.showErrorMessage(getString(StringResources.something_went_wrong_please_try_again));
                        break;
                    default:
                        throw new IllegalArgumentException("Invalid loading state");
                    }
                }
            }));
    }

    private void subscribeToMenuVisibility() {
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, so listeners bound to the
        // previous Menu are dropped before new ones are added.
        menuSubscriptions.clear();
        menuSubscriptions.add(presenter.getHasResults().subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean visible) {
                if (optionsMenu != null) {
                    optionsMenu.findItem(IdRes.toggle_map_and_list_menu_item).setVisible(visible);
                }
            }
        }));

        menuSubscriptions.add(presenter.getChargingFilterVisible().subscribe(new rx.functions.Action1<Boolean>() {
            @Override public void call(Boolean visible) {
                if (optionsMenu != null) {
                    findFilterItem(optionsMenu).setVisible(visible);
                }
            }
        }));
    }

    private void setMapVisible(boolean showMap) {
        showingMap = showMap;
        // Triggers onPrepareOptionsMenu so that the toggle icon matches the new showingMap value.
        invalidateOptionsMenu();

        if (showMap) {
            showFragment(NearbyDestinationsMapResultsFragment.newInstance());
        } else {
            showFragment(NearbyDestinationsListResultsFragment.newInstance());
        }
    }

    /**
     * replace removes whatever fragment sits in the container, so only one results view is
     * attached; commit runs the transaction asynchronously.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(IdRes.nearby_search_results_container, fragment)
                .commit();
    }

    /**
     * Callers must pass a non-null menu, which is why the helpers check optionsMenu before calling
     * this.
     */
    private MenuItem findFilterItem(@NonNull Menu optionsMenu) {
        return optionsMenu.findItem(IdRes.filter_charging_stations_menu_item);
    }
}
