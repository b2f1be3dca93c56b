/*
 * Shows one location on a map, with a bottom sheet of details and action buttons driven by a
 * LocationDetailsViewModel built from the fragment arguments. The factory methods pack a location
 * id, plus an optional trip id, dealer contact, charging-station route and menu flag, into a
 * Bundle. onCreate injects dependencies and builds the view model from that Bundle. Once the view
 * exists, subscribePresenter binds view-model streams to text views, dialogs and snackbars,
 * forwards button clicks into the view model, and sets one-off visibility from its flags.
 * Navigation comes back through routeEvents into onRouteSelected, and all subscriptions live in
 * one CompositeSubscription that onDestroyView clears.
 */
package de.torvatec.connected.lib.location.views;

import android.app.Dialog;
import android.content.DialogInterface;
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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

import com.velmeto.api.maps.MapView;
import com.velmeto.api.services.OnMapNotInstalledListener;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.charging_stations.views.ChargingOptionsAdapter;
import de.torvatec.connected.lib.charging_stations.views.ChargingStationDetailsListAdapter;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfo;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.map.CurrentLocationProvider;
import de.torvatec.connected.lib.common.map.MapBottomSheetFragment;
import de.torvatec.connected.lib.common.util.LocationShareMessages;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.common.widgets.three_state_bottom_sheet.ThreeStateBottomSheetBehavior;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.location.dealer.DealerContact;
import de.torvatec.connected.lib.location.details.LocationDetailsFactory;
import de.torvatec.connected.lib.location.details.LocationDetailsViewModel;
import de.torvatec.connected.lib.location.trip.model.Route;
import de.torvatec.connected.lib.routing.TripActionRoute;
import de.torvatec.connected.lib.service_appointment.views.LatestAppointmentActivity;
import de.torvatec.connected.lib.service_appointment.views.ScheduleServiceActivity;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

import java.util.GregorianCalendar;

/**
 * {@link Fragment} allowing to display a detailed view of a location along with a variety of
 * actions to interact with it.
 */
public class LocationDetailsFragment extends MapBottomSheetFragment {

    /**
     * These three fields are never assigned in this class; they are read only after onCreate has
     * run the component's inject(this). subscriptions collects every stream subscription made for
     * the current view.
     */
    IntentFactory intentFactory;
    LocationDetailsFactory presenterFactory;
    rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Null when the arguments carry no location id; subscribePresenter and both menu callbacks
     * check for that before using it.
     */
    @Nullable private LocationDetailsViewModel presenter;

    /**
     * Filled by ButterKnife.bind in onCreateView and so refer to the current view only; layout
     * also serves as the snackbar anchor and the parent for the route confirmation snackbars.
     */
    @BindView(AppResources.IdRes.layout) View layout;
    @BindView(AppResources.IdRes.mapView) MapView mapView;
    @BindView(AppResources.IdRes.tool_bar) Toolbar toolbar;
    @BindView(AppResources.IdRes.location_name) TextView locationNameTextView;
    @BindView(AppResources.IdRes.location_address) TextView locationAddressTextView;
    @BindView(AppResources.IdRes.location_distance) TextView locationDistanceTextView;
    @BindView(AppResources.IdRes.location_eta) TextView locationEtaTextView;
    @BindView(AppResources.IdRes.go_now_button) FloatingActionButton goNowButton;
    @BindView(AppResources.IdRes.button_send_to_car_inbox) Button sendToCarInboxButton;
    @BindView(AppResources.IdRes.button_schedule_trip) Button saveForLaterButton;
    @BindView(AppResources.IdRes.button_schedule_service) Button scheduleServiceButton;
    @BindView(AppResources.IdRes.button_share_trip) Button shareArrivalTimeButton;
    @BindView(AppResources.IdRes.button_show_walking_route) Button showWalkingDirectionsButton;
    @BindView(AppResources.IdRes.button_latest_appointment) Button latestAppointmentButton;
    @BindView(AppResources.IdRes.call_dealer) Button dealerPhoneCallButton;
    @BindView(AppResources.IdRes.bottom_sheet) ViewGroup bottomSheet;
    @BindView(AppResources.IdRes.preferred_charging_station_container) View preferredChargingStationView;
    @BindView(AppResources.IdRes.charging_station_details_container) View chargingStationDetailsContainer;
    @BindView(AppResources.IdRes.charging_station_operator_section) View chargingStationOperatorSection;
    @BindView(AppResources.IdRes.charging_station_payments_methods_section) View chargingStationPaymentMethodsSection;
    @BindView(AppResources.IdRes.charging_station_authentication_methods_section) View chargingStationAuthenticationMethodsSection;
    @BindView(AppResources.IdRes.charging_options_section) View chargingOptionsSection;
    @BindView(AppResources.IdRes.charging_options_recycler_view) RecyclerView chargingOptionsRecyclerView;
    @BindView(AppResources.IdRes.authentication_methods_recycler_view) RecyclerView chargingStationAuthenticationMethodsRecyclerView;
    @BindView(AppResources.IdRes.charging_station_payments_methods_recycler_view) RecyclerView chargingStationPaymentMethodsRecyclerView;
    @BindView(AppResources.IdRes.charging_station_operator_name) TextView chargingStationOperatorNameTextView;
    @BindView(AppResources.IdRes.charging_station_phone_button) Button chargingStationPhoneNumberButton;
    @BindView(AppResources.IdRes.charging_station_url) TextView chargingStationUrlButton;

