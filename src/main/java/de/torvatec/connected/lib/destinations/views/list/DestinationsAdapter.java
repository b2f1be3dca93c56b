package de.torvatec.connected.lib.destinations.views.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import rx.Observer;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.destinations.frequent.FrequentDestinationsContract;
import de.torvatec.connected.lib.destinations.views.DestinationViewHolder;
import de.torvatec.connected.lib.location.trip.LocationInfo;

/**
 * {@link android.support.v7.widget.RecyclerView.Adapter} for the frequent destinations screen.
 */
public class DestinationsAdapter extends RecyclerView.Adapter implements Observer<List<LocationInfo>> {

    private FrequentDestinationsContract presenter;

    /**
     * Only the size is kept here, while the item itself is read from the presenter at bind time,
     * so this count must match the presenter's list. Otherwise getDestination is asked for a
     * position it lacks.
     */
    private int count;

    /**
     * Constructor.
     * @param presenter a presenter generic interface related with {@link LocationInfo} objects management.
     */
    public DestinationsAdapter(FrequentDestinationsContract presenter) {
        this.presenter = presenter;
        // Subscribes in the constructor, so the count is updated as soon as the presenter emits,
        // even before the adapter is attached.
        this.presenter.getDestinations().subscribe(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DestinationViewHolder.
        bindViewHolder((DestinationViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    /**
     * Creates a view holder and returns it.
     * @param parent The view holder's parent.
     * @param viewType A type of the view.
     * @return Returns {@link DestinationViewHolder} initialized and ready for usage.
     */
    public DestinationViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View root = inflater.inflate(R.layout.item_destination, parent, false);
        // The holder gets the presenter so its click handlers can call it directly.
        return new DestinationViewHolder(root, presenter);
    }


    /**
     * Binds current view holder to some data.
     * @param holder A view holder initialized in
     * {@link #onCreateViewHolder(android.view.ViewGroup, int)} method
     * @param position The position of the item in list
     */
    public void bindViewHolder(DestinationViewHolder holder, int position) {
        LocationInfo item = presenter.getDestination(position);
        holder.location = item;
        holder.nameText.setText(holder.location.getAddress());
        holder.addressText.setText(holder.location.getCity());
    }


    /** {@inheritDoc} */
    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void onCompleted() {
        // Nothing to do
    }

    @Override
    public void onError(Throwable throwable) {
        // Nothing to do
    }

    @Override
    public void onNext(List<LocationInfo> destinations) {
        setDestinations(destinations);
    }


    /**
     * Defines behaviour for container's update if the list of stored inside presenter's instance
     * has been changed.
     * @param destinations If the list of stored inside presenter's instance has been changed it
     *           should contain new items for rendering.
     */
    public void setDestinations(List<LocationInfo> destinations) {
        count = destinations.size();
        // A full refresh is used because only the size of the new list is known here, not which
        // items changed.
        notifyDataSetChanged();
    }
}
