/*
 * Shows the upcoming trips on a car display and keeps them in step with a shared trips view model.
 * onCreate looks up the widgets, hides them, and then starts a separate thread. That thread
 * injects the fields, gives the view model a context widget manager and initializes it. onStart,
 * onStop and onDestroy hand their view model work to getExecutor(), and that work runs only when
 * joinInjectionThread() returns true. Every stream handler posts its widget changes through
 * a4aHelper.postRunnable: the trip list handler rebuilds the trip adapter so that item i matches
 * trips.get(i), and the name, address, ETA, arrival and traffic streams patch single items by that
 * index.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.custom.CarCustomList;
import com.sysalio.connected.ui.widget.custom.CustomListAdapter;
import com.sysalio.connected.ui.widget.custom.CustomListItem;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOMultipleTripsSharedViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOCarActivity;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;

/**
 * Car activity which displays a list of the next trips.
 */
public class BCONextTripsCarActivity extends BCOCarActivity {
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Set by the members injector on the injection thread. These fields are package-private so the
     * injector in the same package can assign them, and they stay null until injection has run.
     */
    IA4AHelper a4aHelper;
    IBCOMultipleTripsSharedViewModel viewModel;

    /**
     * Holds every view model subscription. onStop clears it, which unsubscribes the handlers but
     * keeps the composite usable for the next onStart. onDestroy unsubscribes it, after which
     * RxJava unsubscribes anything later added to it at once.
     */
    rx.subscriptions.CompositeSubscription subscription;

    /**
     * A one-item list whose single item carries a "Graphic" asset. That asset is either bitmap
     * bytes from the view model or a fixed default asset.
     */
    private CarCustomList contextWidget;

    private CarCustomList tripWidget;

    private CarLabel     noTripLabel;


    @Override
    public int getStateId() {
        return 22;
    }

