/*
 * Shows one trip's details with a map and a bottom sheet, feeding the trip view model's streams
 * into views and passing view clicks back to the view model. The trip id travels in the fragment
 * arguments, and onCreateView uses it to build a per-trip component that injects the view model,
 * the subscription composite and the intent factory. It then binds the views and installs the
 * toolbar. onViewCreated subscribes every stream into the shared CompositeSubscription. Navigation
 * and notices come back from the view model as TripRoute events, which handleRoute turns into
 * activities, dialogs and snackbars. onDestroyView clears the subscriptions and deinitializes the
 * view model, so a recreated view subscribes afresh.
 */
package de.torvatec.connected.lib.trips.views.details;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appeaser.sublimepickerlibrary.optional_scheduled_arrival.OptionalScheduledArrivalPickerFragment;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.services.OnMapNotInstalledListener;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.map.CurrentLocationProvider;
import de.torvatec.connected.lib.common.map.MapBottomSheetFragment;
import de.torvatec.connected.lib.common.util.LocationShareMessages;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.routing.TripRoute;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;
import de.torvatec.connected.lib.trips.views.deletetrip.DeleteTripDialog;
import de.torvatec.connected.lib.trips.viewmodel.TripViewModel;

import java.util.GregorianCalendar;

/**
 * Trip Details Fragment
 * Shows: Trip Name, destination, map, tracking relevant buttons and remove trip button in menu
 */
public class TripDetailsFragment extends MapBottomSheetFragment {

    /**
     * Root layout; getSnackbarAnchor returns it, and the rescheduled and saved-for-later snackbars
     * are shown on it.
     */
    @BindView(R.id.trip_details_layout)
    View layout;

    /**
     * Returned to the base class through getBottomSheet.
     */
    @BindView(R.id.trip_details_bottom_sheet)
    ViewGroup bottomSheet;

    @BindView(R.id.location_details_toolbar)
    Toolbar toolbar;

    @BindView(R.id.location_details_map)
    MapView mapView;

    @BindView(R.id.go_now_button)
    FloatingActionButton goNowButton;

    @BindView(R.id.location_name_text_view)
    TextView locationNameTextView;

    @BindView(R.id.location_address_text_view)
    TextView locationAddressTextView;

    /**
     * Also returned by getTextView; its text and color come from the summary stream, with the
     * color following the traffic level.
     */
    @BindView(R.id.location_eta_text_view)
    TextView locationEtaTextView;

    @BindView(R.id.location_distance_text_view)
    TextView locationDistanceTextView;

    /**
     * Its label comes from the schedule text, and it is disabled for calendar trips.
     */
    @BindView(R.id.reschedule_button)
    Button rescheduleButton;

    /**
     * Enabled according to isSharingEnabled and hidden entirely unless isSharingActive returns
     * true.
     */
    @BindView(R.id.send_to_car_inbox)
    Button sendToCarInboxButton;

    @BindView(R.id.share_arrival_time_button)
    Button shareArrivalTimeButton;

    @BindView(R.id.show_walking_directions_button)
    Button showWalkingDirectionsButton;

    /**
     * Holds every subscription made in subscribeToLocation; it is set by injection, not by view
     * binding.
     */
    rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Intent factory used here to launch walking routes and to build the share intent.
     */
    IntentFactory mapLauncher;

    /**
     * Null when onCreateView found no arguments, because injection is skipped then. The menu and
     * subscribeToLocation check it; handleRoute reads it unchecked, because route events only come
     * from this view model's own stream.
     */
    @Nullable
    TripViewModel viewModel;

    /**
     * Creates new instance of Trip Details Fragment with trip id attached
     */
    public static TripDetailsFragment newInstance(@NonNull String tripId) {
        // The id is stored under extraTripId, the key onCreateView reads back; arguments are
        // restored when the fragment is recreated, unlike constructor parameters.
        Bundle args = new Bundle();
        TripDetailsFragment fragment = new TripDetailsFragment();
        args.putString("extraTripId", tripId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework never calls onCreateOptionsMenu, so the delete item
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        final View result = layoutInflater.inflate(R.layout.fragment_trip_details, container, false);

        // With no arguments nothing is injected, leaving viewModel, subscriptions and mapLauncher
        // null.
        if (getArguments() != null) {

            final String tripId = getArguments().getString("extraTripId");
            // Injection has to finish here, before onViewCreated calls subscribeToLocation, which
            // reads every injected field.
            ConnectedApplication.getInstance().createTripsViewComponent(tripId).inject(this);
        }

        // Binding fills the view fields, including toolbar, which the next lines install as the
        // action bar.
        ButterKnife.bind(this, result);

        // The host activity is cast to AppCompatActivity, so any other kind of host throws
        // ClassCastException here.
        final AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.setSupportActionBar(toolbar);
        final ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Setting an empty title leaves the toolbar showing only the up arrow, with no text.
            actionBar.setTitle("");
        }
        // The base class's return value is ignored; the view inflated above is what this method
        // returns.
        super.onCreateView(layoutInflater, container, savedInstanceState);
        return result;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so the bound views and the injected fields are both in
        // place.
        subscribeToLocation();
    }

