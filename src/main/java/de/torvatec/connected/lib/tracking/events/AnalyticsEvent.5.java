package de.torvatec.connected.lib.tracking.events;

import de.torvatec.connected.lib.analytics.BaseAnalyticsParams;
import de.torvatec.connected.lib.constants.AnalyticsKey;
import de.torvatec.connected.lib.constants.AppFeature;
import de.torvatec.connected.lib.constants.PageName;
import de.torvatec.connected.lib.constants.ScreenName;
import de.torvatec.connected.lib.constants.UserAction;

import java.util.Map;

/**
 * Builds the key/value attributes of one tracking event. Each private method below writes a fixed
 * combination of function, page object, action and label into the shared map. Keys come from
 * AnalyticsKey and values from the AppFeature, ScreenName, UserAction and PageName constants,
 * always as their getValue() strings.
 */
public class AnalyticsEvent extends BaseAnalyticsParams {
    /**
     * Must be assigned before any event method runs, since every method calls put on it directly.
     * The methods only add or overwrite entries and never remove any. If a second event method
     * runs on the same instance, keys from the first event that the second does not write stay in
     * the map.
     */
    private Map<String, String> attributes;

    private void remoteVehicleFinderSubmit() {
        // Each method writes every key at most once, so the order of the put calls does not change
        // the resulting values. The submit and success events differ only in the action value.
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_FINDER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUBMIT.getValue());
    }

    private void remoteVehicleFinderSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_FINDER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    private void remoteVentilateError() {
        // These ventilate events have the same function, page object and label as the watch
        // ventilate events further down. Those differ only by also setting the client key, so that
        // key alone separates the two sets of reports.
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VENTILATE_NOW.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    private void remoteVentilateLongPress() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VENTILATE_NOW.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.LONG_PRESS.getValue());
    }

    private void remoteVentilateSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VENTILATE_NOW.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    // EASY START
    private void easyStartSyncTrip() {
        // Action is written before label here, unlike in the remote events; with one write per key
        // this has no effect on the map's contents. The page object is the general application
        // screen rather than a feature screen.
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SYNC.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TRIP_WITH_NO_VALID_LOCATION.getValue());
    }

    // LOGIN
    private void loginCompleted() {
        // Login events set no function key, so an earlier event's function value survives if the
        // map is reused. Completed and error share the same page object and label and differ only
        // in action.
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.COMPLETED.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOAD_VEHICLE_INFO.getValue());
    }

    private void loginError() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOAD_VEHICLE_INFO.getValue());
    }

    // SAMSUNG GEAR
    private void gearWatchStart() {
        // Every watch event starts by tagging the client. The value is read from AnalyticsKey
        // itself rather than from one of the value enums. The three start events set no page
        // object and differ only in label.
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.START.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WATCH.getValue());
    }

    private void gearWatchWidgetStart() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.START.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WATCH_WIDGET.getValue());
    }

    private void gearWatchFaceStart() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.START.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WATCH_FACE.getValue());
    }

    private void gearSendToVehicleTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.EASY_START.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.SEND_TO_VEHICLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEND_REMOTE.getValue());
    }

    /**
     * Fuel status is the label here but the page object in the refresh tap below, where the label
     * is refresh. Both keys must be read to tell the two taps apart.
     */
    private void gearFuelStatusTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FUEL_STATUS.getValue());
    }

    private void gearFuelRefreshTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FUEL_STATUS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.REFRESH.getValue());
    }

    private void gearVehicleFinderTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_FINDER.getValue());
    }

    /**
     * Refresh is the label for both this event and the fuel refresh tap. Only the page object,
     * vehicle finder versus fuel status, distinguishes them.
     */
    private void gearVehicleFinderRefreshTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.VEHICLE_FINDER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.REFRESH.getValue());
    }

    /**
     * From here each remote command has a tap, a success and an error event. Within a command,
     * client, function, page object and label are identical and only the action varies.
     */
    private void gearLockTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOCK.getValue());
    }

    private void gearLockSuccess() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOCK.getValue());
    }

    private void gearLockError() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LOCK.getValue());
    }

    private void gearUnlockTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.UNLOCK.getValue());
    }

    private void gearUnlockSuccess() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.UNLOCK.getValue());
    }

    private void gearUnlockError() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.UNLOCK.getValue());
    }

    private void gearHornTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HORN.getValue());
    }

    private void gearHornSuccess() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HORN.getValue());
    }

    private void gearHornError() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HORN.getValue());
    }

    private void gearHeadlightsTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEADLIGHTS.getValue());
    }

    private void gearHeadlightsSuccess() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEADLIGHTS.getValue());
    }

    private void gearHeadlightsError() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.HEADLIGHTS.getValue());
    }

    private void gearVentilateTap() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VENTILATE_NOW.getValue());
    }

    private void gearVentilateSuccess() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VENTILATE_NOW.getValue());
    }

    private void gearVentilateError() {
        attributes.put(AnalyticsKey.CLIENT.getValue(), AnalyticsKey.SAMSUNG_GEAR.getValue());
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VENTILATE_NOW.getValue());
    }

    // EULA
    private void eulaAgreeTap() {
        // EULA events set no function key, so like the login events they leave any existing
        // function entry untouched.
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA_CONNECTED_DRIVE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.AGREE.getValue());
    }

    private void eulaCheckboxTap() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA_CONNECTED_DRIVE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHECKBOX.getValue());
    }

    private void eulaAfterLoginShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA_CONNECTED_DRIVE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.AFTER_LOGIN.getValue());
    }

    private void eulaVehicleMappingShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA_CONNECTED_DRIVE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VEHICLE_MAPPING.getValue());
    }

    /**
     * Sets only page object and action. No label or function is written, so any such keys already
     * in the map remain as they were.
     */
    private void eulaErrorScreenShown() {
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.EULA_ERROR_SCREEN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOWN.getValue());
    }

    // CHARGING
    private void chargingFiltersCloseTap() {
        // Charging filter events report the application function rather than remote, unlike the
        // charging profile events below.
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CHARGING_FILTERS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CLOSE.getValue());
    }

    private void chargingFilterToggled() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CHARGING_FILTERS.getValue());
        // The action here is a toggle rather than a tap. The label is a fixed constant, so which
        // filter changed and its new state are not recorded in these attributes.
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TOGGLE_BUTTON.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CHARGING_FILTER_TOGGLED.getValue());
    }

    /**
     * The charging profile result events use the general remote screen as page object. The
     * dedicated two-times screen appears only in the back and send taps further down.
     */
    private void twoTimesChargingProfileError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TWO_TIMES_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    private void twoTimesChargingProfileSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TWO_TIMES_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Set timer taps share function and page object with the result events above. Only the label,
     * with its set-timer suffix, and the tap action separate them.
     */
    private void twoTimesChargingProfileSetTimerTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TWO_TIMES_CHARGING_PROFILE_SET_TIMER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    private void weeklyChargingProfileError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WEEKLY_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    private void weeklyChargingProfileSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WEEKLY_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    private void remoteDiscardChangesSendTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        // Same label as the two-times profile send tap below. The discard-changes prompt screen in
        // the page object is what keeps the two events apart.
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE_TWO_TIMES_CHARGING_PROFILE_PROMPT_DISCARD_CHANGES.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEND_REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    private void remoteDiscardChangesDismissTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE_TWO_TIMES_CHARGING_PROFILE_PROMPT_DISCARD_CHANGES.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DISMISS_BUTTON.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Back and send taps on the two-times profile screen differ only in label.
     */
    private void remoteTwoTimesProfileBackTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE_TWO_TIMES_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.BACK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    private void remoteTwoTimesProfileSendTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE_TWO_TIMES_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEND_REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Weekly counterpart of the two-times set timer tap. Both use the remote screen, so the label
     * alone separates them.
     */
    private void weeklyChargingProfileSetTimerTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.WEEKLY_CHARGING_PROFILE_SET_TIMER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }
}
