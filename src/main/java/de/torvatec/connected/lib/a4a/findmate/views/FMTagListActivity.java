/*
 * Shows the list of tracked tags on the car screen and reacts to tag events from a view model.
 * onCreate looks up the widgets on the car thread, then a background thread injects the
 * dependencies, subscribes to four view model streams and calls init. Each stream callback hands
 * its UI work to a4aHelper.postRunnable, so widgets, the adapter and activeNotifications are only
 * touched from posted runnables. onDestroy waits for that injection thread before it unsubscribes,
 * destroys the notifications it created and releases the dependency component.
 */
package de.torvatec.connected.lib.a4a.findmate.views;

import android.support.annotation.WorkerThread;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.internal.ui.NotificationCenter;
import com.sysalio.connected.internal.ui.notifcation.Notification;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarNotification;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.internal.BCOCarActivity;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData;
import de.torvatec.connected.lib.a4a.findmate.models.FMImageIdTextStringImageIdContainer;
import de.torvatec.connected.lib.a4a.findmate.view_models.IFMTagListActivityViewModel;
import de.torvatec.connected.lib.a4a.findmate.views.adapters.FMTagListAdapter;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.localization.LocalizedStrings2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Dependency fields are package-private so FMTagListActivity_MembersInjector can assign them; they
 * stay null until the injection thread has run.
 */
public class FMTagListActivity extends BCOCarActivity {

    IA4AHelper a4aHelper;

    IFMTagListActivityViewModel viewModel;

    CompositeSubscription subscription;

    ICdsMetaService cdsMetaService;

    private CarLabel noTagsTitleLabel;

    private CarLabel noTagsDescriptionLabel;

    private CarList tagList;

    private FMTagListAdapter adapter;

    /**
     * Notifications created for out-of-range tags; kept so onDestroy can remove them from the
     * notification center.
     */
    private List<Notification> activeNotifications = new ArrayList<>();

    @Override
    public int getStateId() {
        return 26;
    }

