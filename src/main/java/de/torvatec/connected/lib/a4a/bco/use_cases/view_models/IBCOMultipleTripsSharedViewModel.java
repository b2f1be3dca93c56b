package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.a4a.bco.managers.IBCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.IBCOViewModel;
import de.torvatec.connected.lib.common.lifecycle.Stoppable;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.List;

import rx.Observable;

/**
 *<p>
 *     Provides the needed functionality to the multiple trips views in order
 *     to perform given tasks and propagate the result.
 * </p>
 */
public interface IBCOMultipleTripsSharedViewModel extends IBCOViewModel, Stoppable
{
    /**
     * Start the view model.
     * @param isPopup whether the view is shown as a popup
     */
    void start(boolean isPopup);

    /**
     * The shown implementation also stops the injected context widget manager, so it needs
     * injectContextWidgetManager to have been called.
     */
    void stop();


    /**
     *<p>
     *     Injects a predefined context widget manager.
     * </p>
     * */
    void injectContextWidgetManager(@NonNull IBCOContextWidgetManager iBCOContextWidgetManager);


    /**
     *<p>
     *     Requests a context widget update; the result is pushed through
     *     {@link de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOMultipleTripsSharedViewModel#onContextWidgetUpdateReceived()}.
     * </p>
     * @param tripLocationContainer The trip location container from which the updated is done.
     * */
    void updateContextWidgetForTripContainer(ITripLocationContainer tripLocationContainer);


    /**
     * Click on item from list
     *
     * @param iTripLocationContainer the clicked trip location container
     */
    void onClickListItem(ITripLocationContainer iTripLocationContainer);


    // ---------------------------------------------------------------------------------------------
    // Relays
    // ---------------------------------------------------------------------------------------------

    @NonNull
    Observable<List<ITripLocationContainer>> onNextTripReceived();

    /**
     * In the shown implementation this fires when the list turns empty, or is empty on the first
     * emission. Repeated empty lists emit nothing.
     */
    @NonNull
    Observable<Singleton> onNoNextTripsReceived();

    /**
     * Bytes are a bitmap compressed at quality 90, one array per rendered widget.
     */
    @NonNull
    Observable<byte[]> onContextWidgetUpdateReceived();

    @NonNull
    Observable<Singleton> defaultContextWidget();

    @NonNull
    Observable<ITripLocationContainer> goToTripDetailsIntent();

    /**
     * The Integer is the trip's index in the current list, or -1 if the trip is gone. The String
     * is a formatted arrival clock time.
     */
    @NonNull
    Observable<Pair<Integer, String>> onEtaUpdateReceived();

    /**
     * The inner pair holds a color name and its numeric code.
     */
    @NonNull
    Observable<Pair<Integer, Pair<String, Integer>>> onTrafficLevelUpdateReceived();

    @NonNull
    Observable<Pair<Integer, String>> onTripNameUpdateReceived();

    @NonNull
    Observable<Pair<Integer, String>> onTripAddressUpdateReceived();

    /**
     * Only non-null arrival times are emitted, formatted with the car's time unit or the 24h
     * default.
     */
    @NonNull
    Observable<Pair<Integer, String>> onTripArrivalTimeUpdateReceived();
}
