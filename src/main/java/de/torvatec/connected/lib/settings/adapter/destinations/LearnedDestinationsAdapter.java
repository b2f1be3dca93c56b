/*
 * Lists learned destinations in a RecyclerView, taking the row count from the view model's
 * destinations stream and each row's content from getLocation by position. The constructor
 * subscribes to getDestinations; on every emission it stores the list size and calls
 * notifyDataSetChanged, so the number of rows follows the latest emission. Each row holder keeps
 * the LocationInfo it was last bound to. A tap logs an analytics event and then passes that
 * location's name and address to the selection listener.
 */
package de.torvatec.connected.lib.settings.adapter.destinations;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.settings.adapter.DestinationSelectionListener;
import de.torvatec.connected.lib.settings.destinations.DestinationItem;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationsViewModel;

import java.util.List;

/**
 * A view adapter which inflates the view for a learned destination list item, and also binds to it.
 */
public class LearnedDestinationsAdapter extends RecyclerView.Adapter {

    private DestinationsViewModel viewModel;
    private DestinationSelectionListener listener;
    /**
     * Zero until the destinations stream first emits, so no rows show before then.
     */
    private int count;
    private AnalyticsTracker tracker;

    public LearnedDestinationsAdapter(DestinationSelectionListener listener, DestinationsViewModel viewModel, AnalyticsTracker tracker) {
        this.listener = listener;
        this.viewModel = viewModel;
        this.tracker = tracker;
        // Only the size of each emitted list is used here; row data is read through getLocation
        // instead.
        viewModel.getDestinations().subscribe(new rx.functions.Action1<List<DestinationItem>>() {
            @Override
            public void call(final List<DestinationItem> destinationItems) {
                // Each emission replaces the count; for example, a list of three items gives three
                // rows, and notifyDataSetChanged asks the RecyclerView to rebind all of them.
                count = destinationItems.size();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent, viewType);
    }

    public LearnedDestinationViewHolder inflateItem(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutIds.item_learned_destination, parent, false);
        return new LearnedDestinationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LearnedDestinationViewHolder) holder, position);
    }

    public void bindItem(LearnedDestinationViewHolder holder, final int position) {
        // getLocation must return a location for every position below the last emitted size.
        final LocationInfo destinationItem = this.viewModel.getLocation(position);
        // The name view is given the address, and the address view is given the city.
        holder.nameView.setText(destinationItem.getAddress());
        holder.addressView.setText(destinationItem.getCity());
        // Stored so that the click handler, which is set once in the constructor, reports the
        // location this holder currently shows.
        holder.setDestination(destinationItem);
    }

    @Override
    public int getItemCount() {
        return this.count;
    }

    public class LearnedDestinationViewHolder extends RecyclerView.ViewHolder {
        protected LocationInfo destination;

        protected TextView nameView;
        protected TextView addressView;

        public LearnedDestinationViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(AppResources.IdRes.learned_destination_name_text_view);
            this.addressView = (TextView) itemView.findViewById(AppResources.IdRes.learned_destination_address_text_view);
            // Set once per holder rather than on every bind, because the handler reads the
            // destination field at click time.
            setupClickListener();
        }

        public void setDestination(LocationInfo destination) {
            this.destination = destination;
        }

        public void setupClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The analytics event is tracked before the listener is called.
                    tracker.track(AnalyticsEvent.SHOW_LEARNED_DESTINATION_SCREEN);
                    listener.onDestinationSelected(
                            destination.getName(),
                            destination.getAddress());
                }
            });
        }
    }
}
