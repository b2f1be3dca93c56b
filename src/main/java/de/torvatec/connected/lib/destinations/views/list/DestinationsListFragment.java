/*
 * Shows the frequent destinations list and opens follow-up screens from presenter events. onCreate
 * gets the presenter and a CompositeSubscription injected through the application component, and
 * onCreateView inflates the layout and finds the recycler and empty-state views. onViewCreated
 * attaches an adapter bound to the presenter and subscribes to selected destinations and to
 * routes. A selection opens the destination details screen, a route opens the current trip screen,
 * and onDestroyView deinitializes the presenter and drops both subscriptions.
 */
package de.torvatec.connected.lib.destinations.views.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.destinations.frequent.FrequentDestinationsContract;
import de.torvatec.connected.lib.destinations.views.details.DestinationDetailsActivity;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.trips.manager.Trip;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

/**
 * A fragment for the list of frequent destinations.
 */
public class DestinationsListFragment extends Fragment {

    /**
     * Package-private so that DestinationsListFragmentInjector can assign it; it is null until
     * onCreate runs the injection.
     */
    FrequentDestinationsContract presenter;

    /**
     * Holds the subscriptions of this view; it is cleared rather than unsubscribed in
     * onDestroyView, so it can accept new ones when the view is recreated.
     */
    rx.subscriptions.CompositeSubscription subscriptions;

    private EmptyStateRecyclerView recyclerView;
    private EmptyStateView emptyStateView;

    /**
     * Creates a new instance of the fragment with empty arguments.
     * @return Returns a list fragment initialized and ready to use.
     */
    public static DestinationsListFragment newInstance() {

        Bundle args = new Bundle();

        DestinationsListFragment fragment = new DestinationsListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /** {@inheritDoc} */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which reads presenter and subscriptions.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }


    /** {@inheritDoc} */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View root = inflater.inflate(R.layout.fragment_frequent_destinations, container, false);

        recyclerView = (EmptyStateRecyclerView) root.findViewById(R.id.frequent_destinations_recycler_view);
        emptyStateView = (EmptyStateView) root.findViewById(R.id.frequent_destinations_empty_state_view);

        return root;
    }

    /** {@inheritDoc} */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        subscribeToSelections();
    }

    /** {@inheritDoc} */
    @Override
    public void onDestroyView() {
        // Both are released together with the view; the next onViewCreated subscribes again
        // through the same composite, which is now empty.
        presenter.deinit();
        subscriptions.clear();
        super.onDestroyView();
    }


    private void setupRecyclerView() {
        recyclerView.setEmptyStateView(emptyStateView);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // A new adapter is made for each view, and its constructor subscribes to the presenter's
        // destinations list.
        recyclerView.setAdapter(new DestinationsAdapter(presenter));
    }


    private void subscribeToSelections() {
        subscriptions.add(presenter.observeSelectedDestination().subscribe(new rx.functions.Action1<LocationInfo>() {
            @Override
            public void call(LocationInfo locationInfo) {
                openDestinationDetails(locationInfo);
            }

            public void openDestinationDetails(LocationInfo locationInfo) {
                // Only the destination's name is passed to the details screen.
                startActivity(DestinationDetailsActivity.createIntent(getActivity(), locationInfo.getName()));
            }
        }));
        subscriptions.add(presenter.observeRoutes().subscribe(new rx.functions.Action1<Trip>() {
            @Override
            public void call(Trip trip) {
                openCurrentTrip(trip);
            }

            public void openCurrentTrip(Trip trip) {
                // Only the trip id goes into the intent for the current trip screen.
                final Intent intent = CurrentTripActivity.createIntent(getActivity(), trip.getId());
                startActivity(intent);
            }
        }));
    }

}