    /**
     * Creates a new {@link LocationDetailsFragment} with the options menu enabled.
     *
     * @param locationId The ID of the location to display.
     * @return A Fragment displaying the selected location.
     */
    public static LocationDetailsFragment newInstance(@NonNull String locationId) {
        // Passes no dealer or charging-station data and turns the menu on; newInstanceWithInfo
        // then adds a null trip id.
        return newInstanceWithInfo(locationId, null, null, true);
    }

    /**
     * Creates a new {@link LocationDetailsFragment}.
     *
     * @param locationId The ID of the location to display.
     * @param dealerContact The corresponding dealer.
     * @param chargingStationRoute The corresponding charging station.
     * @param showOptionMenu True to enable options menu.
     * @return A Fragment displaying the selected location.
     */
    public static LocationDetailsFragment newInstanceWithInfo(@NonNull String locationId,
            DealerContact dealerContact,
            Route chargingStationRoute,
            boolean showOptionMenu) {
        // A null trip id is stored in the Bundle as-is, and createPresenter reads it back as null.
        return newInstanceWithTrip(locationId, null, dealerContact, chargingStationRoute,
                showOptionMenu);
    }

    /**
     * Creates a new {@link LocationDetailsFragment}.
     *
     * @param locationId The ID of the location to display.
     * @param tripId The trip id of the corresponding location.
     * @param dealerContact The corresponding dealer.
     * @param chargingStationRoute The corresponding charging station.
     * @param showOptionMenu True to enable options menu.
     * @return A Fragment displaying the selected location.
     */
    public static LocationDetailsFragment newInstanceWithTrip(@NonNull String locationId,
            String tripId,
            DealerContact dealerContact,
            Route chargingStationRoute,
            boolean showOptionMenu) {

        // The keys written here must match those read in onCreate and createPresenter; a missing
        // key reads back as null for strings and parcelables and false for the boolean.
        Bundle args = new Bundle();
        LocationDetailsFragment fragment = new LocationDetailsFragment();

        args.putString("extraLocationId", locationId);
        args.putString("extraTripId", tripId);
        // Both values may be null, and Bundle accepts nulls for them.
        args.putParcelable("extraDealerInfo", dealerContact);
        args.putParcelable("extraChargingStationInfo", chargingStationRoute);
        args.putBoolean("extraShowOptionMenu", showOptionMenu);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede createPresenter, because createPresenter calls the injected
        // presenterFactory.
        ConnectedApplication.getInstance().createLocationDetailsComponent().inject(this);
        // The options menu flag is read directly from the arguments, so arguments must be set, as
        // every factory method does.
        this.setHasOptionsMenu(getArguments().getBoolean("extraShowOptionMenu"));
        createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Binding must run before setupToolbar, which uses the bound toolbar field.
        View view =
                inflater.inflate(AppResources.LayoutIds.fragment_location_details, container, false);
        ButterKnife.bind(this, view);
        setupToolbar();
        // The superclass runs after binding, so getMapView and getBottomSheet already return bound
        // views if it uses them; its return value is discarded in favour of the view inflated
        // here.
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscriptions are made here rather than in onCreate because the handlers write to bound
        // views; a recreated view subscribes again on its own.
        subscribePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dealer contact is requested again on every resume, including after returning from an
        // activity started by a route.
        resumePresenter();
    }

