/*
 * Runs a car-screen view of one active trip. It binds a shared view model's Rx streams to car
 * widgets found by numeric id. Each lifecycle callback runs on the car thread and hands its work
 * to an executor. That work waits for the injection thread, then posts widget changes back through
 * a4aHelper.postRunnable, where the @CarThread methods run. onStart resets the widgets, wires
 * button clicks, subscribes and starts the model with or without a trip id; onStop clears the
 * subscriptions and stops the model; onDestroy unsubscribes and deinits it. Intent streams open
 * other car activities with bundled arguments and switch the HMI state.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import android.os.Bundle;
import android.support.annotation.WorkerThread;

import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarSeparator;
import com.sysalio.connected.ui.widget.CarWidget;
import com.sysalio.connected.ui.widget.custom.CarCustomList;
import com.sysalio.connected.ui.widget.custom.CustomListAdapter;
import com.sysalio.connected.ui.widget.custom.CustomListItem;
import com.velmeto.api.maps.model.LatLng;
import com.google.gson.JsonIOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOSingleWidgetCarActivity;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailComposeCarActivity;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4AModernContactSearchCarActivity;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.common.f.InterfaceWrapperAdapter;
import de.torvatec.connected.lib.common.f.JsonListSerializer;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.addresses.AddressFormatter;

import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Widget fields are set synchronously in onCreate. The four package-private fields below are set
 * later, on the injection thread, so their readiness differs from the widgets'.
 */
public class BCOActiveTripCarActivity extends BCOSingleWidgetCarActivity {

    /**
     * Null until the component inject on the injection thread returns. Only code that runs after
     * joinInjectionThread may read viewModel, subscription, a4aHelper or addressFormatter.
     */
    IBCOSingleTripSharedViewModel viewModel;

    /**
     * Holds every subscription made in subscribeToViewModel. onStop clears it and keeps it usable,
     * and onDestroy unsubscribes it for good.
     */
    CompositeSubscription subscription;

    IA4AHelper a4aHelper;

    AddressFormatter addressFormatter;

    /**
     * Only item 0 of each custom list is used. Every update reads that item, changes some of its
     * fields and writes it back with updateItem.
     */
    private CarCustomList tripWidget;
    private CarCustomList contextWidget;

    private CarButton shareArrivalTimeButton;
    private CarButton sendMessageButton;
    private CarButton recommendationsButton;
    private CarButton callParticipantsButton;

    private CarSeparator separator;

    private CarLabel welcomeTextLabel;
    private CarLabel welcomeHeadlineLabel;


    /**
     * Fixed id of this view's state. Other views are reached below by passing their own ids to
     * openState.
     */
    @Override
    @CarThread
    public int getStateId() {
        return 20;
    }

