/*
 * Feeds a RecyclerView with completed executions from the view model and shows each as a card with
 * an optional thumbnail, a formatted time and an optional address. The constructor subscribes to
 * the completed-execution list and to cancellation events, and stores both subscriptions in the
 * shared composite. Each update replaces the list and redraws all rows. Each created holder adds
 * its own click subscription to the same composite, and a card click asks the view model to delete
 * the execution bound to that holder.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.remote360.model.TimedPlace;
import de.torvatec.connected.lib.remote360.view3d.ExecutionListViewModel;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Remote360ActiveGalleryListAdapter extends RecyclerView.Adapter<Remote360ActiveGalleryListAdapter.Remote360ActiveGalleryViewHolder> {

    /**
     * Source of the list data, the row count and the delete action.
     */
    private final ExecutionListViewModel manager;

    private List<TimedPlace> items = new ArrayList<>();

    /**
     * Owned by the caller; it holds the two data subscriptions and one click subscription per
     * created holder.
     */
    private final CompositeSubscription subscriptions;

    private final TimeFormatter dateFormatter;

    class Remote360ActiveGalleryViewHolder extends RecyclerView.ViewHolder {

        @BindView(AppResources.IdRes.remote_360_gallery_active_view)
        CardView galleryCardView;

        @BindView(AppResources.IdRes.remote_360_gallery_thumbnail_active_image)
        ImageView thumbnailImageView;

        @BindView(AppResources.IdRes.remote_360_gallery_active_time_date_text)
        TextView timeDateTextView;

        @BindView(AppResources.IdRes.remote_360_gallery_active_location_text)
        TextView locationTextView;

        /**
         * Set anew on each bind, so the click handler acts on the item the recycled row currently
         * shows.
         */
        private TimedPlace mItem;

        private Remote360ActiveGalleryViewHolder(View view) {
            super(view);
            // Binding must come before bindClicks, which reads galleryCardView; in the other order
            // that field would still be null.
            ButterKnife.bind(this, view);
            bindClicks();
        }

        private void bindClicks() {

            subscriptions.add(ViewObservables.clicks(galleryCardView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Reads mItem at click time, not at subscription time, so it follows the row's
                    // latest binding; before the first bind it is null.
                    manager.deleteExecution(mItem);
                }
            }));
        }
    }

    public Remote360ActiveGalleryListAdapter(ExecutionListViewModel manager, CompositeSubscription subscriptions, TimeFormatter dateFormatter) {
        this.manager = manager;
        this.subscriptions = subscriptions;
        this.dateFormatter = dateFormatter;

        observeData();
    }

    private void observeData() {

        subscriptions.add(manager.getCompletedExecutions().subscribe(new Action1<List<TimedPlace>>() {
            @Override
            public void call(List<TimedPlace> remote360Items) {
                setItems(remote360Items);
            }

            public void setItems(List<TimedPlace> items) {
                Remote360ActiveGalleryListAdapter.this.items = items;
                notifyDataSetChanged();
            }
        }));

        // Any emission, true or false, redraws every row; the flag itself is ignored.
        subscriptions.add(manager.observeCancelled().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean cancelled) {
                notifyDataSetChanged();
            }
        }));
    }

    public Remote360ActiveGalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public Remote360ActiveGalleryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.item_remote360_gallery_active, parent, false);

        return new Remote360ActiveGalleryViewHolder(itemView);
    }

    public void onBindViewHolder(Remote360ActiveGalleryViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(Remote360ActiveGalleryViewHolder holder, int position) {
        // Looks up by position in the last emitted list, while the row count comes from
        // manager.getCount(true) rather than from this list's size.
        holder.mItem = items.get(position);

        // The thumbnail is only set and shown when a photo exists. A null photo clears and hides
        // the view.
        if (holder.mItem.getPhoto() != null) {
            holder.thumbnailImageView.setImageBitmap(holder.mItem.getPhoto());
            holder.thumbnailImageView.setVisibility(View.VISIBLE);
        } else {
            holder.thumbnailImageView.setImageDrawable(null);
            holder.thumbnailImageView.setVisibility(View.GONE);
        }

        // Date reads the timestamp as milliseconds since the epoch, so a value in seconds such as
        // 1,700,000,000 would show a time about 20 days after the epoch.
        holder.timeDateTextView.setText(dateFormatter.formatDateTime(new Date(holder.mItem.getTimestamp())));
        String addressText = holder.mItem.formatAddress();

        // A null or empty address clears and hides the location view.
        if (!StringUtils.isEmpty(addressText)) {
            holder.locationTextView.setText(holder.mItem.formatAddress());
            holder.locationTextView.setVisibility(View.VISIBLE);
        } else {
            holder.locationTextView.setText("");
            holder.locationTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Row count is taken from the view model with true as argument, not from items.size().
        return manager.getCount(true);
    }
}
