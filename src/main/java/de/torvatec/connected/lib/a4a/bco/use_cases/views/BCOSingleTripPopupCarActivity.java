/*
 * Shows a car head-unit popup for one trip and binds its widgets to an
 * IBCOSingleTripSharedViewModel. onCreate looks up the widgets and starts a thread that injects
 * the dependencies and initializes the view model. onStart waits for that thread on the executor,
 * wires the button listeners, subscribes to the view-model streams and starts the model with the
 * trip id taken from the start bundle. Each stream handler passes its widget change or HMI state
 * change to the car application through a4aHelper.postRunnable. onStop and onDestroy queue cleanup
 * on the executor that clears or ends the shared CompositeSubscription and stops or deinitializes
 * the view model, but only when joinInjectionThread returns true.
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

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOSingleWidgetCarActivity;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailComposeCarActivity;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4AModernContactSearchCarActivity;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.common.addresses.AddressFormatter;
import de.torvatec.connected.lib.common.f.InterfaceWrapperAdapter;
import de.torvatec.connected.lib.common.f.JsonListSerializer;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.location.geocode.Location2;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Widget fields are set synchronously in onCreate, while the injected fields are only set once the
 * injection thread has finished, so executor code reads them only after joinInjectionThread.
 */
public class BCOSingleTripPopupCarActivity extends BCOSingleWidgetCarActivity {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Filled by the component inject call on the injection thread, as are viewModel,
     * cdsNavigationService, subscription and a4aHelper; here it turns the next trip's location
     * into the first text row of the trip widget.
     */
    AddressFormatter addressFormatter;

    /**
     * Supplies every visibility flag, text update and intent stream this popup reacts to, and
     * receives all button clicks; init, startWithTripId, stop and deinit are called on it from
     * onCreate, onStart, onStop and onDestroy.
     */
    IBCOSingleTripSharedViewModel viewModel;

    /**
     * Receives the lat/lng and name of each destination this popup starts navigation to, after the
     * navigation manager call returns.
     */
    ICdsNavigationService cdsNavigationService;

    /**
     * Holds every subscription made in subscribeToViewModel; in RxJava 1, clear in onStop keeps
     * the composite usable for a later onStart, while unsubscribe in onDestroy ends it, and
     * anything added afterwards is unsubscribed at once.
     */
    rx.subscriptions.CompositeSubscription subscription;

    /**
     * Every UI change in this class goes through its postRunnable to the car application, along
     * with its visibility, enabled and message helpers.
     */
    IA4AHelper a4aHelper;

    /**
     * The trip handlers only ever read and rewrite item 0 of this list's adapter.
     */
    private CarCustomList tripWidget;
    /**
     * Shown, hidden and reset with a default by the button selection listeners, and also shown or
     * hidden by the contextWidgetVisible stream.
     */
    private CarCustomList contextWidget;

    private CarView title;
    private CarButton startGuidanceButton;

    /**
     * Each of these buttons forwards its click to a matching view-model method; their visibility,
     * and for the share button also its enabled state, comes from view-model streams.
     */
    private CarButton goToAppButton;
    private CarButton shareArrivalTimeButton;
    private CarButton sendMessageButton;
    private CarButton callButton;

    @CarThread
    @Override
    public int getStateId() {
        // The same value is used in findCarWidgets as the widget id of the title, so changing it
        // also changes which widget is treated as the title.
        return 19;
    }