    @Override
    @CarThread
    public void onCreate() {
        super.onCreate();

        // Runs on the car thread before the injection thread starts, so every widget field is set
        // before any posted runnable or click listener reads it.
        findCarWidgets();

        // The component inject fills viewModel, subscription, a4aHelper and addressFormatter.
        // Injection and viewModel.init() run on their own thread so onCreate returns at once on
        // the car thread. Every later lifecycle step must join this thread before touching those
        // fields.
        injectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ConnectedApplication.getInstance().createBCOComponent().inject(BCOActiveTripCarActivity.this);
                // The context widget manager is handed to the view model before init() is called,
                // so it is in place when init runs.
                viewModel.injectContextWidgetManager(new BCOContextWidgetManager(getCarApplication().getAndroidContext(),
                        getCarApplication()));
                viewModel.init();
            }
        });

        injectThread.start();
    }

    @Override
    @CarThread
    public void onStart(final Bundle data) {
        super.onStart(data);
        // joinInjectionThread may wait for injection to finish, so the wait and everything after
        // it run on the executor rather than blocking the car thread.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Unlike onStop and onDestroy, the result of the join is not checked here, and the
                // code goes on to use the injected fields.
                joinInjectionThread(); // ensure injection to happen
                // The bundle returned here, which may be null, is the one the trip id is read from
                // below.
                final Bundle args = rememberLastBundle(viewModel, data);

                // The reset and listener wiring are posted before subscribeToViewModel runs, so
                // they are queued ahead of any widget update the streams post.
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        cleanUpCarWidgets();
                        setClickListeners();
                    }
                });

                subscribeToViewModel();

                // Example: a bundle holding "arg_trip_trip_id" = "t1" leads to
                // startWithTripId("t1", false). A null or empty bundle skips the lookup, leaving
                // tripId null for the check below.
                String tripId = null;
                if (args != null && !args.isEmpty()) {
                    tripId = args.getString("arg_trip_trip_id");
                }

                if (!StringUtils.isEmpty(tripId)) {
                    viewModel.startWithTripId(tripId, false);
                } else {
                    viewModel.startWithoutTripId(false);
                }
            }
        });
    }

    @Override
    @CarThread
    public void onStop() {
        // Only the work is queued here. super.onStop runs at once on the car thread, before the
        // executor clears the subscriptions and stops the model.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // A false result means the injected fields cannot be relied on, so no widget
                // reset, clear or stop happens.
                if (!joinInjectionThread()) {
                    return;
                }
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        cleanUpCarWidgets();
                    }
                });

                // In RxJava 1, clear() unsubscribes every stream but leaves the container open, so
                // the next onStart can add new subscriptions to it.
                subscription.clear();
                viewModel.stop();
            }
        });
        super.onStop();
    }

    @Override
    @CarThread
    public void onDestroy() {
        // As in onStop, super.onDestroy runs before the queued teardown does.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (!joinInjectionThread()) {
                    return;
                }
                // unsubscribe() closes the container. In RxJava 1, any later add to it is
                // unsubscribed at once, so this must come last in the lifecycle.
                subscription.unsubscribe();
                viewModel.deinit();
            }
        });
        super.onDestroy();
    }

    /**
     * Must run after injection, since it reads viewModel, subscription and a4aHelper. Each
     * callback only posts its widget change, so no widget is touched on the emitting thread.
     */
    @WorkerThread
    private void subscribeToViewModel() {

        subscription.add(viewModel.callParticipantsButtonVisible().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean visible) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        // The value emitted is passed straight through, so true shows the button
                        // and false hides it.
                        a4aHelper.setElementVisibility(callParticipantsButton, visible);
                    }
                });
            }
        }));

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
                        // Enabling is tracked apart from visibility. cleanUpCarWidgets disables
                        // this button, and only this stream turns it on again.
                        a4aHelper.setElementEnabled(shareArrivalTimeButton, enabled);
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
                        a4aHelper.setElementVisibility(sendMessageButton, false); // stays hidden whatever value is emitted
                    }
                });
            }
        }));

        subscription.add(viewModel.recommendationsButtonVisible().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean visible) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        a4aHelper.setElementVisibility(recommendationsButton, visible);
                    }
                });
            }
        }));

        subscription.add(viewModel.welcomeLabelVisible().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean visible) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        // Both welcome labels are always shown or hidden together.
                        a4aHelper.setElementsVisibility(Arrays.asList(welcomeTextLabel, welcomeHeadlineLabel), visible);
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
                        // The separator follows the trip list, so neither is left visible without
                        // the other.
                        a4aHelper.setElementsVisibility(Arrays.<CarWidget>asList(tripWidget, separator), visible);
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
                        // On every emission, shown or hidden, the context list is reset with asset
                        // 129 before its visibility changes. Any graphic that came earlier is
                        // replaced.
                        setDefaultContextWidget(contextWidget, 129);
                        a4aHelper.setElementVisibility(contextWidget, visible);
                    }
                });
            }
        }));


        subscription.add(viewModel.onUserNameUpdateReceived().subscribe(new Action1<String>() {
            @Override
            public void call(final String name) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        // Passes the user name to the headline label as message 246.
                        a4aHelper.postMessage(welcomeHeadlineLabel, 246, name);
                    }
                });
            }
        }));

        // Null containers are dropped here, so the switch below never runs on a null container.
        // getLocation() itself is not checked.
        subscription.add(viewModel.onNextTripReceived()
                .filter(new Func1<ITripLocationContainer, Boolean>() {
                    @Override
                    public Boolean call(ITripLocationContainer locationContainer) {
                        return locationContainer != null;
                    }
                })
                .subscribe(new Action1<ITripLocationContainer>() {
                    @Override
                    public void call(final ITripLocationContainer locationContainer) {
                        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                            @Override
                            public void run() {
                                CustomListAdapter customListAdapter = getWidgetCustomListAdapter(tripWidget);
                                CustomListItem customListItem = customListAdapter.getItem(0);
                                // HOME and WORK each get their own icon asset. Any other tag falls
                                // to the default branch and gets asset 178.
                                switch (locationContainer.getLocation().getTag()) {
                                    case HOME:
                                        customListItem.setAsset("Icon", 173);
                                        break;
                                    case WORK:
                                        customListItem.setAsset("Icon", 192);
                                        break;
                                    default:
                                        customListItem.setAsset("Icon", 178);
                                        break;
                                }
                                // The first row gets the formatted address and the second row the
                                // raw address string, both from the same location.
                                customListItem.setString("Text1stRow", addressFormatter.formatAddress(locationContainer.getLocation()));
                                customListItem.setString("Text2ndRow", locationContainer.getLocation().getAddress());
                                // Any throwable from the update is logged inside the posted
                                // runnable and goes no further.
                                try {
                                    customListAdapter.updateItem(0, customListItem);
                                } catch (Throwable throwable) {
                                    LOGGER.warn("Could not update CarWidget", throwable);
                                }
                            }
                        });
                    }
                })
        );

        subscription.add(viewModel.onTripNameUpdateReceived().subscribe(new Action1<String>() {
            @Override
            public void call(final String name) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        CustomListAdapter customListAdapter = getWidgetCustomListAdapter(tripWidget);
                        CustomListItem customListItem = customListAdapter.getItem(0);
                        // Only the first row is overwritten, so a name emitted after
                        // onNextTripReceived replaces the formatted address while the second row
                        // is kept.
                        customListItem.setString("Text1stRow", name);
                        try {
                            customListAdapter.updateItem(0, customListItem);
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
                        CustomListAdapter customListAdapter = getWidgetCustomListAdapter(tripWidget);
                        CustomListItem customListItem = customListAdapter.getItem(0);
                        // Only the second row changes, so a new address leaves the name or
                        // formatted first row as it was.
                        customListItem.setString("Text2ndRow", address);
                        try {
                            customListAdapter.updateItem(0, customListItem);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not update CarWidget", throwable);
                        }
                    }
                });
            }
        }));

        // This is the only stream here with an error handler. In RxJava 1, onError ends the
        // subscription, so no graphics arrive after an error until the next onStart subscribes
        // again.
        subscription.add(viewModel.onContextWidgetUpdateReceived().subscribe(new Action1<byte[]>() {
            @Override
            public void call(final byte[] bitmapInBytes) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        CustomListAdapter customListAdapter = getWidgetCustomListAdapter(contextWidget);
                        CustomListItem customListItem = customListAdapter.getItem(0);

                        // The raw bytes from the stream are set as the item's "Graphic" asset.
                        customListItem.setAsset("Graphic", bitmapInBytes);
                        try {
                            customListAdapter.updateItem(0, customListItem);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not update CarWidget", throwable);
                        }
                    }
                });
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On error the context widget returns to its default with asset 129. Any throwable
                // from that reset is logged.
                LOGGER.warn("Unable to draw context widget.");
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setDefaultContextWidget(contextWidget, 129);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not update CarWidget", throwable);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onEtaUpdateReceived().subscribe(new Action1<String>() {
            @Override
            public void call(final String calculatedTime) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        CustomListAdapter customListAdapter = getWidgetCustomListAdapter(tripWidget);
                        CustomListItem customListItem = customListAdapter.getItem(0);
                        // The calculated time string is written to the item's "TextMeeting" field
                        // as it arrives.
                        customListItem.setString("TextMeeting", calculatedTime);
                        try {
                            customListAdapter.updateItem(0, customListItem);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not update CarWidget", throwable);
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
                        CustomListAdapter customListAdapter = getWidgetCustomListAdapter(tripWidget);
                        CustomListItem customListItem = customListAdapter.getItem(0);
                        // The pair's left string becomes "MeetingColor" and its right integer
                        // becomes the "IconMeeting" asset.
                        customListItem.setString("MeetingColor", trafficUpdateData.getLeft());
                        customListItem.setAsset("IconMeeting", trafficUpdateData.getRight());
                        try {
                            customListAdapter.updateItem(0, customListItem);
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
                        CustomListAdapter customListAdapter = getWidgetCustomListAdapter(tripWidget);
                        CustomListItem customListItem = customListAdapter.getItem(0);

                        // Example: null clears the arrival text and sets asset 129, while "10:45"
                        // sets that text and asset 157.
                        if (arrivalTime == null) {
                            customListItem.setString("TextArrival", "");
                            customListItem.setAsset("IconArrival", 129);
                        } else {
                            customListItem.setString("TextArrival", arrivalTime);
                            customListItem.setAsset("IconArrival", 157);
                        }

                        try {
                            customListAdapter.updateItem(0, customListItem);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Could not update CarWidget", throwable);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onRecommendationsCountUpdateReceived().subscribe(new Action1<String>() {
            @Override
            public void call(final String text) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        a4aHelper.postMessage(recommendationsButton, 241, text);
                    }
                });
            }
        }));

        subscription.add(viewModel.onCallParticipantsIntent().subscribe(new Action1<List<AttendeeInfo>>() {
            @Override
            public void call(List<AttendeeInfo> attendeeInfos) {
                // The list is serialized on the emitting thread before anything is posted. If
                // toJson throws JsonIOException, the bundle goes out without
                // "arg_call_participants" and the call screen still opens.
                final Bundle args = new Bundle();
                try {
                    final String json = JsonListSerializer.toJson(attendeeInfos, new TypeToken<List<AttendeeInfo>>() {
                            }, new InterfaceWrapperAdapter(),
                            AttendeeInfo.class);
                    args.putString("arg_call_participants", json);
                } catch (JsonIOException e) {
                    LOGGER.warn("Unable to serialize attendee list");
                }

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The activity is started before openState(25) is called. A throwable
                            // from either is logged and not rethrown.
                            startCarActivity(BCOCallParticipantsCarActivity.class, args);
                            getCarApplication().getHmiManager().openState(25);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Unable call participants", throwable);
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
                            // returnToActivity is a static field, so whichever caller last set it
                            // before the contact search opens decides its value.
                            A4ANotifyOthersCarActivity.returnToActivity = BCOActiveTripCarActivity.class;
                            startCarActivity(A4AModernContactSearchCarActivity.class, new Bundle());
                            getCarApplication().getHmiManager().openState(13);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Unable to share eta", throwable);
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
                            // Same pattern as the share flow: the static field is set to this
                            // class, then the compose activity starts and state 18 opens.
                            A4AEmailSendCarActivity.returnToActivity = BCOActiveTripCarActivity.class;
                            startCarActivity(A4AEmailComposeCarActivity.class, new Bundle());
                            getCarApplication().getHmiManager().openState(18);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Unable open send email view", throwable);
                        }
                    }
                });
            }
        }));

        subscription.add(viewModel.onRecommendationsIntent().subscribe(new Action1<Pair<Integer, LatLng>>() {
            @Override
            public void call(Pair<Integer, LatLng> recommendationsPair) {
                final Bundle args = new Bundle();
                // Example: type 100 adds "arg_max_air_distance" = 2000, and 200 adds
                // Integer.MAX_VALUE. Any other type leaves the key out, and the entry limit is
                // always 10.
                args.putInt("arg_type", recommendationsPair.getLeft());
                args.putInt("arg_entry_limit", 10);
                // A null LatLng is stored as a null string; otherwise Gson serializes it to JSON.
                args.putString("arg_trip_location", recommendationsPair.getRight() == null ? null : new Gson().toJson(recommendationsPair.getRight()));

                // the maximum air distance depends on the recommendation type
                if (recommendationsPair.getLeft() == 100) {
                    args.putInt("arg_max_air_distance", 2000);
                }
                else if (recommendationsPair.getLeft() == 200) {
                    args.putInt("arg_max_air_distance", Integer.MAX_VALUE);
                }

                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The log text here matches the share flow, even though this branch
                            // opens the destination list and state 24.
                            startCarActivity(BCODestinationListCarActivity.class, args);
                            getCarApplication().getHmiManager().openState(24);
                        } catch (Throwable throwable) {
                            LOGGER.warn("Unable to share eta", throwable);
                        }
                    }
                });
            }
        }));
    }

    @CarThread
    private void setClickListeners() {
        // Each click only calls into the view model. Any screen change comes back through the
        // intent streams subscribed above. This runs after injection, since it is posted from the
        // executor after the join.
        recommendationsButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton carButton) {
                viewModel.recommendationsButtonClicked();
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

        callParticipantsButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton carButton) {
                viewModel.callButtonClicked();
            }
        });
    }

    @CarThread
    private void cleanUpCarWidgets() {
        // The welcome labels start visible. The context list, call, recommendations and send
        // buttons start hidden until their streams emit.
        a4aHelper.setElementsVisibility(Arrays.asList(welcomeTextLabel, welcomeHeadlineLabel), true);
        a4aHelper.setElementsVisibility(Arrays.<CarWidget>asList(contextWidget,
                callParticipantsButton,
                recommendationsButton,
                sendMessageButton), false);
        // The share button's visibility is left alone here. It is only disabled until
        // shareArrivalTimeButtonEnabled emits true.
        a4aHelper.setElementEnabled(shareArrivalTimeButton, false);
        try {
            // If setDefaultTripWidget throws, the context widget reset is skipped and only a
            // warning is logged.
            setDefaultTripWidget(tripWidget);
            setDefaultContextWidget(contextWidget, 129);
        } catch (Throwable throwable) {
            LOGGER.warn("Could not update contextWidget CarWidget", throwable);
        }
    }

    @CarThread
    private void findCarWidgets() {
        // Each cast fails with ClassCastException if its id resolves to a widget of another type,
        // and that exception would escape onCreate.
        tripWidget = (CarCustomList) findWidgetById(99);
        contextWidget = (CarCustomList) findWidgetById(105);
        shareArrivalTimeButton = (CarButton) findWidgetById(102);
        sendMessageButton = (CarButton) findWidgetById(103);
        callParticipantsButton = (CarButton) findWidgetById(104);
        recommendationsButton = (CarButton) findWidgetById(101);
        welcomeHeadlineLabel = (CarLabel) findWidgetById(97);
        welcomeTextLabel = (CarLabel) findWidgetById(98);
        separator = (CarSeparator) findWidgetById(100);
    }
}
