package de.torvatec.connected.lib.tracking.events;

import de.torvatec.connected.lib.analytics.BaseAnalyticsParams;
import de.torvatec.connected.lib.constants.AnalyticsKey;
import de.torvatec.connected.lib.constants.AppFeature;
import de.torvatec.connected.lib.constants.PageName;
import de.torvatec.connected.lib.constants.ScreenName;
import de.torvatec.connected.lib.constants.UserAction;

import java.util.Map;

// Tracking methods that fill the attributes map for remote, application and FindMate events.
public class AnalyticsEvent extends BaseAnalyticsParams {

    /**
     * The one map every track method writes into and toMap hands out. It must be non-null and
     * accept put before any track method runs, or the first put throws NullPointerException (or
     * UnsupportedOperationException for an unmodifiable map). Nothing here removes entries, so the
     * map holds every key written so far, each with the value from the latest call.
     */
    private Map<String, String> attributes;

    /**
     * Each track method writes the same four keys with put, so a call replaces the previous
     * event's values instead of adding to them. The puts hit distinct keys, so their order does
     * not matter. Events differ only in the combined values. This one and the dismiss-button event
     * share function, page object and action; only the label tells them apart.
     */
    private void trackRemoteDiscardChangesSendRemoteTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(),
                ScreenName.REMOTE_WEEKLY_TIMES_CHARGING_PROFILE_PROMPT_DISCARD_CHANGES.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEND_REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Same prompt screen as the send-remote event above; the DISMISS_BUTTON label is the only
     * difference.
     */
    private void trackRemoteDiscardChangesDismissButtonTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(),
                ScreenName.REMOTE_WEEKLY_TIMES_CHARGING_PROFILE_PROMPT_DISCARD_CHANGES.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.DISMISS_BUTTON.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Shares label and action with the discard-changes back path only by name. Here the page
     * object is the weekly charging profile screen itself, not its discard-changes prompt.
     */
    private void trackRemoteWeeklyChargingProfileBackTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE_WEEKLY_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.BACK.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Same label and action as the prompt's send-remote event; only the page object separates the
     * two in reports.
     */
    private void trackRemoteWeeklyChargingProfileSendRemoteTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.REMOTE_WEEKLY_CHARGING_PROFILE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEND_REMOTE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Application events set APP_FUNCTION to APPLICATION. This is the only event in the class with
     * the LOGIN page object.
     */
    private void trackApplicationLoginForgotPasswordTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FORGOT_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    private void trackApplicationForgetPasswordPhoneNumberEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PHONE_NUMBER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    private void trackApplicationForgetPasswordSendSmsTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SEND_SMS.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Action is RESPONSE_RECEIVED rather than TAP, so it records the arrival of a response for the
     * resend label, not a user tap.
     */
    private void trackApplicationForgetPasswordResendResponseReceived() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RESEND.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.RESPONSE_RECEIVED.getValue());
    }

    private void trackApplicationForgetPasswordNewPasswordEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEW_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * Page object and label match the new-password edit event; only the VALIDATE action
     * distinguishes them.
     */
    private void trackApplicationForgetPasswordNewPasswordValidate() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEW_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.VALIDATE.getValue());
    }

    private void trackApplicationForgetPasswordConfirmPasswordEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONFIRM_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    private void trackApplicationForgetPasswordSaveAndLoginTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SAVE_AND_LOGIN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Label and action match the activation verification-code event. The FORGET_PASSWORD page
     * object is what separates them.
     */
    private void trackApplicationForgetPasswordVerificationCodeEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VERIFICATION_CODE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * The SUCCEEDED/FAILED labels with TAP are reused on the forget-password, activation and
     * create-account screens. Changing a page object would merge two of these series.
     */
    private void trackApplicationForgetPasswordSucceededTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    private void trackApplicationForgetPasswordFailedTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FORGET_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Same label and action as the forget-password verification-code event; it differs only by the
     * ACTIVATION page object.
     */
    private void trackApplicationActivationVerificationCodeEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.ACTIVATION.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.VERIFICATION_CODE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    private void trackApplicationActivationResendTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.ACTIVATION.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RESEND.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    private void trackApplicationActivationActivateTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.ACTIVATION.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ACTIVATE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Pairs with the failed event below; both use TAP, unlike the MORE screen pair, which uses
     * RESPONSE_RECEIVED.
     */
    private void trackApplicationActivationSucceededTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.ACTIVATION.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    private void trackApplicationActivationFailedTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.ACTIVATION.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Create-account outcome events; the page object alone separates them from the activation and
     * forget-password outcomes.
     */
    private void trackApplicationCreateAccountSucceededTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    private void trackApplicationCreateAccountFailedTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * The create-account edit events share page object and EDIT action, so the field label is the
     * only distinguishing value.
     */
    private void trackApplicationCreateAccountPhoneNumberEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.PHONE_NUMBER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    private void trackApplicationCreateAccountNewPasswordEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NEW_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    private void trackApplicationCreateAccountConfirmPasswordEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONFIRM_PASSWORD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    private void trackApplicationCreateAccountFirstNameEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FIRST_NAME.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    private void trackApplicationCreateAccountLastNameEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.LAST_NAME.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    private void trackApplicationCreateAccountTitleEdit() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TITLE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.EDIT.getValue());
    }

    /**
     * Label and page object both resolve from CREATE_ACCOUNT constants, but from different enums
     * (PageName and ScreenName).
     */
    private void trackApplicationCreateAccountCreateAccountTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CREATE_ACCOUNT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * Uses the FEEDBACK page object with an ACTIVATE-suffixed label. The next event uses the
     * unsuffixed label on the MORE screen, so the two stay distinct by both page object and label.
     */
    private void trackApplicationFeedbackConnectedDrivePreactivationActivateTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FEEDBACK.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONNECTED_DRIVE_PREACTIVATION_ACTIVATE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    private void trackApplicationMoreConnectedDrivePreactivationTap() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MORE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.CONNECTED_DRIVE_PREACTIVATION.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.TAP.getValue());
    }

    /**
     * On the MORE screen, SUCCEEDED and FAILED use RESPONSE_RECEIVED instead of TAP, unlike the
     * activation and account outcome pairs.
     */
    private void trackApplicationMoreSucceededResponseReceived() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MORE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SUCCEEDED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.RESPONSE_RECEIVED.getValue());
    }

    private void trackApplicationMoreFailedResponseReceived() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.APPLICATION.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.MORE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.FAILED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.RESPONSE_RECEIVED.getValue());
    }

    /**
     * FindMate events set function FINDMATE, and all but the three screen-show events also use the
     * FINDMATE page object. This is the only event with the NOTIFICATION_SENT action.
     */
    private void trackFindmateBluetoothOffNotificationSent() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.BLUETOOTH_OFF.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.NOTIFICATION_SENT.getValue());
    }

    /**
     * ALARM appears twice: with SET here and with SUCCESS below. Only the action separates a
     * setting change from a completed alarm.
     */
    private void trackFindmateAlarmSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ALARM.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    /**
     * One of several SET events on the FINDMATE page object; the label alone identifies which
     * setting changed.
     */
    private void trackFindmateNotificationOnPhoneSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.NOTIFICATION_ON_PHONE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    private void trackFindmateSoundSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SOUND.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    /**
     * SMARTPHONE_FINDER is used with SET here and with SUCCESS in the next method.
     */
    private void trackFindmateSmartphoneFinderSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SMARTPHONE_FINDER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    private void trackFindmateSmartphoneFinderSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.SMARTPHONE_FINDER.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    private void trackFindmateAlarmSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ALARM.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * REMOVE is reported only with SUCCESS; this class has no ERROR event for it.
     */
    private void trackFindmateRemoveSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.REMOVE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    /**
     * Show events set function, page object and action but no label. Since put replaces only the
     * keys it writes, a label left by an earlier event stays in the map and goes out with this
     * screen. For example, trackFindmateAlarmSet followed by this method leaves label ALARM beside
     * action SHOW.
     */
    private void trackFindmateTagDetailsScreenShow() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE_TAG_DETAILS_SCREEN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOW.getValue());
    }

    /**
     * Tag icon type, tag name and tag changed share function, page object and SET action; only the
     * label varies.
     */
    private void trackFindmateTagIconTypeSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TAG_ICON_TYPE.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    /**
     * No label is written here, so any label from the previous event stays in the map, as with the
     * tag details screen.
     */
    private void trackFindmateTagListScreenShow() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE_TAG_LIST_SCREEN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOW.getValue());
    }

    private void trackFindmateTagNameSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TAG_NAME.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    private void trackFindmateTagChangedSet() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.TAG_CHANGED.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SET.getValue());
    }

    /**
     * Reconnect and add each have a SUCCESS and an ERROR variant with identical label and page
     * object; the action carries the outcome.
     */
    private void trackFindmateReconnectSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RECONNECT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    private void trackFindmateReconnectError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.RECONNECT.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    /**
     * Same label as the add error event below; the SUCCESS action separates the two.
     */
    private void trackFindmateAddSuccess() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ADD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SUCCESS.getValue());
    }

    private void trackFindmateAddError() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_LABEL.getValue(), PageName.ADD.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.ERROR.getValue());
    }

    /**
     * Also writes no label; a label from the previous event is still present when the map is read.
     */
    private void trackFindmateTagSettingsScreenShow() {
        attributes.put(AnalyticsKey.APP_FUNCTION.getValue(), AppFeature.FINDMATE.getValue());
        attributes.put(AnalyticsKey.APP_PAGE_OBJECT.getValue(), ScreenName.FINDMATE_TAG_SETTINGS_SCREEN.getValue());
        attributes.put(AnalyticsKey.APP_ACTION.getValue(), UserAction.SHOW.getValue());
    }

    /**
     * Returns the field itself rather than a copy. A caller holding the result sees later track
     * calls change it, and its own edits show up in the next event. Before any track call, the
     * contents are whatever the map held when it was assigned.
     */
    @Override public Map<String, String> toMap() {
        return attributes;
    }
}