    @Override
    public void onDestroyView() {
        // clear() unsubscribes everything but leaves the composite usable, so a later view of this
        // same fragment can add to it again without onCreate running.
        subscriptions.clear();
        if (presenter != null) {
            // deinit runs before the component is released and before the superclass tears the
            // view down.
            presenter.deinit();
        }
        ConnectedApplication.getInstance().releaseLocationDetailsComponent();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(AppResources.MenuResources.menu_location_details, menu);

        // Without a presenter, the edit item keeps whatever visibility the menu resource gives it;
        // otherwise it is shown only when isCalendarAvailable is true.
        if (presenter != null) {
            MenuItem editLocation = menu.findItem(AppResources.IdRes.edit_location_menu_item);
            editLocation.setVisible(presenter.isCalendarAvailable());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The delete item triggers createTripFromDealer and the edit item triggers
        // sendToVehicleInbox. The name-edit dialog itself opens from the sendToVehicleInboxEvents
        // subscription, not here.
        if (AppResources.IdRes.delete_location_menu_item == itemId) {
            if (presenter != null) {
                presenter.createTripFromDealer();
            }
        } else if (AppResources.IdRes.edit_location_menu_item == itemId) {
            if (presenter != null) {
                presenter.sendToVehicleInbox();
            }
        }

        // The superclass decides the return value, also for the two items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    @Override
    public CurrentLocationProvider getLocationProvider() {
        // May return null when no presenter was created; LocationDetailsViewModel is used as the
        // CurrentLocationProvider.
        return presenter;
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

    /**
     * Sets up the toolbar.
     */
    private void setupToolbar() {
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        setToolbarNavigation(activity);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The empty title keeps the action bar from showing the activity label next to the up
            // arrow.
            actionBar.setTitle("");
        }
    }

    /**
     * Sets on click listener for the navigation button on the top-left side of the toolbar.
     *
     * @param activity Activity used for performing click.
     */
    private void setToolbarNavigation(final AppCompatActivity activity) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's up arrow behaves exactly like the back key of the hosting
                // activity.
                activity.onBackPressed();
            }
        });
    }

    /**
     * Creates this Fragment's {@link LocationDetailsViewModel}.
     */
    private void createPresenter() {
        // No presenter is built when arguments are missing or hold no location id. The other three
        // values may be null and are passed to the factory unchanged.
        if (getArguments() != null) {
            final String locationId = getArguments().getString("extraLocationId");
            final String tripId = getArguments().getString("extraTripId");
            final DealerContact dealerContact = getArguments().getParcelable("extraDealerInfo");
            final Route chargingStationRoute = getArguments().getParcelable("extraChargingStationInfo");

            if (locationId != null) {
                presenter = presenterFactory.create(locationId, tripId, dealerContact, chargingStationRoute);
            }
        }
    }

    /**
     * Subscribes to {@link #presenter}'s observables according to the MVP pattern.
     */
    private void subscribePresenter() {
        // Everything below depends on presenter. Without one, the view stays as inflated, with no
        // streams bound and no clicks wired.
        if (presenter != null) {
            // The streams write into views as wired here: observeAddress into
            // locationNameTextView, observeDealerPhone into locationDistanceTextView, and
            // observeLocationName into locationAddressTextView.
            subscriptions.add(presenter.observeAddress().subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object value) {
                    showLocationName((String) value);
                }

                public void showLocationName(String locationName) {
                    locationNameTextView.setText(locationName);
                }
            }));

            subscriptions.add(presenter.observeDealerPhone().subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object value) {
                    showLocationDistance((String) value);
                }

                public void showLocationDistance(String distance) {
                    locationDistanceTextView.setText(distance);
                }
            }));

            // Each emission is a pair whose right side is the ETA text and whose left side chooses
            // the text colour.
            subscriptions.add(
                    presenter.observeLocationDetails().subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object value) {
                            showLocationEta((Pair<TrafficLevel, String>) value);
                        }

                        public void showLocationEta(Pair<TrafficLevel, String> locationEtaPair) {
                            Integer colorId = locationEtaPair.getLeft().getColorId();
                            locationEtaTextView.setText(locationEtaPair.getRight());

                            // A null colour id restores defaultTextColor. For example, a
                            // TrafficLevel with no colour after a coloured emission resets the
                            // text view instead of keeping the old colour.
                            if (colorId != null) {
                                locationEtaTextView.setTextColor(ContextCompat.getColor(getContext(), colorId));
                            } else {
                                locationEtaTextView.setTextColor(defaultTextColor);
                            }
                        }
                    }));

            subscriptions.add(presenter.observeLocationName().subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object value) {
                    showLocationAddress((String) value);
                }

                public void showLocationAddress(String address) {
                    locationAddressTextView.setText(address);
                }
            }));

            // Each emission opens a new DeleteLocationDialogFragment with the current name and
            // address, the emitted flag, and true as the last argument.
            subscriptions.add(
                    presenter.tripsExist().subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object value) {
                            showDeleteDialog((Boolean) value);
                        }

                        public void showDeleteDialog(Boolean isTripDeleted) {
                            FragmentManager fragmentManager = getFragmentManager();
                            DeleteLocationDialogFragment.newInstance(presenter.getLocationName(), presenter.getAddress(), isTripDeleted, true)
                                    .show(fragmentManager, "DeleteLocationDialogFragment");
                        }
                    }));

            subscriptions.add(presenter.sendToVehicleInboxEvents().subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object value) {
                    showEditNameDialog((Void) value);
                }

                public void showEditNameDialog(Void nothing) {
                    final FragmentManager fragmentManager = getFragmentManager();
                    final EditLocationNameDialogFragment editNameDialogFragment =
                            EditLocationNameDialogFragment.newInstance(presenter.getLocationName());
                    editNameDialogFragment.show(fragmentManager, "EditLocationNameDialogFragment");
                    // show() only schedules the transaction. Running it now lets getDialog()
                    // return the dialog so a listener can be attached; the dialog can still be
                    // null, which is why it is checked.
                    fragmentManager.executePendingTransactions();
                    Dialog dialog = editNameDialogFragment.getDialog();
                    if (dialog != null) {
                        // This listener replaces the one DialogFragment puts on its own dialog, so
                        // the fragment is dismissed explicitly here. The go-now button is made
                        // visible again on each dismissal.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                goNowButton.setVisibility(View.VISIBLE);
                                editNameDialogFragment.dismiss();
                            }
                        });
                    }
                }
            }));

            // Each click is pushed straight into the matching presenter event sink. The navigation
            // it causes comes back as TripActionRoute values through routeEvents below.
            subscriptions.add(ViewObservables.clicks(sendToCarInboxButton).subscribe(presenter.sendToVehicleEvents()));
            subscriptions.add(ViewObservables.clicks(goNowButton).subscribe(presenter.goNowEvents()));
            subscriptions.add(ViewObservables.clicks(scheduleServiceButton).subscribe(presenter.scheduleServiceEvents()));
            subscriptions.add(ViewObservables.clicks(latestAppointmentButton).subscribe(presenter.latestAppointmentEvents()));
            subscriptions.add(ViewObservables.clicks(saveForLaterButton).subscribe(presenter.saveForLaterEvents()));
            subscriptions.add(ViewObservables.clicks(shareArrivalTimeButton).subscribe(presenter.shareArrivalTimeEvents()));
            subscriptions.add(ViewObservables.clicks(showWalkingDirectionsButton).subscribe(presenter.showWalkingDirectionsEvents()));
            subscriptions.add(ViewObservables.clicks(dealerPhoneCallButton).subscribe(presenter.dealerPhoneEvents()));
            subscriptions.add(ViewObservables.clicks(chargingStationPhoneNumberButton).subscribe(presenter.chargingStationCallEvents()));
            subscriptions.add(ViewObservables.clicks(chargingStationUrlButton).subscribe(presenter.chargingStationWebsiteEvents()));

            // Each route the presenter emits is handled by onRouteSelected, which turns it into an
            // activity, picker, dialog or snackbar.
            subscriptions.add(presenter.routeEvents().subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object value) {
                    handleRoute((TripActionRoute) value);
                }

                public void handleRoute(TripActionRoute tripActionRoute) {
                    onRouteSelected(tripActionRoute);
                }
            }));

            // Emissions are shown as snackbar text. Anything StringUtils.isEmpty accepts, such as
            // an empty string, falls back to the sending-to-car-inbox failure message.
            subscriptions.add(presenter.observeDealerName().subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object value) {
                    showInboxError((String) value);
                }

                public void showInboxError(String errorMessage) {
                    String realErrorMessage = errorMessage;
                    if (StringUtils.isEmpty(errorMessage)) {
                        realErrorMessage = getString(AppResources.StringResources.current_trip_connected_drive_message_sending_to_car_inbox_failed);
                    }
                    showSnackbarMessage(realErrorMessage);
                }
            }));

            subscriptions.add(presenter.getDealerOffers().subscribe(new rx.functions.Action1() {
                @Override
                public void call(Object value) {
                    setLatestAppointmentVisibility((VehicleInfo) value);
                }

                public void setLatestAppointmentVisibility(VehicleInfo vehicleInfo) {
                    // A null VehicleInfo hides the button. LATEST_APPOINTMENT_ROUTE later reads
                    // the same stream's current value with getValue().
                    latestAppointmentButton.setVisibility(vehicleInfo != null ? View.VISIBLE : View.GONE);
                }
            }));

            // The details container is only ever made visible here, never hidden; otherwise it
            // keeps its layout visibility. Each show helper below follows the same rule for its
            // own views.
            if (presenter.hasAnyDetails()) {
                chargingStationDetailsContainer.setVisibility(View.VISIBLE);
            }

            // These helpers use presenter without a null check and are called only inside the
            // enclosing check.
            showDealerPhone();
            showPreferredChargingStation();
            showChargingStationPhone();
            showChargingOptions();
            showChargingStationOperator();
            showPaymentMethods();
            showAuthenticationMethods();

            // These flags are read once per view creation, not observed. Both buttons' visibility
            // follows isGoNowEnabled, while the inbox button's enabled state follows
            // isSendToVehicleEnabled.
            scheduleServiceButton.setVisibility(presenter.isGoNowEnabled() ? View.VISIBLE : View.GONE);
            sendToCarInboxButton.setEnabled(presenter.isSendToVehicleEnabled());
            sendToCarInboxButton.setVisibility(presenter.isGoNowEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Calls appropriate {@link LocationDetailsViewModel} methods on resume.
     */
    private void resumePresenter() {
        presenter.requestDealerContact();
    }

    private void showDealerPhone() {
        if (presenter.getDealerEmail() != null) {
            // The getDealerEmail value is formatted into the call label and is also what
            // MAKE_PHONE_CALL_TO_DEALER_ROUTE dials, so label and dialled value come from one
            // getter.
            String callTitle = getString(AppResources.StringResources.location_details_call, presenter.getDealerEmail());
            dealerPhoneCallButton.setText(callTitle);
            dealerPhoneCallButton.setVisibility(View.VISIBLE);
        }
    }

    private void showPreferredChargingStation() {
        if (presenter.isRouteOptimized()) {
            // The peek height grows by one fixed dimension each time this view is shown, before it
            // becomes visible.
            adjustBottomSheetPeekHeight();
            preferredChargingStationView.setVisibility(View.VISIBLE);
        }
    }

    private void showChargingStationPhone() {
        if (presenter.hasChargingStationName()) {
            // The same value is the button text and the number MAKE_PHONE_CALL_TO_CHARGING_STATION
            // dials.
            chargingStationPhoneNumberButton.setText(presenter.getChargingStationName());
            chargingStationPhoneNumberButton.setVisibility(View.VISIBLE);
        }
    }

    private void showChargingOptions() {
        if (presenter.hasWaypoints()) {
            // hasWaypoints decides whether the section appears, while the adapter's data comes
            // from getOpeningHours.
            ChargingOptionsAdapter chargingOptionsAdapter = new ChargingOptionsAdapter(presenter.getOpeningHours(), getContext());
            chargingOptionsRecyclerView.setAdapter(chargingOptionsAdapter);
            chargingOptionsSection.setVisibility(View.VISIBLE);
        }
    }

    private void showChargingStationOperator() {
        // getDealerWebsite fills the operator name and getChargingStationAddress fills the link
        // view, whose value GO_TO_CHARGING_STATION_WEBSITE opens as a URL.
        if (presenter.hasWebsiteOrAddress()) {
            if (presenter.hasDealerWebsite()) {
                chargingStationOperatorNameTextView.setText(presenter.getDealerWebsite());
                chargingStationOperatorNameTextView.setVisibility(View.VISIBLE);
            }
            if (presenter.hasChargingStationAddress()) {
                chargingStationUrlButton.setText(presenter.getChargingStationAddress());
                chargingStationUrlButton.setVisibility(View.VISIBLE);
            }
            // The section becomes visible whenever hasWebsiteOrAddress is true, even if neither
            // inner check passed.
            chargingStationOperatorSection.setVisibility(View.VISIBLE);
        }
    }

    private void showPaymentMethods() {
        if (presenter.hasServiceTypes()) {
            // The payment list is built from getServiceTypes, and the authentication list below
            // from getAmenities, both with ChargingStationDetailsListAdapter.
            ChargingStationDetailsListAdapter chargingStationDetailsListAdapter = new ChargingStationDetailsListAdapter(presenter.getServiceTypes());
            chargingStationPaymentMethodsRecyclerView.setAdapter(chargingStationDetailsListAdapter);
            chargingStationPaymentMethodsSection.setVisibility(View.VISIBLE);
        }
    }

    private void showAuthenticationMethods() {
        if (presenter.hasAmenities()) {
            ChargingStationDetailsListAdapter chargingStationListAdapter = new ChargingStationDetailsListAdapter(presenter.getAmenities());
            chargingStationAuthenticationMethodsRecyclerView.setAdapter(chargingStationListAdapter);
            chargingStationAuthenticationMethodsSection.setVisibility(View.VISIBLE);
        }
    }

    private void adjustBottomSheetPeekHeight() {
        // Each call adds to whatever the current peek height is, not to the layout's original
        // value.
        ThreeStateBottomSheetBehavior bottomSheetBehavior = ThreeStateBottomSheetBehavior.from(bottomSheet);
        int currentPeekHeight = bottomSheetBehavior.getPeekHeight();
        // getDimension returns pixels as a float, and the cast truncates it. Example: a current
        // peek of 200 px plus 56.6 px gives 256 px.
        int addPeekHeight = (int) getResources().getDimension(AppResources.DimenRes.charging_station_details_charge_now_view_height);
        int newPeekHeight = currentPeekHeight + addPeekHeight;
        bottomSheetBehavior.setPeekHeight(newPeekHeight);
    }

    /**
     * Handles specific actions as per {@link TripActionRoute}.
     *
     * @param tripActionRoute The action to handle.
     */
    private void onRouteSelected(TripActionRoute tripActionRoute) {
        switch (tripActionRoute) {
            case SHARE_ARRIVAL_TIME_ROUTE:
                // The share text is built from city, address and address2. If intentFactory throws
                // UnspecifiedException, a share-unavailable error is shown and no activity starts.
                final String shareLocationMessage = LocationShareMessages.buildShareMessage(getContext(), presenter.getCity(), presenter.getAddress(), presenter.getAddress2());
                try {
                    startActivity(intentFactory.shareTextIntent(getString(AppResources.StringResources.location_details_share_arrival_time), shareLocationMessage));
                } catch (UnspecifiedException e) {
                    showShareNotAvailableError();
                }
                break;
            case SHOW_WALKING_DIRECTIONS_ROUTE:
                // When no map app is installed, the listener's description is shown as an error
                // snackbar.
                intentFactory.startWalkingRoute(presenter.getCoordinates(), new OnMapNotInstalledListener() {
                    @Override
                    public void onMapNotInstalled(String description) {
                        showErrorSnackbarMessage(description);
                    }
                });
                break;
            case SAVE_FOR_LATER_ROUTE:
                // The picker receives a title, the address and city, the save button label, and
                // null as its last argument.
                com.appeaser.sublimepickerlibrary.optional_scheduled_arrival.OptionalScheduledArrivalPickerFragment timePickerFragment =
                        com.appeaser.sublimepickerlibrary.optional_scheduled_arrival.OptionalScheduledArrivalPickerFragment.newInstance(
                                getString(AppResources.StringResources.location_details_optional_scheduled_arrival),
                                presenter.getAddress(),
                                presenter.getCity(),
                                getString(AppResources.StringResources.location_details_save_for_later),
                                null);
                // The no-argument onSaveForLater() saves the trip without a time. The calendar overload
                // schedules it for the picked date.
                timePickerFragment.setCallback(
                        new com.appeaser.sublimepickerlibrary.optional_scheduled_arrival.OptionalScheduledArrivalPickerFragment.Callback() {
                            @Override
                            public void onCancelled() {
                                // Cancelling needs no action.
                            }

                            @Override
                            public void onSaveForLater() {
                                presenter.saveTripForLater();
                            }

                            @Override
                            public void onDateSelected(GregorianCalendar selectedDate) {
                                presenter.scheduleTrip(selectedDate);
                            }
                        });
                // A theme of 0 lets DialogFragment choose its default theme for STYLE_NO_TITLE.
                timePickerFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                timePickerFragment.show(getFragmentManager(), "OptionalScheduledArrivalPickerFragment");
                break;
            case SCHEDULE_SERVICE_ROUTE:
                // TextUtils.isEmpty treats null and empty alike, so without a dealer phone number
                // this route does nothing.
                if (!TextUtils.isEmpty(presenter.getDealerPhoneNumber())) {
                    startActivity(ScheduleServiceActivity.newIntent(getContext(),
                            presenter.getDealerPhoneNumber(),
                            presenter.getLocationName(),
                            presenter.getDealerEmail()));
                }
                break;
            case LATEST_APPOINTMENT_ROUTE:
                // Uses whatever VehicleInfo the stream holds now; with null, nothing starts.
                VehicleInfo vehicleInfo = presenter.getDealerOffers().getValue();
                if (vehicleInfo != null) {
                    startActivity(LatestAppointmentActivity.newIntent(getContext(), vehicleInfo));
                }
                break;
            case GO_NOW_ROUTE:
                startActivity(CurrentTripActivity.createIntent(getContext(), presenter.getLocationId()));
                // The host activity finishes, so going back from the current trip does not return
                // to this screen.
                getActivity().finish();
                break;
            case GO_TO_CHARGING_STATION_WEBSITE:
                try {
                    startActivity(intentFactory.viewUrlIntent(presenter.getChargingStationAddress()));
                } catch (UnspecifiedException e) {
                    showLinkOpenError();
                }
                break;
            case MAKE_PHONE_CALL_TO_CHARGING_STATION:
                dialPhoneNumber(presenter.getChargingStationName());
                break;
            case MAKE_PHONE_CALL_TO_DEALER_ROUTE:
                dialPhoneNumber(presenter.getDealerEmail());
                break;
            case SAVED_FOR_LATER_TRIPS_ROUTE:
                // Both confirmations are long snackbars anchored on layout and need no further
                // action.
                SnackbarUtils.make(layout,
                        getString(AppResources.StringResources.trip_details_your_trip_has_been_saved_for_later),
                        Snackbar.LENGTH_LONG).show();
                break;
            case SCHEDULED_TRIPS_ROUTE:
                SnackbarUtils.make(layout,
                        getString(AppResources.StringResources.location_details_your_trip_has_been_scheduled),
                        Snackbar.LENGTH_LONG).show();
                break;
            case NOTIFY_USER_SENT_TO_CAR_IN_PROGRESS:
                showSendingToCarInbox();
                break;
            case NOTIFY_USER_SENT_TO_CAR_COMPLETED:
                showSentToInbox();
                break;
            // Any other TripActionRoute value is ignored.
            default:
                break;
        }
    }

    /**
     * Shared by the dealer and charging-station call routes. An UnspecifiedException from
     * intentFactory shows a phone-app-unavailable error instead of starting an activity.
     */
    private void dialPhoneNumber(String dealerPhoneNumber) {
        try {
            startActivity(intentFactory.phoneIntent(dealerPhoneNumber));
        } catch (UnspecifiedException e) {
            showPhoneAppNotAvailableError();
        }
    }
}
