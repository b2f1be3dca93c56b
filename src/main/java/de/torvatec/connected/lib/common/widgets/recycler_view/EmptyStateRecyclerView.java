/*
 * Keeps the list and a separate placeholder view visible in turn, one VISIBLE and the other GONE.
 * An observer registered on the current adapter re-runs the check when items change, and swapping
 * adapters or setting the placeholder re-runs it at once.
 */
package de.torvatec.connected.lib.common.widgets.recycler_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that shows an {@link EmptyStateView} instead of itself while its adapter has no
 * items.
 */
public class EmptyStateRecyclerView extends RecyclerView {

    private View emptyStateView;

    /**
     * Only full changes, inserts and removes are watched; item updates and moves leave the count
     * unchanged.
     */
    private final AdapterDataObserver emptyStateObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public EmptyStateRecyclerView(Context context) {
        super(context);
    }

    public EmptyStateRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyStateRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // Unregistered from the old adapter first so that adapter no longer toggles this view
        // after being replaced.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyStateObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyStateObserver);
        }
        updateEmptyState();
    }

    /**
     * Sets the view to show while the list is empty.
     */
    public void setEmptyStateView(EmptyStateView emptyStateView) {
        this.emptyStateView = emptyStateView;
        updateEmptyState();
    }

    private void updateEmptyState() {
        // Until a placeholder is set, the list's own visibility is left as it is.
        if (emptyStateView == null) {
            return;
        }
        Adapter adapter = getAdapter();
        // A null adapter counts as empty, so setAdapter(null) hides the list and shows the
        // placeholder.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyStateView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
