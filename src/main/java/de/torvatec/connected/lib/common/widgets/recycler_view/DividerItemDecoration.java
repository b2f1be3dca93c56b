package de.torvatec.connected.lib.common.widgets.recycler_view;

import android.content.Context;

/**
 * Draws the theme's list divider between the items of a RecyclerView.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    /**
     * @param orientation LinearLayoutManager.HORIZONTAL (0) or LinearLayoutManager.VERTICAL (1).
     */
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
