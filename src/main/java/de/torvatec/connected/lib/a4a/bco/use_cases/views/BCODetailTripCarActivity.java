/*
 * Shows one trip's details on a car display state and connects it to a shared trip view model.
 * onCreate looks up the widgets and starts a background thread that injects dependencies and
 * initializes the view model. onStart then runs on the executor: it waits for that thread, wires
 * button clicks, subscribes to the view model's streams and starts the view model with either a
 * stored trip id or a temporary trip rebuilt from JSON arguments. Each stream handler posts its
 * widget change through a4aHelper, mostly rewriting item 0 of the trip or context list. onStop and
 * onDestroy reset the widgets, then clear or dispose the subscriptions and stop or deinit the view
 * model.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import android.os.Bundle;
import android.support.annotation.WorkerThread;

import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.connected.ui.widget.custom.CarCustomList;
import com.sysalio.connected.ui.widget.custom.CustomListAdapter;
import com.sysalio.connected.ui.widget.custom.CustomListItem;
import com.velmeto.api.maps.model.LatLng;
import com.google.gson.JsonIOException;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainerFactory;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOSingleWidgetCarActivity;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailComposeCarActivity;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.common.f.InterfaceWrapperAdapter;
import de.torvatec.connected.lib.common.f.JsonListSerializer;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.addresses.AddressFormatter;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.trips.model.TripFactory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Car state for a single trip's detail view, driven by an IBCOSingleTripSharedViewModel.
 */
public class BCODetailTripCarActivity extends BCOSingleWidgetCarActivity {

    /**
     * Logs under the shared "a4a" logger name rather than this class's name.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Widget looked up by the state's own id and used to show the title that the view model emits.
     */
    private CarView stateTitle;

    /**
     * List whose item 0 holds the trip's name, address, ETA, traffic and arrival fields.
     */
    private CarCustomList tripWidget;

    /**
     * List whose item 0 shows a "Graphic" asset, either a byte image from the view model or a
     * default drawable.
     */
    private CarCustomList contextWidget;

    private CarButton sendMessageButton;

    private CarButton callButton;

    private CarButton startGuidanceButton;

    /**
     * These dependencies are null until the injection thread started in onCreate runs inject, so
     * code that uses them first calls joinInjectionThread.
     */
    IA4AHelper a4aHelper;

    LocationFactory locationFactory;

    TripFactory tripFactory;

    ICdsNavigationService cdsNavigationService;

    AddressFormatter addressFormatter;

    ITripLocationContainerFactory tripLocationContainerFactory;

    /**
     * Supplies every stream this state subscribes to and receives its button clicks and lifecycle
     * calls (init, start, stop, deinit).
     */
    IBCOSingleTripSharedViewModel viewModel;

    /**
     * Holds every subscription made in subscribeToViewModel; onStop clears it and onDestroy
     * unsubscribes it.
     */
    rx.subscriptions.CompositeSubscription subscription;

    @Override
    @CarThread
    public int getStateId() {
        // Also used by findCarWidgets as the widget id for the title view.
        return R.id.bco_detail;
    }

