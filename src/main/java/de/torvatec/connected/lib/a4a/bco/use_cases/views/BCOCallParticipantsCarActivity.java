/*
 * Shows a tappable list of call participants on a car display and dials the chosen participant's
 * number. onCreate looks up the list and info widgets and starts a thread that injects the helper,
 * view model and subscription container. onStart then works on the executor: it waits for that
 * thread, subscribes to the view model's list and permission streams, and feeds the view model
 * attendees parsed from the remembered bundle. Stream results become row text off the car thread
 * and are posted back to it, where the adapter is filled and either the list or the info label is
 * shown.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.google.gson.reflect.TypeToken;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.bco.models.BCOTextStringContainer;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOCallParticipantsViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.BCOBundleConstants;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters.BCOCallParticipantsListAdapter;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOCarActivity;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.common.f.InterfaceWrapperAdapter;
import de.torvatec.connected.lib.common.f.JsonListSerializer;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Implementation of {@link BCOCarActivity} for call participants use case
 */
public class BCOCallParticipantsCarActivity extends BCOCarActivity {
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * These fields are set by the injection thread started in onCreate and stay null until it
     * finishes, so worker code joins that thread before using them. They are package-private so
     * the injector in this package can assign them.
     */
    IA4AHelper a4aHelper;
    IBCOCallParticipantsViewModel viewModel;
    CompositeSubscription subscription;


    private CarList list;
    private CarLabel info;

    private CarListAdapter<BCOTextStringContainer> phoneNumberListAdapter;


    @Override
    @CarThread
    public int getStateId() {
        // state id of the call participants list
        return 25;
    }

