/*
 * Fragment that lists nearby destinations through NearbyDestinationsListResultsAdapter, using a
 * view model supplied by the host context. The host must implement both DestinationSelectListener
 * and ViewModelProvider, which is checked in onAttach. Once the view exists, each selected
 * location is forwarded to the host listener, and each selected title starts CurrentTripActivity.
 * Subscriptions are cleared when the view is destroyed and fully unsubscribed on detach.
 */
package de.torvatec.connected.lib.destinations.views.search_results;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.common.widgets.recycler_view.ListDividerDecoration;
import de.torvatec.connected.lib.destinations.screen.DestinationsContract;
import de.torvatec.connected.lib.destinations.views.DestinationSelectListener;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class NearbyDestinationsListResultsFragment extends Fragment {

    /**
     * Set in onAttach. It is read in onViewCreated, so attachment must come first.
     */
    private ViewModelProvider viewModelProvider;

    @BindView(R2.id.destinations_results_list)
    EmptyStateRecyclerView recyclerView;

    @BindView(R2.id.destination_empty_state)
    EmptyStateView emptyStateView;

    /**
     * Injected in onAttach. clear() on view destruction keeps it usable for a recreated view,
     * while unsubscribe() on detach ends this instance for good.
     */
    @Inject
    CompositeSubscription subscriptions;

    private DestinationSelectListener listener;

    private Unbinder unbinder;

    public static NearbyDestinationsListResultsFragment newInstance() {
        // Arguments are an empty Bundle.
        Bundle args = new Bundle();
        NearbyDestinationsListResultsFragment fragment = new NearbyDestinationsListResultsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_destinations_list_results, container, false);
        // Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // Both setup steps read viewModelProvider, which onAttach already set.
        subscribeToDestinations();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills subscriptions before any view callback uses it.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        try {
            // If either cast fails, the error is rethrown with a message naming both required
            // interfaces.
            listener = (DestinationSelectListener) context;
            viewModelProvider = (ViewModelProvider) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implementOnDestinationListener and " +
                    "NearbyDestinationsListResultsFragment.ViewModelProvider interfaces");
        }
    }

    @Override
    public void onDestroyView() {
        // clear() rather than unsubscribe(), so onViewCreated can add new subscriptions if the
        // view is recreated. This also stops emissions from reaching a torn-down view.
        subscriptions.clear();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Final teardown. Anything added to this CompositeSubscription after this point is
        // unsubscribed at once.
        subscriptions.unsubscribe();
        super.onDetach();
    }

    private void setupRecyclerView() {
        recyclerView.setEmptyStateView(emptyStateView);
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), ListDividerDecoration.VERTICAL));
        // The adapter gets the same view model as the subscriptions below but manages its own
        // subscription.
        recyclerView.setAdapter(new NearbyDestinationsListResultsAdapter(viewModelProvider.getViewModel()));
    }

    private void subscribeToDestinations() {
        // Each emitted selected location is passed straight to the host's listener.
        subscriptions.add(viewModelProvider.getViewModel().getSelectedLocation().subscribe(new Action1<LocationInfo>() {
            @Override
            public void call(LocationInfo locationInfo) {
                showSelectedDestination(locationInfo);
            }

            private void showSelectedDestination(LocationInfo locationInfo) {
                listener.onDestinationSelected(locationInfo);
            }
        }));

        // Each emitted title starts CurrentTripActivity with that title.
        subscriptions.add(viewModelProvider.getViewModel().getSelectedTitle().subscribe(new Action1<String>() {
            @Override
            public void call(String destinationTitle) {
                startTrip(destinationTitle);
            }

            private void startTrip(final String destinationTitle) {
                startActivity(CurrentTripActivity.createIntent(getActivity(), destinationTitle));
            }
        }));
    }

    /**
     * The host context must implement this. onAttach casts the context to it.
     */
    public interface ViewModelProvider {
        DestinationsContract getViewModel();
    }
}
