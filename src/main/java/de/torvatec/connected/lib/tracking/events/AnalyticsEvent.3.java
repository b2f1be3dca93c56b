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
 * Analytics parameter wrapper that fills the map of attributes for each tracked event.
 */
public class AnalyticsEvent extends BaseAnalyticsParams {
    /**
     * Every method below writes into this one map with put. A key that is already present gets
     * replaced. A key the method does not set keeps whatever value it already held, so values can
     * carry over from one event to the next.
     */
    private Map<String, String> attributes;

    /**
     * Sets screen, action and label only. App function and app name are left as they are in the
     * map.
     */
    private void trackCdProfileAutoCreateSuccess() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CD_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CREATE_CD_PROFILE_AUTOMATICALLY.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCESS.getValue());
    }

    private void trackMapVehicleContinue() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONTINUE.getValue());
    }

    private void trackMapVehicleDriverRoleHelp() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MAP_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DRIVER_ROLE_HELP.getValue());
    }

    /**
     * One of two methods here that set the app name key. This one uses MY_COMPANION, while
     * trackTripListClick uses A4A_MY_COMPANION. Every other method leaves the app name untouched.
     */
    private void trackVehicleInfoUpdate() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VEHICLE_INFO.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.UPDATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_ATTRIBUTES.getValue());

        // Each key is written once, so placing this put after the others does not change the
        // resulting map.
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.MY_COMPANION.getValue());
    }

    private void trackSelectVehicleBack() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SELECT_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.BACK.getValue());
    }

    private void trackSelectVehicleChoose() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SELECT_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHOOSE_VEHICLE.getValue());
    }

    private void trackSelectVehicleChooseAgain() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SELECT_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHOOSE_VEHICLE.getValue());
    }

    /**
     * The three go-later variants differ only in the label: GO_LATER_NO_TIME, GO_LATER_TIME and
     * GO_LATER. Function, screen and action are the same in all three.
     */
    private void trackTripDetailsGoLaterNoTime() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER_NO_TIME.getValue());
    }

    private void trackTripDetailsGoLaterTime() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER_TIME.getValue());
    }

    private void trackTripDetailsGoLater() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER.getValue());
    }

    /**
     * Writes its keys in a different order from the other methods. The order has no effect,
     * because no key is written twice. Its action is CLICK rather than TAP, so a filter on TAP
     * will not match this event.
     */
    private void trackTripListClick() {
        attributes.put(AnalyticsKey.APP_NAME.getValue(), CompanionType.A4A_MY_COMPANION.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_LIST.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.CLICK.getValue());
    }

    /**
     * Uses the ADDED action with the TRIP label, matching trackTripListClick's label but not its
     * action or page object.
     */
    private void trackTripsAdded() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ADDED.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP.getValue());
    }

    /**
     * Same as the trip-details go-later events, except that the page object is
     * DESTINATION_DETAILS.
     */
    private void trackDestinationDetailsGoLaterNoTime() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATION_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER_NO_TIME.getValue());
    }

    private void trackDestinationDetailsGoLaterTime() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATION_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_LATER_TIME.getValue());
    }

    /**
     * Sets the APPLICATION function. The other destination events set EASY_START, so this event is
     * not grouped with them by function.
     */
    private void trackDestinationsPoiCategory() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.POI_CATEGORY.getValue());
    }

    private void trackDealerSearchPhoneNumber() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DEALER_SEARCH.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DEALER_PHONE_NUMBER.getValue());
    }

    /**
     * Same shape as the go-later events on this screen, with GO_NOW as the label.
     */
    private void trackTripDetailsGoNow() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_DETAILS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.GO_NOW.getValue());
    }

    /**
     * The CANCEL label is shared with the legacy account info and delete data events. Only the
     * page object tells these cancels apart.
     */
    private void trackCreateAccountCancel() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    private void trackLegacyAccountInfoCancel() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MINI_LEGACY_ACCOUNT_INFO.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    private void trackLegacyAccountInfoShowCreateAccount() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MINI_LEGACY_ACCOUNT_INFO.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOW_CREATE_ACCOUNT.getValue());
    }

    /**
     * Uses the SHOWN action with a screen-specific label, not TAP.
     */
    private void trackLegacyAccountInfoShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MINI_LEGACY_ACCOUNT_INFO.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.MINI_LEGACY_ACCOUNT_INFO_SHOWN.getValue());
    }

    /**
     * The page object here is APPLICATION and TRAY is the label. The tray tap events below use
     * TRAY as the page object instead.
     */
    private void trackApplicationTrayShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRAY.getValue());
    }

    /**
     * All tray taps share screen and action. Only the label says which entry was tapped: HUB,
     * REMOTE, NEXT_TRIPS, DESTINATIONS, PROFILE or SETTINGS.
     */
    private void trackTrayHub() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRAY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HUB.getValue());
    }

    private void trackTrayRemote() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRAY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.REMOTE.getValue());
    }

    private void trackTrayNextTrips() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRAY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEXT_TRIPS.getValue());
    }

    private void trackTrayDestinations() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRAY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATIONS.getValue());
    }

    private void trackTrayProfile() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRAY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PROFILE.getValue());
    }

    private void trackTraySettings() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRAY.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SETTINGS.getValue());
    }

    private void trackPermissionsShownTap() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PERMISSIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHOWN.getValue());
    }

    private void trackPermissionsAllow() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PERMISSIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ALLOW.getValue());
    }

    private void trackPermissionsDeny() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PERMISSIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DENY.getValue());
    }

    /**
     * The three login refresh events share the REFRESH action. The label carries the outcome:
     * FAILED, REFRESH_REQUESTED or SUCCEEDED.
     */
    private void trackLoginRefreshFailed() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.REFRESH.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
    }
    private void trackLoginRefreshRequested() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.REFRESH.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.REFRESH_REQUESTED.getValue());
    }
    private void trackLoginRefreshSucceeded() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.REFRESH.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
    }

    /**
     * Shares the REMOTE label with the tray remote tap but uses the TRIPS page object. It sets no
     * function key, unlike trackTripsAdded.
     */
    private void trackTripsRemote() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIPS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.REMOTE.getValue());
    }

    /**
     * The settings taps differ only in the label: FEEDBACK, PRIVACY_AND_TERMS_LABEL or
     * ABOUT_LABEL.
     */
    private void trackSettingsFeedback() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SETTINGS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FEEDBACK.getValue());
    }

    private void trackSettingsPrivacyAndTerms() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SETTINGS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PRIVACY_AND_TERMS_LABEL.getValue());
    }

    private void trackSettingsAbout() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SETTINGS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ABOUT_LABEL.getValue());
    }

    /**
     * Cancel and confirm both use TAP on DELETE_DATA. The label, CANCEL or DELETE, tells which one
     * it was.
     */
    private void trackDeleteDataCancel() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DELETE_DATA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CANCEL.getValue());
    }

    private void trackDeleteDataConfirm() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DELETE_DATA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DELETE.getValue());
    }

    /**
     * Uses the same page object as the delete data taps but a DELETE action. Its label is
     * DELETE_ACCOUNT.
     */
    private void trackDeleteAccountDelete() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DELETE_DATA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.DELETE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DELETE_ACCOUNT.getValue());
    }

    /**
     * Differs from trackDeleteAccountDelete only in the action, ERROR instead of DELETE.
     */
    private void trackDeleteAccountError() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DELETE_DATA.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DELETE_ACCOUNT.getValue());
    }

    /**
     * Privacy terms taps all use TAP on PRIVACY_TERMS. The label names the item, from DELETE_DATA
     * through TERMS_OF_USE.
     */
    private void trackPrivacyTermsDeleteData() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DELETE_DATA.getValue());
    }

    /**
     * The toggle direction lives only in the label. The enabled and disabled events share page
     * object and action.
     */
    private void trackUsageAnalyticsEnabled(){
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TOGGLE_BUTTON.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.USAGE_ANALYTICS_ENABLED.getValue());
    }

    private void trackUsageAnalyticsDisabled(){
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TOGGLE_BUTTON.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.USAGE_ANALYTICS_DISABLED.getValue());
    }

    private void trackPrivacyTermsLearnedDestinations() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LEARNED_DESTINATIONS.getValue());
    }

    private void trackPrivacyTermsLicenseInfo() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LICENSE_INFO.getValue());
    }

    private void trackPrivacyTermsImprint() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.IMPRINT.getValue());
    }

    private void trackPrivacyTermsConnectedDriveTerms() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONNECTED_DRIVE_TERMS.getValue());
    }

    private void trackPrivacyTermsPolicy() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PRIVACY_POLICY.getValue());
    }

    private void trackPrivacyTermsOfUse() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.PRIVACY_TERMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TERMS_OF_USE.getValue());
    }

    /**
     * Success and failure of account creation share page object and label. Only the action,
     * SUCCESS or FAILURE, separates them.
     */
    private void trackCreateAccountSuccess() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CREATE_ACCOUNT.getValue());
    }

    private void trackCreateAccountFailure() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.FAILURE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CREATE_ACCOUNT.getValue());
    }

    /**
     * Sets only page object and action, with no label. If the map already holds a label from an
     * earlier event, that label stays and goes out with this one.
     */
    private void trackLoginShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
    }

    /**
     * Shares the FAILED label with trackLoginRefreshFailed. The action, AUTHENTICATE instead of
     * REFRESH, tells the two apart.
     */
    private void trackLoginAuthenticateFailed() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.AUTHENTICATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
    }

    /**
     * The trip action taps all set EASY_START and TRIP_ACTIONS. Only the label differs:
     * WALKING_DIRECTIONS, VEHICLE_INBOX, SHARE_ETA or END_TRIP.
     */
    private void trackTripActionsWalkingDirections() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_ACTIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WALKING_DIRECTIONS.getValue());
    }

    private void trackTripActionsVehicleInbox() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_ACTIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_INBOX.getValue());
    }

    private void trackTripActionsShareEta() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_ACTIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SHARE_ETA.getValue());
    }

    /**
     * Shares the DESTINATION label with the destinations events but uses
     * LEARNED_DESTINATIONS_SCREEN as the page object. It sets no function key.
     */
    private void trackLearnedDestinationsTap() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LEARNED_DESTINATIONS_SCREEN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATION.getValue());
    }

    private void trackTripActionsEndTrip() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.TRIP_ACTIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.END_TRIP.getValue());
    }

    /**
     * Differs from trackDestinationsTap only in the action, ADDED instead of TAP.
     */
    private void trackDestinationsAdded() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ADDED.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATION.getValue());
    }

    private void trackDestinationsTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.DESTINATIONS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DESTINATION.getValue());
    }
}