    @CarThread
    @Override
    public void onCreate() {
        super.onCreate();

        // Widgets are looked up here on the car thread, before the injection thread starts, so
        // they are set before onStart queues any code that uses them.
        findCarWidgets();
        // Injection and view-model init run on injectThread rather than on the car thread;
        // onStart, onStop and onDestroy wait for it through joinInjectionThread before touching
        // injected fields.
        injectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // This call must set viewModel, because the next line uses it on the same thread.
                ConnectedApplication.getInstance().createBCOComponent().inject(BCOSingleTripPopupCarActivity.this);
                // The context widget manager is handed to the view model before init, built from
                // the car application and its Android context.
                viewModel.injectContextWidgetManager(new BCOContextWidgetManager(
                        getCarApplication().getAndroidContext(),
                        getCarApplication()
                ));
                viewModel.init();
            }
        });
        injectThread.start();
    }

    @CarThread
    @Override
    public void onStart(final Bundle data) {
        super.onStart(data);

        // All start work is queued on the executor instead of being done in onStart itself.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Waits in this executor task until injectThread has finished, so viewModel,
                // a4aHelper and subscription are set for the steps below.
                joinInjectionThread();
                // The bundle actually used comes from rememberLastBundle with the view model and
                // the incoming data, and it may be null or empty, which is checked below.
                final Bundle args = rememberLastBundle(viewModel, data);

                // Listener setup is posted to the car application rather than run on this executor
                // thread, matching the @CarThread mark on both listener methods.
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        setClickListeners();
                        setOnSelectedListeners();
                    }
                });

                // Subscriptions are added before startWithTripId is called further down.
                subscribeToViewModel();

                String tripId = null;
                // Example: a bundle holding "arg_trip_trip_id" = "t1" yields tripId "t1"; a null
                // or empty bundle leaves tripId null.
                if (args != null && !args.isEmpty()) {
                    tripId = args.getString("arg_trip_trip_id");
                }

                // A rejected id throws on the executor thread, not to onStart's caller; by then
                // listeners and subscriptions are already in place, but defaults are not set and
                // the view model is not started.
                if (StringUtils.isEmpty(tripId)) {
                    throw new IllegalStateException(getClass().getSimpleName() + " must not be initialized without a valid trip id");
                }

                // Defaults are posted before the view model starts, on the same postRunnable path
                // as the later stream updates.
                setCarWidgetDefaults();
                viewModel.startWithTripId(tripId, true);

            }
        });
    }
    
    @CarThread
    @Override
    public void onStop() {

        // Cleanup is queued on the executor and super.onStop runs at once, without waiting for it.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // When joinInjectionThread returns false, the task leaves subscription and
                // viewModel untouched.
                if (joinInjectionThread()) {
                    // clear ends every current subscription but keeps the composite reusable for
                    // the next onStart.
                    subscription.clear();
                    viewModel.stop();
                }
            }
        });
        super.onStop();
    }

    @CarThread
    @Override
    public void onDestroy() {

        // As in onStop, the task is queued and super.onDestroy runs without waiting for it.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (joinInjectionThread()) {
                    // unsubscribe ends the composite for good; deinit pairs with the init done on
                    // the injection thread.
                    subscription.unsubscribe();
                    viewModel.deinit();
                }
            }
        });
        super.onDestroy();
    }

    @WorkerThread
    private void subscribeToViewModel() {
        // Every handler below follows one pattern: it receives the value on whatever thread the
        // observable emits on, then posts the widget change to the car application through
        // a4aHelper.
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
        // The emitted value is applied as the guidance button's visibility.
        subscription.add(viewModel.startGuidanceButtonEnabled().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean visible) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        a4aHelper.setElementVisibility(startGuidanceButton, visible);
                    }
                });
            }
        }));

        subscription.add(viewModel.goToAppButtonVisible().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean visible) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        a4aHelper.setElementVisibility(goToAppButton, visible);
                    }
                });
            }
        }));

        // The share button has separate streams for visibility and enabled state, applied
        // independently, so it can be visible but disabled.
        subscription.add(viewModel.shareArrivalTimeButtonVisible().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean visible) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        a4aHelper.setElementVisibility(shareArrivalTimeButton, visible);
                    }
                });
            }
        }));

        subscription.add(viewModel.shareArrivalTimeButtonEnabled().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean enabled) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        a4aHelper.setElementEnabled(shareArrivalTimeButton, enabled);
                    }
                });
            }
        }));

        subscription.add(viewModel.sendMessagesButtonVisible().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean visible) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        // The send message button always stays hidden.
                        a4aHelper.setElementVisibility(sendMessageButton, false);
                    }
                });
            }
        }));

        // This flag shows or hides the whole trip widget.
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

        // The title text is sent with postMessage to the view found by the state id.
        subscription.add(viewModel.stateTitle().subscribe(new Action1<String>() {
            @Override
            public void call(final String stateTitle) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        a4aHelper.postMessage(title, stateTitle);
                    }
                });
            }
        }));


        // Null containers are dropped before subscribe, so the handler never receives a null
        // container.
        subscription.add(viewModel.onNextTripReceived().filter(new Func1<ITripLocationContainer, Boolean>() {
            @Override
            public Boolean call(ITripLocationContainer container) {
                return container != null;
            }
        }).subscribe(new Action1<ITripLocationContainer>() {
            @Override
            public void call(final ITripLocationContainer container) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        // All trip-widget handlers read item 0, change only their own keys and
                        // write item 0 back, so keys they leave alone keep their last value.
                        CustomListAdapter adapter = getWidgetCustomListAdapter(tripWidget);
                        final CustomListItem widgetItem = adapter.getItem(0);

                        // Each new trip resets the row icon to asset 178.
                        widgetItem.setAsset("Icon", 178);

                        // The formatted address becomes the first row and the raw address the
                        // second; later name or address updates overwrite these same two keys.
                        widgetItem.setString("Text1stRow", addressFormatter.formatAddress(container.getLocation
                                ()));
                        widgetItem.setString("Text2ndRow", container.getLocation().getAddress());

                        // A failing updateItem is logged instead of propagating out of the posted
                        // runnable.
                        try {
                            adapter.updateItem(0, widgetItem);
                        } catch (Throwable e) {
                            LOGGER.warn("Could not update CarWidget", e);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onTripNameUpdateReceived().subscribe(new Action1<String>() {
            @Override
            public void call(final String name) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        CustomListAdapter adapter = getWidgetCustomListAdapter(tripWidget);
                        final CustomListItem widgetItem = adapter.getItem(0);
                        // Only the first row changes, the key the next-trip handler filled with
                        // the formatted address.
                        widgetItem.setString("Text1stRow", name);

                        try {
                            adapter.updateItem(0, widgetItem);
                        } catch (Throwable e) {
                            LOGGER.warn("Could not update CarWidget", e);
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
                        CustomListAdapter adapter = getWidgetCustomListAdapter(tripWidget);
                        final CustomListItem widgetItem = adapter.getItem(0);
                        // Only the second row changes, the key the next-trip handler filled with
                        // the raw address.
                        widgetItem.setString("Text2ndRow", address);

                        try {
                            adapter.updateItem(0, widgetItem);
                        } catch (Throwable e) {
                            LOGGER.warn("Could not update CarWidget", e);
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
                        CustomListAdapter adapter = getWidgetCustomListAdapter(tripWidget);
                        final CustomListItem widgetItem = adapter.getItem(0);

                        // The ETA text goes into the TextMeeting key, next to the traffic colour
                        // and icon set by the handler below.
                        widgetItem.setString("TextMeeting", eta);

                        try {
                            adapter.updateItem(0, widgetItem);
                        } catch (Throwable e) {
                            LOGGER.warn("Could not update CarWidget", e);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onTrafficLevelUpdateReceived().subscribe(new Action1<Pair<String, Integer>>() {
            @Override
            public void call(final Pair<String, Integer> trafficUpdateData) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        CustomListAdapter adapter = getWidgetCustomListAdapter(tripWidget);
                        final CustomListItem widgetItem = adapter.getItem(0);
                        // The pair's left string sets MeetingColor, and its right integer picks
                        // the IconMeeting asset.
                        widgetItem.setString("MeetingColor", trafficUpdateData.getLeft());
                        widgetItem.setAsset("IconMeeting", trafficUpdateData.getRight());

                        try {
                            adapter.updateItem(0, widgetItem);
                        } catch (Throwable e) {
                            LOGGER.warn("Could not update CarWidget", e);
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
                        CustomListAdapter adapter = getWidgetCustomListAdapter(tripWidget);
                        final CustomListItem widgetItem = adapter.getItem(0);

                        // Example: a null arrival time gives an empty TextArrival with asset 129;
                        // "10:45" shows that text with asset 157.
                        if (arrivalTime == null) {
                            widgetItem.setString("TextArrival", "");
                            widgetItem.setAsset("IconArrival", 129);
                        } else {
                            widgetItem.setString("TextArrival", arrivalTime);
                            widgetItem.setAsset("IconArrival", 157);
                        }

                        try {
                            adapter.updateItem(0, widgetItem);
                        } catch (Throwable e) {
                            LOGGER.warn("Could not update CarWidget", e);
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
                        try {
                            // State 20 is opened before navigation begins; if any step throws, the
                            // rest is skipped and the failure is logged, so a throwing
                            // navigateToLocation leaves the CDS destination unrecorded.
                            getCarApplication().getHmiManager().openState(20);

                            final LatLng latLng = location.getLocation();
                            LOGGER.debug("OnStartNavigationIntent startNavigation to " + latLng.latitude + " / " +
                                    latLng.longitude + ", name " + location.getName());
                            getCarApplication().getNavigationManager().navigateToLocation(latLng.latitude, latLng.longitude, location.getName());
                            // Reached only if navigateToLocation returned without throwing.
                            cdsNavigationService.updateLastStartedNavigationDestination(latLng, location.getName());
                        } catch (Throwable e) {
                            LOGGER.warn("Could not start navigation", e);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onShareEtaIntent().subscribe(new Action1<Singleton>() {
            @Override
            public void call(Singleton singleton) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // returnToActivity is static and is assigned before the contact search
                            // activity starts, naming BCOActiveTripCarActivity rather than this
                            // popup as the return target.
                            A4ANotifyOthersCarActivity.returnToActivity = BCOActiveTripCarActivity.class;
                            startCarActivity(A4AModernContactSearchCarActivity.class, new Bundle());
                            getCarApplication().getHmiManager().openState(13);
                        } catch (Throwable e) {
                            LOGGER.warn("Unable to share eta", e);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onOpenAppIntent().subscribe(new Action1<Singleton>() {
            @Override
            public void call(Singleton singleton) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Starts the active trip activity, then opens state 20, the same state
                            // the navigation handler opens.
                            startCarActivity(BCOActiveTripCarActivity.class, new Bundle());
                            getCarApplication().getHmiManager().openState(20);
                        } catch (Throwable e) {
                            LOGGER.warn("Unable to open app", e);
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
                            // The same static return-target assignment precedes opening the
                            // compose activity and state 18.
                            A4AEmailSendCarActivity.returnToActivity = BCOActiveTripCarActivity.class;
                            startCarActivity(A4AEmailComposeCarActivity.class, new Bundle());
                            getCarApplication().getHmiManager().openState(18);
                        } catch (Throwable e) {
                            LOGGER.warn("Unable open send email view", e);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onCallParticipantsIntent().subscribe(new Action1<List<AttendeeInfo>>() {
            @Override
            public void call(List<AttendeeInfo> list) {
                // Unlike the other intents, serialization happens on the emitting thread before
                // posting; the attendee list is written as JSON under "arg_call_participants".
                final Bundle bundle = new Bundle();
                try {
                    bundle.putString("arg_call_participants",
                            JsonListSerializer.toJson(
                                    list,
                                    new com.google.gson.reflect.TypeToken<List<AttendeeInfo>>() {},
                                    new InterfaceWrapperAdapter(),
                                    AttendeeInfo.class));
                } catch (JsonIOException e) {
                    // On JsonIOException only a warning is logged, and the bundle goes out without
                    // the participants key, yet the call-participants activity is still started.
                    LOGGER.warn("Unable to serialize attendee list");
                }

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startCarActivity(BCOCallParticipantsCarActivity.class, bundle);
                            getCarApplication().getHmiManager().openState(25);
                        } catch (Throwable e) {
                            LOGGER.warn("Unable call participants", e);
                        }
                    }
                });
            }
        }));

        // Both deletion streams share one handler, which hides the popup.
        subscription.add(viewModel.locationDeleted().subscribe(hidePopupSubscriber));
        subscription.add(viewModel.tripDeleted().subscribe(hidePopupSubscriber));
    }

    /**
     * Set when the instance is constructed, so it exists before subscribeToViewModel adds it; it
     * reads a4aHelper only when called, after injection has set it.
     */
    private Action1<Singleton> hidePopupSubscriber = new Action1<Singleton>() {
        @Override
        public void call(final Singleton singleton) {
            a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                @Override
                public void run() {
                    try {
                        // Failures while hiding popup 1 are logged, not rethrown.
                        getCarApplication().getHmiManager().hidePopup(1);
                    } catch (Throwable e) {
                        LOGGER.warn("Could not hide popup", e);
                    }
                }
            });
        }
    };

    @CarThread
    private void findCarWidgets() {
        // Each cast assumes the id names a widget of that type; a widget of another type throws
        // ClassCastException here in onCreate.
        tripWidget = (CarCustomList) findWidgetById(89);
        contextWidget = (CarCustomList) findWidgetById(96);

        // The title is the widget whose id equals the state id 19 returned by getStateId.
        title = (CarView) findWidgetById(getStateId());

        startGuidanceButton = (CarButton) findWidgetById(91);
        goToAppButton = (CarButton) findWidgetById(95);
        shareArrivalTimeButton = (CarButton) findWidgetById(92);
        sendMessageButton = (CarButton) findWidgetById(93);
        callButton = (CarButton) findWidgetById(94);
    }

    @CarThread
    private void setClickListeners() {
        // Clicks only forward to the view model; any resulting screen change comes back through
        // the intent streams handled in subscribeToViewModel.
        startGuidanceButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton carButton) {
                viewModel.startGuidanceButtonClicked();
            }
        });

        goToAppButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton carButton) {
                viewModel.goToAppButtonClicked();
            }
        });

        shareArrivalTimeButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton carButton) {
                viewModel.shareArrivalTimeButtonClicked();
            }
        });

        sendMessageButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton carButton) {
                viewModel.sendMessagesButtonClicked();
            }
        });

        callButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton carButton) {
                viewModel.callButtonClicked();
            }
        });
    }

    @CarThread
    private void setOnSelectedListeners() {
        // Selecting start guidance or share arrival shows contextWidget and resets it with default
        // 167 or 188, and selecting go-to-app hides it; send message and call have no selection
        // listener, so selecting them leaves the context widget unchanged.
        startGuidanceButton.setOnSelectedListener(new CarButton.OnSelectedListener() {
            @Override
            public void onSelected(CarButton carButton) {
                contextWidget.setVisible(true);
                setDefaultContextWidget(contextWidget, 167);
            }
        });

        goToAppButton.setOnSelectedListener(new CarButton.OnSelectedListener() {
            @Override
            public void onSelected(CarButton carButton) {
                contextWidget.setVisible(false);
            }
        });

        shareArrivalTimeButton.setOnSelectedListener(new CarButton.OnSelectedListener() {
            @Override
            public void onSelected(CarButton carButton) {
                contextWidget.setVisible(true);
                setDefaultContextWidget(contextWidget, 188);
            }
        });
    }

    @CarThread
    private void setCarWidgetDefaults() {
        // The work is posted, so the method can be called from the executor in onStart; both
        // defaults share one try block, so a throwing setDefaultTripWidget also skips the context
        // default.
        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {
                try {
                    setDefaultTripWidget(tripWidget);
                    setDefaultContextWidget(contextWidget, 167);
                } catch (Throwable e) {
                    LOGGER.warn("Could not update CarWidget", e);
                }
            }
        });
    }
}
