/*
 * Shows one trip on its own screen: a map marker at the trip's current location, toolbar texts for
 * ETA and distance, and buttons whose clicks are passed to the trip object. The trip id comes from
 * intent extras in onCreate and onNewIntent. Each onResume rebuilds the trip from tripManager,
 * registers it with tripService and binds it to the views through subscriptions collected in one
 * CompositeSubscription. onPause clears those subscriptions and deinitialises the trip, so every
 * resume starts from a fresh trip object. Events coming back from the trip open share or
 * walking-route intents, show snackbars or finish the screen. The map view gets the activity's
 * lifecycle calls and reports readiness to onMapReady.
 */
package de.torvatec.connected.lib.trips.views.current_trip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmeto.api.common.OnVelmeToReadyCallback;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.services.OnMapNotInstalledListener;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.util.BitmapUtils;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.ResourceUtils;
import de.torvatec.connected.lib.common.util.LocationShareMessages;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.routing.TripEventRoute;
import de.torvatec.connected.lib.trips.manager.TripFactory;
import de.torvatec.connected.lib.trips.manager.currenttrip.ArrivalContract;
import de.torvatec.connected.lib.trips.services.TripController;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CurrentTripActivity extends AuthenticatedActivity implements OnVelmeToReadyCallback {

    /**
     * Looked up by hand in setupMapView rather than bound by ButterKnife; it must get every
     * lifecycle call the activity gets (create, resume, pause, low memory, destroy).
     */
    private MapView mapView;

    @BindView(AppResources.IdRes.current_trip_layout)
    View layout;

    @BindView(AppResources.IdRes.toolbar_title_text_view)
    TextView locationNameTextView;

    @BindView(AppResources.IdRes.toolbar_subtitle_text_view)
    TextView locationAddressTextView;

    @BindView(AppResources.IdRes.toolbar_eta_text_view)
    TextView locationEtaTextView;

    @BindView(AppResources.IdRes.toolbar_distance_text_view)
    TextView locationDistanceTextView;

    @BindView(AppResources.IdRes.send_to_car_inbox)
    Button sendToCarInboxButton;

    @BindView(AppResources.IdRes.close_current_trip_inbox)
    Button closeCurrentTripButton;

    @BindView(AppResources.IdRes.share_arrival_time_button)
    Button shareArrivalTimeButton;

    @BindView(AppResources.IdRes.show_walking_directions_button)
    Button showWalkingDirectionsButton;

    @BindView(AppResources.IdRes.waiting_for_usb_connection_text_view)
    TextView waitingForUsbConnectionTextView;

    /**
     * Holds every subscription made in bindTripObservables. clear() in onPause keeps it usable for
     * the next resume, while unsubscribe() in finish and onDestroy is final: in RxJava a
     * subscription added to an unsubscribed composite is unsubscribed at once.
     */
    CompositeSubscription subscriptions;

    IntentFactory intentFactory;

    TripController tripService;

    TripFactory tripManager;

    CurrentTripStorage tripIdProvider;

    /**
     * Null until loadTrip succeeds, and replaced by a new object on every resume; onPause and
     * onMapReady check for null before using it.
     */
    private ArrivalContract currentTrip;
    /**
     * Comes from the "extraTripId" extra. onCreate leaves it null when the extra is absent, while
     * onNewIntent falls back to the stored current trip id.
     */
    private String tripId;
    /**
     * Text colour of the ETA view as inflated, read before any traffic colour is applied; it is
     * restored whenever a label has no colour id.
     */
    private int defaultEtaColor;

    /**
     * Passed on to tripService.replaceCurrentTrip each time the trip is loaded.
     */
    private boolean startedFromA4a;

    /**
     * Creates a new intent to navigate to the current trip activity.
     *
     * @param context The current context
     * @param tripId  The id of the trip to show.
     * @return A new intent which allows the navigation to the current trip activity.
     */
    public static Intent createIntent(Context context, String tripId) {
        // Same as the three-argument form with startedFromA4a set to false.
        return createIntent(context, tripId, false);
    }

    /**
     * Creates a new intent to navigate to the current trip activity.
     *
     * @param context The current context
     * @param tripId  The id of the trip to show.
     * @param startedFromA4a {@code true} if this screen was started from A4A.
     * @return A new intent which allows the navigation to the current trip activity.
     */
    public static Intent createIntent(
            Context context,
            String tripId,
            boolean startedFromA4a) {
        Intent intent = new Intent(context, CurrentTripActivity.class);
        // These extra keys must match the ones read in onCreate and onNewIntent, or the screen
        // gets a null id and a false flag.
        intent.putExtra("extraTripId", tripId);
        intent.putExtra("extraStartedFromA4a", startedFromA4a);
        // NEW_TASK lets callers start the screen from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.activity_current_trip);
        // Injection fills subscriptions, tripManager, tripService and the other fields that
        // onResume and onPause use, so it must happen during onCreate.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        ButterKnife.bind(this);

        // Without an intent, tripId stays null and loadTrip passes null to createTripDetails;
        // whatever it returns decides whether the screen finishes.
        if (getIntent() != null) {
            tripId = getIntent().getStringExtra("extraTripId");
            startedFromA4a = getIntent().getBooleanExtra("extraStartedFromA4a", false);
        }

        setupToolbar();
        setupMapView(savedInstanceState);
        // Read after ButterKnife.bind and before any trip update can recolour the view, so it
        // holds the layout's own colour.
        defaultEtaColor = locationEtaTextView.getTextColors().getDefaultColor();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        tripId = intent.getStringExtra("extraTripId");
        if (tripId == null) {
            // A re-delivered intent without an id shows whatever trip storage reports as current.
            tripId = tripIdProvider.getCurrentTripId();
        }
        startedFromA4a = intent.getBooleanExtra("extraStartedFromA4a", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The trip is loaded again on every resume; this picks up an id changed by onNewIntent,
        // which Android delivers before onResume.
        loadTrip();
        mapView.onResume();
    }

    private void loadTrip() {
        // A null result means the trip cannot be shown, so the screen closes; otherwise the trip
        // is made the current one in the service before its streams are bound.
        currentTrip = tripManager.createTripDetails(tripId);
        if (currentTrip == null) {
            finish();
        } else {
            tripService.replaceCurrentTrip(tripId, startedFromA4a);
            bindTripObservables();
        }
    }

    @Override
    protected void onPause() {
        // Bindings to the trip being deinitialised are dropped; onResume binds the reloaded trip.
        subscriptions.clear();
        if (currentTrip != null) {
            currentTrip.deinit();
        }
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        // Skips a second unsubscribe when finish already ran.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapReady(VelmeTo googleMap) {
        // If the map becomes ready before loadTrip has set a trip, no marker is drawn and the map
        // settings stay untouched; nothing redraws the map later.
        if (currentTrip != null) {
            LatLng latLng = currentTrip.getCurrentLocation();
            if (latLng != null) {
                // The anchor fractions come from float resources, so the marker's tip can be
                // aligned with the location without changing code.
                googleMap.addMarker(new MarkerOptions().position(latLng)
                        .anchor(ResourceUtils.getFloatResource(this, AppResources.DimenResources.map_marker_anchor_u),
                                ResourceUtils.getFloatResource(this, AppResources.DimenResources.map_marker_anchor_v))
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapUtils.drawableToBitmap(this, AppResources.ResourceDrawable.ic_map_marker))));
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }

            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up button, shown as a down chevron by setupToolbar, closes the screen.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void finish() {
        // Every exit path through finish drops all bindings first. This includes the trip-ended
        // and END_TRIP events that call finish from inside a subscription, so no further events
        // reach the views.
        subscriptions.unsubscribe();
        super.finish();
        // The slide-down exit animation matches the down-chevron up indicator.
        overridePendingTransition(AppResources.AnimResources.nothing, AppResources.AnimResources.slide_down);
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(AppResources.IdRes.current_trip_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(AppResources.ResourceDrawable.ic_chevron_down);
        }
    }

    private void setupMapView(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(AppResources.IdRes.current_trip_map_view);
        if (mapView != null) {
            // The MapView must receive onCreate with the saved state before the map is requested;
            // getVelmeToAsync later calls back onMapReady on this activity.
            mapView.onCreate(savedInstanceState);
            mapView.getVelmeToAsync(this);
        }
    }


    private void bindTripObservables() {
        // Set once per bind from the trip object; later trip updates refresh only ETA and
        // distance.
        locationNameTextView.setText(currentTrip.getTripId());
        locationAddressTextView.setText(currentTrip.getTripName());

        // Each update re-reads the label and the destination text from currentTrip; the emitted
        // entry is only a trigger. The traffic level's colour id is resolved with ContextCompat,
        // and a null id restores defaultEtaColor so an earlier traffic colour does not stick.
        subscriptions.add(currentTrip.getTripUpdates()
                .subscribe(new Action1<TravelTimeEntry>() {
                    @Override
                    public void call(TravelTimeEntry travelTimeEntry) {
                        Pair<TrafficLevel, String> label = currentTrip.getTripLabels();
                        String distance = currentTrip.getDestinationText();
                        Integer etaTextColor = label.getLeft().getColorId();
                        locationEtaTextView.setText(label.getRight());
                        if (etaTextColor != null) {
                            locationEtaTextView.setTextColor(ContextCompat.getColor(CurrentTripActivity.this, etaTextColor));
                        } else {
                            locationEtaTextView.setTextColor(defaultEtaColor);
                        }
                        locationDistanceTextView.setText(distance);
                    }
                }));


        // Clicks on the four buttons are fed straight into the trip's own observers; the trip
        // answers through getViewEvents, which lands in handleTripAction.
        subscriptions.add(ViewObservables.clicks(sendToCarInboxButton)
                .subscribe((Action1<Void>) currentTrip.getSendToCarClicks()));

        subscriptions.add(ViewObservables.clicks(closeCurrentTripButton)
                .subscribe((Action1<Void>) currentTrip.getEndTripClicks()));

        subscriptions.add(ViewObservables.clicks(shareArrivalTimeButton)
                .subscribe((Action1<Void>) currentTrip.getShareArrivalClicks()));

        subscriptions.add(ViewObservables.clicks(showWalkingDirectionsButton)
                .subscribe((Action1<Void>) currentTrip.getWalkingDirectionsClicks()));

        subscriptions.add(currentTrip.getViewEvents()
                .subscribe(new Action1<TripEventRoute>() {
                    @Override
                    public void call(TripEventRoute tripAction) {
                        handleTripAction(tripAction);
                    }
                }));

        // The trip ending closes the screen through finish, which also drops all subscriptions.
        subscriptions.add(currentTrip.getTripEndedEvents()
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                }));

        subscriptions.add(currentTrip.getSendFailures()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String errorMessage) {
                        // An empty failure message is replaced by the generic sending-failed
                        // string, so the snackbar always has text.
                        String message = StringUtils.isEmpty(errorMessage) ?
                                getString(AppResources.StringResources.current_trip_connected_drive_message_sending_to_car_inbox_failed)
                                : errorMessage;
                        showSnackbar(message);
                    }
                }));

        // Connection state values drive the waiting-for-USB text's visibility through
        // hiddenSetter.
        subscriptions.add(currentTrip.getConnectionState()
                .subscribe(ViewObservables.hiddenSetter(waitingForUsbConnectionTextView)));

        // The send button is enabled according to canShareTrip and shown only when canNavigate is
        // true; GONE also removes it from the layout.
        sendToCarInboxButton.setEnabled(currentTrip.canShareTrip());
        sendToCarInboxButton.setVisibility(currentTrip.canNavigate() ? View.VISIBLE : View.GONE);
    }

    private void showSendingToCarInboxSnackbar() {
        // The snackbar helpers skip showing anything once the layout field is null.
        if (layout != null) {
            SnackbarUtils.make(layout, getString(AppResources.StringResources.current_trip_connected_drive_message_sending_to_car_inbox),
                    Snackbar.LENGTH_LONG).show();
        }
    }

    private void showSentToCarInboxSnackbar() {
        if (layout != null) {
            SnackbarUtils.makeSuccess(layout, getString(AppResources.StringResources.current_trip_connected_drive_message_sent_to_inbox),
                    Snackbar.LENGTH_LONG).show();
        }
    }

    private void showSnackbar(String message) {
        if (layout != null) {
            SnackbarUtils.makeError(layout, message, Snackbar.LENGTH_LONG).show();
        }
    }


    /**
     * Receives the routes the trip emits in answer to button clicks or send progress; routes not
     * listed here are ignored.
     */
    private void handleTripAction(TripEventRoute tripEventRoute) {
        switch (tripEventRoute) {
            case END_TRIP:
                // The trip is ended in the service before the screen closes.
                tripService.endCurrentTrip();
                finish();
                break;

            case SHARE_ARRIVAL_TIME_ROUTE:
                // The share text is built from the trip id, name and arrival time text. If
                // shareTextIntent throws UnspecifiedException, an error snackbar is shown instead
                // of starting an activity.
                String message = LocationShareMessages.buildShareMessage(getApplicationContext(), currentTrip.getTripId(),
                        currentTrip.getTripName(), currentTrip.getArrivalTimeText());
                try {
                    startActivity(intentFactory.shareTextIntent(getString(AppResources.StringResources.location_details_share_arrival_time),
                            message));
                } catch (UnspecifiedException exception) {
                    showShareErrorSnackbar();
                }
                break;

            case SHOW_WALKING_DIRECTIONS_ROUTE:
                // The route starts at the trip's current location; when no map app is present, the
                // listener's message is shown as an error snackbar.
                intentFactory.startWalkingRoute(currentTrip.getCurrentLocation(), new OnMapNotInstalledListener() {
                    @Override
                    public void onMapNotInstalled(String message) {
                        showMapNotInstalledSnackbar(message);
                    }
                });
                break;

            case NOTIFY_USER_SENT_TO_CAR_IN_PROGRESS:
                showSendingToCarInboxSnackbar();
                break;

            case NOTIFY_USER_SENT_TO_CAR_COMPLETED:
                showSentToCarInboxSnackbar();
                break;

            default:
                break;
        }
    }

    private void showShareErrorSnackbar() {
        if (layout != null) {
            SnackbarUtils.makeError(layout, getString(AppResources.StringResources.share_message_not_available_error_message),
                    Snackbar.LENGTH_LONG).show();
        }
    }

    private void showMapNotInstalledSnackbar(String message) {
        if (layout != null) {
            SnackbarUtils.makeError(layout, message, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

}
