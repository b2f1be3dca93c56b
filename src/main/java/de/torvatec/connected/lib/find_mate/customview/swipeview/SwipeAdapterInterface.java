package de.torvatec.connected.lib.find_mate.customview.swipeview;

/**
 * An adapter whose rows hold a {@link FindMateTagSwipeLayout}.
 */
public interface SwipeAdapterInterface {

    /**
     * @return the view id of the swipe layout in the row at the position
     */
    int getSwipeLayoutId(int position);

    /**
     * @return the view id the swipe layout of the row is looked up by; the swipe layout id
     */
    default int getSwipeLayoutResourceId(int position) {
        return getSwipeLayoutId(position);
    }
}
