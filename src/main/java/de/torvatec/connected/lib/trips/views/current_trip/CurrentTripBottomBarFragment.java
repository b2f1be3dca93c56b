/*
 * Bottom bar showing the current trip's title, traffic-coloured ETA and distance, with clicks on
 * the whole bar and on a share button passed to the trip details object. The host activity must
 * implement OnCurrentTripBottomBarListener, which is checked in onAttach. Streams are bound in
 * onResume and cleared in onPause. onDetach deinitialises the trip details and unsubscribes for
 * good. Navigation events from the trip details either start a share intent or ask the host to
 * open the current trip view.
 */
package de.torvatec.connected.lib.trips.views.current_trip;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.util.LocationShareMessages;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.routing.CurrentTripDestination;
import de.torvatec.connected.lib.trips.manager.currenttrip.CurrentTripContract;
import de.torvatec.connected.lib.trips.services.TripController;

import rx.Observer;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class CurrentTripBottomBarFragment extends Fragment {

    /**
     * Must be set by the time onResume runs, and is used again in onDetach; every binding reads
     * from it.
     */
    CurrentTripContract tripDetails;

    @BindView(AppResources.IdRes.name_text_view)
    TextView tripNameTextView;

    @BindView(AppResources.IdRes.eta_text_view)
    TextView tripEtaTextView;

    @BindView(AppResources.IdRes.distance_text_view)
    TextView tripDistanceTextView;

    @BindView(AppResources.IdRes.arrival_image_button)
    ImageButton shareImageButton;

    /**
     * clear() in onPause allows rebinding on the next resume, while unsubscribe() in onDetach is
     * final.
     */
    CompositeSubscription subscriptions;

    IntentFactory intentFactory;

    TripController tripService;

    private View rootView;
    private OnCurrentTripBottomBarListener listener;
    private int defaultEtaColor;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here makes subscriptions, intentFactory and tripService available before
        // onResume.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        // The host context must implement the listener; otherwise the cast fails and is rethrown
        // with a message naming the context.
        try {
            listener = (OnCurrentTripBottomBarListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnCurrentTripBottomBarListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        rootView = inflater.inflate(
                AppResources.LayoutIds.fragment_current_trip_bottom_bar,
                container,
                false
        );
        // Views are bound against the inflated root, since the fragment has no content view of its
        // own.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before any trip update recolours the view, so it holds the layout's own ETA colour.
        defaultEtaColor = tripEtaTextView.getTextColors().getDefaultColor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Streams are bound before the trip is started, so updates produced while starting reach
        // the views.
        bindTripObservables();
        tripService.startTripIfNotRunning(tripDetails.getTripStatus());
    }

    @Override
    public void onPause() {
        subscriptions.clear();
        super.onPause();
    }

    @Override
    public void onDetach() {
        // The trip details are deinitialised before the final unsubscribe; after this the fragment
        // cannot bind again.
        tripDetails.deinit();
        subscriptions.unsubscribe();
        super.onDetach();
    }

    private void bindTripObservables() {
        subscriptions.add(tripDetails.getTitle()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String title) {
                        tripNameTextView.setText(title);
                    }
                }));

        // Each update re-reads the status label and destination address from tripDetails; the
        // emitted entry is only a trigger. A null colour id restores defaultEtaColor.
        subscriptions.add(tripDetails.getTripUpdates()
                .subscribe(new Action1<TravelTimeEntry>() {
                    @Override
                    public void call(TravelTimeEntry travelTimeEntry) {
                        Pair<TrafficLevel, String> label = tripDetails.getStatusLabel();
                        String distance = tripDetails.getDestinationAddress();
                        Integer etaTextColor = label.getLeft().getColorId();
                        if (etaTextColor != null) {
                            tripEtaTextView.setTextColor(ContextCompat.getColor(getContext(), etaTextColor));
                        } else {
                            tripEtaTextView.setTextColor(defaultEtaColor);
                        }
                        tripEtaTextView.setText(label.getRight());
                        tripDistanceTextView.setText(distance);
                    }
                }));

        // A tap anywhere on the bar's root view goes to the trip details' current-trip click
        // observer.
        subscriptions.add(ViewObservables.clicks(rootView)
                .subscribe((Observer<? super Void>) tripDetails.getCurrentTripClicks()));

        subscriptions.add(ViewObservables.clicks(shareImageButton)
                .subscribe((Observer<? super Void>) tripDetails.getShareArrivalTimeClicks()));

        subscriptions.add(tripDetails.getNavigationEvents().subscribe(new Action1<CurrentTripDestination>() {
            @Override
            public void call(CurrentTripDestination tripMenuDestination) {
                switch (tripMenuDestination) {
                    case SHARE_ARRIVAL_TIME:
                        // The share text uses the title as currently shown in tripNameTextView,
                        // plus the trip name and arrival time text; an UnspecifiedException from
                        // shareTextIntent shows an error snackbar instead.
                        String text = LocationShareMessages.buildShareMessage(getContext(), tripNameTextView.getText().toString(),
                                tripDetails.getTripName(), tripDetails.getArrivalTimeText());
                        try {
                            startActivity(intentFactory
                                    .shareTextIntent(getString(AppResources.StringResources.location_details_share_arrival_time), text));
                        } catch (UnspecifiedException exception) {
                            showShareErrorSnackbar();
                        }
                        break;

                    case SHOW_CURRENT_TRIP_VIEW:
                        // The host receives getTripStatus as the id of the trip to open.
                        listener.onTripShared(tripDetails.getTripStatus());
                        break;

                    default:
                        break;
                }
            }
        }));
    }

    /**
     * Unlike the activity's helpers, this has no null check; rootView is set in onCreateView,
     * before any binding can call this.
     */
    private void showShareErrorSnackbar() {
        SnackbarUtils.makeError(rootView,
                getString(AppResources.StringResources.share_message_not_available_error_message),
                Snackbar.LENGTH_LONG).show();
    }

    /**
     * Implemented by the host activity; onAttach enforces this with a cast.
     */
    public interface OnCurrentTripBottomBarListener {

        /**
         * Called when a request to open the current trip view was created.
         * @param tripId The id of the trip whose details should be shown.
         */
        void onTripShared(@NonNull String tripId);
    }
}
