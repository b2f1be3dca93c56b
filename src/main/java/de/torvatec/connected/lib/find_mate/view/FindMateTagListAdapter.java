/*
 * Feeds the FindMate tag list: each row reads its tag from the FindMateTagStore by position, and
 * any emission of the store's tag list triggers a full notifyDataSetChanged rebind. Each row is a
 * swipeable layout whose open or closed state is tracked per position by a SwipeItemManager. View
 * holders turn clicks, touches and taps into store calls (updateTag, saveTag, addTag) and close
 * their swipe layout on selection or matching title events. The adapter's and every holder's
 * subscriptions go into the composite passed by the owner, so clearing it ends them together.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.AppResources.ColorResources;
import de.torvatec.connected.lib.AppResources.FindMateResourceIds;
import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.transform.CircleTransformation;
import de.torvatec.connected.lib.find_mate.customview.swipeview.FindMateTagSwipeLayout;
import de.torvatec.connected.lib.find_mate.customview.swipeview.SwipeAdapter;
import de.torvatec.connected.lib.find_mate.customview.swipeview.SwipeAdapterInterface;
import de.torvatec.connected.lib.find_mate.customview.swipeview.SwipeItemManager;
import de.torvatec.connected.lib.find_mate.model.RangeState;
import de.torvatec.connected.lib.find_mate.model.TagIconType;
import de.torvatec.connected.lib.find_mate.sorting.TagDisplayUtils;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTag;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTagStore;

import java.util.ArrayList;
import java.util.Arrays;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Adapter containing the FindMateTag items and binding their views
 */
public class FindMateTagListAdapter extends SwipeAdapter implements SwipeAdapterInterface {

    private FindMateTagStore viewModel;
    private final Context context;
    private CompositeSubscription subscriptions;
    /**
     * Extra hit margin in pixels added on each side of the settings icon; a 48x48 hit rect at 0,0
     * grows to span -100,-100 to 148,148.
     */
    private static int touchPadding = 100;
    /**
     * Given this adapter so it can track which swipe layouts are open; bindViewHolder re-registers
     * each row's view under its current position.
     */
    private SwipeItemManager swipeStateManager = new SwipeItemManager(this);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which always builds a FindMateTagViewHolder,
        // so this cast holds.
        bindViewHolder((FindMateTagViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagViewHolder(parent, viewType);
    }

    /**
     * Instantiates a new Find mate tag list adapter.
     *
     * @param viewModel     the view model
     * @param context       the context
     * @param subscriptions the subscriptions
     */
    public FindMateTagListAdapter(FindMateTagStore viewModel, Context context, CompositeSubscription subscriptions) {
        this.viewModel = viewModel;
        this.context = context;
        this.subscriptions = subscriptions;
        // Subscribing in the constructor makes the adapter react to store changes as soon as it
        // exists; the subscription lives until the owner clears the composite.
        subscribeToTags();
    }

    private void subscribeToTags() {
        // The emitted list itself is unused; rows re-read the store through getTagAt and size
        // during the rebind.
        subscriptions.add(viewModel.observeTagList().subscribe(tagList -> notifyDataSetChanged()));
    }

    /**
     * Create view holder find mate tag view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the find mate tag view holder
     */
    public FindMateTagViewHolder createTagViewHolder(ViewGroup parent, int viewType) {
        View viewToBind = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_findmate_tag, parent, false);
        return new FindMateTagViewHolder(viewToBind);
    }

    /**
     * Bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    public void bindViewHolder(FindMateTagViewHolder holder, int position) {
        // The tag is stored on the holder first because the holder's listeners read it when they
        // fire, so a recycled holder acts on whichever tag was bound last.
        holder.tag = viewModel.getTagAt(position);
        holder.tagNameTextView.setText(holder.tag.getName());
        // The raw enum name is shown only until updateStatusText below replaces it with the
        // localized description.
        holder.tagStatusTextView.setText(holder.tag.getStatus().name());

        // Custom tags show a remote image and any other type a bundled icon; the two image views
        // are toggled so exactly one is visible.
        if (holder.tag.getType().equals(TagIconType.CUSTOM)) {
            bindCustomTag(holder);
        } else {
            bindIconTag(holder);
        }
        updateStatusText(holder.tag.getStatus(), holder.tagStatusTextView);
        swipeStateManager.bind(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return viewModel.size();
    }

    private void bindCustomTag(FindMateTagViewHolder holder) {
        // Picasso loads the image asynchronously and crops it to a circle before placing it in the
        // view.
        Picasso.with(context)
                .load(holder.tag.getImageUrl())
                .transform(new CircleTransformation())
                .into(holder.tagTypeImageView);

        holder.tagTypeImageView.setVisibility(View.VISIBLE);
        holder.tagTypeIconView.setVisibility(View.GONE);
    }

    private void bindIconTag(FindMateTagViewHolder holder) {
        holder.tagTypeIconView.setImageDrawable(TagDisplayUtils.getIconDrawable(context,
                holder.tag.getType()));

        holder.tagTypeImageView.setVisibility(View.GONE);
        holder.tagTypeIconView.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the range state to text and color: IN_RANGE green, IN_CONNECTION yellow with the
     * out-of-range label, OUT_OF_CONNECTION and UNKNOWN red with the out-of-connection label; any
     * other state keeps red with empty text.
     */
    private void updateStatusText(RangeState status, TextView statusTextView) {
        String tagStatusDescription = "";
        int textColor = ColorResources.red;

        switch (status) {
            case IN_RANGE:
                tagStatusDescription = context.getString(StringResources.findmate_label_connection_state_in_range);
                textColor = ColorResources.green;
                break;
            case OUT_OF_CONNECTION:
            case UNKNOWN:
                tagStatusDescription = context.getString(StringResources.findmate_label_connection_state_out_of_connection);
                break;
            case IN_CONNECTION:
                tagStatusDescription = context.getString(StringResources.findmate_label_connection_state_out_of_range);
                textColor = ColorResources.yellow;
                break;
            default:
                break;

        }
        // textColor holds a color resource id, so it is resolved to an actual color here.
        statusTextView.setTextColor(ContextCompat.getColor(context, textColor));
        statusTextView.setText(tagStatusDescription);
    }

