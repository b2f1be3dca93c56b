/*
 * Screen fragment that lists recent destinations and reacts to two contract streams. onCreate
 * injects the contract and a CompositeSubscription, onCreateView inflates the layout and finds the
 * list and empty-state views, and onViewCreated wires the adapter and subscribes. Selecting a
 * destination opens DestinationDetailsActivity with its name, and a route event opens
 * CurrentTripActivity for that trip's id. onDestroyView deinitialises the contract and drops the
 * subscriptions, so the steps run in lifecycle order and each relies on fields set by the one
 * before.
 */
package de.torvatec.connected.lib.destinations.views.recent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.recycler_view.DividerItemDecoration;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.destinations.recent.RecentDestinationsContract;
import de.torvatec.connected.lib.destinations.views.details.DestinationDetailsActivity;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.trips.manager.Trip;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

public class RecentDestinationsFragment extends Fragment {

    private EmptyStateRecyclerView recyclerView;
    private EmptyStateView emptyStateView;

    @Inject RecentDestinationsContract destinations;
    @Inject CompositeSubscription subscriptions;

    /**
     * The arguments are an empty Bundle, and nothing reads from them.
     */
    public static RecentDestinationsFragment newInstance() {
        Bundle args = new Bundle();
        RecentDestinationsFragment fragment = new RecentDestinationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which uses the injected fields.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_destinations, container, false);

        recyclerView = (EmptyStateRecyclerView)view.findViewById(R.id.recent_destinations_recycler_view);
        emptyStateView = (EmptyStateView)view.findViewById(R.id.recent_destinations_empty_state_view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views from onCreateView must exist first, and the adapter subscribes to the
        // destination list on its own, outside subscriptions.
        setupRecyclerView();
        subscribeToEvents();
    }

    @Override
    public void onDestroyView() {
        destinations.deinit();
        // clear() unsubscribes everything but keeps the composite usable, so a recreated view can
        // add new subscriptions to it.
        subscriptions.clear();
        super.onDestroyView();
    }

    private void setupRecyclerView() {
        recyclerView.setEmptyStateView(emptyStateView);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(new DestinationsAdapter(destinations));
    }

    private void subscribeToEvents() {
        subscriptions.add(destinations
                .observeSelectedDestination()
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // The Action1 is raw, so the event is cast here, and anything other than a
                        // LocationInfo throws ClassCastException.
                        openDestination((LocationInfo) o);
                    }

                    public void openDestination(LocationInfo destinationName) {
                        // DestinationDetailsActivity forwards this name to its fragment.
                        startActivity(DestinationDetailsActivity.createIntent(getActivity(), destinationName.getName()));
                    }
                })
        );

        subscriptions.add(destinations
                .observeRoutes()
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        openTrip((Trip) o);
                    }

                    public void openTrip(Trip trip) {
                        // Only the trip's id is put into the Intent.
                        startActivity(CurrentTripActivity.createIntent(getActivity(), trip.getId()));
                    }
                })
        );
    }
}
