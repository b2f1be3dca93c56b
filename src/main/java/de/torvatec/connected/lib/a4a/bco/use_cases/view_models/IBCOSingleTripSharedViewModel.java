/*
 * Declares the contract between the single-trip views and their view model: Boolean streams for
 * showing or enabling buttons and widgets, String and Pair streams for one trip's details, intent
 * streams the view acts on, and void methods for starting, stopping and button clicks. Unlike the
 * multiple-trips contract, no update carries a row index, because only one trip is shown. The
 * context widget manager arrives through its own injection method.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.bco.managers.IBCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.IBCOViewModel;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.common.lifecycle.Stoppable;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.location.geocode.Location2;

import java.util.List;

import rx.Observable;

/**
 * <p>
 * Provides the needed functionality to the single trip views in order
 * to perform given tasks and propagate the result.
 * </p>
 */
public interface IBCOSingleTripSharedViewModel extends IBCOViewModel, Stoppable
{
    // ---------------------------------------------------------------------------------------------
    // Relays for button availability
    // ---------------------------------------------------------------------------------------------

    @NonNull
    Observable<Boolean> recommendationsButtonVisible();

    @NonNull
    Observable<Boolean> sendMessagesButtonVisible();

    @NonNull
    Observable<Boolean> shareArrivalTimeButtonEnabled();

    @NonNull
    Observable<Boolean> shareArrivalTimeButtonVisible();

    @NonNull
    Observable<Boolean> startGuidanceButtonEnabled();

    /**
     * Shows or hides the call participants button; the matching action stream is
     * onCallParticipantsIntent.
     */
    @NonNull
    Observable<Boolean> callParticipantsButtonVisible();

    @NonNull
    Observable<Boolean> goToAppButtonVisible();

    @NonNull
    Observable<Boolean> addressWidgetVisible();

    @NonNull
    Observable<Boolean> welcomeLabelVisible();

    /**
     * A free-text title, unlike the Boolean relays around it.
     */
    @NonNull
    Observable<String> stateTitle();

    @NonNull
    Observable<Boolean> contextWidgetVisible();


    // ---------------------------------------------------------------------------------------------
    // Relays for information updates
    // ---------------------------------------------------------------------------------------------

    @NonNull
    Observable<String> onTripNameUpdateReceived();

    @NonNull
    Observable<String> onTripAddressUpdateReceived();

    @NonNull
    Observable<String> onUserNameUpdateReceived();

    @NonNull
    Observable<String> onTripArrivalTimeUpdateReceived();

    @NonNull
    Observable<String> onEtaUpdateReceived();

    /**
     * Same (String, Integer) shape as the inner pair in the multiple-trips traffic updates.
     */
    @NonNull
    Observable<Pair<String, Integer>> onTrafficLevelUpdateReceived();

    @NonNull
    Observable<String> onRecommendationsCountUpdateReceived();

    /**
     * The widget image already encoded as bytes, as in the multiple-trips contract.
     */
    @NonNull
    Observable<byte[]> onContextWidgetUpdateReceived();

    /**
     * Emits a single container, where the multiple-trips contract emits a whole list.
     */
    @NonNull
    Observable<ITripLocationContainer> onNextTripReceived();

    // ---------------------------------------------------------------------------------------------
    // Relays for intents (actions)
    // ---------------------------------------------------------------------------------------------

    @NonNull
    Observable<Singleton> onShareEtaIntent();

    @NonNull
    Observable<Pair<Integer, LatLng>> onRecommendationsIntent();

    /**
     * Emits attendees of the same type that IBCOCallParticipantsViewModel.setupLists accepts.
     */
    @NonNull
    Observable<List<AttendeeInfo>> onCallParticipantsIntent();

    @NonNull
    Observable<Singleton> onSendMessageIntent();

    @NonNull
    Observable<Singleton> onOpenAppIntent();

    @NonNull
    Observable<Location2> onStartNavigationIntent();


    /**
     * Trip removal and location removal are separate signals, so a view can react to each on its
     * own.
     */
    @NonNull
    Observable<Singleton> tripDeleted();

    @NonNull
    Observable<Singleton> locationDeleted();

    /**
     * Get trip and update actions
     */
    void startWithTripId(@NonNull String tripId, boolean isPopup);

    /**
     * Get trip by a {@link ITripLocationContainer} and update actions
     */
    void startWithTripLocationContainer(@NonNull ITripLocationContainer iTripLocationContainer,
            boolean withoutTripId);

    /**
     * Manually start next trip update actions
     */
    void startWithoutTripId(boolean withoutTripId);

    /**
     * Stop by trip
     */
    void stop();

    /**
     *<p>
     *     Injects a predefined context widget manager.
     * </p>
     * */
    void injectContextWidgetManager(@NonNull IBCOContextWidgetManager contextWidgetManager);

    /**
     * Emits Void, so observers get only the event, never a value.
     */
    Observable<Void> onSetDefaultContextWidget();

    /**
     * The click handlers take no arguments, so they act on state the view model already holds.
     */
    void goToAppButtonClicked();

    void callButtonClicked();

    void recommendationsButtonClicked();

    void sendMessagesButtonClicked();

    void startGuidanceButtonClicked();

    void shareArrivalTimeButtonClicked();
}