    @Override
    public int getSwipeLayoutId(int position) {
        return IdRes.find_mate_swipe;
    }

    class FindMateTagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.find_mate_swipe)
        FindMateTagSwipeLayout tagLayout;

        @BindView(R.id.find_mate_tag_name_tv)
        TextView tagNameTextView;
        @BindView(R.id.find_mate_tag_status_tv)
        TextView tagStatusTextView;
        @BindView(R.id.find_mate_item_tag_image)
        ImageView tagTypeImageView;
        @BindView(R.id.find_mate_item_tag_icon)
        ImageView tagTypeIconView;
        @BindView(R.id.find_mate_settings_ic)
        ImageView settingsImageView;
        @BindView(R.id.find_mate_tag_delete_iv)
        ImageView tagDeleteImageView;

        private GestureDetector gestureDetector;
        private Subscription deleteSubscription;
        /**
         * Set by bindViewHolder on every bind; the listeners below read it when they fire, not
         * when they are registered.
         */
        FindMateTag tag;

        FindMateTagViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            setupListeners();
            expandTouchArea();
        }

        private void expandTouchArea() {
            View parent = (View) settingsImageView.getParent();
            // Posted so it runs after layout, when getHitRect returns the real bounds; before
            // layout the hit rect would still be zero-sized.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    Rect bounds = new Rect();
                    settingsImageView.getHitRect(bounds);
                    bounds.top -= touchPadding;
                    bounds.left -= touchPadding;
                    bounds.bottom += touchPadding;
                    bounds.right += touchPadding;
                    TouchDelegate touchDelegate = new TouchDelegate(bounds, settingsImageView);
                    // A parent holds a single touch delegate, so this replaces any delegate set on
                    // the same parent earlier.
                    parent.setTouchDelegate(touchDelegate);
                }
            });
        }

        private void setupListeners() {
            gestureDetector = new GestureDetector(context, new TagTapListener());
            // These subscriptions are made once per holder, not per bind, and keep working across
            // rebinds because they read tag lazily.
            subscriptions.add(ViewObservables.clicks(settingsImageView).subscribe(tap -> viewModel.updateTag(tag)));
            // Only down, move and up events are forwarded, which is enough for the gesture
            // detector to recognize single and double taps.
            subscriptions.add(ViewObservables.touches(tagLayout,
                    new ArrayList<>(Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE,
                            MotionEvent.ACTION_UP))).subscribe(touch -> gestureDetector.onTouchEvent(touch)));
            subscriptions.add(ViewObservables.clicks(tagDeleteImageView).subscribe(tap -> deleteTag()));
            // Every holder reacts to each selection emission, closing its swipe layout after a
            // delay in milliseconds read from an integer resource.
            subscriptions.add(viewModel.observeSelection().subscribe(singleton -> {
                tagLayout.postDelayed(new Runnable() {
                            public void run() {
                                tagLayout.close();
                            }
                        },
                        context.getResources().getInteger(FindMateResourceIds.FIND_MATE_SWIPELAYOUT_DELAY_IN_MS));
            }));
        }

        private void deleteTag() {
            viewModel.saveTag(tag);
            // Replacing the previous title subscription keeps at most one per holder;
            // CompositeSubscription.remove also unsubscribes the removed one.
            if (deleteSubscription != null) {
                subscriptions.remove(deleteSubscription);
            }
            deleteSubscription = viewModel.observeTitle().subscribe(tagId -> {
                // Ids are compared ignoring case, and only a match closes this row's swipe layout.
                if (tagId.equalsIgnoreCase(tag.getId())) {
                    tagLayout.close();
                }
            });
            subscriptions.add(deleteSubscription);
        }

        private class TagTapListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // onSingleTapConfirmed fires only once the detector has ruled out a double tap; an
                // open row is just closed, and only a closed row adds its tag to the store.
                if (tagLayout.getOpenStatus() == FindMateTagSwipeLayout.OpenStatus.OPEN) {
                    tagLayout.close();
                } else {
                    viewModel.addTag(tag);
                }
                return true;
            }
        }
    }
}
