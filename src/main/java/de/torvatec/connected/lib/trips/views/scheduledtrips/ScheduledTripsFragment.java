/*
 * Shows the scheduled trips list and opens trip screens when the view model reports a trip.
 * onCreate injects the view model, a time formatter and a subscription container from the app
 * component. onCreateView inflates the layout and finds the list and its empty-state view.
 * onViewCreated builds the adapter with the view model and formatter, then subscribes to the
 * selected-trip and current-trip streams. onDestroyView deinitializes the view model and clears
 * the subscriptions, so everything from setup follows the view's lifetime.
 */
package de.torvatec.connected.lib.trips.views.scheduledtrips;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.trips.manager.Trip;
import de.torvatec.connected.lib.trips.scheduled.ScheduledTripsViewModel;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;
import de.torvatec.connected.lib.trips.views.details.TripDetailsActivity;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ScheduledTripsFragment extends Fragment {

    /**
     * Set in onCreateView and used in onViewCreated, so it is only valid while the view exists.
     */
    private EmptyStateRecyclerView recyclerView;
    private EmptyStateView emptyStateView;

    /**
     * Injected in onCreate, before any view callback uses it.
     */
    @Inject
    ScheduledTripsViewModel viewModel;
    /**
     * Passed to the adapter to format each trip's start date.
     */
    @Inject
    TimeFormatter formatter;
    /**
     * Holds both navigation subscriptions so they can be dropped together.
     */
    @Inject
    CompositeSubscription subscriptions;

    public static ScheduledTripsFragment newInstance() {

        // The arguments bundle is empty; the fragment reads no arguments.
        Bundle args = new Bundle();

        ScheduledTripsFragment fragment = new ScheduledTripsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scheduled_trips, container, false);

        recyclerView = (EmptyStateRecyclerView) view
                .findViewById(R.id.scheduled_trips_recycler_view);
        emptyStateView = (EmptyStateView) view.findViewById(R.id.scheduled_trips_empty_state_view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set up before the navigation subscriptions are added.
        setupRecyclerView();
        subscribeToTrips();
    }

    @Override
    public void onDestroyView() {
        viewModel.deinit();
        // clear unsubscribes every subscription but keeps the container usable, so a recreated
        // view can add new ones to it.
        subscriptions.clear();
        super.onDestroyView();
    }

    private void setupRecyclerView() {
        // Links the empty-state view so the list has a view to show when it holds no trips.
        recyclerView.setEmptyStateView(emptyStateView);
        ScheduledTripsAdapter adapter = new ScheduledTripsAdapter(viewModel, formatter);
        recyclerView.setAdapter(adapter);
        // Set after the adapter is attached; card holders get this manager when they are created.
        adapter.setFragmentManager(getFragmentManager());
    }

    private void subscribeToTrips() {
        // A selected trip opens the details screen for that trip's id.
        subscriptions.add(viewModel.observeSelectedTrip().subscribe(new Action1() {
            @Override
            public void call(Object o) {
                openDetails((Trip) o);
            }

            public void openDetails(Trip t) {
                startActivity(
                        TripDetailsActivity.createIntent(getActivity(), t.getId()));
            }
        }));
        // A current trip opens the current-trip screen for that trip's id.
        subscriptions.add(viewModel.observeCurrentTrip().subscribe(new Action1() {
            @Override
            public void call(Object o) {
                openDetails((Trip) o);
            }

            public void openDetails(Trip t) {
                startActivity(
                        CurrentTripActivity.createIntent(getActivity(), t.getId()));
            }
        }));
    }
}
