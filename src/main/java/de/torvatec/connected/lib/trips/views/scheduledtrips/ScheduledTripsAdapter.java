/*
 * Lists scheduled trips in a RecyclerView and shows each trip's start time. The constructor
 * subscribes the adapter to the view model's trip stream. Each emitted list sets only the item
 * count and forces a full rebind, while binding fetches each trip from the view model by position
 * and formats its start date with the given formatter. Holders get the fragment manager when they
 * are created, so setFragmentManager has to be called before the first layout.
 */
package de.torvatec.connected.lib.trips.views.scheduledtrips;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.trips.manager.Trip;
import de.torvatec.connected.lib.trips.scheduled.ScheduledTripsViewModel;
import de.torvatec.connected.lib.trips.views.TripViewHolder;

import rx.Observer;

public class ScheduledTripsAdapter extends RecyclerView.Adapter implements Observer {

    /**
     * Size of the last emitted list, and zero until the first emission; binding asks the view
     * model for each position below this count.
     */
    private int itemCount;

    private ScheduledTripsViewModel viewModel;
    private FragmentManager fragmentManager;
    private TimeFormatter formatter;

    public ScheduledTripsAdapter(ScheduledTripsViewModel viewModel, TimeFormatter formatter) {
        this.viewModel = viewModel;
        this.formatter = formatter;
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

    /**
     * Inflates a trip card without attaching it; the view type argument is not used.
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
        // Made visible on every bind, because each scheduled row shows a start time.
        viewHolder.scheduledTimeText.setVisibility(View.VISIBLE);
        // The start date goes through the injected formatter, so date and time output follows that
        // formatter.
        viewHolder.scheduledTimeText.setText(formatter.formatDateTime(viewHolder.trip.getStartDate()));
        // Uses the text view's context to start showing live trip info from the trip's gateway
        // stream.
        viewHolder.bindTripInfo(viewHolder.travelTimeText.getContext(),
                viewHolder.trip.observeGatewayTrip());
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
        // For example, an emitted list of 5 trips sets the count to 5, and notifyDataSetChanged
        // rebinds every visible row.
        itemCount = trips.size();
        notifyDataSetChanged();
    }
}
