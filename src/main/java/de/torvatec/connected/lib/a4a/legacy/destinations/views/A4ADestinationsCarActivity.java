/*
 * Shows four car-HMI lists (scheduled trips, saved-for-later trips, recent and frequent
 * destinations) fed by the injected view model. onCreate must run before onStart: it injects
 * viewModel, a4aHelper and compositeSubscription, then binds each CarList to a fresh adapter and
 * click listener, and onStart's subscriptions depend on all of these. Each stream is debounced,
 * then its update is posted through a4aHelper to the car application, capped at MAX_SIZE, written
 * into the adapter and followed by a visibility pass. Trip lists also subscribe per trip to
 * travel-time updates that redraw single rows.
 */
package de.torvatec.connected.lib.a4a.legacy.destinations.views;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarList;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.destinations.view_models.IA4ADestinationsCarActivityViewModel;
import de.torvatec.connected.lib.a4a.legacy.destinations.views.adapters.LocationCollectionCarAdapter;
import de.torvatec.connected.lib.a4a.legacy.destinations.views.adapters.TripCollectionCarAdapter;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.location.trip.DefaultLocationInfo;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.trips.manager.DefaultTrip;
import de.torvatec.connected.lib.trips.manager.Trip;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds references to all visible car list elements.
 */
public class A4ADestinationsCarActivity extends CarActivity {

    /**
     * Upper bound on rows loaded into any of the four lists: an emission of 55 items is cut to its
     * first 40 via subList, while smaller ones pass whole.
     */
    private static final int MAX_SIZE = 40;

    /**
     * Static logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    private CarList scheduledTripsList;
    private CarList savedForLaterTripsList;
    private CarList recentDestinationsList;
    private CarList frequentDestinationsList;

    /**
     * Left package-private so A4ADestinationsCarActivity_MembersInjector, in this package, can
     * assign it along with viewModel and compositeSubscription; all three stay null until onCreate
     * calls inject(this).
     */
    IA4AHelper a4aHelper;

    IA4ADestinationsCarActivityViewModel viewModel;

    /**
     * Holds every stream subscription of this screen, including the per-adapter trip composites;
     * it is cleared on stop so onStart can add again, and unsubscribed for good on destroy.
     */
    CompositeSubscription compositeSubscription;

    /**
     * Remembers, per trip adapter, the composite holding that adapter's per-trip travel-time
     * subscriptions, so the next list update can drop them from compositeSubscription before
     * adding new ones.
     */
    private final Map<TripCollectionCarAdapter, CompositeSubscription> tripCommuteSubscriptions =
            new HashMap<TripCollectionCarAdapter, CompositeSubscription>();

    @Override
    public int getStateId() {
        return 10;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes first because setHMIItemsReady calls a4aHelper, which is null until
        // then.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        setHMIItemsReady();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        // Subscriptions are made here rather than in onCreate, so each start after onStop's clear
        // subscribes to all four streams again.
        setupViewModelBindings();
    }