    @Override
    @CarThread
    public void onCreate() {
        // Widgets are looked up before the injection thread starts, so they already exist when the
        // first posted update runs.
        super.onCreate();
        findCarWidgets();
        injectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // subscribeToViewModel needs the injected subscription, a4aHelper and viewModel,
                // so it must come after inject, and the streams already have subscribers when init
                // is called.
                ConnectedApplication.getInstance().createFindMateOnboardViewComponent()
                        .inject(FMTagListActivity.this);
                subscribeToViewModel();
                viewModel.init();
            }
        });
        injectThread.start();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs on the executor because joinInjectionThread blocks until injection is
        // finished; super.onDestroy does not wait for this task.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                joinInjectionThread();
                // Null when injection never assigned the field.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                destroyNotifications();
                // Released last, after the subscriptions and notifications that depend on its
                // objects are gone.
                ConnectedApplication.getInstance().releaseFindMateOnboardComponent();
            }
        });
        super.onDestroy();
    }

    @WorkerThread
    private void destroyNotifications() {
        // a4aHelper is null if injection never ran; no notifications can have been created in that
        // case.
        if (a4aHelper != null) {
            a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                @Override
                public void run() {
                    // An exception from one destroy call ends the loop, so the notifications after
                    // it are left in place; the failure is only logged.
                    try {
                        for (Notification notification : activeNotifications) {
                            a4aHelper.destroyNotification(getCarApplication(), notification);
                        }
                    } catch (Throwable e) {
                        LOGGER.warn("Could not destroy all notifications", e);
                    }
                }
            });
        }
    }

    @WorkerThread
    private void subscribeToViewModel() {
        subscription.add(
                viewModel.findMateTagListUpdate()
                        .subscribe(new Action1<List<FMImageIdTextStringImageIdContainer>>() {
                            @Override
                            public void call(final List<FMImageIdTextStringImageIdContainer> tags) {
                                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                                    @Override
                                    public void run() {
                                        // An empty list shows the two "no tags" labels and hides
                                        // the list; a non-empty list does the reverse.
                                        if (tags.isEmpty()) {
                                            a4aHelper.setElementsVisibility(Arrays
                                                    .asList(noTagsTitleLabel, noTagsDescriptionLabel),
                                                    true);
                                            a4aHelper.setElementVisibility(tagList, false);
                                        } else {
                                            a4aHelper.setElementsVisibility(Arrays
                                                    .asList(noTagsTitleLabel, noTagsDescriptionLabel),
                                                    false);
                                            a4aHelper.setElementVisibility(tagList, true);

                                            // The adapter and click listener are created once, on
                                            // the first non-empty list, and reused for later
                                            // updates.
                                            if (adapter == null) {
                                                adapter = new FMTagListAdapter();
                                                a4aHelper.setAdapter(tagList, adapter);
                                                tagList.setOnItemClickListener(
                                                        new CarList.OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(CarList list,
                                                                    int i) {
                                                                // Passes the clicked row index straight to the view
                                                                // model, which interprets it against the list it
                                                                // last published.
                                                                viewModel.onListEntryPressed(i);
                                                            }
                                                        });
                                            }

                                            // Each list update replaces the adapter contents
                                            // completely rather than merging them.
                                            adapter.clear();
                                            adapter.addItems(tags);
                                            adapter.notifyItemsChanged();
                                        }
                                    }
                                });
                            }
                        }));

        subscription.add(
                viewModel.findMateTagItemUpdate().subscribe(new Action1<Pair<Integer, FMImageIdTextStringImageIdContainer>>() {
                    @Override
                    public void call(final Pair<Integer, FMImageIdTextStringImageIdContainer> indexTag) {
                        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                            @Override
                            public void run() {
                                // Single-item updates carry the row index on the left and the new
                                // content on the right; they are dropped until a non-empty list
                                // has created the adapter.
                                if (adapter != null) {
                                    adapter.updateItem(indexTag.getLeft(), indexTag.getRight());
                                } else {
                                    LOGGER.debug("Update received before the adapter was setup. Ignoring.");
                                }
                            }
                        });
                    }
                }));

        subscription.add(
                viewModel.tagIsOutOfRangeUpdate().subscribe(new Action1<Tag>() {
                    @Override
                    public void call(final Tag tag) {
                        // The reaction depends on the connection type: ID4 or ID4PP only shows a
                        // status bar icon, ID5 posts a notification, and any other type does
                        // nothing.
                        if (A4AConnectionData.isID4orID4PP()) {
                            a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                                @Override
                                public void run() {
                                    a4aHelper.showStatusBarIcon(getCarApplication(), 143);
                                }
                            });
                        } else if (A4AConnectionData.isID5()) {
                            a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                                @Override
                                public void run() {
                                    // The notification text is built in the vehicle's language, so
                                    // it waits for vehicleLanguage; an error there only logs and
                                    // no notification is shown.
                                    cdsMetaService.vehicleLanguage().subscribe(
                                            new Action1<VehicleLanguage>() {
                                                @Override
                                                public void call(VehicleLanguage vehicleLanguage) {
                                                    String language =
                                                            LanguageCodeHelper.getIsoLanguageCode(vehicleLanguage);
                                                    String title = LocalizedStrings2.getLocalized(263, language);
                                                    String message = LocalizedStrings2.getLocalized(267, language);
                                                    String defaultTagName = LocalizedStrings2.getLocalized(268,
                                                            language);
                                                    // Fills the "%@" placeholder in the message: a tag
                                                    // named "Keys" puts "Keys" there, while a null or
                                                    // empty name puts the localized default name
                                                    // instead.
                                                    message = message.replace("%@",
                                                            StringUtils.isNotEmpty(tag.getTagName()) ? tag.getTagName()
                                                                    : defaultTagName);

                                                    Notification notification = a4aHelper.createNotificationInNotificationCenter(
                                                            getCarApplication(),
                                                            title,
                                                            message,
                                                            NotificationCenter.Category.MESSAGE,
                                                            144,
                                                            3,
                                                            263,
                                                            new CarNotification.OnNotificationClickListener() {
                                                                @Override
                                                                public void onNotificationClick(
                                                                        CarNotification notification, int id,
                                                                        NotificationCenter.Category category) {
                                                                    // Opens this activity's state, then removes the
                                                                    // clicked notification from the notification center;
                                                                    // any failure is logged.
                                                                    try {
                                                                        getCarApplication().getHmiManager()
                                                                                .openState(26);
                                                                        getCarApplication()
                                                                                .getNotificationCenter()
                                                                                .eraseAndDestroy(id, category);
                                                                    } catch (Throwable e) {
                                                                        LOGGER.warn(
                                                                                "Unable to go to linked car activity",
                                                                                e);
                                                                    }
                                                                }
                                                            });

                                                    // Only non-null results are tracked, so
                                                    // destroyNotifications never receives null.
                                                    if (notification != null) {
                                                        activeNotifications.add(notification);
                                                    }
                                                }
                                            },
                                            new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable error) {
                                                    LOGGER.warn(
                                                            "Unable to determine head unit language",
                                                            error);
                                                }
                                            }
                                    );
                                }
                            });
                        }
                    }
                }));

        subscription.add(
                viewModel.onStartNavigationToIntent().subscribe(new Action1<Pair<LatLng, String>>() {
                    @Override
                    public void call(Pair<LatLng, String> destination) {
                        final LatLng latLng = destination.getLeft();
                        final String locationName = destination.getRight();

                        // The HMI state is opened before navigation to the coordinates starts; a
                        // failure in either step is logged with the target coordinates.
                        a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    getCarApplication().getHmiManager()
                                            .openState(9);
                                    getCarApplication().getNavigationManager()
                                            .navigateToLocation(latLng.latitude, latLng.longitude,
                                                    locationName);
                                } catch (Throwable e) {
                                    LOGGER.warn(
                                            "Unable to start navigation to " + latLng, e);
                                }
                            }
                        });
                    }
                }));
    }

    @CarThread
    private void findCarWidgets() {
        noTagsTitleLabel = (CarLabel) findWidgetById(125);

        noTagsDescriptionLabel = (CarLabel) findWidgetById(126);

        tagList = (CarList) findWidgetById(127);
    }
}
