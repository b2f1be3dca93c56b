/*
 * Feeds a RecyclerView with saved search keywords followed by numbered destination tips, or with a
 * single placeholder row when a tip list arrives null or empty. When saved keywords are enabled,
 * the constructor loads them and subscribes to the listener's debounced query and tip streams.
 * Query changes replace the keyword rows, tip updates replace the tip rows, and each change
 * triggers a full refresh. Positions run keywords first and then tips, so a tip's index is its
 * position minus the keyword count. Row clicks read an index back from the view tag and report the
 * keyword or tip to the listener.
 */
package de.torvatec.connected.lib.cn_poi_search.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velmeto.api.search.ITip;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.cn_poi_search.data.SearchKeyword;
import de.torvatec.connected.lib.cn_poi_search.presenter.PoiSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter implementation used for Destination Search suggestions and tips.
 */
public class DestinationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row view types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int KEYWORD_VIEW_TYPE = 0;

    private static final int TIP_VIEW_TYPE = 1;

    private static final int TYPE_EMPTY_VIEW = 2;

    /**
     * Keyword rows shown before the tips: the listener's recent searches while the query is empty,
     * otherwise one entry for the current query. Null counts as zero rows.
     */
    private ArrayList<SearchKeyword> keywords;

    /**
     * Tip rows shown after the keywords; null counts as zero rows.
     */
    private List<? extends ITip> tips;

    private PoiSearchView listener;

    /**
     * The adapter only adds its query and tip subscriptions here and never unsubscribes them, so
     * releasing them rests with whoever owns this composite.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Latest debounced query; an empty value gives keyword rows a transparent background.
     */
    private String currentKeyword;

    /**
     * When true the list shows exactly one placeholder row and hides keywords as well. setTips
     * sets it for null or empty tips, and every query change clears it.
     */
    private boolean showEmpty = false;

    /**
     * Gates loading of saved keywords and both subscriptions; when false, rows come only from
     * setTips.
     */
    private boolean showSavedKeywords;

    /**
     * Instantiates a new Destination list adapter.
     *  @param listener the listener
     * @param subscriptions the subscriptions
     * @param showSavedKeywords - flag indicating if we shall also show saved keywords.
     */
    public DestinationListAdapter(PoiSearchView listener, rx.subscriptions.CompositeSubscription subscriptions, boolean showSavedKeywords) {
        this.listener = listener;
        this.subscriptions = subscriptions;
        this.showSavedKeywords = showSavedKeywords;
        // Loading before subscribing means a query delivered synchronously on subscribe is not
        // overwritten by the saved list.
        loadSavedKeywords();
        subscribe();
    }

    public void setTips(List<? extends ITip> tips) {
        this.tips = tips;
        // Example: an empty list collapses the view to one placeholder row, while three tips with
        // two keywords give five rows.
        showEmpty = this.tips == null || this.tips.isEmpty();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown view type; getItemViewType only returns the three handled
        // values.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case KEYWORD_VIEW_TYPE: {
                // The item is inflated with the parent's layout params but not attached, because
                // RecyclerView attaches item views itself.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.LayoutIds.item_saved_destination_search_keyword, parent, false);
                vh = new SavedDestinationSearchKeywordItemViewHolder(view);
            }
            break;
            case TIP_VIEW_TYPE: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.LayoutIds.item_searched_destination, parent, false);
                vh = new InputTipsItemViewHolder(view);
            }
            break;
            case TYPE_EMPTY_VIEW: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.LayoutIds.item_searched_destination_empty, parent, false);
                vh = new EmptyItemViewHolder(view);
            }
            break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case KEYWORD_VIEW_TYPE: {
                SearchKeyword keyword = keywords.get(position);
                SavedDestinationSearchKeywordItemViewHolder vh = (SavedDestinationSearchKeywordItemViewHolder) holder;
                vh.keywordTextView.setText(keyword.getKeyword());
                // The background is transparent while the query is empty and the full saved list
                // shows, and highlighted when the single row echoes the typed query.
                vh.container.setBackgroundResource(TextUtils.isEmpty(currentKeyword) ? android.R.color.transparent
                        : AppResources.DrawableIds.keywordAndEmptyViewItemBackground);
                // The click handler reads this index back from the tag and fetches the keyword
                // from whatever list is current at click time.
                vh.rootView.setTag(position);
                vh.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (int) v.getTag();
                        SearchKeyword keyword = keywords.get(index);
                        listener.onRecentSelected(keyword);
                    }
                });
                break;
            }
            case TIP_VIEW_TYPE: {
                // Tips follow the keywords, so with two keyword rows, position 2 maps to tip index
                // 0 and is shown as number 1.
                int index = position - getKeywordCount();
                ITip tip = tips.get(index);
                InputTipsItemViewHolder vh = ((InputTipsItemViewHolder) holder);
                vh.numberTextView.setText(String.valueOf(index + 1));
                vh.destinationNameTextView.setText(tip.getTipName());
                vh.destinationAddressTextView.setText(tip.getAddress());
                // The tag holds the tip index, not the adapter position, to match the lookup into
                // tips on click.
                vh.rootView.setTag(index);
                vh.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (int) v.getTag();
                        ITip tip = tips.get(index);
                        listener.onTipSelected(tip);
                    }
                });
                break;
            }
            // The placeholder row has no data to bind.
            case TYPE_EMPTY_VIEW: default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Either one placeholder row, or keywords plus tips; for example, 10 saved keywords and no
        // tips give 10 rows.
        return showEmpty ? 1 : getKeywordCount() + getTipCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholder mode overrides everything else; otherwise positions below the keyword count
        // are keywords and the rest are tips.
        return showEmpty ? TYPE_EMPTY_VIEW : position < getKeywordCount() ? KEYWORD_VIEW_TYPE :
                TIP_VIEW_TYPE;
    }

    /**
     * No scheduler is applied here, so the handlers run on whatever thread the listener's streams
     * deliver on.
     */
    private void subscribe() {
        if (showSavedKeywords) {
            subscriptions.add(
                    listener.getDebouncedQuery()
                            .subscribe(new rx.functions.Action1<String>() {
                                @Override
                                public void call(String s) {
                                    onKeywordChanged(s);
                                }
                            }));

            subscriptions.add(
                    listener.getTips()
                            .subscribe(new rx.functions.Action1<List<ITip>>() {
                                @Override
                                public void call(List<ITip> tips) {
                                    setTips(tips);
                                }
                            }));
        }
    }

    /**
     * An empty query restores the saved list and drops the tips. A non-empty query shows one
     * keyword row built by the listener for that query and keeps the existing tips until new ones
     * arrive.
     */
    private void onKeywordChanged(String query) {
        // Any query change leaves placeholder mode, so the next refresh shows rows again.
        showEmpty = false;
        this.currentKeyword = query;
        if (TextUtils.isEmpty(query)) {
            loadSavedKeywords();
            this.tips = null;
        } else {
            // The current list may have come from getRecentSearches, so it is replaced rather than
            // cleared.
            this.keywords = new ArrayList<>();
            this.keywords.add(listener.getRecentSearch(query));
        }

        notifyDataSetChanged();

    }

    private int getKeywordCount() {
        return keywords == null ? 0 : keywords.size();
    }

    private int getTipCount() {
        return tips == null ? 0 : tips.size();
    }

    /**
     * Without saved keywords the list keeps its prior value, which is initially null.
     */
    private void loadSavedKeywords() {
        if (showSavedKeywords) {
            keywords = listener.getRecentSearches();
        }
    }

    /**
     * Holder for a keyword row; ButterKnife.bind in the constructor fills the annotated fields.
     */
    static class SavedDestinationSearchKeywordItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(AppResources.IdRes.container)
        LinearLayout container;

        @BindView(AppResources.IdRes.keyword)
        TextView keywordTextView;

        /**
         * Root item view, used as the click target and tag holder.
         */
        View rootView;

        SavedDestinationSearchKeywordItemViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a tip row showing its running number, name and address.
     */
    static class InputTipsItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(AppResources.IdRes.number)
        TextView numberTextView;

        @BindView(AppResources.IdRes.destination_name)
        TextView destinationNameTextView;

        @BindView(AppResources.IdRes.destination_address)
        TextView destinationAddressTextView;

        View rootView;

        InputTipsItemViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Placeholder holder with no bound views.
     */
    static class EmptyItemViewHolder extends RecyclerView.ViewHolder {

        EmptyItemViewHolder(View view) {
            super(view);
        }
    }
}
