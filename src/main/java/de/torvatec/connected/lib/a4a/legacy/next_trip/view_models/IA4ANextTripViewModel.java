package de.torvatec.connected.lib.a4a.legacy.next_trip.view_models;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.location.geocode.Location2;

import rx.Observable;

/**
 * The A4A view model contract
 */
public interface IA4ANextTripViewModel extends Initializable {

    /**
     * @return A name {@link Observable} that emits a name changed
     */
    Observable<String> getTripNameObservable();

    /**
     * @return A travelTimeValue string stream regarding the next stop and driver's position
     */
    Observable<String> getTripTravelTimeObservable();

    /**
     * @return An ETA string stream of the next trip
     */
    Observable<String> getTripEtaObservable();

    /**
     * @return A distance string stream of the next trip
     */
    Observable<String> getTripDistanceObservable();

    /**
     * @return A destination address string stream of the next trip
     */
    Observable<String> getTripDestinationAddressObservable();

    /**
     * @return The travel traffic conditions of the next trip.
     */
    Observable<String> getTripTrafficConditionsObservable();

    /**
     * @return Emits the destination to launch navigation to
     */
    Observable<Location2> launchNavigationToDestinationObservable();

    /**
     * @return Should the email button be shown
     */
    Observable<Boolean> getShouldShowEmailButton();

    /**
     * @return Should we show the empty screen state?
     */
    Observable<Boolean> getShouldShowEmptyState();

    /**
     * @return {@link Observable} to notify of the in-range state of the tags.
     */
    Observable<Boolean> atLeastOneTagIsOutOfRange();

    /**
     * Called when the Navigation button has been clicked
     */
    void navigationButtonClicked();

    /**
     * Called when the Message button has been clicked
     */
    void messageButtonClicked();

    /**
     * Called when the Back to Destination button has been clicked
     */
    void backToDestinationsClicked();

    /**
     * Called if the Email button has been clicked
     */
    void emailButtonClicked();

}
