/*
 * Shows the details of one upcoming trip on the car's head-unit screen and forwards button presses
 * to a trip view model. onCreate injects the dependencies, hands the view model to the shared
 * A4ANextTripViewModelManager and looks up every widget. onStart then wires click listeners,
 * subscribes to the view model's streams and calls viewModel.init(), while onStop clears those
 * subscriptions and calls deinit(). Each stream value reaches its widget through runOnCarThread,
 * so widget changes run on the car thread rather than on whichever thread emits. The empty-state
 * stream switches between an empty-state label and the trip labels, icons and toolbar actions.
 */
package de.torvatec.connected.lib.a4a.legacy.next_trip.views;

import android.os.Bundle;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.BMWOneA4AApplication;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData;
import de.torvatec.connected.lib.a4a.common.connection.internal.SafeHMIType;
import de.torvatec.connected.lib.a4a.legacy.next_trip.view_models.A4ANextTripViewModelManager;
import de.torvatec.connected.lib.a4a.legacy.next_trip.view_models.IA4ANextTripViewModel;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.location.geocode.Location2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Car activity which displays information about some trip.
 */
public class A4ANextTripCarActivity extends CarActivity {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Widget references are filled by setHMIItemsReady during onCreate and stay null until then,
     * so onStart depends on onCreate having run first.
     */
    private CarButton emailButton;
    private CarButton navigateToButton;

    private CarLabel emptyStateLabel;
    private CarLabel tripNameLabel;
    private CarLabel tripTravelTimeLabel;
    private CarLabel tripEtaLabel;
    private CarLabel tripDistanceLabel;
    private CarLabel tripDestinationAddressLabel;
    private CarLabel tripTrafficConditionsLabel;
    private CarImage iconMap1;
    private CarImage iconDepartureTime;
    private CarImage iconMap2;
    private CarToolbarButton findMateToolbarButton;
    private CarButton goToDestinationsButton;
    /**
     * Either of the two notify-others buttons may be missing from the layout, which leaves its
     * field null; the null checks in setTripToolbarActionsEnabled and setButtonActions rely on
     * that.
     */
    private CarButton legacyNotifyOthersButton;
    private CarButton modernNotifyOthersButton;

    /**
     * These dependencies are package-visible and not final so the members injector can assign
     * them; they are null until inject(this) runs in onCreate.
     */
    ICdsMetaService cdsMetaService;

    IA4ANextTripViewModel viewModel;

    /**
     * Collects every view-model subscription made in onStart; onStop clears it, and because
     * clear() keeps the composite usable, the next onStart can add fresh subscriptions to it.
     */
    CompositeSubscription compositeSubscription;

    IA4AHelper a4aHelper;

