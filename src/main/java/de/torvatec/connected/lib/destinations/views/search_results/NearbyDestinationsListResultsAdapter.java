/*
 * Feeds a RecyclerView of nearby destinations from a view model. The item count comes from the
 * size of the latest list emitted by getLocations(), while each row's data is fetched by position
 * through getLocationAt(). The subscription follows the adapter's attachment to a RecyclerView and
 * that view's attachment to a window, and only one is ever live at a time. Row clicks call
 * selectLocation and the go-now button calls onGoNowClicked, each with the row's bound
 * LocationInfo.
 */
package de.torvatec.connected.lib.destinations.views.search_results;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.destinations.screen.DestinationsContract;
import de.torvatec.connected.lib.location.trip.LocationInfo;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Adapter for the list of nearby destinations.
 * Each item shows a title, an address and a "Go now" button.
 */
public class NearbyDestinationsListResultsAdapter extends RecyclerView.Adapter<NearbyDestinationsListResultsAdapter.NearbyDestinationResultViewHolder> {

    /**
     * Supplies both the count stream and the per-position items, and the view holders also use it
     * for click callbacks.
     */
    private DestinationsContract viewModel;
    /**
     * Size of the most recently emitted list. It stays 0 until the first emission, so no rows are
     * shown before then.
     */
    private int itemCount;
    /**
     * Null until the first subscribe. It keeps the one live subscription so that repeated
     * subscribe calls can detect it.
     */
    private Subscription subscription;

    /**
     * Ties the subscription to the RecyclerView's window, so it resubscribes when the view is
     * reattached and stops updates while the view is off screen.
     */
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            subscribe();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            unsubscribe();
        }
    };

    public NearbyDestinationsListResultsAdapter(DestinationsContract viewModel) {
        this.viewModel = viewModel;
        // Subscribing here means the count can arrive before the adapter is attached. Later
        // subscribe calls do nothing while this subscription is still live.
        subscribe();
    }

    private void subscribe() {
        // Skips when a live subscription exists, because the constructor, onAttachedToRecyclerView
        // and window attachment all call subscribe. After unsubscribe, isUnsubscribed is true, so
        // a fresh subscription is made.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }
        subscription = this.viewModel.getLocations().subscribe(new Action1<List<LocationInfo>>() {
            @Override
            public void call(List<LocationInfo> poiLocations) {
                // For example, an emitted list of 3 sets itemCount to 3, and notifyDataSetChanged
                // rebinds positions 0 to 2, each through getLocationAt.
                NearbyDestinationsListResultsAdapter.this.itemCount = poiLocations.size();
                notifyDataSetChanged();
            }
        });
    }

    private void unsubscribe() {
        // Null before any subscribe has run.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(windowListener);
        subscribe();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes the listener so a detached RecyclerView no longer drives the subscription.
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        unsubscribe();
    }

    @Override
    public NearbyDestinationResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_destination, parent, false);
        return new NearbyDestinationResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NearbyDestinationResultViewHolder holder, int position) {
        // The item comes from the view model by position, not from the emitted list. This assumes
        // the view model holds at least itemCount items.
        LocationInfo location = viewModel.getLocationAt(position);
        // Holders are reused, so the item is stored on each bind and the click listeners act on
        // whatever row is currently bound.
        holder.destination = location;
        holder.titleTextView.setText(location.getAddress());
        holder.addressTextView.setText(location.getCity());
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Non-static inner class so its click handlers can reach the adapter's viewModel.
     */
    public class NearbyDestinationResultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.destination_dialog_address)
        TextView addressTextView;

        @BindView(R2.id.destination_dialog_title)
        TextView titleTextView;

        @BindView(R2.id.destination_go_now)
        ImageButton goNowButton;

        public LocationInfo destination;

        public NearbyDestinationResultViewHolder(View itemView) {
            super(itemView);
            // Binds the three annotated views. This must run before goNowButton is used below.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewModel.selectLocation(destination);
                }
            });
            goNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.onGoNowClicked(destination);
                }
            });
        }
    }

}