    @Override
    @CarThread
    public void onCreate() {
        super.onCreate();

        // Widgets are looked up synchronously on the car thread so the fields are set before any
        // posted runnable or click listener reads them.
        findCarWidgets();

        // Injection runs off the car thread; onStart, onStop and onDestroy wait for it through
        // joinInjectionThread before touching injected fields.
        injectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ConnectedApplication.getInstance().createBCOComponent().inject(BCODetailTripCarActivity.this);

                // Must follow inject, which sets viewModel; the manager is built from the car
                // application and its Android context.
                viewModel.injectContextWidgetManager(
                        new BCOContextWidgetManager(getCarApplication().getAndroidContext(), getCarApplication()));

                // init is called only after the context widget manager has been handed to the view
                // model.
                viewModel.init();

            }
        });

        injectThread.start();
    }

    @Override
    @CarThread
    public void onStart(final Bundle data) {
        super.onStart(data);

        // All of the start work runs on the executor, so the car thread is not held while
        // injection finishes or the trip is loaded.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                joinInjectionThread();

                // Trip arguments are read from what rememberLastBundle returns rather than from
                // data directly.
                Bundle bundle = rememberLastBundle(viewModel, data);

                // Click listeners touch widgets, so they are attached on the car thread via
                // postRunnable rather than on this executor thread.
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {

                    @Override
                    public void run() {
                        setClickListeners();
                    }
                });

                // Subscribing happens before either start call, so the handlers are attached
                // before the view model is given a trip.
                subscribeToViewModel();

                String tripId = null;
                boolean isTempTrip = false;
                // With no bundle, tripId stays null and isTempTrip false, which leads to the
                // exception below.
                if (bundle != null) {
                    tripId = bundle.getString("arg_trip_trip_id");
                    isTempTrip = bundle.getBoolean("arg_is_temp_trip");
                }

                ITripLocationContainer tripLocationContainer = null;

                // A temporary trip takes this branch even when it carries an id; a non-temporary
                // trip needs a non-empty id to reach the else branch.
                if (StringUtils.isEmpty(tripId) || isTempTrip) {
                    // Only a non-empty bundle flagged as temporary is rebuilt from JSON; for
                    // example, a bundle with no trip id and arg_is_temp_trip false skips this and
                    // throws.
                    if (bundle != null && !bundle.isEmpty() && isTempTrip) {
                        String tripIdentifier = bundle.getString("arg_trip_trip_id");
                        String tripJson = bundle.getString("arg_trip_trip");
                        String locationIdentifier = bundle.getString("arg_trip_location_id");
                        String locationJson = bundle.getString("arg_trip_location");

                        // The trip and its location are each rebuilt from an identifier plus a
                        // JSON string and then paired into one container.
                        tripLocationContainer = tripLocationContainerFactory.make(
                                tripFactory.createTrip(tripIdentifier, tripJson),
                                locationFactory.createLocationFromJson(locationIdentifier, locationJson));
                    }
                    // Reached with a null container when there is no bundle, an empty bundle, or
                    // no id and no temp flag; the exception is thrown on the executor thread.
                    if (tripLocationContainer == null) {
                        throw new IllegalStateException(BCODetailTripCarActivity.this.getClass().getSimpleName()
                                + " has to be initialized with either a trip id or a ITripLocationContainer");
                    } else {
                        LOGGER.debug("Initializing temp trip with ID: " + tripId);
                        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                            @Override
                            public void run() {
                                setWidgetDefaults();
                            }
                        });
                        // The temporary trip is passed as a whole container, so the view model
                        // does not look it up by id.
                        viewModel.startWithTripLocationContainer(tripLocationContainer, false);
                    }
                } else {
                    LOGGER.debug("Initializing non temp trip with ID: " + tripId);
                    a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                        @Override
                        public void run() {
                            setWidgetDefaults();
                        }
                    });
                    // For example, arg_trip_trip_id "abc" with arg_is_temp_trip false reaches this
                    // call with "abc".
                    viewModel.startWithTripId(tripId, false);
                }
            }
        });
    }

    @Override
    @CarThread
    public void onStop() {
        // Widgets are reset synchronously on the car thread, before the executor task is even
        // scheduled.
        cleanUpCarWidgets();

        getExecutor().execute(new Runnable() {

            @Override
            public void run() {

                // The subscriptions and the view model are touched only when joinInjectionThread
                // returns true.
                boolean isResumed = joinInjectionThread();

                if (isResumed) {
                    // clear unsubscribes the current handlers but keeps the composite usable, so
                    // the next onStart can add new ones.
                    subscription.clear();
                    viewModel.stop();
                }
            }
        });

        // super.onStop is called right after scheduling, so it may run before the executor task
        // above.
        super.onStop();
    }

    @Override
    @CarThread
    public void onDestroy() {

        getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                boolean isResumed = joinInjectionThread();

                if (isResumed) {
                    // unsubscribe, unlike clear in onStop, leaves the composite unsubscribed, so
                    // anything added to it later is unsubscribed at once.
                    subscription.unsubscribe();
                    viewModel.deinit();
                }
            }
        });

        super.onDestroy();
    }

    /**
     * Runs on the executor thread; each handler below posts its widget work through
     * a4aHelper.postRunnable instead of touching widgets in the callback.
     */
    @WorkerThread
    private void subscribeToViewModel() {

        // Visibility of the call button follows the view model's boolean stream.
        subscription.add(viewModel.callParticipantsButtonVisible().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean visible) {

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {

                    @Override
                    public void run() {

                        a4aHelper.setElementVisibility(callButton, visible);
                    }
                });
            }
        }));

        subscription.add(viewModel.sendMessagesButtonVisible().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean visible) {

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {

                    @Override
                    public void run() {

                        // The send message button is always kept hidden.
                        a4aHelper.setElementVisibility(sendMessageButton, false);
                    }
                });
            }
        }));

        // The guidance button stays visible; only its enabled state follows the stream.
        subscription.add(viewModel.startGuidanceButtonEnabled().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean enabled) {

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {

                    @Override
                    public void run() {

                        a4aHelper.setElementEnabled(startGuidanceButton, enabled);
                    }
                });
            }
        }));

        subscription.add(viewModel.addressWidgetVisible().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean visible) {

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {

                    @Override
                    public void run() {

                        a4aHelper.setElementVisibility(tripWidget, visible);
                    }
                });
            }
        }));

        subscription.add(viewModel.contextWidgetVisible().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean visible) {

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        a4aHelper.setElementVisibility(contextWidget, visible);
                    }
                });
            }
        }));

        // The title string is shown on the state's own widget through a4aHelper.postMessage.
        subscription.add(viewModel.stateTitle().subscribe(new Action1<String>() {
            @Override
            public void call(final String title) {

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        a4aHelper.postMessage(stateTitle, title);
                    }
                });
            }
        }));

        // Null containers are dropped here, so the handler can call getLocation without a null
        // check on the container.
        subscription.add(viewModel.onNextTripReceived().filter(new Func1<ITripLocationContainer, Boolean>() {
            @Override
            public Boolean call(ITripLocationContainer iTripLocationContainer) {
                return iTripLocationContainer != null;
            }
        }).subscribe(new Action1<ITripLocationContainer>() {
            @Override
            public void call(final ITripLocationContainer tripLocationContainer) {

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {

                        // Handlers that share tripWidget each read item 0, change only their own
                        // keys and write it back with updateItem(0, item).
                        final CustomListAdapter adapter = getWidgetCustomListAdapter(tripWidget);
                        final CustomListItem item = adapter.getItem(0);

                        // HOME and WORK tags get their own icons; any other tag falls to the
                        // generic address icon.
                        switch (tripLocationContainer.getLocation().getTag()) {
                            case HOME:
                                item.setAsset("Icon", R.drawable.icon_home);
                                break;
                            case WORK:
                                item.setAsset("Icon", R.drawable.icon_work);
                                break;
                            default:
                                item.setAsset("Icon", R.drawable.icon_address);
                                break;
                        }

                        // Text1stRow gets the formatted location and Text2ndRow the raw address;
                        // later name and address updates overwrite these two keys.
                        item.setString("Text1stRow", addressFormatter
                                .formatAddress(tripLocationContainer.getLocation()));
                        item.setString("Text2ndRow", tripLocationContainer.getLocation().getAddress());
                        // Only updateItem is guarded; a failure is logged and the item keeps its
                        // edited values without reaching the widget.
                        try {
                            adapter.updateItem(0, item);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not update CarWidget", throwable);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onTripNameUpdateReceived().subscribe(new Action1<String>() {
            @Override
            public void call(final String title) {

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {

                        final CustomListAdapter adapter = getWidgetCustomListAdapter(tripWidget);
                        final CustomListItem item = adapter.getItem(0);
                        // Replaces only the first row, keeping the address row and the other keys
                        // of item 0.
                        item.setString("Text1stRow", title);

                        try {
                            adapter.updateItem(0, item);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not update CarWidget", throwable);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onTripAddressUpdateReceived().subscribe(new Action1<String>() {
            @Override
            public void call(final String address) {

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {

                        final CustomListAdapter adapter = getWidgetCustomListAdapter(tripWidget);
                        final CustomListItem item = adapter.getItem(0);
                        // Replaces only the second row, keeping the title and the other keys of
                        // item 0.
                        item.setString("Text2ndRow", address);
                        try {
                            adapter.updateItem(0, item);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not update CarWidget", throwable);
                        }
                    }
                });
            }
        }));

        // Carries no data; each event resets the context widget to the maps drawable.
        subscription.add(viewModel.onSetDefaultContextWidget().subscribe(new Action1<Void>() {

            @Override
            public void call(Void v) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setDefaultContextWidget(contextWidget, R.drawable.maps_128x128);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not update CarWidget", throwable);
                        }

                    }
                });
            }
        }));

        // Bytes from the view model become the "Graphic" asset of context item 0.
        subscription.add(viewModel.onContextWidgetUpdateReceived().subscribe(new Action1<byte[]>() {

            @Override
            public void call(final byte[] bitmapInBytes) {

                LOGGER.trace("Widget data update received");
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {

                    @Override
                    public void run() {

                        final CustomListAdapter adapter = getWidgetCustomListAdapter(contextWidget);
                        final CustomListItem item = adapter.getItem(0);
                        item.setAsset("Graphic", bitmapInBytes);

                        try {
                            adapter.updateItem(0, item);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not update CarWidget", throwable);
                        }
                    }
                });
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOGGER.warn("Unable to draw context widget.");

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setDefaultContextWidget(contextWidget, R.drawable.maps_128x128);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not update CarWidget", throwable);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onEtaUpdateReceived().subscribe(new Action1<String>() {
            @Override
            public void call(final String eta) {

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {

                    @Override
                    public void run() {

                        final CustomListAdapter adapter = getWidgetCustomListAdapter(tripWidget);
                        final CustomListItem item = adapter.getItem(0);

                        // The ETA string goes into the "TextMeeting" key, the same key
                        // setWidgetDefaults fills with the empty-time text.
                        item.setString("TextMeeting", eta);

                        try {
                            adapter.updateItem(0, item);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not update CarWidget", throwable);
                        }
                    }
                });
            }
        }));

        // Left of the pair is a colour string for "MeetingColor", right an Integer asset for
        // "IconMeeting".
        subscription.add(viewModel.onTrafficLevelUpdateReceived().subscribe(
                new Action1<Pair<String, Integer>>() {
                    @Override
                    public void call(final Pair<String, Integer> trafficUpdateData) {

                        a4aHelper.postRunnable(getCarApplication(), new Runnable() {

                            @Override
                            public void run() {

                                final CustomListAdapter adapter = getWidgetCustomListAdapter(tripWidget);
                                final CustomListItem item = adapter.getItem(0);

                                item.setString("MeetingColor", trafficUpdateData.getLeft());
                                item.setAsset("IconMeeting", trafficUpdateData.getRight());

                                try {
                                    adapter.updateItem(0, item);
                                } catch (Throwable throwable) {
                                    LOGGER.warn("Could not update CarWidget", throwable);
                                }
                            }
                        });
                    }
                }));

        subscription.add(viewModel.onTripArrivalTimeUpdateReceived().subscribe(new Action1<String>() {
            @Override
            public void call(final String arrivalTime) {

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {

                    @Override
                    public void run() {

                        final CustomListAdapter adapter = getWidgetCustomListAdapter(tripWidget);
                        final CustomListItem item = adapter.getItem(0);

                        // A null arrival time clears the text and shows the square icon; for
                        // example "14:30" is shown with the landmarks icon instead.
                        if (arrivalTime == null) {
                            item.setString("TextArrival", "");
                            item.setAsset("IconArrival", R.drawable.mlg_square_itemdrawable);
                        } else {
                            item.setString("TextArrival", arrivalTime);
                            item.setAsset("IconArrival", R.drawable.mlg_landmarks_sharp_itemdrawable);
                        }

                        try {
                            adapter.updateItem(0, item);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not update CarWidget", throwable);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onStartNavigationIntent().subscribe(new Action1<Location2>() {
            @Override
            public void call(final Location2 location) {

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {

                    @Override
                    public void run() {

                        // The navigation state is opened first, then guidance is started, then the
                        // destination is recorded; any throwable in these steps, including a null
                        // location, is only logged.
                        try {
                            getCarApplication().getHmiManager().openState(R.id.mlgnavigation);

                            LatLng bmLatLng =
                                    location.getLocation();

                            LOGGER.debug("OnStartNavigationIntent startNavigation to " + bmLatLng.latitude + " / "
                                    + bmLatLng.longitude + ", name " + location.getName());

                            getCarApplication().getNavigationManager().navigateToLocation(bmLatLng.latitude,
                                    bmLatLng.longitude,
                                    location.getName());

                            // The same coordinates and name given to the navigation manager are
                            // stored as the last started destination.
                            cdsNavigationService.updateLastStartedNavigationDestination(bmLatLng, location
                                    .getName());
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not start navigation", throwable);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onCallParticipantsIntent().subscribe(new Action1<List<AttendeeInfo>>() {
            @Override
            public void call(final List<AttendeeInfo> attendeeInfoList) {

                // The bundle is built on the callback thread; if serialization fails it is still
                // passed on without the "arg_call_participants" key.
                final Bundle bundle = new Bundle();
                try {
                    bundle.putString(
                            "arg_call_participants",
                            JsonListSerializer.toJson(attendeeInfoList, new com.google.gson.reflect.TypeToken<List<AttendeeInfo>>() {
                            }, new InterfaceWrapperAdapter(), AttendeeInfo.class));
                } catch (JsonIOException e) {
                    LOGGER.warn("Unable to serialize attendee list");
                }

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {

                    @Override
                    public void run() {

                        try {
                            // The participants activity is started with the bundle before its HMI
                            // state is opened.
                            startCarActivity(BCOCallParticipantsCarActivity.class, bundle);

                            getCarApplication().getHmiManager().openState(R.id.bco_called_participants);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Unable call participants", throwable);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onSendMessageIntent().subscribe(new Action1<Singleton>() {
            @Override
            public void call(Singleton singleton) {

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {

                    @Override
                    public void run() {

                        try {
                            // Set before the compose activity starts, so the send flow can return
                            // to this activity.
                            A4AEmailSendCarActivity.returnToActivity = BCODetailTripCarActivity.class;
                            startCarActivity(A4AEmailComposeCarActivity.class, new Bundle());
                            getCarApplication().getHmiManager().openState(R.id.a4aemailsend);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Unable open send email view", throwable);
                        }
                    }
                });
            }
        }));

        // Both deletion streams share the one closeActivitySubscriber instance.
        subscription.add(viewModel.locationDeleted().subscribe(closeActivitySubscriber));
        subscription.add(viewModel.tripDeleted().subscribe(closeActivitySubscriber));
    }

    /**
     * Posts a runnable to the car thread for each deletion event it receives.
     */
    private Action1<Singleton> closeActivitySubscriber = new Action1<Singleton>() {
        @Override
        public void call(Singleton s) {
            a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                @Override
                public void run() {
                    // Intentionally does nothing.
                }
            });
        }
    };

    @CarThread
    private void findCarWidgets() {

        tripWidget = (CarCustomList) findWidgetById(R.id.bco_detail_trip);
        contextWidget = (CarCustomList) findWidgetById(R.id.bco_detail_context);
        sendMessageButton = (CarButton) findWidgetById(R.id.bco_detail_send_message);
        startGuidanceButton = (CarButton) findWidgetById(R.id.bco_detail_start_guidance);
        callButton = (CarButton) findWidgetById(R.id.bco_detail_call);
        // The title widget is found by this state's id from getStateId.
        stateTitle = (CarView) findWidgetById(getStateId());
    }

    /**
     * Fills item 0 of the trip list with a placeholder meeting icon, the empty-time text, the
     * square arrival icon and an empty arrival text, then resets the context widget.
     */
    @CarThread
    private void setWidgetDefaults() {
        final CustomListAdapter tripWidgetAdapter = getWidgetCustomListAdapter(tripWidget);

        final CustomListItem tripWidgetItem = tripWidgetAdapter.getItem(0);
        tripWidgetItem.setAsset("IconMeeting", R.drawable.mlg_usermanager_druid_carousel_itemdrawable);
        tripWidgetItem.setString("TextMeeting", getCarApplication().getAndroidContext().getString(
                AppResources.StringResources.empty_time));

        tripWidgetItem.setAsset("IconArrival", R.drawable.mlg_square_itemdrawable);
        tripWidgetItem.setString("TextArrival", "");

        // Each widget has its own try block, so a failure on the trip widget still lets the
        // context widget be reset.
        try {
            tripWidgetAdapter.updateItem(0, tripWidgetItem);
        } catch (Throwable t) {
            LOGGER.warn("Could not update CarWidget", t);
        }

        try {
            // At start the context widget shows the square drawable; cleanUpCarWidgets and the
            // view model's default event use the maps drawable.
            setDefaultContextWidget(contextWidget, R.drawable.mlg_square_itemdrawable);
        } catch (Throwable throwable) {
            LOGGER.warn("Could not update contextWidget CarWidget", throwable);
        }
    }

    /**
     * Each button only forwards its click to the matching view model method.
     */
    @CarThread
    private void setClickListeners() {

        startGuidanceButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton car_button) {

                viewModel.startGuidanceButtonClicked();
            }
        });

        sendMessageButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton car_button) {

                viewModel.sendMessagesButtonClicked();
            }
        });

        callButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton car_button) {

                viewModel.callButtonClicked();
            }
        });
    }

    /**
     * Two separate try blocks: a failure clearing the title or hiding the buttons still lets the
     * trip and context widgets be reset to defaults.
     */
    @CarThread
    private void cleanUpCarWidgets() {
        try {
            stateTitle.setText("");
            callButton.setVisible(false);
            sendMessageButton.setVisible(false);
        } catch (Throwable t) {
            LOGGER.warn("Could not clean up state", t);
        }
        try {
            // The trip widget goes through setDefaultTripWidget here, not setWidgetDefaults, and
            // the context widget gets the maps drawable.
            setDefaultTripWidget(tripWidget);
            setDefaultContextWidget(contextWidget, R.drawable.maps_128x128);
        } catch (Throwable throwable) {
            LOGGER.warn("Could not update contextWidget CarWidget", throwable);
        }
    }
}