    @Override
    public int getStateId() {
        return 9;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The manager is fetched and told to unsubscribe before injection, and only afterwards
        // receives the freshly injected view model through setViewModel, so this order is kept
        // here.
        A4ANextTripViewModelManager viewModelManager =
                A4ANextTripViewModelManager.getInstance(viewModel);
        viewModelManager.unsubscribe();
        // Get the reference to the AppComponent and performs field injection
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        // Inject the application's view-model here
        viewModelManager.setViewModel(viewModel);

        // Needs cdsMetaService, so it must come after the inject call above.
        cdsMetaService.highFive(getCarApplication());

        // Widget lookups happen here so that setButtonActions and the subscriptions made in
        // onStart find non-null widgets.
        setHMIItemsReady();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        // Listeners and subscriptions are in place before viewModel.init(), so emissions triggered
        // by init already have subscribers.
        setButtonActions();
        subscribeToViewModelTripDetails();
        subscribeToViewModelActions();
        viewModel.init();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unsubscribes everything added in onStart, so stopped screens stop receiving trip
        // updates.
        compositeSubscription.clear();
        viewModel.deinit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Besides the widget lookups, this starts a navigation-availability subscription that is not
     * added to compositeSubscription, so onStop does not clear it.
     */
    private void setHMIItemsReady() {
        navigateToButton = (CarButton) findWidgetById(R.id.next_trip_navigate_button);
        // A value from the stream sets the navigate button's visibility; an error hides the button
        // instead.
        cdsMetaService.getNavigationAvailable().subscribe(new Action1<Boolean>() {

            @Override
            public void call(final Boolean navigationSupported) {
                A4ANextTripCarActivity.this.runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        navigateToButton.setVisible(navigationSupported);
                    }
                });
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                A4ANextTripCarActivity.this.runOnCarThread(new Runnable() {

                    @Override
                    public void run() {
                        navigateToButton.setVisible(false);
                    }
                });

            }
        });

        emptyStateLabel = (CarLabel) findWidgetById(R.id.next_trip_empty_state_label);

        tripNameLabel = (CarLabel) findWidgetById(R.id.next_trip_name_label);
        tripTravelTimeLabel = (CarLabel) findWidgetById(R.id.next_trip_travel_time_label);
        tripEtaLabel = (CarLabel) findWidgetById(R.id.next_trip_eta_label);
        tripDistanceLabel = (CarLabel) findWidgetById(R.id.next_trip_distance_label);
        tripDestinationAddressLabel = (CarLabel) findWidgetById(R.id.next_trip_destination_address_label);
        tripTrafficConditionsLabel = (CarLabel) findWidgetById(R.id.next_trip_traffic_condition_label);

        iconMap1 = (CarImage) findWidgetById(R.id.next_trip_map_icon_1);
        iconDepartureTime = (CarImage) findWidgetById(R.id.next_trip_departure_time_icon);
        iconMap2 = (CarImage) findWidgetById(R.id.next_trip_map_icon_2);

        // Lookups for ids missing from the current layout leave the field null.
        legacyNotifyOthersButton = (CarButton) findWidgetById(R.id.next_trip_notify_others_legacy_button);
        modernNotifyOthersButton = (CarButton) findWidgetById(R.id.next_trip_notify_others_modern_button);
        goToDestinationsButton = (CarButton) findWidgetById(R.id.next_trip_destinations_button);
        emailButton = (CarButton) findWidgetById(R.id.next_trip_attendees_list_button);

        enableOrDisableFindMateFeatureInToolbar();
    }

    /**
     * Sets the state of the FindMate feature. It can be either enabled or disabled
     * depending
     * on the car and the HMI Type.
     */
    @CarThread
    private void enableOrDisableFindMateFeatureInToolbar() {
        // The find-mate button is only set up for this one car brand value; for every other brand
        // findMateToolbarButton stays null.
        if (BMWOneA4AApplication.getInstance().getCarBrand() == CarBrand.MINI) {
            SafeHMIType hmiType = A4AConnectionData.hmiType();
            // For the ID6 or UNSPECIFIED HMI types no widget is looked up and only a warning is
            // logged.
            if (hmiType == SafeHMIType.ID6 || hmiType == SafeHMIType.UNSPECIFIED) {
                LOGGER.warn("Trying to enable the Find Mate toolbar icon but HMI Type is " + hmiType.getType());
            } else {
                // ID4 and ID4PP use the id4 widget id; every remaining HMI type uses the id5 one.
                if (A4AConnectionData.isID4orID4PP()) {
                    findMateToolbarButton = (CarToolbarButton) findWidgetById(R.id.next_trip_find_friends_button_id4);
                } else {
                    findMateToolbarButton = (CarToolbarButton) findWidgetById(R.id.next_trip_find_friends_button_id5);
                }
                // findWidgetById can return null when the layout lacks the widget, so this is
                // checked before use.
                if (findMateToolbarButton == null) {
                    LOGGER.warn("Cannot enable FindMate toolbar button, it does not exist");
                } else {
                    // Any Throwable from setVisible is caught and logged at debug level, so a
                    // failure here does not abort onCreate.
                    try {
                        findMateToolbarButton.setVisible(true);
                    } catch (Throwable t) {
                        LOGGER.debug("Unable to set FindMate toolbar button to visible = true");
                    }
                }
            }
        }
    }

    /**
     * Each text stream updates one label through setLabelText, which hops to the car thread, and
     * every subscription is added to compositeSubscription so onStop releases it.
     */
    private void subscribeToViewModelTripDetails() {

        compositeSubscription.add(viewModel.getTripNameObservable().subscribe(new Action1<String>() {
            @Override
            public void call(String name) {
                setLabelText(tripNameLabel, name);
            }
        }));

        compositeSubscription.add(viewModel.getTripTravelTimeObservable().subscribe(new Action1<String>() {
            @Override
            public void call(String tripTravelTime) {
                setLabelText(tripTravelTimeLabel, tripTravelTime);
            }
        }));

        compositeSubscription.add(viewModel.getTripEtaObservable().subscribe(new Action1<String>() {
            @Override
            public void call(String tripEta) {
                setLabelText(tripEtaLabel, tripEta);
            }
        }));

        compositeSubscription.add(viewModel.getTripDistanceObservable().subscribe(new Action1<String>() {
            @Override
            public void call(String tripDistance) {
                setLabelText(tripDistanceLabel, tripDistance);
            }
        }));

        compositeSubscription.add(viewModel.getTripDestinationAddressObservable().subscribe(
                new Action1<String>() {
                    @Override
                    public void call(String destinationDisplayAddress) {
                        setLabelText(tripDestinationAddressLabel, destinationDisplayAddress);
                    }
                }));

        compositeSubscription.add(viewModel.getTripTrafficConditionsObservable().subscribe(new Action1<String>() {
            @Override
            public void call(String conditions) {
                setLabelText(tripTrafficConditionsLabel, conditions);
            }
        }));

        // The email button is shown only while the view model reports attendee data.
        compositeSubscription.add(viewModel.getShouldShowEmailButton().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean hasAttendeeData) {
                runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        emailButton.setVisible(hasAttendeeData);
                    }
                });
            }
        }));

        // true hides the trip details and shows the empty-state label; false restores the trip
        // view.
        compositeSubscription.add(viewModel.getShouldShowEmptyState().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean shouldShowEmptyState) {
                runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        if (shouldShowEmptyState) {
                            setupEmptyState();
                        } else {
                            tearDownEmptyState();
                        }
                    }
                });
            }
        }));

        // Setup the on FindMate toolbar button color change.
        compositeSubscription.add(viewModel.atLeastOneTagIsOutOfRange().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean tagIsOutOfRange) {
                // Unlike the other subscriptions, this one schedules its work through
                // a4aHelper.postRunnable instead of runOnCarThread.
                a4aHelper.postRunnable(getCarApplication(), new Runnable() {
                    @Override
                    public void run() {
                        // The HMI type is read again when the runnable runs, with the same
                        // ID6/UNSPECIFIED check as in enableOrDisableFindMateFeatureInToolbar:
                        // those types only log, others get a red icon when a tag is out of range,
                        // or a green icon plus a hidden status bar icon when none is.
                        SafeHMIType hmiType = A4AConnectionData.hmiType();
                        if (hmiType == SafeHMIType.ID6 || hmiType == SafeHMIType.UNSPECIFIED) {
                            LOGGER.warn("Trying to set the Find Mate toolbar icon color but HMI Type is " + hmiType.getType());
                        } else {
                            if (tagIsOutOfRange) {
                                // The icon variant follows the same isID4orID4PP split used when
                                // the toolbar widget was looked up.
                                a4aHelper.setButtonIcon(findMateToolbarButton, A4AConnectionData.isID4orID4PP() ?
                                        R.drawable.a4a_carapp_id4_side_toolbar_mini_find_friends_red :
                                        R.drawable.a4a_carapp_id5_side_toolbar_mini_find_friends_red);
                            } else {
                                a4aHelper.setButtonIcon(findMateToolbarButton, A4AConnectionData.isID4orID4PP() ?
                                        R.drawable.a4a_carapp_id4_side_toolbar_mini_find_friends_green :
                                        R.drawable.a4a_carapp_id5_side_toolbar_mini_find_friends_green);
                                a4aHelper.hideStatusBarIcon(getCarApplication());
                            }
                        }
                    }
                });
            }
        }));
    }

    private void subscribeToViewModelActions() {
        // Turns each destination emitted by the view model into a call to the car's navigation
        // manager.
        compositeSubscription.add(viewModel.launchNavigationToDestinationObservable()
                .subscribe(new Action1<Location2>() {
                    @Override
                    public void call(Location2 destinationLocation) {
                        launchNavigationSystemWithDestination(destinationLocation);
                    }
                }));
    }

    /**
     * Trip details are hidden and actions disabled before the empty-state label appears.
     */
    private void setupEmptyState() {
        setTripInfoItemsVisible(false);
        setTripToolbarActionsEnabled(false);
        emptyStateLabel.setVisible(true);
    }

    /**
     * Mirror of setupEmptyState: the label is hidden first, then details and actions come back.
     */
    private void tearDownEmptyState() {
        emptyStateLabel.setVisible(false);
        setTripInfoItemsVisible(true);
        setTripToolbarActionsEnabled(true);
    }

    /**
     * Applies the flag to the five trip labels and the three icons.
     */
    private void setTripInfoItemsVisible(boolean visible) {
        tripNameLabel.setVisible(visible);
        tripTravelTimeLabel.setVisible(visible);
        tripEtaLabel.setVisible(visible);
        tripDistanceLabel.setVisible(visible);
        tripDestinationAddressLabel.setVisible(visible);
        // The traffic conditions label is always kept hidden
        tripTrafficConditionsLabel.setVisible(false);
        iconMap1.setVisible(visible);
        iconDepartureTime.setVisible(visible);
        iconMap2.setVisible(visible);
    }

    /**
     * goToDestinationsButton and emailButton are left untouched, so they stay usable in the empty
     * state.
     */
    private void setTripToolbarActionsEnabled(boolean isEnabled) {
        navigateToButton.setEnabled(isEnabled);
        // We do not know which button we have at this point.
        if (legacyNotifyOthersButton != null) {
            legacyNotifyOthersButton.setEnabled(isEnabled);
        }
        if (modernNotifyOthersButton != null) {
            modernNotifyOthersButton.setEnabled(isEnabled);
        }
    }

    private void setButtonActions() {
        navigateToButton.setOnClickListener(getOnClickEventHandlers(navigateToButton));
        emailButton.setOnClickListener(getOnClickEventHandlers(emailButton));
        goToDestinationsButton.setOnClickListener(getOnClickEventHandlers(goToDestinationsButton));
        // Because of the else-if, when both notify-others buttons exist only the legacy one
        // receives a listener.
        if (legacyNotifyOthersButton != null) {
            legacyNotifyOthersButton.setOnClickListener(getOnClickEventHandlers(legacyNotifyOthersButton));
        } else if (modernNotifyOthersButton != null) {
            modernNotifyOthersButton.setOnClickListener(getOnClickEventHandlers(modernNotifyOthersButton));
        }
    }

    /**
     * The text is set on the car thread; value is passed to setText unchanged.
     */
    private void setLabelText(final CarLabel label, final String value) {
        runOnCarThread(new Runnable() {
            @Override
            public void run() {
                label.setText(value);
            }
        });
    }

    /**
     * Chooses the handler by comparing references with the stored widget fields, so it must run
     * after setHMIItemsReady; a button that matches none of them gets null. Both notify-others
     * buttons map to messageButtonClicked.
     */
    private CarButton.OnClickListener getOnClickEventHandlers(CarButton button) {
        CarButton.OnClickListener eventHandler = null;
        if (button == navigateToButton) {
            eventHandler = new CarButton.OnClickListener() {
                public void onClick(CarButton b) {
                    viewModel.navigationButtonClicked();
                }
            };
        } else if (button == legacyNotifyOthersButton) {
            eventHandler = new CarButton.OnClickListener() {
                public void onClick(CarButton b) {
                    viewModel.messageButtonClicked();
                }
            };
        } else if (button == modernNotifyOthersButton) {
            eventHandler = new CarButton.OnClickListener() {
                public void onClick(CarButton b) {
                    viewModel.messageButtonClicked();
                }
            };
        } else if (button == goToDestinationsButton) {
            eventHandler = new CarButton.OnClickListener() {
                public void onClick(CarButton b) {
                    viewModel.backToDestinationsClicked();
                }
            };
        } else if (button == emailButton) {
            eventHandler = new CarButton.OnClickListener() {
                public void onClick(CarButton b) {
                    viewModel.emailButtonClicked();
                }
            };
        }
        return eventHandler;
    }

    /**
     * Latitude, longitude and name are read from the Location2 on the car thread and handed to the
     * car application's navigation manager.
     */
    private void launchNavigationSystemWithDestination(final Location2 destinationLocation) {
        runOnCarThread(new Runnable() {
            @Override
            public void run() {
                LatLng destinationLatLng = destinationLocation.getLocation();
                getCarApplication().getNavigationManager().navigateToLocation(
                        destinationLatLng.latitude,
                        destinationLatLng.longitude, destinationLocation.getName());
            }
        });
    }

    /**
     * All widget updates pass through here; an Exception from scheduling is logged as a warning
     * and not rethrown, so callers never see the failure.
     */
    private void runOnCarThread(Runnable runnable) {
        try {
            getCarApplication().runOnCarThread(runnable);
        } catch (Exception e) {
            // cannot do much here
            LOGGER.warn("Failed to run task on car thread", e);
        }
    }
}
