package de.torvatec.connected.lib.tracking.events;

import de.torvatec.connected.lib.analytics.BaseAnalyticsParams;
import de.torvatec.connected.lib.constants.AnalyticsKey;
import de.torvatec.connected.lib.constants.AppFeature;
import de.torvatec.connected.lib.constants.CompanionType;
import de.torvatec.connected.lib.constants.PageName;
import de.torvatec.connected.lib.constants.ScreenName;
import de.torvatec.connected.lib.constants.UserAction;

import java.util.Map;

/**
 * Collects the attributes for one analytics event on top of BaseAnalyticsParams. Each private
 * track method writes a fixed set of key/value pairs into the attributes map, taking keys from
 * AnalyticsKey and values from the constant enums. No method here clears or removes entries, so
 * values from an earlier call stay in the map unless a later call overwrites the same key.
 */
public class AnalyticsEvent extends BaseAnalyticsParams {

    /**
     * Keys are AnalyticsKey.getValue() strings. A map holds one value per key, so a second put
     * with the same key replaces the first rather than adding to it.
     */
    private Map<String, String> attributes;

    /**
     * The destination methods set all four keys: function EASY_START, page object DESTINATIONS,
     * action TAP, and a label. Only the label differs between them, so label constants must stay
     * distinct to tell these taps apart.
     */
    private void trackDestinationDetailsTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATION_DETAILS.getValue());
    }

    private void trackDestinationGoNow() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_NOW.getValue());
    }

    /**
     * This is the only destination method with the EDIT action. The other DESTINATION_EDIT methods
     * record TAP.
     */
    private void trackDestinationEditTitleEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATION_EDIT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TITLE.getValue());
    }

    private void trackDestinationSearch() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEARCH.getValue());
    }

    private void trackNearbySearch() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEARBY_SEARCH.getValue());
    }

    private void trackChargingStations() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHARGING_STATIONS.getValue());
    }

    private void trackDealers() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DEALERS.getValue());
    }

    private void trackFuel() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FUEL.getValue());
    }

    private void trackParking() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PARKING.getValue());
    }

    /**
     * PageName.CANCEL is also used on the market change warning and should-create-account screens.
     * The page object is what separates those events.
     */
    private void trackDestinationEditSave() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATION_EDIT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SAVE.getValue());
    }

    private void trackDestinationEditCancel() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATION_EDIT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    /**
     * The dealer search methods set three keys and never set APP_FUNCTION. A function value left
     * by an earlier call on the same map is kept.
     */
    private void trackDealerSearchPmaError() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PMA_SEARCH.getValue());
    }

    private void trackDealerSearchPmaSuccess() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PMA_SEARCH.getValue());
    }

    private void trackDealerSearchShowMore() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOW_MORE.getValue());
    }

    /**
     * PageName.NEARBY_SEARCH is also the label of trackNearbySearch. That method sets page object
     * DESTINATIONS with action TAP, while this one sets DEALER_SEARCH with ERROR or SUCCESS.
     */
    private void trackDealerSearchNearbyError() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEARBY_SEARCH.getValue());
    }

    private void trackDealerSearchNearbySuccess() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEARBY_SEARCH.getValue());
    }

    private void trackDealerSearchPhoneInvalid() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.INVALID.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PHONE_NUMBER.getValue());
    }

    private void trackDealerSearchResult() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEARCH_RESULT.getValue());
    }

    /**
     * This method and trackLoginReset mirror each other. Here the screen is RESET and the label is
     * LOGIN; there the two are swapped.
     */
    private void trackResetLoginTap() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.RESET.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOGIN.getValue());
    }

    private void trackLoginReset() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RESET.getValue());
    }

    private void trackProfileChangePin() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHANGE_PIN.getValue());
    }

    /**
     * Sets only page object and action. Any APP_LABEL already in the map is left unchanged.
     */
    private void trackChangePinSuccess() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CHANGE_PIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * In the login result methods the action names the step (GCDM, PIN, GATEWAY) and the label
     * names the outcome (FAILED, NOT_REQUIRED, SUCCEEDED). In most other methods the action is the
     * gesture and the label is the target.
     */
    private void trackLoginGcdmFailed() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.GCDM.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
    }

    private void trackLoginPinFailed() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.PIN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
    }

    private void trackLoginPinNotRequired() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.PIN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NOT_REQUIRED.getValue());
    }

    /**
     * Like trackChangePinSuccess, this writes only page object and action. No label is set.
     */
    private void trackResetFailure() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.RESET.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
    }

    private void trackProfileResetPassword() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RESET_PASSWORD.getValue());
    }

    private void trackProfileLogout() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOGOUT.getValue());
    }

    private void trackLogoutConfirmationNo() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGOUT_CONFIRMATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NO.getValue());
    }

    /**
     * All three market change warning methods record UserAction.MAP_VEHICLE as the action. Only
     * the label separates shown, cancel and continue.
     */
    private void trackMarketChangeWarningShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MARKET_CHANGE_WARNING.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOWN.getValue());
    }

    private void trackMarketChangeWarningCancel() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MARKET_CHANGE_WARNING.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    private void trackMarketChangeWarningContinue() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MARKET_CHANGE_WARNING.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONTINUE.getValue());
    }

    private void trackLogoutConfirmationYes() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGOUT_CONFIRMATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.YES.getValue());
    }

    private void trackLoginGcdmSucceeded() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.GCDM.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
    }

    private void trackLoginGatewaySucceeded() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.GATEWAY.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
    }

    private void trackLoginTap() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOGIN.getValue());
    }

    private void trackCreateAccountShowTap() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SHOULD_CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOW_CREATE_ACCOUNT.getValue());
    }

    private void trackShouldCreateAccountCancel() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SHOULD_CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    /**
     * Shares the screen and the TAP action with the two methods above it. Only the label
     * SHOULD_CREATE_ACCOUNT_SHOWN distinguishes it.
     */
    private void trackCreateAccountShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SHOULD_CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOULD_CREATE_ACCOUNT_SHOWN.getValue());
    }

    private void trackLoginCreateAccount() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CREATE_ACCOUNT.getValue());
    }

    /**
     * This is the first method that also sets APP_NAME, so it writes five keys. The same label
     * constant appears in trackVehicleInfoStart, where the page object is VEHICLE_INFO instead of
     * CONNECTED_DRIVE.
     */
    private void trackCompanionBmwOneClick() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CONNECTED_DRIVE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.BMWONE.getValue());
    }

    private void trackBmwOneNavigateClick() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BMWONE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NAVIGATE.getValue());
    }

    /**
     * Same screen and CLICK action as trackBmwOneNavigateClick, but the function is
     * SAFE_COMMUNICATION rather than EASY_START.
     */
    private void trackBmwOneMessageClick() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.SAFE_COMMUNICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BMWONE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.MESSAGE.getValue());
    }

    /**
     * The companion lifecycle methods (connected, start, stop) set only APP_NAME and APP_ACTION.
     * Function, page object and label already in the map survive these calls.
     */
    private void trackCompanionConnectedAction() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CONNECTED.getValue());
    }

    private void trackCompanionStartAction() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.START.getValue());
    }

    /**
     * Label is put before action here. The resulting mapping is the same either way; put order
     * would only show in iteration if the map type keeps insertion order.
     */
    private void trackVehicleInfoStart() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VEHICLE_INFO.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.BMWONE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.START.getValue());
    }

    private void trackCompanionStop() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.STOP.getValue());
    }

    /**
     * The label is the fixed constant A4A_CONTACT_NAME. No contact data from runtime goes into the
     * map. The recent and search variants differ only in page object.
     */
    private void trackRecentContactClick() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.SAFE_COMMUNICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.A4A_RECENT_CONTACT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.A4A_CONTACT_NAME.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
    }

    private void trackSearchContactClick() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.SAFE_COMMUNICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.A4A_SEARCH_CONTACT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.A4A_CONTACT_NAME.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
    }

    private void trackLockScreenDismiss() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.A4A_LOCK_SCREEN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DISMISS_BUTTON.getValue());
    }

    private void trackBmwOneTripListClick() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.BMWONE.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP_LIST.getValue());
    }

    /**
     * The remote methods set function and page object REMOTE, with LOCK or UNLOCK as label. The
     * action separates ERROR, LONG_PRESS and SUCCESS, giving six distinct events from two labels
     * and three actions.
     */
    private void trackRemoteLockError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOCK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    private void trackRemoteLockLongPress() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOCK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }

    private void trackRemoteLockSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOCK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    private void trackRemoteUnlockError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.UNLOCK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    private void trackRemoteUnlockLongPress() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.UNLOCK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }

    private void trackRemoteUnlockSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.UNLOCK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Records MY_GARAGE as the label under the TRIPS screen, with AppFeature.APPLICATION as the
     * function. It is the only method here using that feature.
     */
    private void trackMyGarageTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.MY_GARAGE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Shares function and page object REMOTE with the lock and unlock methods. The VEHICLE_FINDER
     * label is the only thing that separates this error from theirs.
     */
    private void trackVehicleFinderError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_FINDER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }
}
