package de.torvatec.connected.lib.tracking.events;

import de.torvatec.connected.lib.analytics.BaseAnalyticsParams;
import de.torvatec.connected.lib.constants.AnalyticsKey;
import de.torvatec.connected.lib.constants.UserAction;
import de.torvatec.connected.lib.constants.AppFeature;
import de.torvatec.connected.lib.constants.PageName;
import de.torvatec.connected.lib.constants.CompanionType;
import de.torvatec.connected.lib.constants.ScreenName;

import java.util.Map;

// Private helpers that fill the attributes map for individual tracking events.
public class AnalyticsEvent extends BaseAnalyticsParams
{

    /**
     * Every fill method writes into this map with put, and none of them clears it. It must
     * therefore be assigned before the first call, because a null map throws NullPointerException
     * on the first put. When two fill methods run against the same map, the later one overwrites
     * only the keys it sets. A key it omits keeps the earlier event's value, for example
     * APP_FUNCTION after an EULA event.
     */
    private Map<String, String> attributes;

    /**
     * Tap and success for the climate timer share function, screen and label and differ only in
     * APP_ACTION. A change to the shared three entries has to be made in both methods.
     */
    private void fillClimateTimerTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CLIMATE_START_TIMER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    private void fillClimateTimerSuccessEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CLIMATE_START_TIMER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * The only event here that sets APP_NAME. Its label DESTINATION is also used by
     * fillDestinationAddedEvent, which differs in screen (DESTINATIONS) and action (ADDED).
     */
    private void fillEasyStartDestinationEvent() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_LIST.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
    }

    /**
     * The EULA events set no APP_FUNCTION. All five share screen and action and differ only in
     * APP_LABEL.
     */
    private void fillEulaCheckboxTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHECKBOX.getValue());
    }

    private void fillEulaAgreeTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.AGREE.getValue());
    }

    private void fillEulaTermsTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONNECTED_DRIVE_TERMS.getValue());
    }

    private void fillEulaPrivacyPolicyTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PRIVACY_POLICY.getValue());
    }

    private void fillEulaTermsOfUseTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TERMS_OF_USE.getValue());
    }

    /**
     * Headlights, heat-now and horn each have error, long-press and success variants. The three
     * variants of one control share function, screen and label and differ only in APP_ACTION.
     */
    private void fillHeadlightsErrorEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEADLIGHTS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    private void fillHeadlightsLongPressEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEADLIGHTS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }

    private void fillHeadlightsSuccessEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEADLIGHTS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    private void fillHeatNowErrorEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEAT_NOW.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    private void fillHeatNowLongPressEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEAT_NOW.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }

    private void fillHeatNowSuccessEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEAT_NOW.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    private void fillHornErrorEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HORN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    private void fillHornLongPressEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HORN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }

    private void fillHornSuccessEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HORN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    private void fillBeforeEulaNextTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BEFORE_EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEXT.getValue());
    }

    /**
     * Sets no APP_LABEL, unlike the other BEFORE_EULA events, so the swipe is identified by its
     * action alone.
     */
    private void fillBeforeEulaSwipeEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BEFORE_EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SWIPE.getValue());
    }

    private void fillBeforeEulaDoneTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BEFORE_EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DONE.getValue());
    }

    private void fillBeforeEulaSkipTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BEFORE_EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SKIP.getValue());
    }

    /**
     * Trip tap and trip delete differ only in APP_ACTION (TAP versus DELETED).
     */
    private void fillTripsTripTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP.getValue());
    }

    private void fillTripsTripDeletedEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.DELETED.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP.getValue());
    }

    /**
     * The three trip-details taps share function, screen and action and differ only in APP_LABEL.
     */
    private void fillTripDetailsSaveArrivalTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SAVE_ARRIVAL_TIME.getValue());
    }

    private void fillTripDetailsGoLaterNoTimeTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER_NO_TIME.getValue());
    }

    private void fillTripDetailsGoLaterTimeTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER_TIME.getValue());
    }

    /**
     * Writes exactly the same four entries as fillTripsTripTapEvent (EASY_START, TRIPS, TAP,
     * TRIP), so the resulting attributes cannot tell the two events apart.
     */
    private void fillEasyStartTripsTripTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP.getValue());
    }

    private void fillTripsGoNowTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_NOW.getValue());
    }

    /**
     * The sent, succeeded and failed sync events share action SYNC and are told apart by
     * APP_LABEL. Unlike the background-fetch events, they also set APP_FUNCTION to EASY_START.
     */
    private void fillApplicationSyncSentEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SYNC.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SENT.getValue());
    }

    private void fillApplicationSyncSucceededEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SYNC.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
    }

    /**
     * Background-fetch events set no APP_FUNCTION, so that key is absent unless an earlier fill
     * left it in the map.
     */
    private void fillApplicationBackgroundFetchSyncEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.BACKGROUND_FETCH.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SYNC.getValue());
    }

    private void fillApplicationBackgroundFetchSyncInterruptedEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.BACKGROUND_FETCH.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SYNC_INTERRUPTED.getValue());
    }

    /**
     * Shares the SYNC_INTERRUPTED label with fillApplicationBackgroundFetchSyncInterruptedEvent.
     * Only the action (CALENDAR_BACKGROUND_FETCH versus BACKGROUND_FETCH) separates the two.
     */
    private void fillApplicationCalendarFetchInterruptedEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CALENDAR_BACKGROUND_FETCH.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SYNC_INTERRUPTED.getValue());
    }

    private void fillApplicationSyncFailedEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SYNC.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
    }

    /**
     * Search events set no APP_LABEL. Error and response are separated only by APP_ACTION.
     */
    private void fillSearchErrorEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    private void fillSearchResponseReceivedEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.RESPONSE_RECEIVED.getValue());
    }

    /**
     * The label SKIP is also used by fillBeforeEulaSkipTapEvent with the same TAP action. Only
     * APP_PAGE_OBJECT (FEEDBACK versus BEFORE_EULA) separates them.
     */
    private void fillFeedbackSkipTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FEEDBACK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SKIP.getValue());
    }

    /**
     * SHOWN is used as both the action and the label.
     */
    private void fillFeedbackShownEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FEEDBACK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOWN.getValue());
    }

    private void fillDestinationAddedEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ADDED.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATION.getValue());
    }

    private void fillFeedbackSubmitTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FEEDBACK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUBMIT.getValue());
    }

    /**
     * The same TAP/CANCEL pair is written for MAP_VEHICLE in fillMapVehicleCancelEvent, so the
     * screen is the only difference between the two cancels.
     */
    private void fillCdProfileAddressSuggestCancelEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE_ADDRESS_SUGGEST.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    private void fillMapVehicleCancelEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    /**
     * The TAP/CONTINUE pair also appears on CD_PROFILE_ADDRESS and VIN_ENTRY. APP_PAGE_OBJECT is
     * what tells the three apart.
     */
    private void fillCdProfileAddressSuggestContinueEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE_ADDRESS_SUGGEST.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONTINUE.getValue());
    }

    /**
     * Success and failure of profile creation share the label CREATE_CD_PROFILE and differ only in
     * APP_ACTION.
     */
    private void fillCdProfileCreateSuccessEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CREATE_CD_PROFILE.getValue());
    }

    private void fillCdProfileCreateFailureEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CREATE_CD_PROFILE.getValue());
    }

    private void fillConfirmVehicleResendTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONFIRM_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RESEND.getValue());
    }

    /**
     * Same action and label as fillConfirmVehicleResendTapEvent. Only the screen,
     * CONFIRM_VEHICLE_TOKEN_EXPIRED, marks a resend from that page.
     */
    private void fillConfirmVehicleTokenExpiredResendTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONFIRM_VEHICLE_TOKEN_EXPIRED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RESEND.getValue());
    }

    /**
     * Success and failure share the label CONFIRM_VEHICLE, while the tap in
     * fillConfirmVehicleConfirmTapEvent uses CONFIRM instead.
     */
    private void fillConfirmVehicleSuccessEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONFIRM_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONFIRM_VEHICLE.getValue());
    }

    private void fillConfirmVehicleFailureEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONFIRM_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONFIRM_VEHICLE.getValue());
    }

    private void fillConfirmVehicleConfirmTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONFIRM_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONFIRM.getValue());
    }

    /**
     * Sets no APP_LABEL, like fillVinEntryShownEvent, which additionally writes APP_FUNCTION
     * EASY_START.
     */
    private void fillConfirmVehicleShownEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONFIRM_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
    }

    /**
     * Same screen and action as fillMapVehicleFailureEvent. The NO_CAR_IMAGE label singles out
     * this failure, since the plain failure leaves APP_LABEL unset.
     */
    private void fillMapVehicleNoCarImageFailureEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NO_CAR_IMAGE.getValue());
    }

    private void fillCdProfileAddressContinueTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE_ADDRESS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONTINUE.getValue());
    }

    /**
     * Success and failure on MAP_VEHICLE carry no APP_LABEL and differ only in APP_ACTION.
     */
    private void fillMapVehicleSuccessEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    private void fillMapVehicleFailureEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
    }

    /**
     * The action is PROFILE_CHECK rather than a tap or outcome action, and PARTIAL is carried as
     * the label.
     */
    private void fillCdProfileNamePartialEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE_NAME.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.PROFILE_CHECK.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PARTIAL.getValue());
    }

    private void fillVinEntryShownEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VIN_ENTRY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
    }

    /**
     * Mappable success and failure share the label IS_VIN_MAPPABLE and differ only in APP_ACTION.
     */
    private void fillVinEntryMappableSuccessEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VIN_ENTRY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.IS_VIN_MAPPABLE.getValue());
    }

    private void fillVinEntryMappableFailureEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VIN_ENTRY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.IS_VIN_MAPPABLE.getValue());
    }

    private void fillVinEntryContinueTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VIN_ENTRY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONTINUE.getValue());
    }

    /**
     * Here the outcome sits in APP_LABEL (FAILURE) and APP_ACTION carries
     * CREATE_CD_PROFILE_AUTOMATICALLY. That is the reverse of fillCdProfileCreateFailureEvent,
     * where FAILURE is the action and CREATE_CD_PROFILE the label. A report filtering on action
     * FAILURE finds the manual case but not this one.
     */
    private void fillCdProfileAutoCreateFailureEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CREATE_CD_PROFILE_AUTOMATICALLY.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILURE.getValue());
    }
}
