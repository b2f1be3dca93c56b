/*
 * Shows picture markers from the picture view model as cards, each with an optional thumbnail, a
 * direction label and a button caption. The constructor subscribes to the picture list, observed
 * on the computation scheduler, and each emission replaces the list and redraws every row. Every
 * created holder adds a click subscription to the shared composite, and clicking a card selects
 * that holder's marker in the view model. The row count comes from the view model's picture count.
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
import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.cache.CameraPosition;
import de.torvatec.connected.lib.remote360.model.MarkerIcon;
import de.torvatec.connected.lib.remote360.view3d.PictureViewModel;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class Remote360DetailsListAdapter extends RecyclerView.Adapter<Remote360DetailsListAdapter.Remote360DetailsViewHolder> {

    /**
     * Supplies the pictures, the count and the selection action.
     */
    private PictureViewModel manager;

    private List<MarkerIcon> items = new ArrayList<>();

    private final CompositeSubscription subscriptions;
    /**
     * Provides the scheduler on which picture list updates are delivered.
     */
    private final SchedulerProvider scheduler;

    class Remote360DetailsViewHolder extends RecyclerView.ViewHolder {

        @BindView(AppResources.IdRes.remote_360_details_button_text)
        TextView buttonTextView;

        @BindView(AppResources.IdRes.remote_360_datails_card_view)
        CardView detailsCardView;

        @BindView(AppResources.IdRes.remote_360_details_direction_text)
        TextView directionTextView;

        @BindView(AppResources.IdRes.remote_360_details_direction_thumbnail_image)
        ImageView thumbnailImageView;

        /**
         * Replaced on each bind while items is non-empty; the click handler reads it when the
         * click happens.
         */
        private MarkerIcon item;

        private Remote360DetailsViewHolder(View view) {
            super(view);
            // Must run before bindClicks, which subscribes to detailsCardView.
            ButterKnife.bind(this, view);
            bindClicks();
        }
        private void bindClicks() {

            subscriptions.add(ViewObservables.clicks(detailsCardView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Passes the marker from the latest bind that set one, or null if none has
                    // happened yet.
                    manager.selectPicture(item);
                }
            }));
        }
    }

    public Remote360DetailsListAdapter(PictureViewModel manager, CompositeSubscription subscriptions, SchedulerProvider schedulerProvider) {
        this.manager = manager;
        this.scheduler = schedulerProvider;
        this.subscriptions = subscriptions;

        observeData();
    }

    private void observeData() {
        subscriptions.add(
            manager.getPictures()
                    .observeOn(scheduler.computationScheduler())
                    .subscribe(new Action1<List<MarkerIcon>>() {
                        @Override
                        public void call(List<MarkerIcon> remote360Items) {
                            setItems(remote360Items);
                        }

                        public void setItems(List<MarkerIcon> items) {
                            Remote360DetailsListAdapter.this.items = items;
                            notifyDataSetChanged();
                        }
                    })
        );
    }

    public Remote360DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public Remote360DetailsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.item_remote360_details, parent, false);

        return new Remote360DetailsViewHolder(itemView);
    }

    public void onBindViewHolder(Remote360DetailsViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(Remote360DetailsViewHolder holder, int position) {
        // With an empty list nothing is set, so the row keeps whatever views and item it had from
        // an earlier bind.
        if (!items.isEmpty()) {
            holder.item = items.get(position);

            // There is no else branch: a null bitmap leaves the thumbnail's previous image and
            // visibility as they were.
            if (holder.item.getBitmap() != null) {
                holder.thumbnailImageView.setImageBitmap(holder.item.getBitmap());
                holder.thumbnailImageView.setVisibility(View.VISIBLE);
            }

            // A null target skips directionLabel, whose switch would throw NullPointerException on
            // a null enum, and leaves the direction and button text unchanged.
            if (holder.item.getTarget() != null) {
                holder.directionTextView.setText(directionLabel(holder.item.getTarget()));
                holder.directionTextView.setVisibility(View.VISIBLE);
                holder.buttonTextView.setText(de.torvatec.connected.lib.AppResources.StringResources.remote_360_details_view_single_image);
            }
        }
    }

    /**
     * Maps a camera position to a string resource id. For example, REAR gives the back label, and
     * any constant not listed falls to the unknown status string.
     */
    private int directionLabel (CameraPosition position) {
        int direction;

        switch (position) {
            case REAR:
                direction = StringResources.remote_360_details_direction_back;
                break;
            case LEFT:
                direction = StringResources.remote_360_details_direction_left;
                break;
            case RIGHT:
                direction = StringResources.remote_360_details_direction_right;
                break;
            case FRONT:
                direction = StringResources.remote_360_details_direction_front;
                break;
            default:
                direction = StringResources.status_unknown;
                break;
        }

        return direction;
    }

    @Override
    public int getItemCount() {
        // Count comes from the view model, not from items.size().
        return manager.getPictureCount();
    }
}
