/*
 * Lists saved trips in a RecyclerView. The constructor subscribes the adapter to the view model's
 * trip stream. Each emitted list sets only the item count and forces a full rebind, while binding
 * fetches each trip from the view model by position. Holders get the fragment manager when they
 * are created, so setFragmentManager has to be called before the first layout.
 */
package de.torvatec.connected.lib.trips.views.savedtrips;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.trips.manager.Trip;
import de.torvatec.connected.lib.trips.saved.SavedTripsViewModel;
import de.torvatec.connected.lib.trips.views.TripViewHolder;

import rx.Observer;

public class SavedTripsAdapter extends RecyclerView.Adapter implements Observer {

    /**
     * Size of the last emitted list, and zero until the first emission; the view model must hold
     * at least this many trips, because binding asks it for each position.
     */
    private int itemCount;

    private SavedTripsViewModel viewModel;

    private FragmentManager fragmentManager;

    public SavedTripsAdapter(SavedTripsViewModel viewModel) {
        this.viewModel = viewModel;
        viewModel.getTrips().subscribe(this);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTripViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((TripViewHolder) viewHolder, i);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleViewHolder((TripViewHolder) holder);
    }

    /**
     * Inflates a trip card without attaching it, so the RecyclerView can attach it itself; the
     * view type argument is not used.
     */
    public TripViewHolder createTripViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_trip, viewGroup, false);
        // The fragment manager is null if setFragmentManager has not been called yet.
        return new TripViewHolder(fragmentManager, view, viewModel);
    }

    public void bindViewHolder(final TripViewHolder viewHolder, int position) {
        viewHolder.trip = viewModel.getTrip(position);
        viewHolder.tripNameText.setText(viewHolder.trip.getAddress());
        viewHolder.addressText.setText(viewHolder.trip.getName());
        // Uses the text view's context to start showing live trip info from the trip's gateway
        // stream.
        viewHolder.bindTripInfo(viewHolder.travelTimeText.getContext(),
                viewHolder.trip.observeGatewayTrip());
    }

    public void recycleViewHolder(TripViewHolder viewHolder) {
        // Unbinding on recycle stops a reused card from still showing the previous trip's live
        // info.
        viewHolder.unbind();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Completion and errors are ignored, so the list keeps its last count.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object items) {
        // Unchecked cast: anything other than a List of Trip from the stream throws
        // ClassCastException here.
        updateTrips((List<Trip>) items);
    }

    public void updateTrips(List<Trip> trips) {
        // For example, an emitted list of 3 trips sets the count to 3, and notifyDataSetChanged
        // rebinds every visible row.
        itemCount = trips.size();
        notifyDataSetChanged();
    }
}
