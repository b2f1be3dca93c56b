/*
 * Lists pending executions from the view model as cards with an optional thumbnail, a formatted
 * time, an optional address and an overflow menu. The constructor subscribes to the
 * pending-execution list and to cancellation events in the shared composite, and redraws all rows
 * on each emission. Rows are bound from manager.getExecution(position, false) and counted with
 * manager.getCount(false), so the view model rather than the stored list decides what each row
 * shows. Each holder wires two actions: a card click deletes its execution, and the menu's delete
 * entry cancels it and redraws the list.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.AppResources.MenuIds;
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

public class Remote360GalleryListAdapter extends RecyclerView.Adapter<Remote360GalleryListAdapter.Remote360GalleryViewHolder> {

    private final ExecutionListViewModel manager;

    private List<TimedPlace> items = new ArrayList<>();

    /**
     * Owned by the caller; it receives the two data subscriptions and one click subscription per
     * created holder, while the menu listener is a plain listener outside it.
     */
    private final CompositeSubscription subscriptions;

    private final TimeFormatter dateFormatter;

    class Remote360GalleryViewHolder extends RecyclerView.ViewHolder {

        @BindView(AppResources.IdRes.remote_360_gallery_view)
        CardView galleryCardView;

        @BindView(AppResources.IdRes.remote_360_gallery_thumbnail_image)
        ImageView thumbnailImageView;

        @BindView(AppResources.IdRes.remote_360_gallery_time_date_text)
        TextView timeDateTextView;

        @BindView(AppResources.IdRes.remote_360_gallery_location_text)
        TextView locationTextView;

        @BindView(AppResources.IdRes.remote_360_gallery_delete_menu_button)
        ImageButton deleteMenuImageButton;

        /**
         * Set on each bind and read by both actions when they fire, so they act on the execution
         * the row currently shows.
         */
        private TimedPlace item;

        private Remote360GalleryViewHolder(View view) {
            super(view);
            // Views must be bound before bindMenu and bindClicks use deleteMenuImageButton and
            // galleryCardView.
            ButterKnife.bind(this, view);
            bindMenu();
            bindClicks();
        }

        private void bindClicks() {

            subscriptions.add(ViewObservables.clicks(galleryCardView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    manager.deleteExecution(item);
                }
            }));
        }

        private void bindMenu() {
            // A plain click listener, not a subscription, so it is not tracked in the composite.
            deleteMenuImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh popup and menu are built on every button press, anchored to the
                    // button.
                    PopupMenu popup = new PopupMenu(deleteMenuImageButton.getContext(), deleteMenuImageButton);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(MenuIds.menu_remote_360_gallery_list, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            if (IdRes.delete_execution_menu_item == item.getItemId()) {
                                // The outer class name is needed because the MenuItem parameter
                                // named item hides the holder's item field.
                                manager.cancelExecution(Remote360GalleryViewHolder.this.item);
                                // Redraws right after cancelling, in addition to any refresh the
                                // cancellation stream triggers.
                                notifyDataSetChanged();
                            }

                            // Returns true for every entry, so each click counts as handled even
                            // when it is not the delete entry.
                            return true;
                        }
                    });
                    popup.show();
                }
            });
        }
    }

    public Remote360GalleryListAdapter(ExecutionListViewModel manager, CompositeSubscription subscriptions, TimeFormatter dateFormatter) {
        this.manager = manager;
        this.subscriptions = subscriptions;
        this.dateFormatter = dateFormatter;

        observeData();
    }

    private void observeData() {

        subscriptions.add(manager.getPendingExecutions().subscribe(new Action1<List<TimedPlace>>() {
            @Override
            public void call(List<TimedPlace> remote360Items) {
                setItems(remote360Items);
            }

            public void setItems(List<TimedPlace> items) {
                Remote360GalleryListAdapter.this.items = items;
                notifyDataSetChanged();
            }
        }));

        subscriptions.add(manager.observeCancelled().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean cancelled) {
                // Redraws every row whatever the emitted flag is.
                notifyDataSetChanged();
            }
        }));
    }

    public Remote360GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public Remote360GalleryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.item_remote360_gallery, parent, false);

        return new Remote360GalleryViewHolder(itemView);
    }

    public void onBindViewHolder(Remote360GalleryViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(Remote360GalleryViewHolder holder, int position) {
        // Read from the view model with false as argument, the same flag getItemCount uses, rather
        // than from items.
        holder.item = manager.getExecution(position, false);

        // The thumbnail is shown only when a photo exists. Otherwise it is cleared and hidden.
        if (holder.item.getPhoto() != null) {
            holder.thumbnailImageView.setImageBitmap(holder.item.getPhoto());
            holder.thumbnailImageView.setVisibility(View.VISIBLE);
        } else {
            holder.thumbnailImageView.setImageDrawable(null);
            holder.thumbnailImageView.setVisibility(View.GONE);
        }

        // The timestamp is passed to Date as milliseconds since the epoch, so a value of 60,000
        // would show one minute after it.
        holder.timeDateTextView.setText(dateFormatter.formatDateTime(new Date(holder.item.getTimestamp())));
        String addressText = holder.item.formatAddress();

        // A null or empty address clears and hides the location view.
        if (!StringUtils.isEmpty(addressText)) {
            holder.locationTextView.setText(holder.item.formatAddress());
            holder.locationTextView.setVisibility(View.VISIBLE);
        } else {
            // Clears with null, which TextView shows as empty text.
            holder.locationTextView.setText(null);
            holder.locationTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes from the view model, with false as in bindHolder.
        return manager.getCount(false);
    }
}
