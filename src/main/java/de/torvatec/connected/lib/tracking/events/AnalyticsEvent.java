package de.torvatec.connected.lib.tracking.events;

import de.torvatec.connected.lib.analytics.BaseAnalyticsParams;
import de.torvatec.connected.lib.constants.UserAction;
import de.torvatec.connected.lib.constants.AppFeature;
import de.torvatec.connected.lib.constants.PageName;
import de.torvatec.connected.lib.constants.ScreenName;

import java.util.Map;

import static de.torvatec.connected.lib.constants.AnalyticsKey.APP_ACTION;
import static de.torvatec.connected.lib.constants.AnalyticsKey.APP_FUNCTION;
import static de.torvatec.connected.lib.constants.AnalyticsKey.APP_LABEL;
import static de.torvatec.connected.lib.constants.AnalyticsKey.APP_NAME;
import static de.torvatec.connected.lib.constants.AnalyticsKey.APP_PAGE_OBJECT;
import static de.torvatec.connected.lib.constants.CompanionType.A4A_MY_COMPANION;
import static de.torvatec.connected.lib.constants.ScreenName.SMART_NAV_AUTO;

/**
 * Each fill method puts a fixed set of string pairs into attributes, keyed by the AnalyticsKey
 * values. The fill methods only add to the map. None of them creates or clears it, so it must
 * exist before any fill runs. Map.put replaces a value under an existing key, so running two fills
 * on one map keeps the later value for keys both write, and keeps earlier keys the later one
 * skips. For example, fillRemote360Error followed by fillAppStart leaves function REMOTE, page
 * object REMOTE360, label REMOTE360 and action START.
 */
public class AnalyticsEvent extends BaseAnalyticsParams
{

    /**
     * table for the analytics mapping
     */
    private Map<String, String> attributes;


    /**
     * App Car Status Success Event attributes.
     */
    private void fillAppCarStatusSuccess()
    {
        // The app name comes from CompanionType, not AppFeature. Only some fills write it: the
        // Remote, App Hub and Partner Apps fills never put an app-name entry.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.CAR_STATUS.getValue());
        // The Car Status success and error fills differ only in this action value. The other three
        // entries must stay identical so the two outcomes can be paired.
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }


    /**
     * App Car Status Error Event attributes.
     */
    private void fillAppCarStatusError()
    {
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.CAR_STATUS.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }


    /**
     * Safe Communication Email send Event attributes.
     */
    private void fillSafeCommunicationEmailSend()
    {
        // Send and click share name, function, page object and label, so the action alone tells
        // these two events apart.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.SAFE_COMMUNICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.BMWONE.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SEND.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.EMAIL.getValue());
    }


