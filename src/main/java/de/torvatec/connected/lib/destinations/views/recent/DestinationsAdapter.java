/*
 * Lists recent destinations. The adapter subscribes to the contract's destination stream when it
 * is constructed, and each emitted list only updates the row count and triggers a full refresh.
 * Row contents are fetched from the contract by position at bind time, and each view holder is
 * also given the contract.
 */
package de.torvatec.connected.lib.destinations.views.recent;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import rx.Observer;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.destinations.recent.RecentDestinationsContract;
import de.torvatec.connected.lib.destinations.views.DestinationViewHolder;
import de.torvatec.connected.lib.location.trip.LocationInfo;

public class DestinationsAdapter extends RecyclerView.Adapter<DestinationViewHolder> implements Observer {

    private RecentDestinationsContract destinations;
    /**
     * Zero until the first emission, so the list starts empty.
     */
    private int itemCount;

    public DestinationsAdapter(RecentDestinationsContract destinations) {
        this.destinations = destinations;
        this.destinations.getDestinations().subscribe(this);
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @Override
    public DestinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_destination, parent, false);
        return new DestinationViewHolder(view, destinations);
    }

    @Override
    public void onBindViewHolder(DestinationViewHolder holder, int position) {
        // Relies on the contract returning the item at this position from the same data whose size
        // was last emitted.
        holder.location = destinations.getDestination(position);
        holder.nameText.setText(holder.location.getAddress());
        holder.addressText.setText(holder.location.getCity());
    }

    public void setDestinations(List<LocationInfo> destinations) {
        itemCount = destinations.size();
        notifyDataSetChanged();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object object) {
        // The stream must emit lists, and anything else throws ClassCastException at this cast.
        setDestinations((List<LocationInfo>) object);
    }
}
