/*
 * Lists dealers from the presenter, followed by a single show-more row. The adapter stores only
 * the dealer count, updated from the presenter's destinations stream, and fetches each dealer by
 * position at bind time. Tapping a card selects its dealer, the card's go-now button reports that
 * dealer to the presenter, and the trailing button fires the presenter's show-more action.
 */
package de.torvatec.connected.lib.destinations.views.search_results.dealers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.destinations.presenter.DestinationsPresenter;
import de.torvatec.connected.lib.location.trip.LocationInfo;

import java.util.List;

import rx.functions.Action1;

public class PmaDealersSearchResultsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any two distinct values work, as long as getItemViewType and onCreateViewHolder use the same
     * pair.
     */
    private static final int VIEW_TYPE_DEALER_CARD = 1024;
    private static final int VIEW_TYPE_SHOW_MORE_BUTTON = 1025;

    private DestinationsPresenter presenter;
    /**
     * Starts at 0, so before the first list arrives the adapter shows only the show-more row.
     */
    private int dealerCount;

    public PmaDealersSearchResultsListAdapter(final DestinationsPresenter presenter) {
        this.presenter = presenter;
        // Each emitted list replaces the count and triggers a full refresh; only the list's size
        // is kept, not the list.
        presenter.getDestinations()
                .subscribe(new Action1() {
                    @Override
                    public void call(final Object o) {
                        final List<LocationInfo> dealers = (List<LocationInfo>) o;
                        onDealersLoaded(dealers);
                    }

                    public void onDealersLoaded(final List<LocationInfo> dealers) {
                        dealerCount = dealers.size();
                        notifyDataSetChanged();
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_DEALER_CARD:
                viewHolder = new PmaDealerCardViewHolder(inflateItemView(R.layout.item_destination, parent));
                break;
            case VIEW_TYPE_SHOW_MORE_BUTTON:
                viewHolder = new ShowMoreButtonViewHolder(inflateItemView(R.layout.view_show_more_button, parent));
                break;
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The show-more row has nothing to bind; the count check also skips cards when no dealers
        // are loaded.
        if (holder instanceof PmaDealerCardViewHolder && dealerCount > 0) {
            // Cards fill positions 0 to dealerCount - 1, so the position is used directly as the
            // presenter's index.
            final LocationInfo destination = presenter.getDestination(position);
            ((PmaDealerCardViewHolder) holder).dealer = destination;
            ((PmaDealerCardViewHolder) holder).titleTextView.setText(destination.getAddress());
            ((PmaDealerCardViewHolder) holder).addressTextView.setText(destination.getCity());
        }
    }

    /**
     * With 3 dealers getItemCount is 4: positions 0 to 2 get cards and position 3 gets the button.
     */
    @Override
    public int getItemViewType(final int position) {
        // the last item is always the "show more" button
        return position >= getItemCount() - 1
                ? VIEW_TYPE_SHOW_MORE_BUTTON
                : VIEW_TYPE_DEALER_CARD;
    }

    @Override
    public int getItemCount() {
        // One extra row for the button, so zero dealers still gives a count of 1.
        return dealerCount + 1;
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches item views itself
     * while the parent supplies layout params.
     */
    private View inflateItemView(final int viewResourceId, final ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(viewResourceId, parent, false);
    }

    public class PmaDealerCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.destination_name_text_view)
        TextView titleTextView;
        @BindView(R.id.destination_address_text_view)
        TextView addressTextView;
        @BindView(R.id.go_now_button)
        ImageButton goNowButton;
        /**
         * Set on each bind; the click listeners read it at click time, so a recycled holder
         * reports the dealer it currently shows.
         */
        public LocationInfo dealer;

        public PmaDealerCardViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The selection goes through the presenter; no screen is opened here.
                    presenter.selectDestination(dealer);
                }
            });
            goNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    presenter.onGoNowClicked(dealer);
                }
            });
        }
    }

    public class ShowMoreButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.show_more_button)
        Button showMoreButton;

        public ShowMoreButtonViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            showMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Passes null into the presenter's show-more clicks action, because the button
                    // carries no data.
                    presenter.getShowMoreClicks()
                            .call(null);
                }
            });
        }
    }
}