    /**
     * Safe Communication Email click Event attributes.
     */
    private void fillSafeCommunicationEmailClick()
    {
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.SAFE_COMMUNICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.BMWONE.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.EMAIL.getValue());
    }


    /**
     * Onboard Detail Email Success Event attributes.
     */
    private void fillEasyStartOnboardDetailEmailSuccess()
    {
        // The EMAIL label is shared with the Safe Communication fills. Here the function
        // EASY_START and page object ONBOARD_DESTINATION_DETAIL separate them. Success and error
        // differ only in the action.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.EMAIL.getValue());
    }


    /**
     * Onboard Detail Email Error Event attributes.
     */
    private void fillEasyStartOnboardDetailEmailError()
    {
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.EMAIL.getValue());
    }


    /**
     * Remote 360 Tap Event attributes.
     */
    private void fillRemoteTapRemote()
    {
        // The Remote fills write no app name. The label names the control the event is about.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360.getValue());
    }


    /**
     * Remote 360 Gallery Event attributes.
     */
    private void fillRemote360GalleryTap()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360_GALLERY.getValue());
    }


    /**
     * Remote 360 Reset Event attributes.
     */
    private void fillRemote360ResetTap()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360_RESET.getValue());
    }


    /**
     * Remote 360 Snapshot Event attributes.
     */
    private void fillRemote360SnapshotTap()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360_SNAPSHOT.getValue());
    }


    /**
     * Remote 360 Start Success Event attributes.
     */
    private void fillRemote360StartSuccess()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360_START.getValue());
    }


    /**
     * Remote 360 Error Event attributes.
     */
    private void fillRemote360Error()
    {
        // Error and start error both use action ERROR and differ only in label, REMOTE360 versus
        // REMOTE360_START. The success and start success fills are split the same way.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360.getValue());
    }


    /**
     * Remote 360 Start Error Event attributes.
     */
    private void fillRemote360StartError()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360_START.getValue());
    }


    /**
     * Remote 360 Show Status Event attributes.
     */
    private void fillRemote360ShowStatusTap()
    {
        // The tap fills on the REMOTE360 page object differ only in label: gallery, reset,
        // snapshot or show status.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360_SHOW_STATUS.getValue());
    }


    /**
     * Remote 360 Success Event attributes.
     */
    private void fillRemote360Success()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360.getValue());
    }


    /**
     * A4A Service Start Event attributes.
     */
    private void fillApplicationA4aServiceStart()
    {
        // This is the one fill that puts START as both action and label. It does so under the
        // APPLICATION function.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.A4A_SERVICE.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.START.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.START.getValue());
    }


    /**
     * EasyStart Popup Show Trip attributes.
     */
    private void fillEasyStartPopupShowTrip()
    {
        // This fill alone uses the ONBOARD_POPUP page object and the SHOW action.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_POPUP.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SHOW.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.TRIP.getValue());
    }


    /**
     * EasyStart Recommendation Click attributes.
     */
    private void fillEasyStartRecommendationClick()
    {
        // All EasyStart click fills share function, page object and action. Only the label
        // identifies which element was clicked.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.RECOMMENDATION.getValue());
    }


    /**
     * EasyStart Call Participant Click attributes.
     */
    private void fillEasyStartCallParticipantClick()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.CALL_PARTICIPANT.getValue());
    }


    /**
     * EasyStart Send Sms Click attributes.
     */
    private void fillEasyStartSendSmsClick()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEND_SMS.getValue());
    }


    /**
     * EasyStart Share Eta Click attributes.
     */
    private void fillEasyStartShareEtaClick()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SHARE_ETA.getValue());
    }


    /**
     * EasyStart Navigate Click attributes.
     */
    private void fillEasyStartNavigateClick()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.NAVIGATE.getValue());
    }


    /**
     * EasyStart Search Result Frequent Click attributes.
     */
    private void fillEasyStartSearchResultFrequentClick()
    {
        // The four search-result labels from here on reappear in the Search fills below. Function
        // EASY_START with page object ONBOARD_DESTINATION_DETAIL is what keeps these apart from
        // them.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_FREQUENT.getValue());
    }


    /**
     * EasyStart Search Result Recent Click attributes.
     */
    private void fillEasyStartSearchResultRecentClick()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_RECENT.getValue());
    }


    /**
     * EasyStart Parking Station Click attributes.
     */
    private void fillEasyStartParkingStationClick()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_PARKING_STATION.getValue());
    }


    /**
     * EasyStart Fuel Click attributes.
     */
    private void fillEasyStartFuelClick()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_FUEL.getValue());
    }


    /**
     * Onboard Search Frequent Click attributes.
     */
    private void fillSearchFrequentClick()
    {
        // These use the same labels as the EasyStart search-result clicks. Here the function is
        // SEARCH and the page object is ONBOARD_DESTINATION_SEARCH, which separates the two
        // groups.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.SEARCH.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_SEARCH.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_FREQUENT.getValue());
    }


    /**
     * Onboard Search Recent Click attributes.
     */
    private void fillSearchRecentClick()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.SEARCH.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_SEARCH.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_RECENT.getValue());
    }


    /**
     * Onboard Search Parking Station Click attributes.
     */
    private void fillSearchParkingStationClick()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.SEARCH.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_SEARCH.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_PARKING_STATION.getValue());
    }


    /**
     * Onboard Search Fuel Click attributes.
     */
    private void fillSearchFuelClick()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.SEARCH.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_SEARCH.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_FUEL.getValue());
    }

    private void fillAppStart()
    {
        // Only the action is written. Name, function, page object and label are whatever the map
        // already holds, or are absent.
        attributes.put(APP_ACTION.getValue(), UserAction.START.getValue());
    }

    private void fillAppForeground()
    {
        // As with fillAppStart, only the action is written, here FOREGROUND.
        attributes.put(APP_ACTION.getValue(), UserAction.FOREGROUND.getValue());
    }

    private void fillAppHubAppSelectionTap()
    {
        // The App Hub fills write no name or function. Page object, action and label are all that
        // identify the event.
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.APP_HUB.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.APP_SELECTION.getValue());
    }

    private void fillPartnerAppsAppTap()
    {
        // This is the one fill on the PARTNER_APPS page object. It shares the TAP action with the
        // App Hub taps but uses the APP label.
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.PARTNER_APPS.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.APP.getValue());
    }

    private void fillAppHubAlexaTap()
    {
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.APP_HUB.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.AMAZON_ALEXA.getValue());
    }

    private void fillAppHubSamsungGearTap()
    {
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.APP_HUB.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SAMSUNG_GEAR.getValue());
    }

    private void fillAppHubAppSearchSuccess()
    {
        // The app search success and error fills differ only in the action. Both keep the
        // APP_SEARCH label.
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.APP_HUB.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.APP_SEARCH.getValue());
    }

    private void fillAppHubAppSearchError()
    {
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.APP_HUB.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.APP_SEARCH.getValue());
    }

    /**
     * Remote Air Conditioning Error Event attributes.
     */
    private void fillRemoteAirConditionError()
    {
        // The air condition error, long press and success fills share function, page object and
        // label. The action alone separates them.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        // The label is put before the action here. For Map lookups the order of puts makes no
        // difference.
        attributes.put(APP_LABEL.getValue(), PageName.AIR_CONDITION_NOW.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }


    /**
     * Remote Air Conditioning Long Press Event attributes.
     */
    private void fillRemoteAirConditionLongPress()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.AIR_CONDITION_NOW.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }


    /**
     * Remote Air Conditioning Success Event attributes.
     */
    private void fillRemoteAirConditionSuccess()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.AIR_CONDITION_NOW.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }


    /**
     * Campaign Referrer Update Event attributes.
     */
    private void fillCampaignReferrerUpdate()
    {
        // The campaign attribution fills use the APPLICATION function with the REFERRER label and
        // the UPDATE action.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.CAMPAIGN_ATTRIBUTION.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REFERRER.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.UPDATE.getValue());
    }

    /**
     * Campaign Referrer Update Repeat Event attributes.
     */
    private void fillCampaignReferrerUpdateRepeat()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.CAMPAIGN_ATTRIBUTION.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REFERRER.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.UPDATE.getValue());
    }

    /**
     * Nav AutoStart Sent Event attributes.
     */
    private void fillNavAutoStartSent()
    {
        // The Nav AutoStart fills put no page object entry, unlike the SmartNav current-trip
        // fills, which use SMART_NAV_AUTO. SENT and NOT_SENT are told apart only by the action.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SENT.getValue());

        attributes.put(APP_LABEL.getValue(), PageName.NAV_AUTO_START.getValue());
    }


    /**
     * SmartNav Auto Current Trip Set Event attributes.
     */
    private void fillSmartNavCurrentTripSet()
    {
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        // SMART_NAV_AUTO is the statically imported ScreenName constant. The current-trip fills
        // for SET, ERROR and NOT_SET differ only in the action.
        attributes.put(APP_PAGE_OBJECT.getValue(), SMART_NAV_AUTO.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SET.getValue());

        attributes.put(APP_LABEL.getValue(), PageName.CURRENT_TRIP.getValue());
    }


    /**
     * Nav AutoStart Not Sent Event attributes.
     */
    private void fillNavAutoStartNotSent()
    {
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.NOT_SENT.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.NAV_AUTO_START.getValue());
    }


    /**
     * SmartNav Auto Current Trip Error Event attributes.
     */
    private void fillSmartNavCurrentTripError()
    {
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), SMART_NAV_AUTO.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());

        attributes.put(APP_LABEL.getValue(), PageName.CURRENT_TRIP.getValue());
    }


    /**
     * SmartNav Auto Current Trip Not Set Event attributes.
     */
    private void fillSmartNavCurrentTripNotSet()
    {
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), SMART_NAV_AUTO.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.NOT_SET.getValue());

        attributes.put(APP_LABEL.getValue(), PageName.CURRENT_TRIP.getValue());
    }


    /**
     * Remote Climate Departure Timer Error Event attributes.
     */
    private void fillRemoteClimateDepartureError()
    {
        // The departure timer error, tap and success fills share function, page object and label.
        // The action separates them.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.CLIMATE_DEPARTURE_TIMER.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }


    /**
     * Remote Climate Departure Timer Tap Event attributes.
     */
    private void fillRemoteClimateDepartureTap()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.CLIMATE_DEPARTURE_TIMER.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
    }


    /**
     * Remote Climate Departure Timer Success Event attributes.
     */
    private void fillRemoteClimateDepartureSuccess()
    {
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.CLIMATE_DEPARTURE_TIMER.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }


    /**
     * Remote Climate Start Timer Error Event attributes.
     */
    private void fillRemoteClimateStartError()
    {
        // This matches the departure timer error except for the label, CLIMATE_START_TIMER, which
        // is the only thing telling the two timers apart.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.CLIMATE_START_TIMER.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }
}