    @CarThread
    @Override
    public void onCreate() {
        super.onCreate();

        findCarWidgets();
        // Injection runs off the car thread; the inherited injectThread field keeps the thread so
        // that later executor tasks can wait for it.
        injectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ConnectedApplication.getInstance().createBCOComponent().inject(BCOCallParticipantsCarActivity.this);
            }
        });
        injectThread.start();
    }

    @CarThread
    @Override
    public void onStart(final Bundle data) {
        super.onStart(data);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Blocks this executor task until injection is done, since the next two calls use
                // viewModel and subscription.
                joinInjectionThread();
                // Subscribing before setupList registers the handlers before the view model
                // receives the attendee list.
                subscribeToListUpdates();
                // The bundle returned by rememberLastBundle, possibly null, is where the attendee
                // JSON is read from.
                setupList(rememberLastBundle(viewModel, data));
            }
        });
    }

    @WorkerThread
    private void setupList(@Nullable Bundle rememberedBundle) {
        // The loading state is posted before parsing, so the label shows a waiting animation until
        // a list update or a permission message replaces it.
        setLoading();
        try {

            // A null bundle gives setupLists(null). If the bundle has no attendee JSON or it is
            // empty, setupLists(null) is called as well. Any parse or setup
            // failure falls back to setupLists(null).
            if (rememberedBundle != null) {
                String json = rememberedBundle.getString(BCOBundleConstants.ARG_CALL_ATTENDEES, null);
                if (StringUtils.isNotEmpty(json)) {
                    // The parsed attendees reach the screen only through the listUpdate stream
                    // subscribed in onStart, not through a return value.
                    List<AttendeeInfo> list = JsonListSerializer.fromJson(json, new TypeToken<List<AttendeeInfo>>() {}, new InterfaceWrapperAdapter(), AttendeeInfo.class);
                    viewModel.setupLists(list);
                } else {
                    viewModel.setupLists(null);
                }
            } else {
                viewModel.setupLists(null);
            }
        } catch (Throwable throwable) {
            viewModel.setupLists(null);
            LOGGER.warn("Error while trying to setup call participants list, setting empty list", throwable);
        }
    }


    @WorkerThread
    private void subscribeToListUpdates() {
        subscription.add(viewModel.listUpdate().subscribe(new Action1<List<Pair<String, String>>>() {
            @Override
            public void call(final List<Pair<String, String>> callParticipants) {
                // Row text is built on the emitting thread before posting, so the car thread only
                // applies rows that are already built.
                final List<BCOTextStringContainer> listRows = convertListRows(callParticipants);
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        // The adapter must be attached first, because setListContent and
                        // setListEmpty skip their adapter updates while it is null.
                        setListAdapterIfNeeded();
                        if (listRows.isEmpty()) {
                            // message shown when there are no participants
                            setListEmpty(258);
                        } else {
                            // callParticipants is passed along so that a click can map a row
                            // position back to its number.
                            setListContent(listRows, callParticipants);
                        }
                    }
                });


            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOGGER.warn("Error while trying to update call participants list", throwable);
            }
        }));
        subscription.add(viewModel.noContactPermission().subscribe(new Action1<Singleton>() {
            @Override
            public void call(Singleton voidS) {
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        // message shown when contact permission is missing
                        setListEmpty(259);
                    }
                });

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOGGER.warn("Error while trying to update call no contact permissions", throwable);
            }
        }));


    }


    @CarThread
    private void setListContent(@NonNull List<BCOTextStringContainer> listRows, @NonNull final List<Pair<String, String>> callParticipants) {
        try {
            // With no adapter the rows are skipped, but the list is still made visible.
            if (phoneNumberListAdapter != null) {
                phoneNumberListAdapter.clear();
                phoneNumberListAdapter.addItems(listRows);
                phoneNumberListAdapter.notifyItemsChanged();
            }
            a4aHelper.setElementVisibility(info, false);
            a4aHelper.stopWaitingAnimation(info);
            a4aHelper.setElementVisibility(list, true);
            a4aHelper.setListEntertainmentDetailsPreview(list, null, 182);
            // A new listener is set on every update so it refers to the latest callParticipants.
            // Row i maps to callParticipants.get(i) because convertListRows keeps the order of the
            // pairs.
            list.setOnItemClickListener(new CarList.OnItemClickListener() {
                @Override
                public void onItemClick(CarList carList, int i) {
                    try {
                        Pair<String, String> attendeeInfo = callParticipants.get(i);
                        // The right element of the pair is dialled, while the left is only shown
                        // as the first line of the row.
                        a4aHelper.callNumber(getCarApplication(), attendeeInfo.getRight());
                    } catch (IndexOutOfBoundsException e) {
                        LOGGER.warn("Could not get participant at list index " + i + ". The list was probably updated async already.", e);
                    }
                }
            });
        } catch (Throwable throwable) {
            // Failures are logged here rather than thrown onto the car thread.
            LOGGER.warn("Error while trying to set call participants list content", throwable);

        }
    }

    @WorkerThread
    private void setLoading() {
        // Called from the worker thread, so all widget changes are posted to the car thread.
        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
            @Override
            public void run() {
                // loading message for the participants list
                a4aHelper.postMessage(info, 260);
                a4aHelper.startWaitingAnimation(info);
                a4aHelper.setElementVisibility(info, true);
                a4aHelper.setElementVisibility(list, false);
            }
        });
    }


    @CarThread
    private void setListEmpty(int messageId) {
        try {
            if (phoneNumberListAdapter != null) {
                phoneNumberListAdapter.clear();
                phoneNumberListAdapter.notifyItemsChanged();
            }
            a4aHelper.stopWaitingAnimation(info);
            a4aHelper.postMessage(info, messageId);
            a4aHelper.setElementVisibility(info, true);
            a4aHelper.setElementVisibility(list, false);
        } catch (Throwable t) {
            LOGGER.warn("Error while trying to set call participants list empty", t);
        }
    }



    @CarThread
    private void setListAdapterIfNeeded() {
        // The adapter is created once and reused. It is attached only while the list has none, so
        // repeated updates don't attach it again.
        if (list.getAdapter() == null) {
            if (phoneNumberListAdapter == null) {
                phoneNumberListAdapter = new BCOCallParticipantsListAdapter();
            }
            a4aHelper.setAdapter(list, phoneNumberListAdapter);
        }
    }


    @NonNull
    @WorkerThread
    private List<BCOTextStringContainer> convertListRows(List<Pair<String, String>> list1) {
        List<BCOTextStringContainer> listContent = new ArrayList<>();
        // Each pair becomes one two-line row, left then right, so ("Name", "0123") gives
        // "Name\n0123". An empty input gives an empty list, which the caller shows as the empty
        // message.
        for (Pair<String, String> pair : list1) {
            listContent.add(new BCOTextStringContainer(pair.getLeft() + "\n" + pair.getRight()));
        }
        return listContent;
    }


    @CarThread
    @Override
    public void onStop() {
        // Rows are cleared at once on the car thread, while the subscription cleanup is queued on
        // the executor.
        cleanUpCarWidgets();
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The subscription is touched only when joinInjectionThread returns true. clear
                // unsubscribes the current handlers but leaves the container usable for the adds
                // made in the next onStart.
                if (joinInjectionThread()) {
                    subscription.clear();
                }
            }
        });
        super.onStop();
    }

    @CarThread
    @Override
    public void onDestroy() {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (joinInjectionThread()) {
                    // Unlike clear in onStop, unsubscribe ends the container, so any later
                    // addition is unsubscribed at once.
                    subscription.unsubscribe();
                }
            }
        });
        super.onDestroy();
    }

    @CarThread
    private void findCarWidgets() {
        // The lookups happen in onCreate on the car thread, before any posted runnable reads list
        // or info.
        list = (CarList) findWidgetById(124);
        info = (CarLabel) findWidgetById(123);
    }

    @CarThread
    private void cleanUpCarWidgets() {
        try {
            // The adapter stays attached to the list, so the next update only needs to refill it.
            if (phoneNumberListAdapter != null) {
                phoneNumberListAdapter.clear();
                phoneNumberListAdapter.notifyItemsChanged();
            }
        } catch (Throwable throwable) {
            LOGGER.warn("Could not clean up car widgets", throwable);
        }
    }

}
