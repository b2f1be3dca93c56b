/*
 * Builds the attribute map for one analytics event. Each protected method writes a fixed set of
 * string pairs into the shared attributes map, and toMap returns that map. Keys come from
 * AnalyticsKey and values from CompanionType, AppFeature, ScreenName, UserAction and PageName, all
 * through getValue(). No method takes parameters or reads the map, so what a call writes depends
 * only on which method runs. Calls add up on the same map: put replaces the value of a key it
 * writes, but nothing is ever removed, so keys from an earlier call survive a later call that does
 * not write them. The map must be assigned before the first call, because every method
 * dereferences it directly.
 */
package de.torvatec.connected.lib.tracking.events;

import de.torvatec.connected.lib.analytics.BaseAnalyticsParams;
import de.torvatec.connected.lib.constants.UserAction;
import de.torvatec.connected.lib.constants.AppFeature;
import de.torvatec.connected.lib.constants.PageName;
import de.torvatec.connected.lib.constants.ScreenName;

import java.util.Map;
import de.torvatec.connected.lib.constants.AnalyticsKey;
import de.torvatec.connected.lib.constants.CompanionType;

import static de.torvatec.connected.lib.constants.AnalyticsKey.APP_ACTION;
import static de.torvatec.connected.lib.constants.AnalyticsKey.APP_FUNCTION;
import static de.torvatec.connected.lib.constants.AnalyticsKey.APP_LABEL;
import static de.torvatec.connected.lib.constants.AnalyticsKey.APP_NAME;
import static de.torvatec.connected.lib.constants.AnalyticsKey.APP_PAGE_OBJECT;
import static de.torvatec.connected.lib.constants.CompanionType.A4A_MY_COMPANION;
import static de.torvatec.connected.lib.constants.ScreenName.SMART_NAV_AUTO;

/**
 * Extends BaseAnalyticsParams and provides its key/value view through toMap. None of the event
 * methods is public, so they can be reached only from subclasses or from code in the same package.
 * The class itself never creates or assigns the attributes map. A subclass or the base class has
 * to give it a Map before any event method runs, or the first put throws NullPointerException.
 */
public class AnalyticsEvent extends BaseAnalyticsParams
{

    /**
     * table for the analytics mapping
     */
    protected Map<String, String> attributes;


    /**
     * App Car Status Success Event attributes.
     */
    protected void fillAppCarStatusSuccess()
    {
        // Writes four pairs: app name, function, page object and action, with no APP_LABEL.
        // Because the map is never cleared, a label left by an earlier call on the same map stays
        // beside these four entries. Starting from an empty map, this call leaves exactly four
        // entries.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.CAR_STATUS.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }


    /**
     * App Car Status Error Event attributes.
     */
    protected void fillAppCarStatusError()
    {
        // Writes the same three keys with the same values as fillAppCarStatusSuccess and differs
        // only in APP_ACTION. Running success and then error on one map therefore changes only the
        // action value. The map still holds four entries, plus any label an earlier call left.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.CAR_STATUS.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }


    /**
     * Safe Communication Email send Event attributes.
     */
    protected void fillSafeCommunicationEmailSend()
    {
        // Writes all five standard keys, including APP_LABEL. Example: after
        // fillAppCarStatusSuccess on the same map, this call overwrites the four shared keys and
        // adds the label, so the map goes from four entries to five.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.SAFE_COMMUNICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.BMWONE.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SEND.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.EMAIL.getValue());
    }


    /**
     * Safe Communication Email click Event attributes.
     */
    protected void fillSafeCommunicationEmailClick()
    {
        // Writes the same function, page object and label as fillSafeCommunicationEmailSend and
        // changes only APP_ACTION. A consumer can tell the send event from the click event by that
        // one value alone.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.SAFE_COMMUNICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.BMWONE.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.EMAIL.getValue());
    }


    /**
     * Onboard Detail Email Success Event attributes.
     */
    protected void fillEasyStartOnboardDetailEmailSuccess()
    {
        // Writes five entries, including APP_NAME. Many EasyStart click methods further down use
        // the same ONBOARD_DESTINATION_DETAIL page object but do not set APP_NAME. If one of them
        // runs after this call on the same map, the app name written here survives.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.EMAIL.getValue());
    }


    /**
     * Onboard Detail Email Error Event attributes.
     */
    protected void fillEasyStartOnboardDetailEmailError()
    {
        // Matches fillEasyStartOnboardDetailEmailSuccess key for key and differs only in the
        // APP_ACTION value. Together the two give success and error outcomes for one label.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.EMAIL.getValue());
    }


    /**
     * Remote 360 Tap Event attributes.
     */
    protected void fillRemoteTapRemote()
    {
        // Writes four keys and no APP_NAME. Unlike the other Remote 360 methods below, it uses
        // ScreenName.REMOTE as page object and the plain REMOTE360 label. Example: after
        // fillAppCarStatusSuccess, this call replaces function, page object and action and adds a
        // label, but the app name from the earlier call is kept.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360.getValue());
    }


    /**
     * Remote 360 Gallery Event attributes.
     */
    protected void fillRemote360GalleryTap()
    {
        // Starts the Remote 360 group. These methods share function REMOTE and page object
        // REMOTE360 and vary only action and label. The tap variants (gallery, reset, snapshot,
        // show status) use TAP; the start and generic variants use SUCCESS or ERROR. None of them
        // sets APP_NAME.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360_GALLERY.getValue());
    }


    /**
     * Remote 360 Reset Event attributes.
     */
    protected void fillRemote360ResetTap()
    {
        // Same function, page object and action as fillRemote360GalleryTap; only the APP_LABEL
        // value differs.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360_RESET.getValue());
    }


    /**
     * Remote 360 Snapshot Event attributes.
     */
    protected void fillRemote360SnapshotTap()
    {
        // Another TAP variant of the Remote 360 group; like the others it differs only in
        // APP_LABEL.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360_SNAPSHOT.getValue());
    }


    /**
     * Remote 360 Start Success Event attributes.
     */
    protected void fillRemote360StartSuccess()
    {
        // Paired with fillRemote360StartError through the shared REMOTE360_START label. The
        // outcome is recorded only in APP_ACTION, here SUCCESS.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360_START.getValue());
    }


    /**
     * Remote 360 Error Event attributes.
     */
    protected void fillRemote360Error()
    {
        // Uses the plain REMOTE360 label, not REMOTE360_START. That label value is what separates
        // a general Remote 360 error from a start error, because both use action ERROR.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360.getValue());
    }


    /**
     * Remote 360 Start Error Event attributes.
     */
    protected void fillRemote360StartError()
    {
        // Same label as fillRemote360StartSuccess, with action ERROR. Calling the success method
        // and then this one on the same map leaves only the action changed.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360_START.getValue());
    }


    /**
     * Remote 360 Show Status Event attributes.
     */
    protected void fillRemote360ShowStatusTap()
    {
        // A TAP variant with the show-status label; the function and page object are the group's
        // shared values.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360_SHOW_STATUS.getValue());
    }


    /**
     * Remote 360 Success Event attributes.
     */
    protected void fillRemote360Success()
    {
        // The success counterpart of fillRemote360Error. Both use the plain REMOTE360 label and
        // differ only in the action value.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE360.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REMOTE360.getValue());
    }


    /**
     * A4A Service Start Event attributes.
     */
    protected void fillApplicationA4aServiceStart()
    {
        // Action and label both carry a START value, from UserAction and PageName respectively.
        // These are separate enums, so the two strings need not be equal. No APP_NAME is written.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.A4A_SERVICE.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.START.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.START.getValue());
    }


    /**
     * EasyStart Popup Show Trip attributes.
     */
    protected void fillEasyStartPopupShowTrip()
    {
        // Uses UserAction.SHOW, which is a different constant from the UserAction.SHOWN used by
        // the feedback, login and confirm-vehicle methods. The trip label is the same
        // PageName.TRIP used by the trips methods.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_POPUP.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SHOW.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.TRIP.getValue());
    }


    /**
     * EasyStart Recommendation Click attributes.
     */
    protected void fillEasyStartRecommendationClick()
    {
        // First of eight EasyStart click methods, running through fillEasyStartFuelClick. All
        // eight share function EASY_START, page object ONBOARD_DESTINATION_DETAIL and action
        // CLICK, and differ only in APP_LABEL. None writes APP_NAME, unlike the email success and
        // error methods on the same page object.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.RECOMMENDATION.getValue());
    }


    /**
     * EasyStart Call Participant Click attributes.
     */
    protected void fillEasyStartCallParticipantClick()
    {
        // Same three fixed keys as the other onboard-detail clicks; only the call-participant
        // label differs.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.CALL_PARTICIPANT.getValue());
    }


    /**
     * EasyStart Send Sms Click attributes.
     */
    protected void fillEasyStartSendSmsClick()
    {
        // The SEND_SMS label here is also used by trackApplicationForgetPasswordSendSmsTap. The
        // page object and function tell the two events apart.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEND_SMS.getValue());
    }


    /**
     * EasyStart Share Eta Click attributes.
     */
    protected void fillEasyStartShareEtaClick()
    {
        // Uses the SHARE_ETA label, which trackTripActionsShareEta also uses under the
        // TRIP_ACTIONS page object. The page object separates the two events.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SHARE_ETA.getValue());
    }


    /**
     * EasyStart Navigate Click attributes.
     */
    protected void fillEasyStartNavigateClick()
    {
        // Same label as trackBmwOneNavigateClick, which writes the BMWONE page object instead of
        // ONBOARD_DESTINATION_DETAIL.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.NAVIGATE.getValue());
    }


    /**
     * EasyStart Search Result Frequent Click attributes.
     */
    protected void fillEasyStartSearchResultFrequentClick()
    {
        // Uses the same label as fillSearchFrequentClick. This method writes function EASY_START
        // and page ONBOARD_DESTINATION_DETAIL, while the search variant writes SEARCH and
        // ONBOARD_DESTINATION_SEARCH.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_FREQUENT.getValue());
    }


    /**
     * EasyStart Search Result Recent Click attributes.
     */
    protected void fillEasyStartSearchResultRecentClick()
    {
        // Counterpart of fillSearchRecentClick; the two differ only in function and page object.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_RECENT.getValue());
    }


    /**
     * EasyStart Parking Station Click attributes.
     */
    protected void fillEasyStartParkingStationClick()
    {
        // Uses label SEARCH_RESULT_PARKING_STATION, which fillSearchParkingStationClick also
        // writes.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_PARKING_STATION.getValue());
    }


    /**
     * EasyStart Fuel Click attributes.
     */
    protected void fillEasyStartFuelClick()
    {
        // Last of the onboard-detail click group. It shares SEARCH_RESULT_FUEL with
        // fillSearchFuelClick.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_DETAIL.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_FUEL.getValue());
    }


    /**
     * Onboard Search Frequent Click attributes.
     */
    protected void fillSearchFrequentClick()
    {
        // Starts the search group of four methods. They use AppFeature.SEARCH and
        // ScreenName.ONBOARD_DESTINATION_SEARCH with the same four result labels as the EasyStart
        // click methods. Example: this method and fillEasyStartSearchResultFrequentClick write
        // identical action and label values and differ in function and page object.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.SEARCH.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_SEARCH.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_FREQUENT.getValue());
    }


    /**
     * Onboard Search Recent Click attributes.
     */
    protected void fillSearchRecentClick()
    {
        // Search-group variant with the recent-result label; only APP_LABEL differs from
        // fillSearchFrequentClick.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.SEARCH.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_SEARCH.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_RECENT.getValue());
    }


    /**
     * Onboard Search Parking Station Click attributes.
     */
    protected void fillSearchParkingStationClick()
    {
        // Search-group variant with the parking-station label.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.SEARCH.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_SEARCH.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_PARKING_STATION.getValue());
    }


    /**
     * Onboard Search Fuel Click attributes.
     */
    protected void fillSearchFuelClick()
    {
        // Search-group variant with the fuel label; it ends the group.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.SEARCH.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.ONBOARD_DESTINATION_SEARCH.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SEARCH_RESULT_FUEL.getValue());
    }

    /**
     * Writes only APP_ACTION. Every other entry in the resulting map comes from earlier calls or
     * from what the map held when it was assigned. On an empty map the result is one entry; after
     * fillAppCarStatusSuccess it is four entries, with the action replaced.
     */
    protected void fillAppStart()
    {
        attributes.put(APP_ACTION.getValue(), UserAction.START.getValue());
    }

    /**
     * Like fillAppStart, writes only APP_ACTION, here with the FOREGROUND value. The rest of the
     * map is left as it was.
     */
    protected void fillAppForeground()
    {
        attributes.put(APP_ACTION.getValue(), UserAction.FOREGROUND.getValue());
    }

    /**
     * First of several app-hub methods. They write page object APP_HUB plus an action and a label,
     * and write neither APP_FUNCTION nor APP_NAME, so values from earlier calls for those keys
     * remain.
     */
    protected void fillAppHubAppSelectionTap()
    {
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.APP_HUB.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.APP_SELECTION.getValue());
    }

    /**
     * Uses the PARTNER_APPS page object with a TAP action and the APP label. Function and name are
     * left untouched.
     */
    protected void fillPartnerAppsAppTap()
    {
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.PARTNER_APPS.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.APP.getValue());
    }

