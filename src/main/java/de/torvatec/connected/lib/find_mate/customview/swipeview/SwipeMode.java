package de.torvatec.connected.lib.find_mate.customview.swipeview;

/**
 * Whether one row (SINGLE) or several rows (MULTIPLE) of a list may be swiped open at a time.
 */
public enum SwipeMode {
    SINGLE,
    MULTIPLE
}