    @Override
    public void onStop() {
        // clear unsubscribes and drops every held subscription but, unlike unsubscribe, leaves the
        // composite open for the adds made by the next onStart.
        compositeSubscription.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // After unsubscribe the composite is closed and anything added later is unsubscribed at
        // once, so no further update reaches this screen.
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * The adapter types set here must match the casts in updateA4ATripsList, updateLocationsList,
     * handleListItemClicked and toggleEmptyScreenVisibility. The list fields set here are what
     * those methods compare against by reference.
     */
    private void setHMIItemsReady() {
        scheduledTripsList = (CarList) findWidgetById(46);
        scheduledTripsList.setAdapter(new TripCollectionCarAdapter());

        savedForLaterTripsList = (CarList) findWidgetById(50);
        savedForLaterTripsList.setAdapter(new TripCollectionCarAdapter());

        recentDestinationsList = (CarList) findWidgetById(54);
        recentDestinationsList.setAdapter(new LocationCollectionCarAdapter());

        frequentDestinationsList = (CarList) findWidgetById(58);
        frequentDestinationsList.setAdapter(new LocationCollectionCarAdapter());

        // Each list gets its own listener object, but all of them go to handleListItemClicked,
        // which tells the lists apart.
        a4aHelper.setOnItemClickListener(scheduledTripsList, getOnItemClickListener());
        a4aHelper.setOnItemClickListener(savedForLaterTripsList, getOnItemClickListener());
        a4aHelper.setOnItemClickListener(recentDestinationsList, getOnItemClickListener());
        a4aHelper.setOnItemClickListener(frequentDestinationsList, getOnItemClickListener());
    }

    private CarList.OnItemClickListener getOnItemClickListener() {
        return new CarList.OnItemClickListener() {

            @Override
            public void onItemClick(CarList carlist, int index) {
                handleListItemClicked(carlist, index);
            }
        };
    }

    /**
     * Picks the callback by comparing the clicked CarList to the four fields by reference: the two
     * trip lists lead to tripClicked, the two destination lists to locationClicked, and any other
     * list is ignored. The casts require the adapters to return DefaultTrip or DefaultLocationInfo
     * items.
     */
    private void handleListItemClicked(CarList carlist, int selectedItemIndex) {
        if (carlist == scheduledTripsList || carlist == savedForLaterTripsList) {
            Trip trip = (DefaultTrip) carlist.getAdapter().getItem(selectedItemIndex);
            viewModel.tripClicked(trip);
        } else if (carlist == recentDestinationsList || carlist == frequentDestinationsList) {
            LocationInfo location = (DefaultLocationInfo) carlist.getAdapter().getItem(selectedItemIndex);
            viewModel.locationClicked(location);
        }
    }

    private void setupViewModelBindings() {
        subscribeToFrequentLocations();
        subscribeToRecentLocations();
        subscribeToScheduledTrips();
        subscribeToSavedForLaterTrips();
    }

    /**
     * throttleWithTimeout delivers only the newest list once 500 ms pass with no further emission:
     * lists arriving at 0, 100 and 200 ms lead to one update, with the third list, at about 700
     * ms. The callback runs on an Rx scheduler thread, so the adapter work is posted to the car
     * application through a4aHelper. A failure while posting is logged so it does not end the
     * subscription, and a failure during the update is logged inside the runnable.
     */
    private void subscribeToFrequentLocations() {
        compositeSubscription.add(viewModel.getFrequentDestinationsObservable()
                .throttleWithTimeout(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<List<LocationInfo>>() {
                    @Override
                    public void call(final List<LocationInfo> updatedLocationCollection) {
                        try {
                            a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        List<LocationInfo> list = updatedLocationCollection;
                                        // subList gives a view of the first MAX_SIZE entries
                                        // backed by the emitted list; shorter lists are used as
                                        // they are.
                                        if (updatedLocationCollection.size() > MAX_SIZE) {
                                            list = updatedLocationCollection.subList(0, MAX_SIZE);
                                        }
                                        updateLocationsList(frequentDestinationsList, list);
                                    } catch (Exception e) {
                                        LOGGER.warn("Error while updating locations", e);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            LOGGER.warn("subscribeToFrequentLocations: Failure on car thread", e);
                        }
                    }
                }));
    }

    /**
     * Same pipeline as subscribeToFrequentLocations, feeding recentDestinationsList instead.
     */
    private void subscribeToRecentLocations() {
        compositeSubscription.add(viewModel.getRecentDestinationsObservable()
                .throttleWithTimeout(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<List<LocationInfo>>() {
                    @Override
                    public void call(final List<LocationInfo> updatedLocationCollection) {
                        try {
                            a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        List<LocationInfo> list = updatedLocationCollection;
                                        if (updatedLocationCollection.size() > MAX_SIZE) {
                                            list = updatedLocationCollection.subList(0, MAX_SIZE);
                                        }
                                        updateLocationsList(recentDestinationsList, list);
                                    } catch (Exception e) {
                                        LOGGER.warn("Error while updating locations", e);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            LOGGER.warn("subscribeToRecentLocations: Failure on car thread", e);
                        }
                    }
                }));
    }

    /**
     * Same debounce, posting and MAX_SIZE cap as the location streams, but the update goes through
     * updateA4ATripsList, which also rebinds per-trip travel-time subscriptions.
     */
    private void subscribeToScheduledTrips() {
        compositeSubscription.add(viewModel.getScheduledTripsObservable()
                .throttleWithTimeout(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<List<Trip>>() {
                    @Override
                    public void call(final List<Trip> scheduledTrips) {
                        try {
                            a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                                @Override
                                public void run() {
                                    List<Trip> list = scheduledTrips;
                                    if (scheduledTrips.size() > MAX_SIZE) {
                                        list = scheduledTrips.subList(0, MAX_SIZE);
                                    }
                                    updateA4ATripsList(scheduledTripsList, list);
                                }
                            });
                        } catch (Exception e) {
                            LOGGER.warn("subscribeToScheduledTrips: Failure on car thread", e);
                        }
                    }
                }));
    }

    /**
     * Mirrors subscribeToScheduledTrips for the saved-for-later list.
     */
    private void subscribeToSavedForLaterTrips() {
        compositeSubscription.add(viewModel.getSavedForLaterTripsObservable()
                .throttleWithTimeout(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<List<Trip>>() {
                    @Override
                    public void call(final List<Trip> savedForLaterTrips) {
                        try {
                            a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                                @Override
                                public void run() {
                                    List<Trip> list = savedForLaterTrips;
                                    if (savedForLaterTrips.size() > MAX_SIZE) {
                                        list = savedForLaterTrips.subList(0, MAX_SIZE);
                                    }
                                    updateA4ATripsList(savedForLaterTripsList, list);
                                }
                            });
                        } catch (Exception e) {
                            LOGGER.warn("subscribeToSavedForLaterTrips: Failure on car thread", e);
                        }
                    }
                }));
    }

    /**
     * Replaces the adapter contents wholesale: clear, add, then one notifyItemsChanged. The
     * section ends up shown only when the adapter is non-empty afterwards, so an empty emission
     * hides it.
     */
    private void updateLocationsList(CarList currentAvailableCarlist, List<LocationInfo> map) {
        LocationCollectionCarAdapter currentlyAvailableLocationList = ((LocationCollectionCarAdapter) currentAvailableCarlist.getAdapter());
        currentlyAvailableLocationList.clear();
        currentlyAvailableLocationList.addItems(map);
        currentlyAvailableLocationList.notifyItemsChanged();
        setSectionVisibility(currentAvailableCarlist, currentlyAvailableLocationList.getAll().size() > 0);
    }

    /**
     * Like updateLocationsList, plus rebinding travel-time subscriptions; that step must follow
     * addItems because subscribeToTripCommuteData reads the trips back from the adapter.
     */
    private void updateA4ATripsList(CarList currentAvailableCarlist, List<Trip> tripList) {
        TripCollectionCarAdapter currentlyAvailableTripList = ((TripCollectionCarAdapter) currentAvailableCarlist.getAdapter());
        currentlyAvailableTripList.clear();
        currentlyAvailableTripList.addItems(tripList);
        currentlyAvailableTripList.notifyItemsChanged();
        subscribeToTripCommuteData(currentlyAvailableTripList);
        setSectionVisibility(currentAvailableCarlist, currentlyAvailableTripList.getAll().size() > 0);
    }

    private void subscribeToTripCommuteData(TripCollectionCarAdapter currentlyAvailableTripList) {
        // Each call replaces this adapter's earlier per-trip subscriptions with one subscription
        // per listed trip, held in the shared composite. They are also released by onStop or onDestroy.
        final List<Trip> tripViewModels = currentlyAvailableTripList.getAll();
        final TripCollectionCarAdapter adapter = currentlyAvailableTripList;
        // Removing from compositeSubscription also unsubscribes the old per-trip composite, so
        // rows of trips no longer listed stop refreshing.
        CompositeSubscription previous = tripCommuteSubscriptions.get(adapter);
        if (previous != null) {
            compositeSubscription.remove(previous);
        }
        final CompositeSubscription tripSubscriptions = new CompositeSubscription();
        tripCommuteSubscriptions.put(adapter, tripSubscriptions);
        compositeSubscription.add(tripSubscriptions);

        // The row index is looked up at update time with indexOf on the captured list, so a trip's
        // position is found by equals; a trip not found gives -1, which updateTripCommuteData
        // skips.
        for (final Trip tripViewModel : tripViewModels) {
            tripSubscriptions.add(tripViewModel.observeGatewayTrip()
                    .subscribe(new Action1<TravelTimeEntry>() {
                        @Override
                        public void call(final TravelTimeEntry travelTime) {
                            try {
                                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                                    @Override
                                    public void run() {
                                        updateTripCommuteData(adapter, tripViewModels.indexOf(tripViewModel));
                                    }
                                });
                            } catch (Exception e) {
                                LOGGER.warn("subscribeToTripCommuteData: Failure on car thread", e);
                            }
                        }
                    }));
        }
    }

    /**
     * Re-submits the item already at index to updateItem, so the row is redrawn with the trip's
     * current data; indexes outside 0 to size-1 are skipped, such as -1 or 3 for a three-row list.
     */
    private void updateTripCommuteData(TripCollectionCarAdapter adapter, int index) {
        if (index >= 0 && (adapter == null || adapter.getAll() == null || index < adapter.getAll().size())) {
            adapter.updateItem(index, (DefaultTrip) adapter.getItem(index));
        }
    }

    private boolean getVisibility(int widgetId) {
        return findWidgetById(widgetId).isVisible();
    }

    /**
     * The widget found under id 59 is shown only when all four adapters are empty, and is hidden
     * as soon as any one list holds a single item.
     */
    private void toggleEmptyScreenVisibility() {
        TripCollectionCarAdapter scheduledTripsListAdapter = (TripCollectionCarAdapter) scheduledTripsList.getAdapter();
        TripCollectionCarAdapter savedForLaterTripsListAdapter = (TripCollectionCarAdapter) savedForLaterTripsList.getAdapter();
        LocationCollectionCarAdapter frequentDestinationsListAdapter = (LocationCollectionCarAdapter) frequentDestinationsList.getAdapter();
        LocationCollectionCarAdapter recentDestinationsListAdapter = (LocationCollectionCarAdapter) recentDestinationsList.getAdapter();

        boolean isEmptyListVisible = scheduledTripsListAdapter.getAll().size() == 0 && savedForLaterTripsListAdapter.getAll().size() == 0 &&
                frequentDestinationsListAdapter.getAll().size() == 0 && recentDestinationsListAdapter.getAll().size() == 0;

        a4aHelper.setElementVisibility(findWidgetById(59), isEmptyListVisible);
    }

    /**
     * Shows or hides all widgets belonging to the section of the given list.
     */
    private void setSectionVisibility(CarList currentAvailableList, boolean isVisible) {
        // Runs first on every call, so the empty-screen widget follows all four lists even when
        // this section's own visibility is unchanged.
        toggleEmptyScreenVisibility();

        // A section is toggled only when its list widget's current visibility differs from the
        // target, so repeated updates with the same emptiness send no visibility calls. For
        // example, a visible scheduled list given an empty update hides ids 44 to 47 together,
        // while the frequent section covers only 56 to 58.
        if (currentAvailableList == scheduledTripsList && getVisibility(scheduledTripsList.getId()) != isVisible) {
            a4aHelper.setElementsVisibilityById(this, Arrays.asList(
                    44, 45,
                    46, 47
            ), isVisible);
        } else if (currentAvailableList == savedForLaterTripsList && getVisibility(savedForLaterTripsList.getId()) != isVisible) {
            a4aHelper.setElementsVisibilityById(this, Arrays.asList(
                    48, 49,
                    50, 51
            ), isVisible);
        } else if (currentAvailableList == recentDestinationsList && getVisibility(recentDestinationsList.getId()) != isVisible) {
            a4aHelper.setElementsVisibilityById(this, Arrays.asList(
                    52, 53,
                    54, 55
            ), isVisible);
        } else if (currentAvailableList == frequentDestinationsList && getVisibility(frequentDestinationsList.getId()) != isVisible) {
            a4aHelper.setElementsVisibilityById(this, Arrays.asList(
                    56, 57,
                    58
            ), isVisible);
        }
    }
}