    /**
     * An app-hub tap whose label is a fixed PageName constant, so the event records no further
     * detail about the selection.
     */
    protected void fillAppHubAlexaTap()
    {
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.APP_HUB.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.AMAZON_ALEXA.getValue());
    }

    /**
     * Matches fillAppHubAlexaTap except for the PageName constant written as APP_LABEL.
     */
    protected void fillAppHubSamsungGearTap()
    {
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.APP_HUB.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.SAMSUNG_GEAR.getValue());
    }

    /**
     * The app-search outcome is carried by APP_ACTION (SUCCESS), with APP_SEARCH as the label.
     */
    protected void fillAppHubAppSearchSuccess()
    {
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.APP_HUB.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.APP_SEARCH.getValue());
    }

    /**
     * Differs from fillAppHubAppSearchSuccess only in the ERROR action.
     */
    protected void fillAppHubAppSearchError()
    {
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.APP_HUB.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.APP_SEARCH.getValue());
    }

    /**
     * Remote Air Conditioning Error Event attributes.
     */
    protected void fillRemoteAirConditionError()
    {
        // Starts the air-condition triad, which shares function REMOTE, page REMOTE and label
        // AIR_CONDITION_NOW and varies the action. This method puts the label before the action.
        // The order of puts does not change the map's contents and matters only if the supplied
        // Map keeps insertion order.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.AIR_CONDITION_NOW.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }


    /**
     * Remote Air Conditioning Long Press Event attributes.
     */
    protected void fillRemoteAirConditionLongPress()
    {
        // Air-condition long press; the group's fixed keys are written again with action
        // LONG_PRESS.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.AIR_CONDITION_NOW.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }


    /**
     * Remote Air Conditioning Success Event attributes.
     */
    protected void fillRemoteAirConditionSuccess()
    {
        // Air-condition success; it completes the ERROR, LONG_PRESS and SUCCESS set.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.AIR_CONDITION_NOW.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }


    /**
     * Campaign Referrer Update Event attributes.
     */
    protected void fillCampaignReferrerUpdate()
    {
        // Uses function APPLICATION with the CAMPAIGN_ATTRIBUTION page object, the REFERRER label
        // and the UPDATE action. No APP_NAME is written.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.CAMPAIGN_ATTRIBUTION.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REFERRER.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.UPDATE.getValue());
    }

    /**
     * Campaign Referrer Update Repeat Event attributes.
     */
    protected void fillCampaignReferrerUpdateRepeat()
    {
        // Writes exactly the same four pairs as fillCampaignReferrerUpdate, so the two produce
        // identical map contents. From toMap alone a consumer cannot tell which of the two was
        // called.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.CAMPAIGN_ATTRIBUTION.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.REFERRER.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.UPDATE.getValue());
    }

    /**
     * Nav AutoStart Sent Event attributes.
     */
    protected void fillNavAutoStartSent()
    {
        // Writes no APP_PAGE_OBJECT, unlike the SmartNav current-trip methods nearby. Example:
        // after fillSmartNavCurrentTripSet on the same map, the SMART_NAV_AUTO page object stays
        // in place and only the action and label change.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SENT.getValue());

        attributes.put(APP_LABEL.getValue(), PageName.NAV_AUTO_START.getValue());
    }


    /**
     * SmartNav Auto Current Trip Set Event attributes.
     */
    protected void fillSmartNavCurrentTripSet()
    {
        // Uses the statically imported SMART_NAV_AUTO. It is the same ScreenName constant as
        // ScreenName.SMART_NAV_AUTO, so the value written does not depend on how it is spelled.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), SMART_NAV_AUTO.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SET.getValue());

        attributes.put(APP_LABEL.getValue(), PageName.CURRENT_TRIP.getValue());
    }


    /**
     * Nav AutoStart Not Sent Event attributes.
     */
    protected void fillNavAutoStartNotSent()
    {
        // Counterpart of fillNavAutoStartSent with action NOT_SENT. Like it, this method writes no
        // page object.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.NOT_SENT.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.NAV_AUTO_START.getValue());
    }


    /**
     * SmartNav Auto Current Trip Error Event attributes.
     */
    protected void fillSmartNavCurrentTripError()
    {
        // Part of the current-trip group, whose three methods share label CURRENT_TRIP and the
        // SMART_NAV_AUTO page object. They differ only in action: SET, ERROR or NOT_SET.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), SMART_NAV_AUTO.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());

        attributes.put(APP_LABEL.getValue(), PageName.CURRENT_TRIP.getValue());
    }


    /**
     * SmartNav Auto Current Trip Not Set Event attributes.
     */
    protected void fillSmartNavCurrentTripNotSet()
    {
        // Current-trip variant with the NOT_SET action; every other value matches
        // fillSmartNavCurrentTripSet.
        attributes.put(APP_NAME.getValue(), A4A_MY_COMPANION.getValue());
        attributes.put(APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), SMART_NAV_AUTO.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.NOT_SET.getValue());

        attributes.put(APP_LABEL.getValue(), PageName.CURRENT_TRIP.getValue());
    }


    /**
     * Remote Climate Departure Timer Error Event attributes.
     */
    protected void fillRemoteClimateDepartureError()
    {
        // Starts the departure-timer triad, which has function REMOTE, page REMOTE and label
        // CLIMATE_DEPARTURE_TIMER and varies only the action.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.CLIMATE_DEPARTURE_TIMER.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }


    /**
     * Remote Climate Departure Timer Tap Event attributes.
     */
    protected void fillRemoteClimateDepartureTap()
    {
        // Departure-timer variant with action TAP; unlike most remote triads, this one uses TAP
        // rather than LONG_PRESS.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.CLIMATE_DEPARTURE_TIMER.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.TAP.getValue());
    }


    /**
     * Remote Climate Departure Timer Success Event attributes.
     */
    protected void fillRemoteClimateDepartureSuccess()
    {
        // Departure-timer success; completes the ERROR, TAP and SUCCESS set.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.CLIMATE_DEPARTURE_TIMER.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }


    /**
     * Remote Climate Start Timer Error Event attributes.
     */
    protected void fillRemoteClimateStartError()
    {
        // Error case for label CLIMATE_START_TIMER. The matching tap and success events are
        // fillClimateTimerTapEvent and fillClimateTimerSuccessEvent below, which write the same
        // function, page object and label.
        attributes.put(APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(APP_LABEL.getValue(), PageName.CLIMATE_START_TIMER.getValue());
        attributes.put(APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }


    /**
     * Qualifies constants as AnalyticsKey.X instead of using the static imports. Both spellings
     * refer to the same enum constants, so the keys written are identical to those in the methods
     * above.
     */
    protected void fillClimateTimerTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CLIMATE_START_TIMER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Success counterpart to fillRemoteClimateStartError and fillClimateTimerTapEvent; all three
     * share the CLIMATE_START_TIMER label.
     */
    protected void fillClimateTimerSuccessEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CLIMATE_START_TIMER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * CompanionType.A4A_MY_COMPANION is the same constant as the statically imported
     * A4A_MY_COMPANION. This method and trackTripListClick write the same five keys and values
     * except the label: DESTINATION here, TRIP there.
     */
    protected void fillEasyStartDestinationEvent() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_LIST.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
    }

    /**
     * Starts a group of five methods under page object ScreenName.EULA, all with action TAP and a
     * label per control. The eula* methods further down use ScreenName.EULA_CONNECTED_DRIVE
     * instead, which is what separates two otherwise matching events.
     */
    protected void fillEulaCheckboxTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHECKBOX.getValue());
    }

    /**
     * Same page object and action as fillEulaCheckboxTapEvent, with the AGREE label. eulaAgreeTap
     * writes this label too, under a different page object.
     */
    protected void fillEulaAgreeTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.AGREE.getValue());
    }

    /**
     * Uses CONNECTED_DRIVE_TERMS, which is also the label of trackPrivacyTermsConnectedDriveTerms
     * under the PRIVACY_TERMS page object.
     */
    protected void fillEulaTermsTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONNECTED_DRIVE_TERMS.getValue());
    }

    /**
     * The PRIVACY_POLICY label is shared with trackPrivacyTermsPolicy; the page object tells them
     * apart.
     */
    protected void fillEulaPrivacyPolicyTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PRIVACY_POLICY.getValue());
    }

    /**
     * Shares the TERMS_OF_USE label with trackPrivacyTermsOfUse and ends the EULA tap group.
     */
    protected void fillEulaTermsOfUseTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TERMS_OF_USE.getValue());
    }

    /**
     * Starts the headlights triad: function REMOTE, page REMOTE, label HEADLIGHTS, with action
     * ERROR, LONG_PRESS or SUCCESS. The heat-now, horn, lock, unlock and ventilate triads below
     * follow the same pattern with their own label.
     */
    protected void fillHeadlightsErrorEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEADLIGHTS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    /**
     * Headlights long press; only the action differs from the error variant.
     */
    protected void fillHeadlightsLongPressEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEADLIGHTS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }

    /**
     * Headlights success; completes the triad.
     */
    protected void fillHeadlightsSuccessEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEADLIGHTS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Heat-now triad, error case; the label is HEAT_NOW and the keys match the headlights triad.
     */
    protected void fillHeatNowErrorEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEAT_NOW.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    /**
     * Heat-now long press.
     */
    protected void fillHeatNowLongPressEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEAT_NOW.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }

    /**
     * Heat-now success.
     */
    protected void fillHeatNowSuccessEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEAT_NOW.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Horn triad, error case. The gearHorn* methods below write the same label but add CLIENT and
     * use TAP instead of LONG_PRESS.
     */
    protected void fillHornErrorEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HORN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    /**
     * Horn long press.
     */
    protected void fillHornLongPressEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HORN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }

    /**
     * Horn success.
     */
    protected void fillHornSuccessEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HORN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Starts the BEFORE_EULA group. It writes no APP_FUNCTION or APP_NAME, so values from earlier
     * calls for those keys remain in the map.
     */
    protected void fillBeforeEulaNextTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BEFORE_EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEXT.getValue());
    }

    /**
     * Writes no APP_LABEL. Example: after fillBeforeEulaNextTapEvent on the same map, the NEXT
     * label stays and is paired with action SWIPE, giving three entries.
     */
    protected void fillBeforeEulaSwipeEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BEFORE_EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SWIPE.getValue());
    }

    /**
     * BEFORE_EULA tap with the DONE label; same page object and action as the next tap.
     */
    protected void fillBeforeEulaDoneTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BEFORE_EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DONE.getValue());
    }

    /**
     * BEFORE_EULA tap with the SKIP label. fillFeedbackSkipTapEvent uses the same label on the
     * FEEDBACK page.
     */
    protected void fillBeforeEulaSkipTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BEFORE_EULA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SKIP.getValue());
    }

    /**
     * Writes the same four pairs as fillEasyStartTripsTripTapEvent, so the two calls leave
     * identical map contents.
     */
    protected void fillTripsTripTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP.getValue());
    }

    /**
     * Same function, page object and label as the trip tap, with the DELETED action. The trip's
     * identity is not recorded, because the method has no parameters.
     */
    protected void fillTripsTripDeletedEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.DELETED.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP.getValue());
    }

    /**
     * Starts the trip-details taps: function EASY_START, page TRIP_DETAILS, action TAP. Each
     * differs only in the label.
     */
    protected void fillTripDetailsSaveArrivalTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SAVE_ARRIVAL_TIME.getValue());
    }

    /**
     * Writes the same four pairs as trackTripDetailsGoLaterNoTime.
     */
    protected void fillTripDetailsGoLaterNoTimeTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER_NO_TIME.getValue());
    }

    /**
     * Writes the same four pairs as trackTripDetailsGoLaterTime.
     */
    protected void fillTripDetailsGoLaterTimeTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER_TIME.getValue());
    }

    /**
     * Identical in content to fillTripsTripTapEvent.
     */
    protected void fillEasyStartTripsTripTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP.getValue());
    }

    /**
     * Uses page object TRIPS. trackTripDetailsGoNow and trackDestinationGoNow write the same
     * GO_NOW label under TRIP_DETAILS and DESTINATIONS respectively.
     */
    protected void fillTripsGoNowTapEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_NOW.getValue());
    }

    /**
     * Starts the sync group, which uses page object APPLICATION with action SYNC and puts the
     * outcome in the label (SENT, SUCCEEDED, FAILED). This is the reverse of the remote triads,
     * which carry the outcome in the action.
     */
    protected void fillApplicationSyncSentEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SYNC.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SENT.getValue());
    }

    /**
     * Sync outcome SUCCEEDED; the other three keys match fillApplicationSyncSentEvent.
     */
    protected void fillApplicationSyncSucceededEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SYNC.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
    }

    /**
     * Writes no APP_FUNCTION, unlike the sync sent, succeeded and failed methods. An EASY_START
     * function written by one of those earlier on the same map therefore remains.
     */
    protected void fillApplicationBackgroundFetchSyncEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.BACKGROUND_FETCH.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SYNC.getValue());
    }

    /**
     * Same page object and action as fillApplicationBackgroundFetchSyncEvent; only the label
     * switches to SYNC_INTERRUPTED.
     */
    protected void fillApplicationBackgroundFetchSyncInterruptedEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.BACKGROUND_FETCH.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SYNC_INTERRUPTED.getValue());
    }

    /**
     * Shares the SYNC_INTERRUPTED label with the background-fetch variant but uses action
     * CALENDAR_BACKGROUND_FETCH. The action is what tells the two events apart.
     */
    protected void fillApplicationCalendarFetchInterruptedEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CALENDAR_BACKGROUND_FETCH.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SYNC_INTERRUPTED.getValue());
    }

    /**
     * Sync outcome FAILED. The map ends with four entries, the same keys as the other sync
     * outcomes.
     */
    protected void fillApplicationSyncFailedEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SYNC.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
    }

    /**
     * Writes no APP_LABEL. A label from an earlier call on the same map stays next to the SEARCH
     * page object and ERROR action.
     */
    protected void fillSearchErrorEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    /**
     * Like fillSearchErrorEvent, writes three keys and no label. Only the action value differs
     * between the two.
     */
    protected void fillSearchResponseReceivedEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.RESPONSE_RECEIVED.getValue());
    }

    /**
     * Starts the feedback group, which writes no function or name. The skip label is the same
     * PageName.SKIP used by fillBeforeEulaSkipTapEvent.
     */
    protected void fillFeedbackSkipTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FEEDBACK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SKIP.getValue());
    }

    /**
     * Writes SHOWN from two different enums, one as action and one as label. The strings come from
     * separate getValue implementations and need not match.
     */
    protected void fillFeedbackShownEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FEEDBACK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOWN.getValue());
    }

    /**
     * Writes the same four pairs as trackDestinationsAdded.
     */
    protected void fillDestinationAddedEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ADDED.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATION.getValue());
    }

    /**
     * Feedback submit tap; same page and action as the skip tap, with the SUBMIT label.
     */
    protected void fillFeedbackSubmitTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FEEDBACK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUBMIT.getValue());
    }

    /**
     * Starts the CD_PROFILE_ADDRESS_SUGGEST pair; cancel and continue share page and action and
     * differ in label.
     */
    protected void fillCdProfileAddressSuggestCancelEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE_ADDRESS_SUGGEST.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    /**
     * Uses MAP_VEHICLE with the CANCEL label. The same label appears on several other pages, so
     * the page object is what locates the tap.
     */
    protected void fillMapVehicleCancelEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    /**
     * Address-suggest continue. The CONTINUE label is also written for the VIN entry, CD profile
     * address and map vehicle screens.
     */
    protected void fillCdProfileAddressSuggestContinueEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE_ADDRESS_SUGGEST.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONTINUE.getValue());
    }

    /**
     * The outcome is in APP_ACTION (SUCCESS); the label names the operation.
     */
    protected void fillCdProfileCreateSuccessEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CREATE_CD_PROFILE.getValue());
    }

    /**
     * Uses UserAction.FAILURE, a different constant from the ERROR used by the remote methods.
     */
    protected void fillCdProfileCreateFailureEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CREATE_CD_PROFILE.getValue());
    }

    /**
     * Confirm-vehicle resend; shares the RESEND label with the token-expired variant.
     */
    protected void fillConfirmVehicleResendTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONFIRM_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RESEND.getValue());
    }

    /**
     * Same action and label as fillConfirmVehicleResendTapEvent; only the page object
     * CONFIRM_VEHICLE_TOKEN_EXPIRED differs.
     */
    protected void fillConfirmVehicleTokenExpiredResendTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONFIRM_VEHICLE_TOKEN_EXPIRED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RESEND.getValue());
    }

    /**
     * Label CONFIRM_VEHICLE comes from PageName and is a separate constant from the ScreenName of
     * the same name.
     */
    protected void fillConfirmVehicleSuccessEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONFIRM_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONFIRM_VEHICLE.getValue());
    }

    /**
     * Differs from fillConfirmVehicleSuccessEvent only in the FAILURE action.
     */
    protected void fillConfirmVehicleFailureEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONFIRM_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONFIRM_VEHICLE.getValue());
    }

    /**
     * Confirm tap with the CONFIRM label under CONFIRM_VEHICLE.
     */
    protected void fillConfirmVehicleConfirmTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONFIRM_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONFIRM.getValue());
    }

    /**
     * Writes only two keys. Any label from an earlier confirm-vehicle call on the same map, such
     * as RESEND, stays in place.
     */
    protected void fillConfirmVehicleShownEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONFIRM_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
    }

    /**
     * A FAILURE action on MAP_VEHICLE, with NO_CAR_IMAGE naming the cause.
     */
    protected void fillMapVehicleNoCarImageFailureEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NO_CAR_IMAGE.getValue());
    }

    /**
     * CONTINUE tap under the CD_PROFILE_ADDRESS page object.
     */
    protected void fillCdProfileAddressContinueTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE_ADDRESS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONTINUE.getValue());
    }

    /**
     * Writes only page object and action. An earlier label, such as CANCEL from
     * fillMapVehicleCancelEvent, stays in the map.
     */
    protected void fillMapVehicleSuccessEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Two keys, like fillMapVehicleSuccessEvent, with action FAILURE.
     */
    protected void fillMapVehicleFailureEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
    }

    /**
     * Action PROFILE_CHECK with label PARTIAL, under the CD_PROFILE_NAME page object.
     */
    protected void fillCdProfileNamePartialEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE_NAME.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.PROFILE_CHECK.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PARTIAL.getValue());
    }

    /**
     * The only VIN entry method that writes APP_FUNCTION. If another fillVinEntry method runs on
     * the same map afterwards, EASY_START remains as the function.
     */
    protected void fillVinEntryShownEvent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VIN_ENTRY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
    }

    /**
     * The VIN mappability check outcome is in APP_ACTION (SUCCESS), with the IS_VIN_MAPPABLE
     * label.
     */
    protected void fillVinEntryMappableSuccessEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VIN_ENTRY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.IS_VIN_MAPPABLE.getValue());
    }

    /**
     * Same label as the success variant, with action FAILURE.
     */
    protected void fillVinEntryMappableFailureEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VIN_ENTRY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.IS_VIN_MAPPABLE.getValue());
    }

    /**
     * VIN entry CONTINUE tap; page object and action are the usual TAP pattern.
     */
    protected void fillVinEntryContinueTapEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VIN_ENTRY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONTINUE.getValue());
    }

    /**
     * Here the operation is the action CREATE_CD_PROFILE_AUTOMATICALLY and the outcome is the
     * label FAILURE. This is the opposite of fillCdProfileCreateFailureEvent, which puts FAILURE
     * in the action.
     */
    protected void fillCdProfileAutoCreateFailureEvent() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CREATE_CD_PROFILE_AUTOMATICALLY.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILURE.getValue());
    }


    /**
     * Like the fill methods, the track methods only write into the map; this class sends nothing.
     * This one pairs with fillCdProfileAutoCreateFailureEvent and differs only in the SUCCESS
     * label.
     */
    protected void trackCdProfileAutoCreateSuccess() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CREATE_CD_PROFILE_AUTOMATICALLY.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCESS.getValue());
    }

    /**
     * MAP_VEHICLE continue tap; it sits with the cancel and driver-role-help taps on the same
     * page.
     */
    protected void trackMapVehicleContinue() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONTINUE.getValue());
    }

    /**
     * MAP_VEHICLE tap with the DRIVER_ROLE_HELP label.
     */
    protected void trackMapVehicleDriverRoleHelp() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DRIVER_ROLE_HELP.getValue());
    }

    /**
     * Writes five entries, and APP_NAME uses CompanionType.MY_COMPANION rather than the
     * A4A_MY_COMPANION used elsewhere. Example: calling trackVehicleInfoStart after this on the
     * same map replaces APP_NAME and three other keys, but the function written here stays.
     */
    protected void trackVehicleInfoUpdate() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VEHICLE_INFO.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.UPDATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_ATTRIBUTES.getValue());

        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.MY_COMPANION.getValue());
    }

    /**
     * Starts the SELECT_VEHICLE taps, which write no function or name.
     */
    protected void trackSelectVehicleBack() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SELECT_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.BACK.getValue());
    }

    /**
     * SELECT_VEHICLE tap with the CHOOSE_VEHICLE label.
     */
    protected void trackSelectVehicleChoose() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SELECT_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHOOSE_VEHICLE.getValue());
    }

    /**
     * Writes the same three pairs as trackSelectVehicleChoose, so the resulting maps are
     * indistinguishable.
     */
    protected void trackSelectVehicleChooseAgain() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SELECT_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHOOSE_VEHICLE.getValue());
    }

    /**
     * Same content as fillTripDetailsGoLaterNoTimeTapEvent.
     */
    protected void trackTripDetailsGoLaterNoTime() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER_NO_TIME.getValue());
    }

    /**
     * Same content as fillTripDetailsGoLaterTimeTapEvent.
     */
    protected void trackTripDetailsGoLaterTime() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER_TIME.getValue());
    }

    /**
     * Trip-details tap with the plain GO_LATER label, separate from the timed and untimed
     * variants.
     */
    protected void trackTripDetailsGoLater() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER.getValue());
    }

    /**
     * Five entries, matching fillEasyStartDestinationEvent except for the TRIP label.
     */
    protected void trackTripListClick() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_LIST.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
    }

    /**
     * Action ADDED with the TRIP label on the TRIPS page. The destination counterpart is
     * trackDestinationsAdded.
     */
    protected void trackTripsAdded() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ADDED.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP.getValue());
    }

    /**
     * Same action and label as trackTripDetailsGoLaterNoTime; the page object DESTINATION_DETAILS
     * replaces TRIP_DETAILS.
     */
    protected void trackDestinationDetailsGoLaterNoTime() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATION_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER_NO_TIME.getValue());
    }

    /**
     * Destination-details counterpart of trackTripDetailsGoLaterTime; only the page object
     * differs.
     */
    protected void trackDestinationDetailsGoLaterTime() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATION_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER_TIME.getValue());
    }

    /**
     * Uses function APPLICATION, while the other methods with the DESTINATIONS page object use
     * EASY_START. That function value is what sets this tap apart.
     */
    protected void trackDestinationsPoiCategory() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.POI_CATEGORY.getValue());
    }

    /**
     * Starts the DEALER_SEARCH group, which writes no function or name.
     */
    protected void trackDealerSearchPhoneNumber() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DEALER_PHONE_NUMBER.getValue());
    }

    /**
     * Trip-details GO_NOW tap; same function and action as the go-later variants.
     */
    protected void trackTripDetailsGoNow() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_NOW.getValue());
    }

    /**
     * CREATE_ACCOUNT cancel tap with no function key. The trackApplicationCreateAccount* methods
     * below add function APPLICATION.
     */
    protected void trackCreateAccountCancel() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    /**
     * First of the legacy-account-info methods, which share the page object
     * MINI_LEGACY_ACCOUNT_INFO.
     */
    protected void trackLegacyAccountInfoCancel() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MINI_LEGACY_ACCOUNT_INFO.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    /**
     * Its SHOW_CREATE_ACCOUNT label is also used by trackCreateAccountShowTap under
     * SHOULD_CREATE_ACCOUNT.
     */
    protected void trackLegacyAccountInfoShowCreateAccount() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MINI_LEGACY_ACCOUNT_INFO.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOW_CREATE_ACCOUNT.getValue());
    }

    /**
     * Action SHOWN with a label specific to this screen, not the generic PageName.SHOWN.
     */
    protected void trackLegacyAccountInfoShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MINI_LEGACY_ACCOUNT_INFO.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.MINI_LEGACY_ACCOUNT_INFO_SHOWN.getValue());
    }

    /**
     * Records the tray as shown under the APPLICATION page object. The tap methods that follow use
     * page object TRAY instead.
     */
    protected void trackApplicationTrayShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRAY.getValue());
    }

    /**
     * Starts the tray group: page TRAY, action TAP, with the label naming the entry tapped (HUB,
     * REMOTE, NEXT_TRIPS, DESTINATIONS, PROFILE or SETTINGS).
     */
    protected void trackTrayHub() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRAY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HUB.getValue());
    }

    /**
     * Tray tap to the remote entry. trackTripsRemote writes the same REMOTE label under the TRIPS
     * page.
     */
    protected void trackTrayRemote() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRAY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.REMOTE.getValue());
    }

    /**
     * Tray tap with the NEXT_TRIPS label.
     */
    protected void trackTrayNextTrips() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRAY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEXT_TRIPS.getValue());
    }

    /**
     * Tray tap with the DESTINATIONS label.
     */
    protected void trackTrayDestinations() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRAY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATIONS.getValue());
    }

    /**
     * Tray tap with the PROFILE label.
     */
    protected void trackTrayProfile() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRAY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PROFILE.getValue());
    }

    /**
     * Tray tap with the SETTINGS label; it ends the tray group.
     */
    protected void trackTraySettings() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRAY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SETTINGS.getValue());
    }

    /**
     * Writes action TAP with label SHOWN on the PERMISSIONS page.
     */
    protected void trackPermissionsShownTap() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PERMISSIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOWN.getValue());
    }

    /**
     * Writes action SHOWN with label ALLOW. Allow and deny are told apart only by the label.
     */
    protected void trackPermissionsAllow() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PERMISSIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ALLOW.getValue());
    }

    /**
     * Same page and action as trackPermissionsAllow, with the DENY label.
     */
    protected void trackPermissionsDeny() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PERMISSIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DENY.getValue());
    }

    /**
     * Starts the login-refresh group: page LOGIN, action REFRESH, and the result in the label
     * (FAILED, REFRESH_REQUESTED or SUCCEEDED).
     */
    protected void trackLoginRefreshFailed() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.REFRESH.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
    }
    /**
     * Refresh requested; only the label differs from the failed case.
     */
    protected void trackLoginRefreshRequested() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.REFRESH.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.REFRESH_REQUESTED.getValue());
    }
    /**
     * Refresh succeeded, using the same SUCCEEDED label as the login GCDM and gateway success
     * methods.
     */
    protected void trackLoginRefreshSucceeded() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.REFRESH.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
    }

    /**
     * Writes no APP_FUNCTION, unlike most methods with the TRIPS page object. An EASY_START
     * function from an earlier trips call on the same map stays.
     */
    protected void trackTripsRemote() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.REMOTE.getValue());
    }

    /**
     * Starts the SETTINGS taps (feedback, privacy and terms, about).
     */
    protected void trackSettingsFeedback() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SETTINGS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FEEDBACK.getValue());
    }

    /**
     * SETTINGS tap with the PRIVACY_AND_TERMS_LABEL value.
     */
    protected void trackSettingsPrivacyAndTerms() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SETTINGS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PRIVACY_AND_TERMS_LABEL.getValue());
    }

    /**
     * SETTINGS tap with the ABOUT_LABEL value.
     */
    protected void trackSettingsAbout() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SETTINGS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ABOUT_LABEL.getValue());
    }

    /**
     * Starts the DELETE_DATA group. Cancel and confirm are taps; the delete-account pair uses the
     * DELETE and ERROR actions.
     */
    protected void trackDeleteDataCancel() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DELETE_DATA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    /**
     * The tap's label is DELETE; the deletion result is recorded separately by
     * trackDeleteAccountDelete and trackDeleteAccountError.
     */
    protected void trackDeleteDataConfirm() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DELETE_DATA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DELETE.getValue());
    }

    /**
     * Action DELETE with the DELETE_ACCOUNT label under the DELETE_DATA page.
     */
    protected void trackDeleteAccountDelete() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DELETE_DATA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.DELETE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DELETE_ACCOUNT.getValue());
    }

    /**
     * Same label and page object as trackDeleteAccountDelete, with the ERROR action.
     */
    protected void trackDeleteAccountError() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DELETE_DATA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DELETE_ACCOUNT.getValue());
    }

    /**
     * PRIVACY_TERMS tap leading to data deletion; the label DELETE_DATA is a PageName constant.
     */
    protected void trackPrivacyTermsDeleteData() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DELETE_DATA.getValue());
    }

    /**
     * The toggle state is carried by the label, ENABLED or DISABLED, while the action stays
     * TOGGLE_BUTTON for both.
     */
    protected void trackUsageAnalyticsEnabled(){
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TOGGLE_BUTTON.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.USAGE_ANALYTICS_ENABLED.getValue());
    }

    /**
     * Counterpart of trackUsageAnalyticsEnabled; only the label differs.
     */
    protected void trackUsageAnalyticsDisabled(){
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TOGGLE_BUTTON.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.USAGE_ANALYTICS_DISABLED.getValue());
    }

    /**
     * PRIVACY_TERMS tap to learned destinations. trackLearnedDestinationsTap then uses the
     * LEARNED_DESTINATIONS_SCREEN page object.
     */
    protected void trackPrivacyTermsLearnedDestinations() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LEARNED_DESTINATIONS.getValue());
    }

    /**
     * PRIVACY_TERMS tap with the LICENSE_INFO label.
     */
    protected void trackPrivacyTermsLicenseInfo() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LICENSE_INFO.getValue());
    }

    /**
     * PRIVACY_TERMS tap with the IMPRINT label.
     */
    protected void trackPrivacyTermsImprint() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.IMPRINT.getValue());
    }

    /**
     * Same label as fillEulaTermsTapEvent, under the PRIVACY_TERMS page.
     */
    protected void trackPrivacyTermsConnectedDriveTerms() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONNECTED_DRIVE_TERMS.getValue());
    }

    /**
     * Same label as fillEulaPrivacyPolicyTapEvent, under the PRIVACY_TERMS page.
     */
    protected void trackPrivacyTermsPolicy() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PRIVACY_POLICY.getValue());
    }

    /**
     * Same label as fillEulaTermsOfUseTapEvent, under the PRIVACY_TERMS page.
     */
    protected void trackPrivacyTermsOfUse() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TERMS_OF_USE.getValue());
    }

    /**
     * Action SUCCESS with label CREATE_ACCOUNT and no function.
     * trackApplicationCreateAccountSucceededTap instead writes TAP, SUCCEEDED and function
     * APPLICATION.
     */
    protected void trackCreateAccountSuccess() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CREATE_ACCOUNT.getValue());
    }

    /**
     * Counterpart of trackCreateAccountSuccess with the FAILURE action.
     */
    protected void trackCreateAccountFailure() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CREATE_ACCOUNT.getValue());
    }

    /**
     * Writes only two keys. A label from an earlier login call on the same map, such as FAILED,
     * stays.
     */
    protected void trackLoginShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
    }

    /**
     * Action AUTHENTICATE with label FAILED on the LOGIN page.
     */
    protected void trackLoginAuthenticateFailed() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.AUTHENTICATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
    }

    /**
     * Starts the TRIP_ACTIONS taps, which all write function EASY_START and differ only in label.
     */
    protected void trackTripActionsWalkingDirections() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_ACTIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WALKING_DIRECTIONS.getValue());
    }

    /**
     * TRIP_ACTIONS tap with the VEHICLE_INBOX label.
     */
    protected void trackTripActionsVehicleInbox() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_ACTIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_INBOX.getValue());
    }

    /**
     * TRIP_ACTIONS tap with the SHARE_ETA label.
     */
    protected void trackTripActionsShareEta() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_ACTIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHARE_ETA.getValue());
    }

    /**
     * Writes no function key. The DESTINATION label is shared with the destination and trip-list
     * methods.
     */
    protected void trackLearnedDestinationsTap() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LEARNED_DESTINATIONS_SCREEN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATION.getValue());
    }

    /**
     * TRIP_ACTIONS tap with the END_TRIP label.
     */
    protected void trackTripActionsEndTrip() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_ACTIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.END_TRIP.getValue());
    }

    /**
     * Identical in content to fillDestinationAddedEvent.
     */
    protected void trackDestinationsAdded() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ADDED.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATION.getValue());
    }

    /**
     * Tap with label DESTINATION under DESTINATIONS; the ADDED variant differs only in action.
     */
    protected void trackDestinationsTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATION.getValue());
    }


    /**
     * Writes page object DESTINATIONS with label DESTINATION_DETAILS. The ScreenName
     * DESTINATION_DETAILS is written only by the destination-details go-later methods.
     */
    protected void trackDestinationDetailsTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATION_DETAILS.getValue());
    }

    /**
     * DESTINATIONS tap with the GO_NOW label.
     */
    protected void trackDestinationGoNow() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_NOW.getValue());
    }

    /**
     * Action EDIT with label TITLE under DESTINATION_EDIT. trackApplicationCreateAccountTitleEdit
     * writes the same action and label under CREATE_ACCOUNT.
     */
    protected void trackDestinationEditTitleEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATION_EDIT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TITLE.getValue());
    }

    /**
     * Starts the DESTINATIONS shortcut taps (search, nearby, charging, dealers, fuel, parking).
     * They share function EASY_START and action TAP.
     */
    protected void trackDestinationSearch() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEARCH.getValue());
    }

    /**
     * Shares the NEARBY_SEARCH label with the dealer-search nearby outcomes; the page object
     * differs.
     */
    protected void trackNearbySearch() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEARBY_SEARCH.getValue());
    }

    /**
     * DESTINATIONS shortcut tap with the CHARGING_STATIONS label.
     */
    protected void trackChargingStations() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHARGING_STATIONS.getValue());
    }

    /**
     * DESTINATIONS shortcut tap with the DEALERS label.
     */
    protected void trackDealers() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DEALERS.getValue());
    }

    /**
     * Uses PageName.FUEL, a separate constant from the SEARCH_RESULT_FUEL label of the search
     * clicks.
     */
    protected void trackFuel() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FUEL.getValue());
    }

    /**
     * DESTINATIONS shortcut tap with the PARKING label; it ends the shortcut group.
     */
    protected void trackParking() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PARKING.getValue());
    }

    /**
     * DESTINATION_EDIT tap with the SAVE label; the save and cancel taps share function, page
     * object and action.
     */
    protected void trackDestinationEditSave() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATION_EDIT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SAVE.getValue());
    }

    /**
     * DESTINATION_EDIT tap with the CANCEL label.
     */
    protected void trackDestinationEditCancel() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATION_EDIT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    /**
     * The dealer search result goes in the action (ERROR or SUCCESS) and the search type in the
     * label (PMA_SEARCH or NEARBY_SEARCH).
     */
    protected void trackDealerSearchPmaError() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PMA_SEARCH.getValue());
    }

    /**
     * PMA search success; only the action differs from the error case.
     */
    protected void trackDealerSearchPmaSuccess() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PMA_SEARCH.getValue());
    }

    /**
     * DEALER_SEARCH tap with the SHOW_MORE label.
     */
    protected void trackDealerSearchShowMore() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOW_MORE.getValue());
    }

    /**
     * Nearby search error, using the same NEARBY_SEARCH label as trackNearbySearch.
     */
    protected void trackDealerSearchNearbyError() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEARBY_SEARCH.getValue());
    }

    /**
     * Nearby search success.
     */
    protected void trackDealerSearchNearbySuccess() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEARBY_SEARCH.getValue());
    }

    /**
     * Action INVALID with label PHONE_NUMBER. trackDealerSearchPhoneNumber instead uses label
     * DEALER_PHONE_NUMBER.
     */
    protected void trackDealerSearchPhoneInvalid() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.INVALID.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PHONE_NUMBER.getValue());
    }

    /**
     * DEALER_SEARCH tap with the SEARCH_RESULT label.
     */
    protected void trackDealerSearchResult() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEARCH_RESULT.getValue());
    }

    /**
     * Page RESET with label LOGIN, the mirror image of trackLoginReset, which writes page LOGIN
     * with label RESET. Both values come from different enums, so swapping them changes the event.
     */
    protected void trackResetLoginTap() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.RESET.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOGIN.getValue());
    }

    /**
     * Page LOGIN with label RESET; see trackResetLoginTap for the mirrored pair.
     */
    protected void trackLoginReset() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RESET.getValue());
    }

    /**
     * Starts the PROFILE taps, which cover change PIN, reset password and logout.
     */
    protected void trackProfileChangePin() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHANGE_PIN.getValue());
    }

    /**
     * Writes two keys and no label. A label left by an earlier call, such as CHANGE_PIN from
     * trackProfileChangePin, stays beside the SUCCESS action.
     */
    protected void trackChangePinSuccess() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CHANGE_PIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * The login stage goes in the action (GCDM) and the result in the label (FAILED).
     */
    protected void trackLoginGcdmFailed() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.GCDM.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
    }

    /**
     * Stage PIN with result FAILED; same page object as the GCDM variant.
     */
    protected void trackLoginPinFailed() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.PIN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
    }

    /**
     * Stage PIN with result NOT_REQUIRED.
     */
    protected void trackLoginPinNotRequired() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.PIN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NOT_REQUIRED.getValue());
    }

    /**
     * Two keys only; the RESET page failure carries no label of its own.
     */
    protected void trackResetFailure() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.RESET.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
    }

    /**
     * PROFILE tap with the RESET_PASSWORD label.
     */
    protected void trackProfileResetPassword() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RESET_PASSWORD.getValue());
    }

    /**
     * PROFILE tap with the LOGOUT label; the confirmation dialog is recorded by the two
     * LOGOUT_CONFIRMATION methods.
     */
    protected void trackProfileLogout() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOGOUT.getValue());
    }

    /**
     * LOGOUT_CONFIRMATION tap with label NO; the yes variant differs only in label.
     */
    protected void trackLogoutConfirmationNo() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGOUT_CONFIRMATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NO.getValue());
    }

    /**
     * All three market-change-warning methods use action MAP_VEHICLE and put the user's response
     * in the label (SHOWN, CANCEL or CONTINUE).
     */
    protected void trackMarketChangeWarningShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MARKET_CHANGE_WARNING.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOWN.getValue());
    }

    /**
     * Market-change warning with the CANCEL label.
     */
    protected void trackMarketChangeWarningCancel() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MARKET_CHANGE_WARNING.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    /**
     * Market-change warning with the CONTINUE label.
     */
    protected void trackMarketChangeWarningContinue() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MARKET_CHANGE_WARNING.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONTINUE.getValue());
    }

    /**
     * LOGOUT_CONFIRMATION tap with label YES.
     */
    protected void trackLogoutConfirmationYes() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGOUT_CONFIRMATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.YES.getValue());
    }

    /**
     * Stage GCDM with result SUCCEEDED; the counterpart of trackLoginGcdmFailed.
     */
    protected void trackLoginGcdmSucceeded() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.GCDM.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
    }

    /**
     * Stage GATEWAY with result SUCCEEDED. No gateway failure variant writes to this map.
     */
    protected void trackLoginGatewaySucceeded() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.GATEWAY.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
    }

    /**
     * Writes the LOGIN value for both page object and label, from ScreenName and PageName
     * respectively.
     */
    protected void trackLoginTap() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOGIN.getValue());
    }

    /**
     * SHOULD_CREATE_ACCOUNT tap with the SHOW_CREATE_ACCOUNT label.
     */
    protected void trackCreateAccountShowTap() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SHOULD_CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOW_CREATE_ACCOUNT.getValue());
    }

    /**
     * SHOULD_CREATE_ACCOUNT tap with the CANCEL label.
     */
    protected void trackShouldCreateAccountCancel() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SHOULD_CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    /**
     * Writes action TAP with label SHOULD_CREATE_ACCOUNT_SHOWN; the showing is recorded in the
     * label.
     */
    protected void trackCreateAccountShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SHOULD_CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOULD_CREATE_ACCOUNT_SHOWN.getValue());
    }

    /**
     * LOGIN tap with label CREATE_ACCOUNT, the same label that
     * trackApplicationCreateAccountCreateAccountTap writes under the CREATE_ACCOUNT page.
     */
    protected void trackLoginCreateAccount() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CREATE_ACCOUNT.getValue());
    }

    /**
     * Writes all five standard keys, with app name A4A_MY_COMPANION, function EASY_START and
     * action CLICK.
     */
    protected void trackCompanionBmwOneClick() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONNECTED_DRIVE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.BMWONE.getValue());
    }

    /**
     * Writes no APP_NAME, so after trackCompanionBmwOneClick on the same map the app name stays
     * and the other four keys are replaced.
     */
    protected void trackBmwOneNavigateClick() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BMWONE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NAVIGATE.getValue());
    }

    /**
     * Uses function SAFE_COMMUNICATION, like the email methods at the top, with the MESSAGE label.
     */
    protected void trackBmwOneMessageClick() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.SAFE_COMMUNICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BMWONE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.MESSAGE.getValue());
    }

    /**
     * Writes only APP_NAME and APP_ACTION. Page object, function and label from any earlier call
     * stay untouched.
     */
    protected void trackCompanionConnectedAction() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CONNECTED.getValue());
    }

    /**
     * Two keys, like trackCompanionConnectedAction, with action START.
     */
    protected void trackCompanionStartAction() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.START.getValue());
    }

    /**
     * Writes four keys but no function. Its APP_NAME value differs from trackVehicleInfoUpdate's,
     * so running Update and then Start leaves A4A_MY_COMPANION as the name and keeps Update's
     * APPLICATION function.
     */
    protected void trackVehicleInfoStart() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VEHICLE_INFO.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.BMWONE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.START.getValue());
    }

    /**
     * Two keys; the STOP action pairs with trackCompanionStartAction.
     */
    protected void trackCompanionStop() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.STOP.getValue());
    }

    /**
     * The label is the fixed A4A_CONTACT_NAME constant, not the contact itself; the method has no
     * parameter that could carry one.
     */
    protected void trackRecentContactClick() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.SAFE_COMMUNICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.A4A_RECENT_CONTACT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.A4A_CONTACT_NAME.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
    }

    /**
     * Same label, function and action as trackRecentContactClick; only the A4A_SEARCH_CONTACT page
     * object differs.
     */
    protected void trackSearchContactClick() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.SAFE_COMMUNICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.A4A_SEARCH_CONTACT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.A4A_CONTACT_NAME.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
    }

    /**
     * Tap with the DISMISS_BUTTON label under A4A_LOCK_SCREEN. The discard-changes dismiss methods
     * write the same label on other pages.
     */
    protected void trackLockScreenDismiss() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.A4A_LOCK_SCREEN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DISMISS_BUTTON.getValue());
    }

    /**
     * Five keys, with the TRIP_LIST value used as a PageName label here and as a ScreenName page
     * object in trackTripListClick.
     */
    protected void trackBmwOneTripListClick() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BMWONE.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP_LIST.getValue());
    }

    /**
     * Starts the lock and unlock triads: function REMOTE, page REMOTE, label LOCK or UNLOCK,
     * action ERROR, LONG_PRESS or SUCCESS.
     */
    protected void trackRemoteLockError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOCK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    /**
     * Lock long press.
     */
    protected void trackRemoteLockLongPress() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOCK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }

    /**
     * Lock success.
     */
    protected void trackRemoteLockSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOCK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Unlock error; same shape as the lock triad with the UNLOCK label.
     */
    protected void trackRemoteUnlockError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.UNLOCK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    /**
     * Unlock long press.
     */
    protected void trackRemoteUnlockLongPress() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.UNLOCK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }

    /**
     * Unlock success.
     */
    protected void trackRemoteUnlockSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.UNLOCK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Function APPLICATION on the TRIPS page with the MY_GARAGE label, a different function from
     * the EASY_START trips methods.
     */
    protected void trackMyGarageTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.MY_GARAGE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Vehicle-finder error; the three vehicle-finder methods use actions ERROR, SUBMIT and SUCCESS
     * instead of the usual LONG_PRESS.
     */
    protected void trackVehicleFinderError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_FINDER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }


    /**
     * Uses action SUBMIT where the other remote triads use LONG_PRESS.
     */
    protected void remoteVehicleFinderSubmit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_FINDER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUBMIT.getValue());
    }

    /**
     * Vehicle-finder success; completes the ERROR, SUBMIT and SUCCESS set.
     */
    protected void remoteVehicleFinderSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_FINDER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Ventilate triad, error case, with the VENTILATE_NOW label.
     */
    protected void remoteVentilateError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VENTILATE_NOW.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    /**
     * Ventilate long press.
     */
    protected void remoteVentilateLongPress() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VENTILATE_NOW.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }

    /**
     * Ventilate success.
     */
    protected void remoteVentilateSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VENTILATE_NOW.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    // EASY START
    protected void easyStartSyncTrip() {
        // Joins the sync group (page APPLICATION, action SYNC) with label
        // TRIP_WITH_NO_VALID_LOCATION. The label is the only thing that separates it from the
        // sent, succeeded and failed outcomes.
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SYNC.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP_WITH_NO_VALID_LOCATION.getValue());
    }

    // LOGIN
    protected void loginCompleted() {
        // Action COMPLETED with label LOAD_VEHICLE_INFO on the LOGIN page.
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.COMPLETED.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOAD_VEHICLE_INFO.getValue());
    }

    /**
     * Same page object and label as loginCompleted, with the ERROR action.
     */
    protected void loginError() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOAD_VEHICLE_INFO.getValue());
    }

    // SAMSUNG GEAR
    protected void gearWatchStart() {
        // Starts the watch-client group. Each method first writes key AnalyticsKey.CLIENT with a
        // value that is also taken from AnalyticsKey, not from a separate value enum. CLIENT is
        // written only by this group, so once one of these runs, the entry stays in the map for
        // any later call on it.
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.START.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WATCH.getValue());
    }

    /**
     * Differs from gearWatchStart only in the WATCH_WIDGET label.
     */
    protected void gearWatchWidgetStart() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.START.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WATCH_WIDGET.getValue());
    }

    /**
     * Differs from gearWatchStart only in the WATCH_FACE label.
     */
    protected void gearWatchFaceStart() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.START.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WATCH_FACE.getValue());
    }

    /**
     * Client tap with function EASY_START on the SEND_TO_VEHICLE page, using the SEND_REMOTE label
     * also used by the charging-profile send taps.
     */
    protected void gearSendToVehicleTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SEND_TO_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEND_REMOTE.getValue());
    }

    /**
     * Writes FUEL_STATUS as the label. In gearFuelRefreshTap the same name appears as the page
     * object, a separate ScreenName constant.
     */
    protected void gearFuelStatusTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FUEL_STATUS.getValue());
    }

    /**
     * Page FUEL_STATUS with label REFRESH. The tap that opens this screen is gearFuelStatusTap.
     */
    protected void gearFuelRefreshTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FUEL_STATUS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.REFRESH.getValue());
    }

    /**
     * Label VEHICLE_FINDER on the REMOTE page. gearVehicleFinderRefreshTap uses a ScreenName of
     * the same name as its page.
     */
    protected void gearVehicleFinderTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_FINDER.getValue());
    }

    /**
     * Page VEHICLE_FINDER with label REFRESH; this mirrors the fuel-status pair.
     */
    protected void gearVehicleFinderRefreshTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VEHICLE_FINDER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.REFRESH.getValue());
    }

    /**
     * Client lock triad: TAP, SUCCESS and ERROR on page REMOTE with label LOCK. The phone-side
     * triad trackRemoteLock* uses LONG_PRESS instead of TAP and writes no CLIENT.
     */
    protected void gearLockTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOCK.getValue());
    }

    /**
     * Client lock success.
     */
    protected void gearLockSuccess() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOCK.getValue());
    }

    /**
     * Client lock error.
     */
    protected void gearLockError() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOCK.getValue());
    }

    /**
     * Client unlock tap; the triad mirrors the client lock methods with the UNLOCK label.
     */
    protected void gearUnlockTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.UNLOCK.getValue());
    }

    /**
     * Client unlock success.
     */
    protected void gearUnlockSuccess() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.UNLOCK.getValue());
    }

    /**
     * Client unlock error.
     */
    protected void gearUnlockError() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.UNLOCK.getValue());
    }

    /**
     * Client horn tap, with the same label as the fillHorn* methods plus the CLIENT entry.
     */
    protected void gearHornTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HORN.getValue());
    }

    /**
     * Client horn success.
     */
    protected void gearHornSuccess() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HORN.getValue());
    }

    /**
     * Client horn error.
     */
    protected void gearHornError() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HORN.getValue());
    }

    /**
     * Client headlights tap, adding CLIENT to the headlights label.
     */
    protected void gearHeadlightsTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEADLIGHTS.getValue());
    }

    /**
     * Client headlights success.
     */
    protected void gearHeadlightsSuccess() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEADLIGHTS.getValue());
    }

    /**
     * Client headlights error.
     */
    protected void gearHeadlightsError() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEADLIGHTS.getValue());
    }

    /**
     * Client ventilate tap with the VENTILATE_NOW label.
     */
    protected void gearVentilateTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VENTILATE_NOW.getValue());
    }

    /**
     * Client ventilate success.
     */
    protected void gearVentilateSuccess() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VENTILATE_NOW.getValue());
    }

    /**
     * Client ventilate error; it ends the client group.
     */
    protected void gearVentilateError() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VENTILATE_NOW.getValue());
    }

    // EULA
    protected void eulaAgreeTap() {
        // Same action and label as fillEulaAgreeTapEvent but with page object
        // EULA_CONNECTED_DRIVE. The page object is the only difference.
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA_CONNECTED_DRIVE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.AGREE.getValue());
    }

    /**
     * Counterpart of fillEulaCheckboxTapEvent on the EULA_CONNECTED_DRIVE page.
     */
    protected void eulaCheckboxTap() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA_CONNECTED_DRIVE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHECKBOX.getValue());
    }

    /**
     * Action SHOWN with label AFTER_LOGIN, recording which flow displayed the EULA.
     */
    protected void eulaAfterLoginShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA_CONNECTED_DRIVE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.AFTER_LOGIN.getValue());
    }

    /**
     * The same SHOWN event, with the VEHICLE_MAPPING label.
     */
    protected void eulaVehicleMappingShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA_CONNECTED_DRIVE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_MAPPING.getValue());
    }

    /**
     * Two keys on EULA_ERROR_SCREEN. A label from an earlier EULA call on the same map stays.
     */
    protected void eulaErrorScreenShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA_ERROR_SCREEN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
    }

    // CHARGING
    protected void chargingFiltersCloseTap() {
        // Function APPLICATION, page CHARGING_FILTERS, close tap.
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CHARGING_FILTERS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CLOSE.getValue());
    }

    /**
     * The label is the fixed CHARGING_FILTER_TOGGLED constant, so the event does not record which
     * filter changed or its new state.
     */
    protected void chargingFilterToggled() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CHARGING_FILTERS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TOGGLE_BUTTON.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHARGING_FILTER_TOGGLED.getValue());
    }

    /**
     * Starts the two-times charging profile methods on page REMOTE: ERROR, SUCCESS and a set-timer
     * TAP.
     */
    protected void twoTimesChargingProfileError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TWO_TIMES_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    /**
     * Two-times profile success; only the action differs from the error case.
     */
    protected void twoTimesChargingProfileSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TWO_TIMES_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Uses the separate TWO_TIMES_CHARGING_PROFILE_SET_TIMER label with action TAP.
     */
    protected void twoTimesChargingProfileSetTimerTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TWO_TIMES_CHARGING_PROFILE_SET_TIMER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Weekly charging profile error; same pattern as the two-times profile with the
     * WEEKLY_CHARGING_PROFILE label.
     */
    protected void weeklyChargingProfileError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WEEKLY_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    /**
     * Weekly profile success.
     */
    protected void weeklyChargingProfileSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WEEKLY_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Send tap on the two-times discard-changes prompt. trackRemoteDiscardChangesSendRemoteTap is
     * the weekly-prompt counterpart with a different page object.
     */
    protected void remoteDiscardChangesSendTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE_TWO_TIMES_CHARGING_PROFILE_PROMPT_DISCARD_CHANGES.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEND_REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Dismiss tap on the two-times discard prompt; same page and action as the send tap.
     */
    protected void remoteDiscardChangesDismissTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE_TWO_TIMES_CHARGING_PROFILE_PROMPT_DISCARD_CHANGES.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DISMISS_BUTTON.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * BACK tap on the REMOTE_TWO_TIMES_CHARGING_PROFILE screen.
     */
    protected void remoteTwoTimesProfileBackTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE_TWO_TIMES_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.BACK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Send tap on the same screen as remoteTwoTimesProfileBackTap.
     */
    protected void remoteTwoTimesProfileSendTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE_TWO_TIMES_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEND_REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Weekly set-timer tap on the REMOTE page, paired with twoTimesChargingProfileSetTimerTap.
     */
    protected void weeklyChargingProfileSetTimerTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WEEKLY_CHARGING_PROFILE_SET_TIMER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }


    /**
     * Weekly-prompt counterpart of remoteDiscardChangesSendTap; only the page object value
     * differs.
     */
    protected void trackRemoteDiscardChangesSendRemoteTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(),
                ScreenName.REMOTE_WEEKLY_TIMES_CHARGING_PROFILE_PROMPT_DISCARD_CHANGES.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEND_REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Weekly-prompt counterpart of remoteDiscardChangesDismissTap.
     */
    protected void trackRemoteDiscardChangesDismissButtonTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(),
                ScreenName.REMOTE_WEEKLY_TIMES_CHARGING_PROFILE_PROMPT_DISCARD_CHANGES.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DISMISS_BUTTON.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * BACK tap on REMOTE_WEEKLY_CHARGING_PROFILE, the weekly counterpart of
     * remoteTwoTimesProfileBackTap.
     */
    protected void trackRemoteWeeklyChargingProfileBackTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE_WEEKLY_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.BACK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Weekly counterpart of remoteTwoTimesProfileSendTap.
     */
    protected void trackRemoteWeeklyChargingProfileSendRemoteTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE_WEEKLY_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEND_REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Written on the LOGIN page, while the forget-password steps that follow use page
     * FORGET_PASSWORD. The two page values are what separate entering the flow from the steps
     * inside it.
     */
    protected void trackApplicationLoginForgotPasswordTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FORGOT_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * In the forget-password and account flows, field changes use action EDIT, button presses TAP,
     * validation VALIDATE, and server replies RESPONSE_RECEIVED. The field or button goes in the
     * label.
     */
    protected void trackApplicationForgetPasswordPhoneNumberEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PHONE_NUMBER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * SEND_SMS tap within the forget-password flow.
     */
    protected void trackApplicationForgetPasswordSendSmsTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEND_SMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Pairs the RESEND label with RESPONSE_RECEIVED, so it records the reply rather than the tap.
     */
    protected void trackApplicationForgetPasswordResendResponseReceived() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RESEND.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.RESPONSE_RECEIVED.getValue());
    }

    /**
     * NEW_PASSWORD edit in the forget-password flow.
     */
    protected void trackApplicationForgetPasswordNewPasswordEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEW_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * The only method using UserAction.VALIDATE. Its label is NEW_PASSWORD, the same as the edit
     * event.
     */
    protected void trackApplicationForgetPasswordNewPasswordValidate() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEW_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.VALIDATE.getValue());
    }

    /**
     * CONFIRM_PASSWORD edit in the forget-password flow.
     */
    protected void trackApplicationForgetPasswordConfirmPasswordEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONFIRM_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * Tap with the SAVE_AND_LOGIN label.
     */
    protected void trackApplicationForgetPasswordSaveAndLoginTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SAVE_AND_LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * VERIFICATION_CODE edit; trackApplicationActivationVerificationCodeEdit writes the same label
     * under ACTIVATION.
     */
    protected void trackApplicationForgetPasswordVerificationCodeEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VERIFICATION_CODE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * The outcome SUCCEEDED is in the label, with action TAP, unlike trackCreateAccountSuccess,
     * which puts SUCCESS in the action.
     */
    protected void trackApplicationForgetPasswordSucceededTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Same as the succeeded tap but with the FAILED label.
     */
    protected void trackApplicationForgetPasswordFailedTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Starts the ACTIVATION group, all with function APPLICATION.
     */
    protected void trackApplicationActivationVerificationCodeEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.ACTIVATION.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VERIFICATION_CODE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * ACTIVATION tap with the RESEND label.
     */
    protected void trackApplicationActivationResendTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.ACTIVATION.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RESEND.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * ACTIVATION tap with the ACTIVATE label.
     */
    protected void trackApplicationActivationActivateTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.ACTIVATION.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ACTIVATE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Activation succeeded, recorded as a TAP with the outcome in the label.
     */
    protected void trackApplicationActivationSucceededTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.ACTIVATION.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Activation failed, with the FAILED label.
     */
    protected void trackApplicationActivationFailedTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.ACTIVATION.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Create-account outcome as TAP plus label SUCCEEDED, with function APPLICATION. Compare
     * trackCreateAccountSuccess, which has no function key.
     */
    protected void trackApplicationCreateAccountSucceededTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Create-account failure as TAP plus label FAILED.
     */
    protected void trackApplicationCreateAccountFailedTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * PHONE_NUMBER edit on CREATE_ACCOUNT. The same label with action INVALID appears in
     * trackDealerSearchPhoneInvalid.
     */
    protected void trackApplicationCreateAccountPhoneNumberEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PHONE_NUMBER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * NEW_PASSWORD edit on CREATE_ACCOUNT.
     */
    protected void trackApplicationCreateAccountNewPasswordEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEW_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * CONFIRM_PASSWORD edit on CREATE_ACCOUNT.
     */
    protected void trackApplicationCreateAccountConfirmPasswordEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONFIRM_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * FIRST_NAME edit; only that the field was edited is recorded, not its contents.
     */
    protected void trackApplicationCreateAccountFirstNameEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FIRST_NAME.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * LAST_NAME edit, handled like the first-name edit.
     */
    protected void trackApplicationCreateAccountLastNameEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LAST_NAME.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * Same action and label as trackDestinationEditTitleEdit but under CREATE_ACCOUNT with
     * function APPLICATION.
     */
    protected void trackApplicationCreateAccountTitleEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TITLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * CREATE_ACCOUNT tap whose label is also CREATE_ACCOUNT, from PageName.
     * trackCreateAccountSuccess and Failure write the same label.
     */
    protected void trackApplicationCreateAccountCreateAccountTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * FEEDBACK-page tap with function APPLICATION. The other feedback methods do not write a
     * function.
     */
    protected void trackApplicationFeedbackConnectedDrivePreactivationActivateTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FEEDBACK.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONNECTED_DRIVE_PREACTIVATION_ACTIVATE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * First of the MORE page methods: a tap on the preactivation entry, followed by two
     * RESPONSE_RECEIVED outcomes.
     */
    protected void trackApplicationMoreConnectedDrivePreactivationTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MORE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONNECTED_DRIVE_PREACTIVATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Reply outcome SUCCEEDED, in the label, with action RESPONSE_RECEIVED.
     */
    protected void trackApplicationMoreSucceededResponseReceived() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MORE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.RESPONSE_RECEIVED.getValue());
    }

    /**
     * Reply outcome FAILED, otherwise identical to the succeeded variant.
     */
    protected void trackApplicationMoreFailedResponseReceived() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MORE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.RESPONSE_RECEIVED.getValue());
    }

    /**
     * Starts the FINDMATE group, which mostly writes function and page FINDMATE. The action
     * NOTIFICATION_SENT is used only here.
     */
    protected void trackFindmateBluetoothOffNotificationSent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.BLUETOOTH_OFF.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.NOTIFICATION_SENT.getValue());
    }

    /**
     * Action SET with label ALARM; trackFindmateAlarmSuccess shares the label.
     */
    protected void trackFindmateAlarmSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ALARM.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    /**
     * SET event with the NOTIFICATION_ON_PHONE label.
     */
    protected void trackFindmateNotificationOnPhoneSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NOTIFICATION_ON_PHONE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    /**
     * SET event with the SOUND label.
     */
    protected void trackFindmateSoundSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SOUND.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    /**
     * SET event with the SMARTPHONE_FINDER label; the success variant follows.
     */
    protected void trackFindmateSmartphoneFinderSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SMARTPHONE_FINDER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    /**
     * Smartphone finder success.
     */
    protected void trackFindmateSmartphoneFinderSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SMARTPHONE_FINDER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Alarm success.
     */
    protected void trackFindmateAlarmSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ALARM.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Remove success; no error variant for REMOVE is written here.
     */
    protected void trackFindmateRemoveSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.REMOVE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Writes no label and uses its own screen page object with action SHOW. A label from an
     * earlier Findmate call on the same map stays.
     */
    protected void trackFindmateTagDetailsScreenShow() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE_TAG_DETAILS_SCREEN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOW.getValue());
    }

    /**
     * SET event with the TAG_ICON_TYPE label; the chosen icon is not recorded.
     */
    protected void trackFindmateTagIconTypeSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TAG_ICON_TYPE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    /**
     * Screen SHOW for the tag list, with no label, like the tag-details variant.
     */
    protected void trackFindmateTagListScreenShow() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE_TAG_LIST_SCREEN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOW.getValue());
    }

    /**
     * SET event with the TAG_NAME label; the name itself is not recorded.
     */
    protected void trackFindmateTagNameSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TAG_NAME.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    /**
     * SET event with the TAG_CHANGED label.
     */
    protected void trackFindmateTagChangedSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TAG_CHANGED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    /**
     * Reconnect outcome pair on FINDMATE; this is the SUCCESS case.
     */
    protected void trackFindmateReconnectSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RECONNECT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Reconnect error.
     */
    protected void trackFindmateReconnectError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RECONNECT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    /**
     * Add outcome pair; SUCCESS case.
     */
    protected void trackFindmateAddSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ADD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Add error.
     */
    protected void trackFindmateAddError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ADD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    /**
     * Screen SHOW for tag settings, with no label. Function FINDMATE overwrites any earlier
     * function.
     */
    protected void trackFindmateTagSettingsScreenShow() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE_TAG_SETTINGS_SCREEN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOW.getValue());
    }

    /**
     * Overrides the base class's map view and hands out the field directly, not a copy.
     */
    @Override public Map<String, String> toMap() {
        // A caller that changes the returned map changes this event's attributes, and any later
        // event method call changes what that caller sees. If the map was never assigned, this
        // returns null.
        return attributes;
    }
}