    @Override
    public void onDestroyView() {
        // Unlike unsubscribe, clear keeps the composite usable, so the same instance can take new
        // subscriptions if the view is created again.
        subscriptions.clear();
        if (viewModel != null) {
            viewModel.deinit();
        }
        ConnectedApplication.getInstance().releaseLocationDetailsComponent();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_trip_details, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the delete item is handled here; the result of super is still returned for it, so
        // this method does not report the click as consumed.
        if (R.id.delete_trip_menu_item == item.getItemId()) {
            if (viewModel != null) {
                viewModel.deleteTrip();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    @Override
    public CurrentLocationProvider getLocationProvider() {
        // The view model also serves as the base class's location provider, and it is null when
        // injection was skipped.
        return viewModel;
    }

    @Override
    public View getSnackbarAnchor() {
        return layout;
    }

    @Override
    public View getBottomSheet() {
        return bottomSheet;
    }

    @Override
    public TextView getTextView() {
        return locationEtaTextView;
    }

    private void subscribeToLocation() {
        if (viewModel != null) {
            // Each stream updates a single view. Every subscription goes into the composite so
            // onDestroyView can drop them all together.
            subscriptions.add(viewModel.getOriginAddress().subscribe(new rx.functions.Action1<String>() {
                @Override
                public void call(final String locationName) {
                    setLocationName(locationName);
                }

                private void setLocationName(final String locationName) {
                    locationNameTextView.setText(locationName);
                }
            }));
            subscriptions.add(viewModel.getDestinationAddress().subscribe(new rx.functions.Action1<String>() {
                @Override
                public void call(final String locationAddress) {
                    setLocationAddress(locationAddress);
                }

                private void setLocationAddress(final String locationAddress) {
                    locationAddressTextView.setText(locationAddress);
                }

            }));
            subscriptions.add(viewModel.getScheduleText().subscribe(new rx.functions.Action1<String>() {
                @Override
                public void call(final String rescheduleText) {
                    setRescheduleText(rescheduleText);
                }

                private void setRescheduleText(final String rescheduleText) {
                    // An empty schedule text falls back to the plain schedule label from
                    // resources.
                    if (StringUtils.isEmpty(rescheduleText)) {
                        rescheduleButton.setText(getString(R.string.trip_details_schedule));
                    } else {
                        rescheduleButton.setText(rescheduleText);
                    }
                }
            }));
            // The duration text is shown in the distance text view.
            subscriptions.add(viewModel.getDurationText().subscribe(new rx.functions.Action1<String>() {
                @Override
                public void call(final String locationDistance) {
                    setLocationDistance(locationDistance);
                }

                private void setLocationDistance(final String locationDistance) {
                    locationDistanceTextView.setText(locationDistance);
                }
            }));
            subscriptions.add(viewModel.getSummary().subscribe(new rx.functions.Action1<Pair<TrafficLevel, String>>() {
                @Override
                public void call(final Pair<TrafficLevel, String> etaPair) {
                    setEta(etaPair);
                }

                private void setEta(final Pair<TrafficLevel, String> etaPair) {

                    // The pair's left side is the traffic level and its right side is the ETA
                    // text. A level whose color id is null gets the default text color; any other
                    // level gets its resource color, resolved through ContextCompat.
                    final Integer etaColor = etaPair.getLeft().getColorId();

                    locationEtaTextView.setText(etaPair.getRight());

                    if (etaColor != null) {
                        locationEtaTextView
                                .setTextColor(ContextCompat.getColor(getContext(), etaColor));
                    } else {
                        locationEtaTextView.setTextColor(defaultTextColor);
                    }
                }
            }));
            // Each button's clicks are passed to the matching view model action; the view model
            // answers through getRouteEvents rather than through a return value.
            subscriptions.add(ViewObservables.clicks(sendToCarInboxButton)
                    .subscribe((rx.functions.Action1) viewModel.getSendToCarClicks()));
            subscriptions.add(ViewObservables.clicks(goNowButton).subscribe((rx.functions.Action1) viewModel.getCurrentRouteClicks()));
            subscriptions.add(ViewObservables.clicks(rescheduleButton).subscribe((rx.functions.Action1) viewModel.getScheduleClicks()));
            subscriptions.add(ViewObservables.clicks(shareArrivalTimeButton)
                    .subscribe((rx.functions.Action1) viewModel.getShareArrivalClicks()));
            subscriptions.add(ViewObservables.clicks(showWalkingDirectionsButton)
                    .subscribe((rx.functions.Action1) viewModel.getWalkingClicks()));
            // Route events drive all navigation and user notices; see handleRoute.
            subscriptions.add(viewModel.getRouteEvents().subscribe(new rx.functions.Action1<TripRoute>() {
                @Override
                public void call(final TripRoute tripRoute) {
                    onRoute(tripRoute);
                }

                private void onRoute(final TripRoute tripRoute) {
                    handleRoute(tripRoute);
                }
            }));
            subscriptions.add(viewModel.getSendErrorText().subscribe(new rx.functions.Action1<String>() {
                @Override
                public void call(final String errorText) {
                    showSendError(errorText);
                }

                private void showSendError(final String errorText) {
                    final String message;
                    // An empty error text falls back to the generic message for a failed send to
                    // the car inbox.
                    if (StringUtils.isEmpty(errorText)) {
                        message = getString(
                                R.string.current_trip_connected_drive_message_sending_to_car_inbox_failed);
                    } else {
                        message = errorText;
                    }
                    showSnackbarMessage(message);
                }
            }));
            // These button states are read once, at subscription time, and no stream here
            // refreshes them.
            sendToCarInboxButton.setEnabled(viewModel.isSharingEnabled());
            sendToCarInboxButton.setVisibility(viewModel.isSharingActive() ? View.VISIBLE : View.GONE);
            rescheduleButton.setEnabled(viewModel.isNotCalendarTrip());
        }
    }

    /**
     * Maps each TripRoute to one UI action; a route value with no case in this switch does
     * nothing.
     */
    private void handleRoute(final TripRoute tripRoute) {
        switch (tripRoute) {
            case CURRENT_TRIP_ROUTE:
                startActivity(CurrentTripActivity.createIntent(getActivity(), viewModel.getTitle()));
                // Finishing the host removes the details screen, so pressing back from the current
                // trip does not return here.
                getActivity().finish();
                break;
            case SHOW_WALKING_DIRECTIONS_ROUTE:
                // If no map app can take the walking route, the listener's message is shown as an
                // error snackbar.
                mapLauncher
                        .startWalkingRoute(viewModel.getLocation(), new OnMapNotInstalledListener() {
                            @Override
                            public void onMapNotInstalled(final String message) {
                                showErrorSnackbarMessage(message);
                            }
                        });
                break;
            case SHARE_ARRIVAL_TIME_ROUTE:
                // The share text is built from the trip's subtitle, description and address.
                final String message = LocationShareMessages.buildShareMessage(getContext(), viewModel.getSubtitle(), viewModel.getDescription(),
                        viewModel.getAddress());
                try {
                    startActivity(mapLauncher
                            .shareTextIntent(getString(R.string.location_details_share_arrival_time), message));
                } catch (final UnspecifiedException e) {
                    // An UnspecifiedException from shareTextIntent becomes a share-not-available
                    // notice instead of propagating.
                    showShareNotAvailableError();
                }
                break;
            case SCHEDULE_TRIP_ROUTE:
                // The picker is titled with its own label and shows the trip's subtitle and
                // description. It opens on the trip's current date from the view model.
                final OptionalScheduledArrivalPickerFragment datePicker = OptionalScheduledArrivalPickerFragment.newInstance
                        (getString(R.string.location_details_optional_scheduled_arrival),
                                viewModel.getSubtitle(), viewModel.getDescription(),
                                getString(R.string.location_details_save_for_later),
                                viewModel.getDate());
                // Picking a date schedules the trip, and onSaveForLater() saves it for later without a date.
                datePicker.setCallback(new OptionalScheduledArrivalPickerFragment.Callback() {
                    // Cancelling leaves the trip unchanged.
                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onSaveForLater() {
                        viewModel.saveForLater();
                    }

                    @Override
                    public void onDateSelected(final GregorianCalendar date) {
                        viewModel.scheduleTrip(date);
                    }
                });
                // STYLE_NO_TITLE drops the dialog's title bar, and theme 0 keeps the default
                // theme.
                datePicker.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                datePicker.show(getFragmentManager(), "OptionalScheduledArrivalPickerFragment");
                break;

            case DELETE_TRIP_ROUTE:
                final FragmentManager fragmentManager = getFragmentManager();
                final DeleteTripDialog dialogFragment = DeleteTripDialog
                        .newInstance(viewModel.getTitle(), true);
                // The delete confirmation is shown under a fixed tag with the trip title.
                dialogFragment.show(fragmentManager, "DeleteTripDialogFragment");
                break;
            case TRIP_RESCHEDULED_ROUTE:
                // Confirmation snackbars use the root layout as their parent.
                SnackbarUtils.make(layout, getString(R.string.trip_details_your_trip_has_been_rescheduled), Snackbar.LENGTH_LONG)
                        .show();
                break;
            case TRIP_SAVED_FOR_LATER_ROUTE:
                SnackbarUtils.make(layout, getString(R.string.trip_details_your_trip_has_been_saved_for_later),
                        Snackbar.LENGTH_LONG).show();
                break;
            // The in-progress and completed notices for sending to the car come from inherited
            // helpers.
            case NOTIFY_USER_SENT_TO_CAR_IN_PROGRESS:
                showSendingToCarInbox();
                break;
            case NOTIFY_USER_SENT_TO_CAR_COMPLETED:
                showSentToInbox();
                break;
        }
    }


}
