package de.torvatec.connected.lib.pin.model;

public interface PinInputListener {
    /**
     * Notifies that a PIN pad button has been pressed.
     *
     * @param pinButton button that has been tapped.
     */
    void onKeyPressed(PinButton pinButton);

    /**
     * Notifies that the ripple animation of a button has ended.
     */
    void onClosed();
}
