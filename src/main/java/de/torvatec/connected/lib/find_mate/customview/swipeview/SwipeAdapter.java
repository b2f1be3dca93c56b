/*
 * Abstract RecyclerView adapter that creates a SwipeItemManager bound to itself as the source of
 * swipe layout ids.
 */
package de.torvatec.connected.lib.find_mate.customview.swipeview;

import android.support.v7.widget.RecyclerView;

public abstract class SwipeAdapter<ViewHold extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<ViewHold>
        implements SwipeAdapterInterface {

    private SwipeItemManager itemManager = new SwipeItemManager(this);

}
