package de.torvatec.connected.lib.pin.presenter;

import de.torvatec.connected.lib.pin.model.PinAction;
import de.torvatec.connected.lib.pin.model.PinButton;
import de.torvatec.connected.lib.pin.model.PinState;

import rx.Observable;

/**
 * Methods to process PIN code input from the POV of MVP.
 */
public interface PinPresenter {
    /**
     * Returns actions.
     *
     * @return observable stream of PinAction
     */
    Observable<PinAction> actions();

    /**
     * Defines how the user wants to use the PIN interface.
     */
    void setAction(PinAction action);

    /**
     * Emits inputs for the implementing subclass to handle accordingly.
     *
     * @param pinButton pin button
     */
    void pressButton(PinButton pinButton);

    /**
     * Returns states.
     *
     * @return observable stream of PinState
     */
    Observable<PinState> states();

    /**
     * Returns attempts.
     *
     * @return observable stream of Integer
     */
    Observable<Integer> attempts();

    /**
     * Returns the length of the pin entered thus far.
     */
    int getEnteredLength();

    /**
     * Disposes current presenter state.
     */
    void dispose();

    /**
     * Requests validation of the entered PIN once it has full length.
     */
    void resetPin();

    /**
     * Requests to log out.
     */
    void logout();
}
