/*
 * Tracks which list rows have an open swipe layout so that recycled row views show the right
 * state. bind attaches a SwipeStateListener and an ItemStateListener to each layout once, keeps
 * them in a SwipeTag stored on the layout under its resource id, and on later binds only updates
 * their positions. The swipe listener records open rows and, in SINGLE mode, closes the other
 * tracked layouts. The reveal listener asks isOpen to restore the recorded state on the layout.
 */
package de.torvatec.connected.lib.find_mate.customview.swipeview;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemManager {

    private SwipeAdapterInterface adapter;


    private SwipeMode mode = SwipeMode.SINGLE;
    /**
     * -1 means no row is open; read and written only in SINGLE mode.
     */
    private int openPosition = -1;
    /**
     * Read and written only in MULTIPLE mode, where any number of rows may be open.
     */
    private Set<Integer> openPositions = new HashSet<>();
    /**
     * Every layout passed through bind; nothing here removes entries, so closeOthers also reaches
     * layouts of rows that have scrolled away.
     */
    private Set<FindMateTagSwipeLayout> layouts = new HashSet<>();

    public SwipeItemManager(SwipeAdapterInterface swipeAdapterInterface) {
        if (swipeAdapterInterface == null) {
            throw new IllegalArgumentException("SwipeAdapterInterface can not be null");
        }
        this.adapter = swipeAdapterInterface;
    }


    public void bind(View view, int position) {
        // The adapter picks the resource id per position, and the same id is the key under which
        // the SwipeTag is stored.
        int resId = adapter.getSwipeLayoutResourceId(position);
        FindMateTagSwipeLayout layout = (FindMateTagSwipeLayout) view.findViewById(resId);
        if (layout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        // A missing tag means the layout is new, so listeners are added only once and recycling
        // does not stack duplicates.
        if (layout.getTag(resId) == null) {
            ItemStateListener itemStateListener = new ItemStateListener(position);
            SwipeStateListener listener = new SwipeStateListener(position);
            layout.addSwipeListener(listener);
            layout.addRevealListener(itemStateListener);
            // Just set this information to the layout
            layout.setTag(resId, new SwipeTag(position, listener, itemStateListener));
            layouts.add(layout);
        } else {
            // Layout is recycled: update the stored positions
            SwipeTag swipeTag = (SwipeTag) layout.getTag(resId);
            // Both listeners hold the position by value, so a recycled layout must update them or
            // its events would be recorded for the old row.
            swipeTag.swipeListener.setPosition(position);
            swipeTag.stateListener.setPosition(position);
            swipeTag.position = position;
        }
    }

    /**
     * Compares by identity and closes each other tracked layout.
     */
    public void closeOthers(FindMateTagSwipeLayout swipeLayout) {
        for (FindMateTagSwipeLayout layout : layouts) {
            if (layout != swipeLayout) {
                layout.close();
            }
        }
    }

    /**
     * Example: in SINGLE mode after row 3 opens, isOpen(3) is true and isOpen(4) is false; after
     * that row closes, openPosition is -1 and no row is open.
     */
    public boolean isOpen(int position) {
        return mode == SwipeMode.MULTIPLE ? openPositions.contains(position)
                : openPosition == position;
    }


    class SwipeStateListener implements FindMateTagSwipeLayout.SwipeLayoutListener {
        private int position;

        SwipeStateListener(int position) {
            this.position = position;
        }

        @Override
        public void onUpdate(FindMateTagSwipeLayout swipeLayout, int x, int y) {
        }

        @Override
        public void onStartOpen(FindMateTagSwipeLayout swipeLayout) {
            // Closing others as soon as the drag starts keeps only one row visibly open during the
            // gesture.
            if (mode == SwipeMode.SINGLE) {
                closeOthers(swipeLayout);
            }
        }

        @Override
        public void onOpen(FindMateTagSwipeLayout swipeLayout) {
            if (mode == SwipeMode.MULTIPLE) {
                openPositions.add(position);
            } else {
                closeOthers(swipeLayout);
                openPosition = position;
            }
        }

        @Override
        public void onStartClose(FindMateTagSwipeLayout swipeLayout) {
        }

        @Override
        public void onClose(FindMateTagSwipeLayout swipeLayout) {
            if (mode == SwipeMode.MULTIPLE) {
                openPositions.remove(position);
            } else {
                // Any close in SINGLE mode clears the recorded position, whichever row it belongs
                // to.
                openPosition = -1;
            }
        }

        @Override
        public void onHandRelease(FindMateTagSwipeLayout swipeLayout, float xvel, float yvel) {
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    private class ItemStateListener implements FindMateTagSwipeLayout.SwipeRevealListener {

        private int position;

        ItemStateListener(int position) {
            this.position = position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Applies the state recorded by the swipe listener to a rebound layout, open or closed
         * depending on isOpen for its current position.
         */
        @Override
        public void applyOpenState(FindMateTagSwipeLayout layout) {
            if (isOpen(position)) {
                layout.open(false, false);
            } else {
                layout.close(false, false);
            }
        }
    }

    /**
     * Stored as a view tag so that bind can reach the listeners of a recycled layout and update
     * their positions.
     */
    private static class SwipeTag {
        int position;
        SwipeStateListener swipeListener;
        ItemStateListener stateListener;

        SwipeTag(int position, SwipeStateListener swipeListener, ItemStateListener stateListener) {
            this.swipeListener = swipeListener;
            this.stateListener = stateListener;
            this.position = position;
        }
    }

}
