package de.torvatec.connected.lib.common.widgets.ripple;

/**
 * Listener told when the ripple animation of a {@link RippleView} has ended.
 */
public interface RippleAnimationListener {

    void onRippleAnimationEnd();
}