    @Override
    @CarThread
    public void onCreate() {
        // The widgets are found and hidden on the car thread before injection starts, so nothing
        // from an earlier run shows while the view model is still being set up.
        super.onCreate();
        findCarWidgets();
        cleanUpCarWidgets();
        // Dependency injection and view model setup run off the car thread
        injectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Injection has to come first, because the next two lines use viewModel, which is
                // null until inject returns.
                ConnectedApplication.getInstance().createBCOComponent().inject(BCONextTripsCarActivity.this);
                viewModel.injectContextWidgetManager(new BCOContextWidgetManager(
                        getCarApplication().getAndroidContext(), getCarApplication()));
                viewModel.init();
            }
        });
        injectThread.start();
    }

    @Override
    @CarThread
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        // The lifecycle work runs on the executor rather than the car thread, because
        // joinInjectionThread() may have to wait for the injection thread.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // When this returns false, neither subscribing nor start happens, and the widgets
                // stay in the hidden state that onCreate left them in.
                if (joinInjectionThread()) {
                    // The handlers are subscribed before start(false), so they are already in
                    // place when starting may begin emitting.
                    subscribeToViewModel();
                    viewModel.start(false);
                }
            }
        });
    }

    @Override
    @CarThread
    public void onStop() {
        // The widgets are hidden synchronously on the car thread, while the view model is stopped
        // later on the executor.
        cleanUpCarWidgets();
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (joinInjectionThread()) {
                    // clear() rather than unsubscribe(), so the next onStart can add new
                    // subscriptions to the same composite.
                    subscription.clear();
                    viewModel.stop();
                }
            }
        });
        super.onStop();
    }

    @Override
    @CarThread
    public void onDestroy() {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (joinInjectionThread()) {
                    // Final teardown. The composite is unsubscribed for good and the view model is
                    // deinitialized, again only once injection is known to have finished.
                    subscription.unsubscribe();
                    viewModel.deinit();
                }
            }
        });
        super.onDestroy();
    }

    /**
     * Registers one handler for each view model stream. Handlers run on whatever thread the stream
     * emits on, so each widget change is wrapped in a runnable posted to the car application. The
     * one exception is the trip details handler, which builds its bundle before posting.
     */
    @WorkerThread
    private void subscribeToViewModel() {
        // Full list refresh. The previous items are discarded, and one item is built per trip in
        // list order.
        subscription.add(viewModel.onNextTripReceived().subscribe(new Action1<List<ITripLocationContainer>>() {
            @Override
            public void call(final List<ITripLocationContainer> trips) {
                LOGGER.debug("New trips list received with size " + trips.size());
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is reused when the widget already has one, after clearing
                        // its old entries, and is created only on the first list.
                        CustomListAdapter adapter = (CustomListAdapter) tripWidget.getAdapter();
                        if (adapter == null) {
                            LOGGER.trace("CustomListAdapter for trips was null, creating one.");
                            adapter = tripWidget.createAdapter();
                            LOGGER.trace("...done");
                        } else {
                            LOGGER.trace("CustomListAdapter for trips already exists. Clearing old entries.");
                            adapter.clear();
                            LOGGER.trace("...done");
                        }

                        // Creates exactly trips.size() blank items, so item index i corresponds to
                        // trips.get(i). For example, 3 trips give items 0, 1 and 2. An empty list
                        // gives no items but still runs the visibility switch below.
                        adapter.addItems(Arrays.asList(adapter.createItems(trips.size())));
                        tripWidget.setAdapter(adapter);

                        int index = 0;
                        for (ITripLocationContainer tripLocationContainer : trips) {
                            LOGGER.debug("Set widget item with index " + index + " for " + tripLocationContainer
                                    .getTrip().getId() + " / " + tripLocationContainer.getTrip().getName());
                            CustomListItem widgetItem = adapter.getItem(index);
                            // Initial placeholders: the row texts come from the trip location, the
                            // meeting text is the empty_time string resource, and the arrival text
                            // is empty with its default icon. The ETA, arrival and traffic streams
                            // later overwrite these by index.
                            widgetItem.setAsset("Icon", 178);
                            widgetItem.setString("Text1stRow", tripLocationContainer
                                    .getLocation().getName());
                            widgetItem.setString("Text2ndRow", tripLocationContainer
                                    .getLocation().getAddress());
                            widgetItem.setString("TextMeeting", getCarApplication()
                                    .getAndroidContext().getString(AppResources.StringResources.empty_time));
                            widgetItem.setAsset("IconMeeting", 161);
                            widgetItem.setString("TextArrival", "");
                            widgetItem.setAsset("IconArrival", 129);
                            adapter.updateItem(index, widgetItem);
                            index++;
                        }
                        // The listeners capture this trips list, so clicks and selections map the
                        // widget index into the list that built the items. A new list installs new
                        // listeners.
                        a4aHelper.setOnItemClickListener(tripWidget, new CarList.OnItemClickListener() {
                            @Override
                            public void onItemClick(CarList list, int index) {
                                LOGGER.debug("Trip widget index " + index + " clicked. "
                                        + "Requesting details for " + trips.get(index).getTrip()
                                        .getId() + " / " + trips.get(index).getTrip().getName());
                                // The click is forwarded to the view model, which may answer
                                // through goToTripDetailsIntent.
                                viewModel.onClickListItem(trips.get(index));
                            }
                        });

                        // The selection listener only logs and does not change the context widget.
                        a4aHelper.setOnItemSelectedListener(tripWidget, new CarList
                                .OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(CarList list, int index) {
                                LOGGER.debug("Trip widget index " + index + " selected. Requesting context widget " +
                                        "update for " + trips.get(index).getTrip()
                                        .getId() + " / " + trips.get(index).getTrip().getName());
                            }
                        });

                        LOGGER.trace("Setting no trips label to invisible and trips widget list " +
                                "to visible");
                        // Visibility is switched only after the items are filled in: the label is
                        // hidden, and the trip and context lists are shown.
                        a4aHelper.setElementVisibility(noTripLabel, false);
                        a4aHelper.setElementsVisibility(Arrays.asList(tripWidget, contextWidget), true);

                        LOGGER.trace("...done");
                        // Each new list also resets the context graphic to the default. Because
                        // setDefaultContextWidget posts again, the reset runs after this runnable
                        // rather than inside it.
                        setDefaultContextWidget();
                    }
                });
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                // A failure in the trips stream is rethrown wrapped in an IllegalStateException
                // rather than logged.
                throw new IllegalStateException("Unable to set next trips to car activity", t);
            }
        }));

        // Empty state. Unlike the list handler, every widget call here sits inside one try, so a
        // failure is only logged.
        subscription.add(viewModel.onNoNextTripsReceived().subscribe(new Action1<Singleton>() {
            @Override
            public void call(Singleton aSingleton) {
                LOGGER.trace("No trips received. Setting no trips label to visible and trips " +
                        "widget list to invisible");
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        try {
                            a4aHelper.setElementVisibility(noTripLabel, true);
                            // The trip and context lists are hidden together, mirroring the
                            // visibility switch done when a list arrives.
                            a4aHelper.setElementsVisibility(Arrays.asList(tripWidget, contextWidget), false);
                            LOGGER.trace("...done");
                            final CustomListAdapter adapter =
                                    (CustomListAdapter) tripWidget.getAdapter();
                            if (adapter != null && adapter.size() >= 0) {
                                LOGGER.trace("CustomListAdapter for trips exists and is not " +
                                        "empty. Clearing adapter.");
                                // The adapter is cleared but stays attached, so later per-index
                                // updates find no items and go through their out-of-bounds path.
                                adapter.clear();
                                LOGGER.trace("...done");
                            }
                        } catch (Throwable e) {
                            LOGGER.warn("Could set view to empty state", e);
                        }
                    }
                });
            }
        }));

        // Replaces the context graphic with raw bitmap bytes. The one-item adapter is created on
        // demand if no list has set it up yet.
        subscription.add(viewModel.onContextWidgetUpdateReceived().subscribe(new Action1<byte[]>() {
            @Override
            public void call(final byte[] bitmapInBytes) {
                LOGGER.trace("Received new context widget bitmap data");
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        CustomListAdapter contextWidgetAdapter = getContextWidgetCustomListAdapter();

                        // Only updateItem is guarded. A failure while getting the adapter or item
                        // escapes the posted runnable.
                        CustomListItem contextWidgetItem = contextWidgetAdapter.getItem(0);
                        contextWidgetItem.setAsset("Graphic", bitmapInBytes);

                        try {
                            contextWidgetAdapter.updateItem(0, contextWidgetItem);
                        } catch (Throwable e) {
                            LOGGER.warn("Could not update CarWidget", e);
                        }

                    }
                });
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable aThrowable) {
                // Under the Rx contract an error ends this stream, so after falling back to the
                // default graphic, no further bitmaps arrive until the next subscribe.
                LOGGER.warn("Unable to set new context widget bitmap data");
                setDefaultContextWidget();
            }
        }));

        subscription.add(viewModel.defaultContextWidget().subscribe(new Action1<Singleton>() {
            @Override
            public void call(Singleton aSingleton) {
                LOGGER.trace("Setting context widget to default data set");
                setDefaultContextWidget();
            }
        }));

        // Pair left is the item index, and right is the new first-row text. This index must match
        // the order of the list that built the items.
        subscription.add(viewModel.onTripNameUpdateReceived().subscribe(new Action1<Pair<Integer, String>>() {
            @Override
            public void call(final Pair<Integer, String> name) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        // Throws IllegalStateException when no list has been shown yet, and that
                        // exception is not caught in this runnable.
                        CustomListAdapter adapter = getTripsWidgetCustomListAdapter();

                        CustomListItem listItem;
                        try {
                            // An index beyond the current items is logged, and the update is
                            // dropped.
                            listItem = adapter.getItem(name.getLeft());
                        } catch (IndexOutOfBoundsException e) {
                            LOGGER.warn("Adapter index was out of bounds. This might happen" +
                                    " with back navigation in the HMI");
                            return;
                        }
                        listItem.setString("Text1stRow", name.getRight());

                        try {
                            adapter.updateItem(name.getLeft(), listItem);
                        } catch (Throwable e) {
                            LOGGER.warn("Could not update CarWidget", e);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onTripAddressUpdateReceived().subscribe(new Action1<Pair<Integer, String>>() {
            @Override
            public void call(final Pair<Integer, String> address) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        CustomListAdapter adapter = getTripsWidgetCustomListAdapter();

                        CustomListItem listItem;
                        try {
                            listItem = adapter.getItem(address.getLeft());
                        } catch (IndexOutOfBoundsException e) {
                            LOGGER.warn("Adapter index was out of bounds. This might happen" +
                                    " with back navigation in the HMI");
                            return;
                        }
                        // Same pattern as the name update, but it writes the second-row text.
                        listItem.setString("Text2ndRow", address.getRight());

                        try {
                            adapter.updateItem(address.getLeft(), listItem);
                        } catch (Throwable e) {
                            LOGGER.warn("Could not update CarWidget", e);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onEtaUpdateReceived()
                .subscribe(new Action1<Pair<Integer, String>>() {
                    @Override
                    public void call(final Pair<Integer, String> eta) {
                        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                            @Override
                            public void run() {
                                CustomListAdapter adapter = getTripsWidgetCustomListAdapter();

                                CustomListItem listItem;
                                try {
                                    listItem = adapter.getItem(eta.getLeft());
                                } catch (IndexOutOfBoundsException e) {
                                    LOGGER.warn("Adapter index was out of bounds. This might happen" +
                                            " with back navigation in the HMI");
                                    return;
                                }
                                // Same pattern, writing the meeting text that started as the
                                // empty_time placeholder.
                                listItem.setString("TextMeeting", eta.getRight());

                                try {
                                    adapter.updateItem(eta.getLeft(), listItem);
                                } catch (Throwable e) {
                                    LOGGER.warn("Could not update CarWidget", e);
                                }
                            }
                        });
                    }
                }));

        subscription.add(viewModel.onTripArrivalTimeUpdateReceived()
                .subscribe(new Action1<Pair<Integer, String>>() {
                    @Override
                    public void call(final Pair<Integer, String> arrivalTime) {
                        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                            @Override
                            public void run() {
                                CustomListAdapter adapter = getTripsWidgetCustomListAdapter();

                                CustomListItem listItem;
                                try {
                                    listItem = adapter.getItem(arrivalTime.getLeft());
                                } catch (IndexOutOfBoundsException e) {
                                    LOGGER.warn("Adapter index was out of bounds. This might happen" +
                                            " with back navigation in the HMI");
                                    return;
                                }
                                // A null time restores the placeholder state: empty text and the
                                // same icon used when the list was built. Any other value shows
                                // the text with a different icon.
                                if (arrivalTime.getRight() == null) {
                                    listItem.setString("TextArrival", "");
                                    listItem.setAsset("IconArrival",
                                            129);
                                } else {
                                    listItem.setString("TextArrival",
                                            arrivalTime.getRight());
                                    listItem.setAsset("IconArrival", 157);
                                }

                                try {
                                    adapter.updateItem(arrivalTime.getLeft(), listItem);
                                } catch (Throwable e) {
                                    LOGGER.warn("Could not update CarWidget", e);
                                }
                            }
                        });
                    }
                }));

        subscription.add(viewModel.onTrafficLevelUpdateReceived()
                .subscribe(new Action1<Pair<Integer, Pair<String, Integer>>>() {
                    @Override
                    public void call(final Pair<Integer, Pair<String, Integer>> trafficUpdateData) {
                        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                            @Override
                            public void run() {

                                CustomListAdapter adapter = getTripsWidgetCustomListAdapter();

                                CustomListItem listItem;
                                try {
                                    listItem = adapter.getItem(trafficUpdateData.getLeft());
                                } catch (IndexOutOfBoundsException e) {
                                    LOGGER.warn("Adapter index was out of bounds. This might happen" +
                                            " with back navigation in the HMI");
                                    return;
                                }

                                listItem.setString("MeetingColor",
                                        trafficUpdateData.getRight().getLeft());
                                listItem.setAsset("IconMeeting",
                                        trafficUpdateData.getRight().getRight().intValue());

                                try {
                                    adapter.updateItem(trafficUpdateData.getLeft(), listItem);
                                } catch (Throwable e) {
                                    LOGGER.warn("Could not update CarWidget", e);
                                }
                            }
                        });
                    }
                }));

        subscription.add(viewModel.goToTripDetailsIntent().subscribe(new Action1<ITripLocationContainer>() {
            @Override
            public void call(ITripLocationContainer aContainer) {
                // The bundle is built on the emitting thread and holds the id and JSON form of
                // both the trip and its location. Only starting the activity is posted to the car
                // thread.
                final Bundle fragmentBundle = new Bundle();
                fragmentBundle.putString("arg_trip_trip_id", aContainer
                        .getTrip().getId());
                fragmentBundle.putString("arg_trip_trip", aContainer
                        .getTrip().toJson());
                fragmentBundle.putString("arg_trip_location_id", aContainer
                        .getLocation().getId());
                fragmentBundle.putString("arg_trip_location", aContainer
                        .getLocation().toJson());

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The detail activity is started first and the HMI state is opened
                            // after it. If starting fails, openState is skipped, and the failure
                            // is logged.
                            startCarActivity(BCODetailTripCarActivity.class, fragmentBundle);
                            getCarApplication().getHmiManager().openState(21);
                        } catch (Throwable e) {
                            LOGGER.warn("Could not start car activity", e);
                        }
                    }
                });
            }
        }));
    }

    /**
     * Resets the context graphic to a fixed asset. It posts its work itself, so it can be called
     * from any thread, including from inside another posted runnable. Any failure is logged and
     * swallowed.
     */
    @WorkerThread
    private void setDefaultContextWidget() {
        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {
                try {
                    CustomListAdapter contextWidgetAdapter =
                            getContextWidgetCustomListAdapter();

                    CustomListItem contextWidgetItem =
                            contextWidgetAdapter.getItem(0);
                    contextWidgetItem.setAsset("Graphic", 179);

                    contextWidgetAdapter.updateItem(0, contextWidgetItem);
                } catch (Throwable e) {
                    LOGGER.warn("Could not update CarWidget", e);
                }
            }
        });
    }

    /**
     * Creates the context widget adapter lazily, with exactly one item, and reuses it afterwards.
     * Callers can therefore rely on item 0 existing.
     */
    @CarThread
    @NonNull
    private CustomListAdapter getContextWidgetCustomListAdapter() {
        CustomListAdapter adapter = (CustomListAdapter) contextWidget.getAdapter();
        if (adapter == null) {
            LOGGER.trace("Setting up adapter for context widget list");
            adapter = contextWidget.createAdapter();
            // The context widget list holds a single item showing the graphic
            adapter.addItems(Arrays.asList(adapter.createItems(1)));
            contextWidget.setAdapter(adapter);
            LOGGER.trace("...done");
        } else {
            LOGGER.trace("Adapter for context widget list is already setup");
        }
        return adapter;
    }

    /**
     * Unlike the context adapter, this one is never created here. Only the trip list handler
     * creates it, so per-item updates that arrive before the first list throw.
     */
    @CarThread
    @NonNull
    private CustomListAdapter getTripsWidgetCustomListAdapter() {
        CustomListAdapter adapter = (CustomListAdapter) tripWidget.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("Trips list adapter must not be null at this point");
        }
        return adapter;
    }

    /**
     * Hides both lists and empties the trip adapter while keeping it attached. Each widget has its
     * own try, so a failure on one does not skip the other. The no-trip label is left as it is.
     */
    @CarThread
    private void cleanUpCarWidgets() {
        try {
            contextWidget.setVisible(false);
        } catch (Throwable e) {
            LOGGER.warn("Could not update context CarWidget", e);
        }

        try {
            final CarListAdapter adapter = tripWidget.getAdapter();
            if (adapter != null) {
                adapter.clear();
            }
            tripWidget.setVisible(false);
        } catch (Throwable e) {
            LOGGER.warn("Could not update tripWidget CarWidget", e);
        }
    }

    /**
     * Must run before cleanUpCarWidgets, which dereferences these fields. A widget of a different
     * type fails the cast here, in onCreate.
     */
    @CarThread
    private void findCarWidgets() {
        contextWidget = (CarCustomList) findWidgetById(
                R.id.CD_bco_next_trips_context_widget);
        tripWidget = (CarCustomList) findWidgetById(
                R.id.CD_bco_next_trips_widget);
        noTripLabel = (CarLabel) findWidgetById(
                R.id.CD_bco_next_trips_no_trip_label);
    }
}
