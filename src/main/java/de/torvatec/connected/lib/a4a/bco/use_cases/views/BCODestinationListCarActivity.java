/*
 * Shows a car-screen list of destinations of one kind (recent, frequent, parking or gas stations)
 * and opens a trip detail screen for the row the driver picks. onCreate starts a thread that
 * injects the dependencies and initializes the view model. Every later worker task joins that
 * thread before using injected fields. onStart reads the list type, optional trip location,
 * air-distance limit and entry limit from the bundle, then shows a loading state, subscribes to
 * list updates and starts the view model. Results fill a plain adapter (recent, frequent) or a
 * distance adapter whose rows are updated asynchronously by row index. All widget changes are
 * posted to the car application through the helper.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarView;
import com.velmeto.api.maps.model.LatLng;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringContainer;
import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringTextStringContainer;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCODestinationsListViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters.BCODestinationsListAdapter;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters.BCODestinationsWithDistanceListAdapter;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOCarActivity;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.addresses.AddressFormatter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class BCODestinationListCarActivity extends BCOCarActivity {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Set by the members injector on the injection thread and null until it finishes, so worker
     * code must call joinInjectionThread before touching these fields.
     */
    IA4AHelper a4aHelper;

    IBCODestinationsListViewModel viewModel;

    /**
     * Holds the list-update subscription and the current distance subscription. onStop clears it,
     * which in RxJava keeps it usable for the next onStart; onDestroy unsubscribes it for good.
     */
    CompositeSubscription subscription;

    AddressFormatter addressFormatter;

    AnalyticsTracker analyticsSender;

    private CarView title;

    private CarLabel info;

    /**
     * Exactly one of the two lists is made visible once content arrives: this one for recent and
     * frequent, the other for parking and gas stations.
     */
    private CarList listWithoutDistance;

    private CarList listWithDistance;

    /**
     * A new adapter is created on every non-empty list update, and the field stays null until the
     * first one arrives.
     */
    private CarListAdapter<BCOImageIdTextStringContainer> listAdapterWithoutDistance;

    private CarListAdapter<BCOImageIdTextStringTextStringContainer> listAdapterWithDistance;

    /**
     * Kept so a later content update can remove the previous distance stream from the composite
     * before adding a new one.
     */
    private Subscription distanceSubscription;

    /**
     * Int constants carried in the "arg_type" bundle entry; source retention means the annotation
     * exists only for the compiler.
     */
    @Retention(RetentionPolicy.SOURCE) public @interface BCODestinationListType {
        int INVALID = -1;

        int RECENT = 10;

        int FREQUENT = 20;

        int PARKING = 100;

        int GAS_STATIONS = 200;

        int CHARGING_STATIONS = 300;
    }

    @CarThread @Override public int getStateId() {
        return 24;
    }

    /**
     * Widgets are looked up right away on the car thread. Injection and view model init run on
     * their own thread so onCreate returns without waiting.
     */
    @CarThread @Override public void onCreate() {
        super.onCreate();
        findCarWidgets();
        injectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ConnectedApplication.getInstance().createBCOComponent().inject(BCODestinationListCarActivity.this);
                viewModel.init();
            }
        });
        injectThread.start();
    }

    @CarThread @Override public void onStart(final Bundle data) {
        super.onStart(data);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Blocks until injection is done, so viewModel, a4aHelper and the other injected
                // fields are set below.
                joinInjectionThread();
                int type = BCODestinationListType.INVALID;
                LatLng tripLocation;
                int maxAirDistance;
                Integer entryLimit = null;
                // A null result means there are no arguments to build the list from, which this
                // screen treats as fatal.
                Bundle bundle = rememberLastBundle(viewModel, data);
                if (bundle == null) {
                    throw new IllegalStateException("This car activity must not exist without valid data");
                }
                // A missing type yields -1 and hits the default branch. CHARGING_STATIONS (300)
                // has no case here, so it also throws.
                switch (bundle.getInt("arg_type", -1)) {
                    case BCODestinationListType.RECENT: {
                        type = BCODestinationListType.RECENT;
                        break;
                    }
                    case BCODestinationListType.FREQUENT: {
                        type = BCODestinationListType.FREQUENT;
                        break;
                    }
                    case BCODestinationListType.PARKING: {
                        type = BCODestinationListType.PARKING;
                        break;
                    }
                    case BCODestinationListType.GAS_STATIONS: {
                        type = BCODestinationListType.GAS_STATIONS;
                        break;
                    }
                    default: {
                        throw new IllegalStateException("Invalid listWithoutDistance type for this activity");
                    }
                }
                // The trip location is expected as a Gson serialized LatLng
                if (bundle.getString("arg_trip_location") != null) {
                    // Malformed JSON is not fatal: the location becomes null and is passed on to
                    // the view model as absent.
                    try {
                        tripLocation = new Gson().fromJson(bundle.getString("arg_trip_location"), LatLng.class);
                    } catch (JsonSyntaxException e) {
                        tripLocation = null;
                        LOGGER.warn("Unable to deserialize location, fallback to user/vehicle location");
                    }
                } else {
                    tripLocation = null;
                }
                // With no limit given, Integer.MAX_VALUE lets every distance through.
                maxAirDistance = bundle.getInt("arg_max_air_distance", Integer.MAX_VALUE);
                // getInt would return 0 for a missing key, so the containsKey check keeps "no
                // limit" as null instead of a limit of zero.
                if (bundle.containsKey("arg_entry_limit")) {
                    entryLimit = bundle.getInt("arg_entry_limit");
                }

                // Title and loading state are posted before subscribing, so the placeholder is
                // queued ahead of any result rendering.
                setTitle(type);
                setLoading();
                setupWithType(type, tripLocation, maxAirDistance, entryLimit);
            }
        });
    }

    /**
     * Widgets are reset synchronously on the car thread. Teardown of the subscriptions and the
     * view model waits on the executor for injection and is skipped if joinInjectionThread returns
     * false.
     */
    @CarThread @Override public void onStop() {
        cleanUpCarWidgets();
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (joinInjectionThread()) {
                    subscription.clear();
                    viewModel.stop();
                }
            }
        });
        super.onStop();
    }

    /**
     * Unlike onStop, this unsubscribes the composite permanently and deinits the view model rather
     * than only stopping it.
     */
    @CarThread @Override public void onDestroy() {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (joinInjectionThread()) {
                    subscription.unsubscribe();
                    viewModel.deinit();
                }
            }
        });
        super.onDestroy();
    }

    /**
     * The subscription is registered before startWithType, so updates triggered by the start
     * already have a subscriber. An error is only logged and leaves the loading state on screen.
     */
    @WorkerThread
    private void setupWithType(final int type, @Nullable LatLng location,
            final int maxAirDistance, @Nullable Integer entryLimit) {
        subscription.add(viewModel.listUpdate().subscribe(
                new Action1<List<ITripLocationContainer>>() {
                    @Override
                    public void call(List<ITripLocationContainer> locations) {
                        // An empty result shows the empty message. A non-empty one rebuilds the
                        // adapter and shows the list.
                        if (locations.isEmpty()) {
                            setEmpty(type);
                        } else {
                            setContent(type, locations);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        LOGGER.warn("Unable to setup listWithoutDistance with type " + type);
                    }
                }));
        viewModel.startWithType(type, location, maxAirDistance, entryLimit);
    }

    @WorkerThread
    private void setLoading() {
        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {
                a4aHelper.postMessage(info, Integer.valueOf(260));
                a4aHelper.startWaitingAnimation(info);
                a4aHelper.setElementVisibility(info, true);
                a4aHelper.setElementsVisibility(
                        Arrays.asList(listWithDistance, listWithoutDistance), false);
            }
        });

    }

    /**
     * Builds a fresh adapter for the whole list on each update. For distance types, the distance
     * stream is resubscribed before any rows are added.
     */
    @WorkerThread
    private void setContent(final int type,
            @NonNull List<ITripLocationContainer> locations) {
        final boolean isWithoutDistance =
                type == BCODestinationListType.RECENT || type == BCODestinationListType.FREQUENT;
        if (isWithoutDistance) {
            listAdapterWithoutDistance = new BCODestinationsListAdapter();
        } else {
            listAdapterWithDistance = new BCODestinationsWithDistanceListAdapter();
            subscribeToDistanceUpdates();
        }
        // type does not change inside the loop, so every iteration sets the same preview id. It
        // stays -1 only for an empty list, which setupWithType never passes here.
        int previewId = -1;
        // Counts only distance rows, so each value equals the row's adapter position. For example,
        // the third parking result gets index 2, and a later distance pair (2, model) updates that
        // row.
        int index = 0;
        for (ITripLocationContainer locationTripWrapper : locations) {
            switch (type) {
                case BCODestinationListType.RECENT: {
                    previewId = 183;
                    setDataWithoutDistance(listAdapterWithoutDistance,
                            184, locationTripWrapper);
                    break;
                }
                case BCODestinationListType.FREQUENT: {
                    previewId = 168;
                    setDataWithoutDistance(listAdapterWithoutDistance,
                            169, locationTripWrapper);
                    break;
                }
                case BCODestinationListType.PARKING: {
                    previewId = 180;
                    setDataWithDistance(listAdapterWithDistance,
                            181,
                            index++, locationTripWrapper);
                    break;
                }
                case BCODestinationListType.GAS_STATIONS: {
                    previewId = 170;
                    setDataWithDistance(listAdapterWithDistance,
                            171,
                            index++, locationTripWrapper);
                    break;
                }
                // Only reachable for types onStart rejects. It adds a fixed placeholder row to the
                // plain adapter.
                default: {
                    previewId = 177;
                    listAdapterWithoutDistance.addItem(
                            new BCOImageIdTextStringContainer(178,
                                    ""));
                    break;
                }
            }
        }
        // Tracked once per list, not once per result.
        if (type == BCODestinationListType.RECENT) {
            analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_RECENT_DESTINATION_EXECUTED);
        } else if (type == BCODestinationListType.FREQUENT) {
            analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_FREQUENT_DESTINATION_EXECUTED);
        } else if (type == BCODestinationListType.PARKING) {
            analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_PARKING_STATION_SEARCH_EXECUTED);
        } else if (type == BCODestinationListType.GAS_STATIONS) {
            analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_FUEL_SEARCH_EXECUTED);
        }
        // Copies into final locals because the anonymous Runnable can only capture final
        // variables.
        final boolean finalIsWithoutDistance = isWithoutDistance;
        final int finalPreviewId = previewId;
        // Posted so adapter binding and visibility changes run on the car application's thread.
        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {
                a4aHelper.setAdapter(
                        finalIsWithoutDistance ? listWithoutDistance : listWithDistance,
                        finalIsWithoutDistance ? listAdapterWithoutDistance : listAdapterWithDistance);
                a4aHelper.setOnItemClickListener(
                        finalIsWithoutDistance ? listWithoutDistance : listWithDistance,
                        new CarList.OnItemClickListener() {
                            @Override
                            public void onItemClick(CarList carList, int index) {
                                // The clicked row index is used directly as an index into the view
                                // model's data, so the row order must match that data. The size
                                // check drops clicks beyond it.
                                if (viewModel.getData() != null
                                        && viewModel.getData().size() > index) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arg_trip_trip_id",
                                            viewModel.getData().get(index).getTrip().getId());
                                    bundle.putString("arg_trip_trip",
                                            viewModel.getData().get(index).getTrip().toJson());
                                    bundle.putString("arg_trip_location_id",
                                            viewModel.getData().get(index).getLocation().getId());
                                    bundle.putString("arg_trip_location",
                                            viewModel.getData().get(index).getLocation().toJson());
                                    bundle.putBoolean("arg_is_temp_trip", true);
                                    // Passes the selected trip and location both as ids and as
                                    // JSON, and flags the trip as temporary.
                                    startCarActivity(BCODetailTripCarActivity.class, bundle);
                                    getCarApplication().getHmiManager()
                                            .openState(21);
                                }
                                // Runs outside the size check, so the event is tracked even when
                                // the click was ignored.
                                switch (type) {
                                    case BCODestinationListType.RECENT: {
                                        analyticsSender.track(
                                                AnalyticsEvent.BMW_ONE_A4A_RECENT_DESTINATION_RESULT_DETAIL_WATCHED);
                                        break;
                                    }
                                    case BCODestinationListType.FREQUENT: {
                                        analyticsSender.track(
                                                AnalyticsEvent.BMW_ONE_A4A_FREQUENT_DESTINATION_RESULT_DETAIL_WATCHED);
                                        break;
                                    }
                                    case BCODestinationListType.PARKING: {
                                        analyticsSender.track(
                                                AnalyticsEvent.BMW_ONE_A4A_PARKING_STATION_SEARCH_RESULT_DETAIL_WATCHED);
                                        break;
                                    }
                                    case BCODestinationListType.GAS_STATIONS: {
                                        analyticsSender.track(
                                                AnalyticsEvent.BMW_ONE_A4A_FUEL_SEARCH_RESULT_DETAIL_WATCHED);
                                        break;
                                    }
                                }
                            }
                        });
                a4aHelper.setListEntertainmentDetailsPreview(
                        finalIsWithoutDistance ? listWithoutDistance : listWithDistance, null,
                        finalPreviewId);
                a4aHelper.setElementVisibility(info, false);
                a4aHelper.stopWaitingAnimation(info);
                // Exactly one list ends up visible, matching the adapter bound above.
                a4aHelper.setElementVisibility(listWithDistance, !finalIsWithoutDistance);
                a4aHelper.setElementVisibility(listWithoutDistance, finalIsWithoutDistance);
            }
        });

    }

    /**
     * Removing the previous distance subscription from the composite also unsubscribes it, so
     * repeated content updates never leave two streams writing into the adapter.
     */
    @WorkerThread
    private void subscribeToDistanceUpdates() {
        if (distanceSubscription != null) {
            subscription.remove(distanceSubscription);
        }
        subscription.add(distanceSubscription = viewModel.distanceUpdate()
                .filter(new Func1<Pair<Integer, BCOImageIdTextStringTextStringContainer>, Boolean>() {
                    @Override
                    public Boolean call(
                            Pair<Integer, BCOImageIdTextStringTextStringContainer> indexDataPair) {
                        // Drops distance pairs that arrive before any distance adapter exists.
                        return listAdapterWithDistance != null;
                    }
                })
                .subscribe(new Action1<Pair<Integer, BCOImageIdTextStringTextStringContainer>>() {
                    @Override
                    public void call(
                            final Pair<Integer, BCOImageIdTextStringTextStringContainer> indexDataPair) {
                        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the car thread because the adapter may have
                                // been replaced or cleared after the pair was emitted. The left
                                // value is the row index; with 3 rows, index 3 is ignored.
                                if (listAdapterWithDistance == null
                                        || listAdapterWithDistance.isEmpty()
                                        || listAdapterWithDistance.getAll().size()
                                        <= indexDataPair.getLeft()) {
                                    LOGGER.debug(
                                            "Async distance update attempted to update distance on an invalid list index. Ignored.");
                                    return;
                                }
                                // A failing update of a single row is logged and skipped, so one
                                // bad row does not end the distance subscription.
                                try {
                                    listAdapterWithDistance.updateItem(indexDataPair.getLeft(),
                                            indexDataPair.getRight());
                                } catch (IllegalStateException iae) {
                                    LOGGER.warn(
                                            "Distance update attempted to update distance but failed. Ignored.",
                                            iae);
                                }
                            }
                        });
                    }
                }));
    }

    /**
     * Row text is the formatted address, a line break, then the raw address string of the same
     * location.
     */
    @WorkerThread
    private void setDataWithoutDistance(
            CarListAdapter<BCOImageIdTextStringContainer> listAdapter, int carImageId,
            ITripLocationContainer locationTripWrapper) {
        listAdapter.addItem(new BCOImageIdTextStringContainer(carImageId,
                addressFormatter.formatAddress(locationTripWrapper.getLocation()) + "\n"
                        + locationTripWrapper.getLocation().getAddress()));
    }

    /**
     * The distance text starts empty. The view model receives the row index, the row model and the
     * location, and the distance stream later fills the text.
     */
    @WorkerThread
    private void setDataWithDistance(
            CarListAdapter<BCOImageIdTextStringTextStringContainer> listAdapter, int carImageId,
            int index, ITripLocationContainer locationTripWrapper) {
        BCOImageIdTextStringTextStringContainer model =
                new BCOImageIdTextStringTextStringContainer(carImageId,
                        addressFormatter.formatAddress(locationTripWrapper.getLocation()) + "\n"
                                + locationTripWrapper.getLocation().getAddress(), "");
        listAdapter.addItem(model);
        viewModel.subscribeToDistanceUpdateFor(index, model, locationTripWrapper);
    }

    /**
     * Types without a case keep the default id 226.
     */
    @WorkerThread
    private void setTitle(final int type) {
        int titleId = 226;
        switch (type) {
            case BCODestinationListType.RECENT: {
                titleId = 237;
                break;
            }
            case BCODestinationListType.FREQUENT: {
                titleId = 238;
                break;
            }
            case BCODestinationListType.GAS_STATIONS: {
                titleId = 239;
                break;
            }
            case BCODestinationListType.PARKING: {
                titleId = 240;
                break;
            }
        }
        final int textId = titleId;
        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {
                a4aHelper.postMessage(title, textId);
            }
        });
    }

    /**
     * All four accepted types share one empty message; any other type keeps 226.
     */
    @WorkerThread
    private void setEmpty(int type) {
        int txtId = 226;
        switch (type) {
            case BCODestinationListType.RECENT:
            case BCODestinationListType.FREQUENT:
            case BCODestinationListType.PARKING:
            case BCODestinationListType.GAS_STATIONS: {
                txtId = 258;
                break;
            }
        }
        final int textId = txtId;
        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {
                a4aHelper.postMessage(info, textId);
                a4aHelper.stopWaitingAnimation(info);
                a4aHelper.setElementsVisibility(Arrays.asList(listWithoutDistance, listWithDistance),
                        false);
                a4aHelper.setElementVisibility(info, true);
            }
        });
    }

    /**
     * The title widget id is the same value as the state id returned by getStateId.
     */
    @CarThread
    private void findCarWidgets() {
        title = (CarView) findWidgetById(getStateId());
        info = (CarLabel) findWidgetById(120);
        listWithoutDistance =
                (CarList) findWidgetById(121);
        listWithDistance =
                (CarList) findWidgetById(122);
    }

    /**
     * Any Throwable is caught so that a failing reset cannot stop onStop from scheduling teardown
     * and calling super.onStop.
     */
    @CarThread
    private void cleanUpCarWidgets() {
        try {
            a4aHelper.postMessage(title, 228);
            if (listAdapterWithDistance != null) {
                listAdapterWithDistance.clear();
                listAdapterWithDistance.notifyItemsChanged();
            }
            if (listAdapterWithoutDistance != null) {
                listAdapterWithoutDistance.clear();
                listAdapterWithoutDistance.notifyItemsChanged();
            }
        } catch (Throwable t) {
            LOGGER.warn("Could not clean up car widgets", t);
        }
    }

}
