/*
 * Builds the attribute set for one analytics event. The constructor assigns the result of
 * buildParams(brand) to the inherited attributes field, then dispatchEvent stores the caller's
 * details string and calls one handler chosen by the event constant. That attributes field is the
 * state all three steps share: buildParams supplies it and the details put and the chosen handler
 * write into it. An event constant without a case of its own still gets the buildParams result
 * plus the details entry, because the switch's default does nothing.
 */
package de.torvatec.connected.lib.analytics.events;

import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.AnalyticsKey;
import de.torvatec.connected.lib.constants.Brand;

/**
 * The superclass is written with its full package name because the imported constants enum has the
 * same simple name, AnalyticsEvent. Inside this class the short name refers to the enum. All work
 * happens in the constructor, so a new instance is complete when construction returns and there is
 * no separate build call to make.
 */
public class AnalyticsEventParams extends de.torvatec.connected.lib.tracking.events.AnalyticsEvent {
    /**
     * brand is used only to seed the attributes through buildParams. event decides which single
     * handler runs. details is stored under the EVENT_DETAILS key for every event, including those
     * with no case. Callers pass the event constant from the constants package, not an instance of
     * the superclass.
     */
    public AnalyticsEventParams(Brand brand, AnalyticsEvent event, String details) {
        // The field must be assigned before dispatchEvent runs. dispatchEvent writes the details
        // entry and each handler's output into attributes. If the order were reversed, this
        // assignment would replace the map and everything dispatch had written would be lost.
        attributes = buildParams(brand);
        // Dispatch is the last step, so a handler sees the brand-based parameters already in
        // place. If it writes a key that buildParams also wrote, the handler's value is the one
        // that remains.
        dispatchEvent(event, details);
    }

    // Stores the event details and fills the attributes for the given event.
    private void dispatchEvent(AnalyticsEvent event, String details) {
        // The details entry is written before the switch, so it is present even when no case
        // matches. It is also present when a case's handler runs. Because this put comes first, a
        // handler that writes the same key afterwards would take precedence, if attributes keeps
        // the last value put for a key.
        attributes.put(AnalyticsKey.EVENT_DETAILS.getValue(), details);
        // Switching on an enum reference throws NullPointerException when event is null. That
        // happens after the details put above has already run. Every case makes exactly one
        // handler call and then breaks, so no case falls through into the next. A new case needs
        // its own break, or it would also run the handler below it.
        switch (event) {
            // Handler names do not always echo the case names. The mapping here is the only source
            // of which method runs for which constant. For example, A4A_VEHICLE_CONNECTION_STARTED
            // goes to trackVehicleInfoStart, while VEHICLE_INFO further down goes to
            // trackVehicleInfoUpdate.
            case A4A_CONNECTION_DETECTED:
                trackCompanionConnectedAction();
                break;
            case A4A_CONNECTION_STARTED:
                trackCompanionStartAction();
                break;
            case A4A_VEHICLE_CONNECTION_STARTED:
                trackVehicleInfoStart();
                break;
            case A4A_CONNECTION_STOPPED:
                trackCompanionStop();
                break;
            // The two notify-others cases are kept apart. Picking a recent contact and picking a
            // searched contact reach different handlers, so they produce separate events rather
            // than one event with a flag.
            case A4A_NOTIFY_OTHERS_RECENT_CONTACT_SELECTED:
                trackRecentContactClick();
                break;
            case A4A_NOTIFY_OTHERS_SEARCH_CONTACT_SELECTED:
                trackSearchContactClick();
                break;
            // Vehicle status success and error each have their own handler. Neither shares code
            // with the remote-command success and error handlers further down.
            case A4A_VEHICLE_STATUS_SUCCESS:
                fillAppCarStatusSuccess();
                break;
            case A4A_VEHICLE_STATUS_ERROR:
                fillAppCarStatusError();
                break;
            // ABOUT_OPENED, FEEDBACK_OPENED and PRIVACY_AND_TERMS_OPENED all route to
            // trackSettings* methods. They sit apart in the switch, but they form one group by
            // handler.
            case ABOUT_OPENED:
                trackSettingsAbout();
                break;
            // ADD_LOCATION_FROM_CALENDAR goes to fillDestinationAddedEvent. This is a different
            // method from the one DESTINATION_ADDED uses, which is trackDestinationsAdded. The two
            // cases must not be merged on the strength of their similar names.
            case ADD_LOCATION_FROM_CALENDAR:
                fillDestinationAddedEvent();
                break;
            // AIR_CONDITION_NOW, HEADLIGHTS, HEAT_NOW, HORN, LOCK, UNLOCK and VENTILATE_NOW each
            // appear as an error, long-press and success triple. Every member of each triple has
            // its own handler, so all 21 outcomes stay separate.
            case AIR_CONDITION_NOW_ERROR:
                fillRemoteAirConditionError();
                break;
            case AIR_CONDITION_NOW_LONG_PRESS:
                fillRemoteAirConditionLongPress();
                break;
            case AIR_CONDITION_NOW_SUCCESS:
                fillRemoteAirConditionSuccess();
                break;
            // The app hub cases cover one tap handler per featured entry, a selection from the
            // list, and the opening of a partner app or store. They also include a separate
            // success and error pair for the app hub search.
            case APP_HUB_AMAZON_ALEXA_TAPPED:
                fillAppHubAlexaTap();
                break;
            case APP_HUB_APP_SELECTED_FROM_LIST:
                fillAppHubAppSelectionTap();
                break;
            case APP_HUB_PARTNER_APP_OR_PLAY_STORE_OPENED:
                fillPartnerAppsAppTap();
                break;
            case APP_HUB_SAMSUNG_GEAR_TAPPED:
                fillAppHubSamsungGearTap();
                break;
            case APP_HUB_SEARCH_ERROR:
                fillAppHubAppSearchError();
                break;
            case APP_HUB_SEARCH_SUCCESS:
                fillAppHubAppSearchSuccess();
                break;
            // Installs with and without referrer information both route to the campaign-referrer
            // family. The case without referrer information uses the *Repeat variant,
            // fillCampaignReferrerUpdateRepeat, rather than the plain update.
            case APPLICATION_INSTALLED_WITH_REFERRER_INFORMATION:
                fillCampaignReferrerUpdate();
                break;
            case APPLICATION_INSTALLED_WITHOUT_REFERRER_INFORMATION:
                fillCampaignReferrerUpdateRepeat();
                break;
            // Start and foreground are distinct events with distinct handlers. The A4A application
            // start further down uses yet another method, fillApplicationA4aServiceStart.
            case APPLICATION_STARTED:
                fillAppStart();
                break;
            case APPLICATION_FOREGROUND:
                fillAppForeground();
                break;
            // Auto navigation has five outcomes: not started, started, trip set as current trip,
            // and two smart not-started reasons. The two smart reasons map to different handlers.
            // Scheduled trips all outside the window go to the *Error handler. An active current
            // trip or no scheduled trips go to the *NotSet handler.
            case AUTO_NAV_NOT_STARTED:
                fillNavAutoStartNotSent();
                break;
            case SMART_AUTO_NAV_TRIP_NOT_STARTED_BECAUSE_ALL_SCHEDULED_TRIPS_ARE_OUTSIDE_WINDOW:
                fillSmartNavCurrentTripError();
                break;
            case SMART_AUTO_NAV_TRIP_NOT_STARTED_BECAUSE_THERE_IS_AN_ACTIVE_CURRENT_TRIP_OR_THERE_ARE_NO_SCHEDULED_TRIPS:
                fillSmartNavCurrentTripNotSet();
                break;
            case AUTO_NAV_STARTED:
                fillNavAutoStartSent();
                break;
            case AUTO_NAV_TRIP_IS_SET_AS_CURRENT_TRIP:
                fillSmartNavCurrentTripSet();
                break;
            // BACKGROUND_SYNC, BACKGROUND_SYNC_INTERRUPTED and
            // CALENDAR_BACKGROUND_SYNC_INTERRUPTED each have their own handler. A calendar
            // interruption is therefore never reported as a generic background interruption.
            case BACKGROUND_SYNC:
                fillApplicationBackgroundFetchSyncEvent();
                break;
            case BACKGROUND_SYNC_INTERRUPTED:
                fillApplicationBackgroundFetchSyncInterruptedEvent();
                break;
            // There are eight A4A search cases. The four *_EXECUTED cases route to
            // fillSearch*Click. The four *_RESULT_DETAIL_WATCHED cases route to
            // fillEasyStart*Click. Fuel, parking station, recent and frequent each appear once in
            // both halves.
            case BMW_ONE_A4A_FUEL_SEARCH_EXECUTED:
                fillSearchFuelClick();
                break;
            case BMW_ONE_A4A_PARKING_STATION_SEARCH_EXECUTED:
                fillSearchParkingStationClick();
                break;
            case BMW_ONE_A4A_RECENT_DESTINATION_EXECUTED:
                fillSearchRecentClick();
                break;
            case BMW_ONE_A4A_FREQUENT_DESTINATION_EXECUTED:
                fillSearchFrequentClick();
                break;
            case BMW_ONE_A4A_FUEL_SEARCH_RESULT_DETAIL_WATCHED:
                fillEasyStartFuelClick();
                break;
            case BMW_ONE_A4A_PARKING_STATION_SEARCH_RESULT_DETAIL_WATCHED:
                fillEasyStartParkingStationClick();
                break;
            case BMW_ONE_A4A_RECENT_DESTINATION_RESULT_DETAIL_WATCHED:
                fillEasyStartSearchResultRecentClick();
                break;
            case BMW_ONE_A4A_FREQUENT_DESTINATION_RESULT_DETAIL_WATCHED:
                fillEasyStartSearchResultFrequentClick();
                break;
            // The destination-detail actions are navigation, sharing the arrival time, sending a
            // message, calling a participant and following a recommendation. Each one routes to
            // its own fillEasyStart*Click handler.
            case BMW_ONE_A4A_DESTINATION_DETAIL_NAVIGATION_STARTED:
                fillEasyStartNavigateClick();
                break;
            case BMW_ONE_A4A_DESTINATION_DETAIL_SHARE_ARRIVAL_TIME:
                fillEasyStartShareEtaClick();
                break;
            case BMW_ONE_A4A_DESTINATION_DETAIL_SEND_MESSAGE:
                fillEasyStartSendSmsClick();
                break;
            case BMW_ONE_A4A_DESTINATION_DETAIL_CALL_PARTICIPANT:
                fillEasyStartCallParticipantClick();
                break;
            case BMW_ONE_A4A_DESTINATION_DETAIL_RECOMMENDATION:
                fillEasyStartRecommendationClick();
                break;
            // The PSS popup case is routed to fillEasyStartPopupShowTrip. The name is used as it
            // stands.
            case BMW_ONE_A4A_PSS_POPUP_SHOWN:
                fillEasyStartPopupShowTrip();
                break;
            case BMW_ONE_A4A_APPLICATION_STARTED:
                fillApplicationA4aServiceStart();
                break;
            case CALENDAR_BACKGROUND_SYNC_INTERRUPTED:
                fillApplicationCalendarFetchInterruptedEvent();
                break;
            // Opening the change-PIN screen and a successful change are separate handlers. No
            // failure case for the PIN change is mapped here, so any other PIN-change constant
            // would fall to default.
            case CHANGE_PIN_SCREEN_OPENED:
                trackProfileChangePin();
                break;
            case CHANGE_PIN_SUCCESSFUL:
                trackChangePinSuccess();
                break;
            // The CONNECTED_DRIVE_TERMS_* cases and the EULA_* cases further down look alike but
            // reach different methods. SCREEN_ACCEPT_CLICKED goes to eulaAgreeTap, while
            // EULA_AGREE_BUTTON_CLICKED goes to fillEulaAgreeTapEvent. READ_TERMS_CHECKED goes to
            // eulaCheckboxTap, while EULA_CONSENT_CHECKBOX_CLICKED goes to
            // fillEulaCheckboxTapEvent.
            case CONNECTED_DRIVE_TERMS_CLICKED:
                trackPrivacyTermsConnectedDriveTerms();
                break;
            case CONNECTED_DRIVE_TERMS_SCREEN_ACCEPT_CLICKED:
                eulaAgreeTap();
                break;
            case CONNECTED_DRIVE_TERMS_SCREEN_READ_TERMS_CHECKED:
                eulaCheckboxTap();
                break;
            // The terms screen has two shown cases, after login and during vehicle mapping. Each
            // has its own handler, so where the screen appeared is kept in the event itself.
            case CONNECTED_DRIVE_TERMS_SCREEN_SHOWN_AFTER_LOGIN:
                eulaAfterLoginShown();
                break;
            case CONNECTED_DRIVE_TERMS_SCREEN_SHOWN_DURING_VEHICLE_MAPPING:
                eulaVehicleMappingShown();
                break;
            // Create-account outcomes are spread across the switch. Cancelled and failed are here.
            // CREATE_ACCOUNT_SUCCESS is with the login cases. The CREATE_ACCOUNT_CN_* and edit
            // cases are near the end. Each constant has a different handler.
            case CREATE_ACCOUNT_CANCELLED:
                trackCreateAccountCancel();
                break;
            case CREATE_ACCOUNT_FAILED:
                trackCreateAccountFailure();
                break;
            // The departure timer routes to fillRemoteClimateDeparture* for error, success and
            // tap. The start timer mixes families. Its error goes to fillRemoteClimateStartError,
            // but its success and tap go to fillClimateTimer*Event.
            case CLIMATE_DEPARTURE_TIMER_ERROR:
                fillRemoteClimateDepartureError();
                break;
            case CLIMATE_DEPARTURE_TIMER_SUCCESS:
                fillRemoteClimateDepartureSuccess();
                break;
            case CLIMATE_DEPARTURE_TIMER_TAP:
                fillRemoteClimateDepartureTap();
                break;
            case CLIMATE_START_TIMER_ERROR:
                fillRemoteClimateStartError();
                break;
            case CLIMATE_START_TIMER_SUCCESS:
                fillClimateTimerSuccessEvent();
                break;
            case CLIMATE_START_TIMER_TAP:
                fillClimateTimerTapEvent();
                break;
            // These login cases are screen shown, authentication failed, and create-account screen
            // opened. Create-account success also sits here even though its handler belongs to the
            // create-account family.
            case LOGIN_SCREEN_SHOWN:
                trackLoginShown();
                break;
            case AUTHENTICATION_FAILED:
                trackLoginAuthenticateFailed();
                break;
            case CREATE_ACCOUNT_SCREEN_OPENED:
                trackLoginCreateAccount();
                break;
            case CREATE_ACCOUNT_SUCCESS:
                trackCreateAccountSuccess();
                break;
            case POI_SEARCH_RESULT_OPENED:
                trackDestinationsPoiCategory();
                break;
            // Nearby dealer search has its own success and error handlers. PMA dealer search has a
            // separate success and error pair further down. Phone tap, invalid phone, opening a
            // result and show-more each have their own handler too.
            case DEALER_PHONE_NUMBER_TAPPED:
                trackDealerSearchPhoneNumber();
                break;
            case DEALER_SEARCH_ERROR:
                trackDealerSearchNearbyError();
                break;
            case DEALER_SEARCH_SUCCESS:
                trackDealerSearchNearbySuccess();
                break;
            case DEALER_INVALID_PHONE_NUMBER:
                trackDealerSearchPhoneInvalid();
                break;
            case OPEN_DEALER_SEARCH_RESULT:
                trackDealerSearchResult();
                break;
            // Delete-all-data runs from the click, through the dialog approve or cancel, to
            // success or error. The success and error handlers use the trackDeleteAccount* names.
            case DELETE_ALL_DATA_CLICKED:
                trackPrivacyTermsDeleteData();
                break;
            // Enabling and disabling analytics tracking are recorded through this same path. What
            // a handler does with the current setting is not decided here.
            case TRACK_ANALYTICS_ENABLED:
                trackUsageAnalyticsEnabled();
                break;
            case TRACK_ANALYTICS_DISABLED:
                trackUsageAnalyticsDisabled();
                break;
            case DELETE_ALL_DATA_DIALOG_APPROVED:
                trackDeleteDataConfirm();
                break;
            case DELETE_ALL_DATA_DIALOG_CANCELLED:
                trackDeleteDataCancel();
                break;
            case DELETE_ALL_DATA_SUCCESS:
                trackDeleteAccountDelete();
                break;
            case DELETE_ALL_DATA_ERROR:
                trackDeleteAccountError();
                break;
            // Destination card and edit cases map one to one. DESTINATION_DELETED goes to
            // trackDestinationsTap, and DESTINATION_CLICKED_ON_HMI goes to the easy-start family
            // rather than to a destination handler.
            case DESTINATION_ADDED:
                trackDestinationsAdded();
                break;
            case DESTINATION_CARD_CLICKED:
                trackDestinationDetailsTap();
                break;
            case DESTINATION_CARD_GO_NOW_CLICKED:
                trackDestinationGoNow();
                break;
            case DESTINATION_CLICKED_ON_HMI:
                fillEasyStartDestinationEvent();
                break;
            case DESTINATION_DELETED:
                trackDestinationsTap();
                break;
            case DESTINATION_NAME_EDITED:
                trackDestinationEditTitleEdit();
                break;
            // The six destination buttons each have a dedicated handler: search, nearby, charging
            // stations, dealers, fuel and parking. The dealers button is separate from the
            // dealer-search result cases above.
            case DESTINATION_SEARCH_BUTTON_CLICKED:
                trackDestinationSearch();
                break;
            case DESTINATION_NEARBY_BUTTON_CLICKED:
                trackNearbySearch();
                break;
            case DESTINATION_CHARGING_STATIONS_BUTTON_CLICKED:
                trackChargingStations();
                break;
            case DESTINATION_DEALERS_BUTTON_CLICKED:
                trackDealers();
                break;
            case DESTINATION_FUEL_BUTTON_CLICKED:
                trackFuel();
                break;
            case DESTINATION_PARKING_BUTTON_CLICKED:
                trackParking();
                break;
            // Driver sync is recorded as sent, success and failed. The three cases are
            // independent, and nothing here pairs a sent event with its outcome.
            case DRIVER_SYNC_FAILED:
                fillApplicationSyncFailedEvent();
                break;
            case DRIVER_SYNC_SENT:
                fillApplicationSyncSentEvent();
                break;
            case DRIVER_SYNC_SUCCESS:
                fillApplicationSyncSucceededEvent();
                break;
            // The edit-location dialog's approve and cancel map to the trackDestinationEdit* save
            // and cancel handlers. DESTINATION_NAME_EDITED above records the title edit
            // separately.
            case EDIT_LOCATION_DIALOG_APPROVED:
                trackDestinationEditSave();
                break;
            case EDIT_LOCATION_DIALOG_CANCELLED:
                trackDestinationEditCancel();
                break;
            // Current-trip actions are end trip, share arrival time, walking directions, send to
            // vehicle inbox and back to destinations. They appear at several places in the switch,
            // each with its own handler.
            case END_TRIP_CLICKED_FROM_CURRENT_TRIP:
                trackTripActionsEndTrip();
                break;
            // The EULA_* cases use the fillEula*Event family. The error-screen case is the
            // exception and goes to eulaErrorScreenShown.
            case EULA_AGREE_BUTTON_CLICKED:
                fillEulaAgreeTapEvent();
                break;
            case EULA_CONSENT_CHECKBOX_CLICKED:
                fillEulaCheckboxTapEvent();
                break;
            case EULA_CONNECTED_DRIVE_TERMS_CLICKED:
                fillEulaTermsTapEvent();
                break;
            case EULA_ERROR_SCREEN_SHOWN:
                eulaErrorScreenShown();
                break;
            case EULA_PRIVACY_POLICY_CLICKED:
                fillEulaPrivacyPolicyTapEvent();
                break;
            case EULA_TERMS_OF_USE_CLICKED:
                fillEulaTermsOfUseTapEvent();
                break;
            // The feedback cases are: opened from settings, prompt shown, prompt skipped, and
            // submit with details further down. Each has a separate handler.
            case FEEDBACK_OPENED:
                trackSettingsFeedback();
                break;
            case PRIVACY_AND_TERMS_OPENED:
                trackSettingsPrivacyAndTerms();
                break;
            case FEEDBACK_PROMPT_SHOWN:
                fillFeedbackShownEvent();
                break;
            case FEEDBACK_PROMPT_SKIPPED:
                fillFeedbackSkipTapEvent();
                break;
            // FINDMATE events come in three kinds. Settings changes use *Set handlers. Actions use
            // *Success or *Error. Screens use *ScreenShow. For example,
            // ONBOARD_NOTIFICATION_SETTINGS_CHANGED goes to trackFindmateAlarmSet, while
            // TAG_ALARM_STARTED goes to trackFindmateAlarmSuccess.
            case FINDMATE_BLUETOOTH_NOT_ACTIVE_NOTIFICATION:
                trackFindmateBluetoothOffNotificationSent();
                break;
            case FINDMATE_ONBOARD_NOTIFICATION_SETTINGS_CHANGED:
                trackFindmateAlarmSet();
                break;
            case FINDMATE_PHONE_NOTIFICATION_SETTINGS_CHANGED:
                trackFindmateNotificationOnPhoneSet();
                break;
            case FINDMATE_PHONE_NOTIFICATION_SOUND_SETTINGS_CHANGED:
                trackFindmateSoundSet();
                break;
            case FINDMATE_PHONEFINDER_SETTINGS_CHANGED:
                trackFindmateSmartphoneFinderSet();
                break;
            case FINDMATE_TAG_CHANGED:
                trackFindmateTagChangedSet();
                break;
            case FINDMATE_PHONEFINDER_STARTED:
                trackFindmateSmartphoneFinderSuccess();
                break;
            case FINDMATE_TAG_ALARM_STARTED:
                trackFindmateAlarmSuccess();
                break;
            case FINDMATE_TAG_DEREGISTERED:
                trackFindmateRemoveSuccess();
                break;
            case FINDMATE_TAG_DETAILS_SHOW:
                trackFindmateTagDetailsScreenShow();
                break;
            case FINDMATE_TAG_ICONTYPE_CHANGED:
                trackFindmateTagIconTypeSet();
                break;
            case FINDMATE_TAG_LIST_SHOW:
                trackFindmateTagListScreenShow();
                break;
            case FINDMATE_TAG_NAME_CHANGED:
                trackFindmateTagNameSet();
                break;
            case FINDMATE_TAG_RECONNECTION_SUCCESS:
                trackFindmateReconnectSuccess();
                break;
            // Reconnection and registration each have a success and failure handler.
            // TAG_DEREGISTERED has only a success handler, trackFindmateRemoveSuccess.
            case FINDMATE_TAG_RECONNECTION_FAILURE:
                trackFindmateReconnectError();
                break;
            case FINDMATE_TAG_REGISTERED_SUCCESS:
                trackFindmateAddSuccess();
                break;
            case FINDMATE_TAG_REGISTERED_FAILURE:
                trackFindmateAddError();
                break;
            case FINDMATE_TAG_SETTINGS_SHOW:
                trackFindmateTagSettingsScreenShow();
                break;
            // FORGOT_PASSWORD_SCREEN_OPENED goes to trackLoginReset. This is separate from
            // RESET_PASSWORD_SCREEN_OPENED and its profile-settings variant, which reach two other
            // handlers.
            case FORGOT_PASSWORD_SCREEN_OPENED:
                trackLoginReset();
                break;
            case GCDM_LOGIN_FAILED:
                trackLoginGcdmFailed();
                break;
            // Place-search failure and success route to the generic fillSearchErrorEvent and
            // fillSearchResponseReceivedEvent, not to search-specific handlers.
            case GOOGLE_PLACE_SEARCH_FAILURE:
                fillSearchErrorEvent();
                break;
            case GOOGLE_PLACE_SEARCH_SUCCESS:
                fillSearchResponseReceivedEvent();
                break;
            case GO_NOW_CLICKED_FROM_LOCATION_DETAILS:
                trackTripDetailsGoNow();
                break;
            case HEADLIGHTS_ERROR:
                fillHeadlightsErrorEvent();
                break;
            case HEADLIGHTS_LONG_PRESS:
                fillHeadlightsLongPressEvent();
                break;
            case HEADLIGHTS_SUCCESS:
                fillHeadlightsSuccessEvent();
                break;
            case HEAT_NOW_ERROR:
                fillHeatNowErrorEvent();
                break;
            case HEAT_NOW_LONG_PRESS:
                fillHeatNowLongPressEvent();
                break;
            case HEAT_NOW_SUCCESS:
                fillHeatNowSuccessEvent();
                break;
            case HORN_ERROR:
                fillHornErrorEvent();
                break;
            case HORN_LONG_PRESS:
                fillHornLongPressEvent();
                break;
            case HORN_SUCCESS:
                fillHornSuccessEvent();
                break;
            // IMPRINT, LEARNED_DESTINATIONS and LICENSE_INFORMATION all use trackPrivacyTerms*
            // handlers. So do PRIVACY_POLICY, TERMS_OF_USE, DELETE_ALL_DATA and
            // CONNECTED_DRIVE_TERMS clicks elsewhere in the switch.
            case IMPRINT_CLICKED:
                trackPrivacyTermsImprint();
                break;
            case LEARNED_DESTINATIONS_CLICKED:
                trackPrivacyTermsLearnedDestinations();
                break;
            case LICENSE_INFORMATION_CLICKED:
                trackPrivacyTermsLicenseInfo();
                break;
            // The should-create-account dialog is recorded as opened, accepted and dismissed. The
            // accepted case uses trackCreateAccountShowTap and the opened case uses
            // trackCreateAccountShown.
            case LOGIN_BUTTON_TAPPED:
                trackLoginTap();
                break;
            case SHOULD_CREATE_ACCOUNT_DIALOG_ACCEPTED:
                trackCreateAccountShowTap();
                break;
            case SHOULD_CREATE_ACCOUNT_DIALOG_DISMISSED:
                trackShouldCreateAccountCancel();
                break;
            case SHOULD_CREATE_ACCOUNT_DIALOG_OPENED:
                trackCreateAccountShown();
                break;
            // The load-vehicle-info outcomes are reported through loginCompleted and loginError.
            // These method names do not echo the case names.
            case LOAD_VEHICLE_INFO_COMPLETED:
                loginCompleted();
                break;
            case LOAD_VEHICLE_INFO_ERROR:
                loginError();
                break;
            case LOCK_ERROR:
                trackRemoteLockError();
                break;
            case LOCK_LONG_PRESS:
                trackRemoteLockLongPress();
                break;
            case LOCK_SUCCESS:
                trackRemoteLockSuccess();
                break;
            // GCDM validation, gateway validation and GCDM failure each have their own handler.
            // The names are used as they stand.
            case LOGIN_VALIDATED_BY_GCDM:
                trackLoginGcdmSucceeded();
                break;
            case LOGIN_VALIDATED_BY_GATEWAY:
                trackLoginGatewaySucceeded();
                break;
            // Logout from profile settings is recorded as the button tap and then the dialog's
            // approve or cancel, through three handlers.
            case LOGOUT_BUTTON_TAPPED_FROM_PROFILE_SETTINGS:
                trackProfileLogout();
                break;
            case LOGOUT_DIALOG_FROM_PROFILE_SETTINGS_APPROVED:
                trackLogoutConfirmationYes();
                break;
            case LOGOUT_DIALOG_FROM_PROFILE_SETTINGS_CANCELLED:
                trackLogoutConfirmationNo();
                break;
            // The market-change warning is recorded as shown, cancelled and accepted. The accepted
            // case maps to trackMarketChangeWarningContinue.
            case MARKET_CHANGE_WARNING_SHOWN:
                trackMarketChangeWarningShown();
                break;
            case MARKET_CHANGE_WARNING_CANCELLED:
                trackMarketChangeWarningCancel();
                break;
            case MARKET_CHANGE_WARNING_ACCEPTED:
                trackMarketChangeWarningContinue();
                break;
            // The messaging-for-meetings flow moves from the button, to the send button, to email
            // success or error. The first two use fillSafeCommunication* and the outcomes use
            // fillEasyStartOnboardDetailEmail*.
            case MESSAGING_FOR_MEETINGS_BUTTON_CLICKED:
                fillSafeCommunicationEmailClick();
                break;
            case MESSAGING_FOR_MEETINGS_SEND_EMAIL_BUTTON_CLICKED:
                fillSafeCommunicationEmailSend();
                break;
            case MESSAGING_FOR_MEETINGS_EMAIL_SENT_SUCCESS:
                fillEasyStartOnboardDetailEmailSuccess();
                break;
            case MESSAGING_FOR_MEETINGS_EMAIL_SENT_ERROR:
                fillEasyStartOnboardDetailEmailError();
                break;
            // The legacy-account migration dialog is recorded as shown, cancelled and
            // create-account selected, each through a trackLegacyAccountInfo* handler.
            case MINI_LEGACY_ACCOUNT_MIGRATION_DIALOG_CANCELLED:
                trackLegacyAccountInfoCancel();
                break;
            case MINI_LEGACY_ACCOUNT_MIGRATION_DIALOG_CREATE_ACCOUNT_SELECTED:
                trackLegacyAccountInfoShowCreateAccount();
                break;
            case MINI_LEGACY_ACCOUNT_MIGRATION_DIALOG_SHOWN:
                trackLegacyAccountInfoShown();
                break;
            // Trip deletion by the user and by the system reach different handlers. The user case
            // goes to fillTripsTripTapEvent.
            case TRIP_DELETED_BY_USER_ACTION:
                fillTripsTripTapEvent();
                break;
            case TRIP_DELETED_BY_SYSTEM:
                fillTripsTripDeletedEvent();
                break;
            // A failed PIN after three attempts and a skipped PIN screen are separate login
            // events. No attempt counting happens here; the constant itself carries the case.
            case PIN_FAILED_AFTER_THREE_ATTEMPTS:
                trackLoginPinFailed();
                break;
            case PIN_SCREEN_NOT_SHOWN_BECAUSE_IS_LESS_THAN_FIVE_MINUTES:
                trackLoginPinNotRequired();
                break;
            case PMA_DEALER_SEARCH_ERROR:
                trackDealerSearchPmaError();
                break;
            case PMA_DEALER_SEARCH_SUCCESS:
                trackDealerSearchPmaSuccess();
                break;
            case PRIVACY_POLICY_CLICKED:
                trackPrivacyTermsPolicy();
                break;
            // There are seven nav-drawer cases. NAV_DRAWER_OPENED goes to
            // trackApplicationTrayShown, and each section goes to a trackTray* handler. The my-car
            // section uses trackTrayNextTrips.
            case NAV_DRAWER_OPENED:
                trackApplicationTrayShown();
                break;
            case NAV_DRAWER_APP_HUB_OPENED:
                trackTrayHub();
                break;
            case NAV_DRAWER_MY_CAR_BRAND_OPENED:
                trackTrayNextTrips();
                break;
            case NAV_DRAWER_DESTINATIONS_OPENED:
                trackTrayDestinations();
                break;
            case NAV_DRAWER_PROFILE_OPENED:
                trackTrayProfile();
                break;
            case NAV_DRAWER_REMOTE_OPENED:
                trackTrayRemote();
                break;
            case NAV_DRAWER_SETTINGS_OPENED:
                trackTraySettings();
                break;
            // Permissions are recorded as shown, allowed and denied. The shown case uses
            // trackPermissionsShownTap.
            case PERMISSIONS_SHOWN:
                trackPermissionsShownTap();
                break;
            case PERMISSION_ALLOWED:
                trackPermissionsAllow();
                break;
            case PERMISSION_DENIED:
                trackPermissionsDeny();
                break;
            // Token refresh is recorded as requested, succeeded and failed, each through its own
            // trackLoginRefresh* handler.
            case REFRESH_TOKEN_FAILED:
                trackLoginRefreshFailed();
                break;
            case REFRESH_TOKEN_REQUESTED:
                trackLoginRefreshRequested();
                break;
            case REFRESH_TOKEN_SUCCEEDED:
                trackLoginRefreshSucceeded();
                break;
            // Opening the remote screen goes to trackTripsRemote. The REMOTE360_* cases then cover
            // the press, gallery, reset, snapshot and status taps, plus a start pair and an
            // execution pair, each with its own success and error.
            case OPEN_REMOTE_SCREEN:
                trackTripsRemote();
                break;
            case REMOTE360_PRESS:
                fillRemoteTapRemote();
                break;
            case REMOTE360_GALLERY:
                fillRemote360GalleryTap();
                break;
            case REMOTE360_RESET_VIEW:
                fillRemote360ResetTap();
                break;
            case REMOTE360_SNAPSHOT_VIEW:
                fillRemote360SnapshotTap();
                break;
            case REMOTE360_STARTED_SUCCESSFULLY_LAUNCHED:
                fillRemote360StartSuccess();
                break;
            case REMOTE360_NOT_STARTED_NO_CONNECTION:
                fillRemote360StartError();
                break;
            case REMOTE360_SHOW_STATUS:
                fillRemote360ShowStatusTap();
                break;
            case REMOTE360_EXECUTION_SUCCESSFUL:
                fillRemote360Success();
                break;
            case REMOTE360_EXECUTION_FAILED:
                fillRemote360Error();
                break;
            // Reset password opened from profile settings, reset failed and the send-email tap
            // each have their own handler. The phone-based reset flow near the end uses another
            // family.
            case RESET_PASSWORD_SCREEN_OPENED_FROM_PROFILE_SETTINGS:
                trackProfileResetPassword();
                break;
            case RESET_PASSWORD_FAILED:
                trackResetFailure();
                break;
            case RESET_PASSWORD_SCREEN_SEND_EMAIL_TAPPED:
                trackResetLoginTap();
                break;
            case SAFETY_SCREEN_DISMISSED_BY_USER:
                trackLockScreenDismiss();
                break;
            case BACK_TO_DESTINATIONS_FROM_CURRENT_TRIP_CLICKED:
                trackBmwOneTripListClick();
                break;
            case SAVE_FOR_LATER_CLICKED_FROM_LOCATION_DETAILS:
                trackTripDetailsGoLater();
                break;
            case TRIP_CLICKED_ON_HMI:
                trackTripListClick();
                break;
            // Three trip families look alike. TRIP_CREATED_AND_* goes to
            // trackDestinationDetailsGoLater*. SAVE_FOR_LATER_WITH_* goes to
            // trackTripDetailsGoLater*. TRIP_SAVE_FOR_LATER and TRIP_SCHEDULE_TRIP go to
            // fillTripDetailsGoLater*TapEvent.
            case TRIP_CREATED:
                trackTripsAdded();
                break;
            case TRIP_CREATED_AND_SAVED_FOR_LATER:
                trackDestinationDetailsGoLaterNoTime();
                break;
            case TRIP_CREATED_AND_SCHEDULED:
                trackDestinationDetailsGoLaterTime();
                break;
            case SAVE_FOR_LATER_WITH_NO_SCHEDULED_TIME_SELECTED:
                trackTripDetailsGoLaterNoTime();
                break;
            case SAVE_FOR_LATER_WITH_SCHEDULED_TIME_SELECTED:
                trackTripDetailsGoLaterTime();
                break;
            case SHARE_ARRIVAL_TIME_CLICKED_FROM_CURRENT_TRIP:
                trackTripActionsShareEta();
                break;
            case SHOW_LEARNED_DESTINATION_SCREEN:
                trackLearnedDestinationsTap();
                break;
            case SHOW_MORE_DEALERS_BUTTON_CLICKED:
                trackDealerSearchShowMore();
                break;
            case SHOW_WALKING_DIRECTIONS_CLICKED_FROM_CURRENT_TRIP:
                trackTripActionsWalkingDirections();
                break;
            case SEND_TO_VEHICLE_INBOX_FROM_CURRENT_TRIP:
                trackTripActionsVehicleInbox();
                break;
            case SUBMIT_FEEDBACK_WITH_DETAILS:
                fillFeedbackSubmitTapEvent();
                break;
            case TERMS_OF_USE_CLICKED:
                trackPrivacyTermsOfUse();
                break;
            // The trip card click and go-now cases use the fill* handlers, while the destination
            // card cases use the track* handlers.
            case TRIP_CARD_CLICKED:
                fillEasyStartTripsTripTapEvent();
                break;
            case TRIP_CARD_GO_NOW_CLICKED:
                fillTripsGoNowTapEvent();
                break;
            case TRIP_SAVE_ARRIVAL_TIME:
                fillTripDetailsSaveArrivalTapEvent();
                break;
            case TRIP_SAVE_FOR_LATER:
                fillTripDetailsGoLaterNoTimeTapEvent();
                break;
            case TRIP_SCHEDULE_TRIP:
                fillTripDetailsGoLaterTimeTapEvent();
                break;
            // The tutorial cases are next, swipe, done and skip. All four route to fillBeforeEula*
            // handlers.
            case TUTORIAL_NEXT_BUTTON_CLICKED:
                fillBeforeEulaNextTapEvent();
                break;
            case TUTORIAL_SWIPE_PAGE:
                fillBeforeEulaSwipeEvent();
                break;
            case TUTORIAL_DONE_BUTTON_CLICKED:
                fillBeforeEulaDoneTapEvent();
                break;
            case TUTORIAL_SKIP_BUTTON_CLICKED:
                fillBeforeEulaSkipTapEvent();
                break;
            case UNLOCK_ERROR:
                trackRemoteUnlockError();
                break;
            case UNLOCK_LONG_PRESS:
                trackRemoteUnlockLongPress();
                break;
            case UNLOCK_SUCCESS:
                trackRemoteUnlockSuccess();
                break;
            // VEHICLE_LIST_OPENED goes to trackSelectVehicleChoose and VEHICLE_SELECTED goes to
            // trackSelectVehicleChooseAgain. Selection is therefore not recorded by a handler
            // named for selecting.
            case VEHICLE_INFO:
                trackVehicleInfoUpdate();
                break;
            case VEHICLE_LIST_BACK_PRESSED:
                trackSelectVehicleBack();
                break;
            case VEHICLE_LIST_OPENED:
                trackSelectVehicleChoose();
                break;
            case VEHICLE_SELECTED:
                trackSelectVehicleChooseAgain();
                break;
            // The VEHICLE_MAPPING_COMPLETE_PROFILE_* cases use the fillCdProfile* and
            // fillMapVehicle* handlers. The screen-displayed case goes to
            // fillCdProfileNamePartialEvent.
            case VEHICLE_MAPPING_COMPLETE_PROFILE_CONTINUE_BUTTON_CLICKED:
                fillCdProfileAddressContinueTapEvent();
                break;
            case VEHICLE_MAPPING_COMPLETE_PROFILE_MAP_VEHICLE_FAILURE:
                fillMapVehicleFailureEvent();
                break;
            case VEHICLE_MAPPING_COMPLETE_PROFILE_MAP_VEHICLE_SUCCESS:
                fillMapVehicleSuccessEvent();
                break;
            case VEHICLE_MAPPING_COMPLETE_PROFILE_SUGGESTED_ADDRESS_ACCEPTED:
                fillCdProfileAddressSuggestContinueEvent();
                break;
            case VEHICLE_MAPPING_COMPLETE_PROFILE_SUGGESTED_ADDRESS_DIALOG_CANCELLED:
                fillCdProfileAddressSuggestCancelEvent();
                break;
            case VEHICLE_MAPPING_COMPLETE_PROFILE_UPDATE_PROFILE_FAILURE:
                fillCdProfileCreateFailureEvent();
                break;
            case VEHICLE_MAPPING_COMPLETE_PROFILE_UPDATE_PROFILE_SUCCESS:
                fillCdProfileCreateSuccessEvent();
                break;
            // The confirm-code cases cover the confirm tap, success and failure, the resend
            // button, a resend from the expired-code dialog, and the screen being shown. Each has
            // its own fillConfirmVehicle* handler.
            case VEHICLE_MAPPING_CONFIRM_CODE_CONFIRM_BUTTON_CLICKED:
                fillConfirmVehicleConfirmTapEvent();
                break;
            case VEHICLE_MAPPING_CONFIRM_CODE_FAILURE:
                fillConfirmVehicleFailureEvent();
                break;
            case VEHICLE_MAPPING_CONFIRM_CODE_SUCCESS:
                fillConfirmVehicleSuccessEvent();
                break;
            case VEHICLE_MAPPING_CONFIRM_CODE_RESEND_BUTTON_CLICKED:
                fillConfirmVehicleResendTapEvent();
                break;
            case VEHICLE_MAPPING_CONFIRM_CODE_RESEND_CLICKED_FROM_CODE_EXPIRED_DIALOG:
                fillConfirmVehicleTokenExpiredResendTapEvent();
                break;
            case VEHICLE_MAPPING_CONFIRM_CODE_SCREEN_DISPLAYED:
                fillConfirmVehicleShownEvent();
                break;
            case VEHICLE_MAPPING_COMPLETE_PROFILE_SCREEN_DISPLAYED:
                fillCdProfileNamePartialEvent();
                break;
            // VIN entry is recorded as fragment shown, verify tap, and a verify success and
            // failure pair, all through the fillVinEntry* handlers.
            case VEHICLE_MAPPING_ENTER_VIN_FRAGMENT_DISPLAYED:
                fillVinEntryShownEvent();
                break;
            case VEHICLE_MAPPING_ENTER_VIN_VERIFY_BUTTON_CLICKED:
                fillVinEntryContinueTapEvent();
                break;
            case VEHICLE_MAPPING_ENTER_VIN_VERIFY_VIN_FAILURE:
                fillVinEntryMappableFailureEvent();
                break;
            case VEHICLE_MAPPING_ENTER_VIN_VERIFY_VIN_SUCCESS:
                fillVinEntryMappableSuccessEvent();
                break;
            // Link accounts is mixed. Failure goes to fillCdProfileAutoCreateFailureEvent, while
            // success goes to trackCdProfileAutoCreateSuccess.
            case VEHICLE_MAPPING_FAILED_LOADING_VEHICLE_IMAGE:
                fillMapVehicleNoCarImageFailureEvent();
                break;
            case VEHICLE_MAPPING_LINK_ACCOUNTS_FAILURE:
                fillCdProfileAutoCreateFailureEvent();
                break;
            case VEHICLE_MAPPING_LINK_ACCOUNTS_SUCCESS:
                trackCdProfileAutoCreateSuccess();
                break;
            case VEHICLE_MAPPING_MAP_VEHICLE_CONTINUE_BUTTON_CLICKED:
                trackMapVehicleContinue();
                break;
            case VEHICLE_MAPPING_MAP_VEHICLE_DRIVER_ROLE_INFO_BUTTON_CLICKED:
                trackMapVehicleDriverRoleHelp();
                break;
            // Leaving vehicle mapping is recorded through fillMapVehicleCancelEvent.
            case EXIT_VEHICLE_MAPPING:
                fillMapVehicleCancelEvent();
                break;
            case BMWONE_APP_CLICKED:
                trackCompanionBmwOneClick();
                break;
            case CURRENT_TRIP_NAVIGATE_BUTTON_CLICKED:
                trackBmwOneNavigateClick();
                break;
            case CURRENT_TRIP_MESSAGE_BUTTON_CLICKED:
                trackBmwOneMessageClick();
                break;
            case VENTILATE_NOW_ERROR:
                remoteVentilateError();
                break;
            case VENTILATE_NOW_LONG_PRESS:
                remoteVentilateLongPress();
                break;
            case VENTILATE_NOW_SUCCESS:
                remoteVentilateSuccess();
                break;
            // VEHICLE_FINDER_OPENED goes to trackMyGarageTap. Error goes to a track* handler,
            // while submit and success go to remote* handlers.
            case VEHICLE_FINDER_OPENED:
                trackMyGarageTap();
                break;
            case VEHICLE_FINDER_ERROR:
                trackVehicleFinderError();
                break;
            case VEHICLE_FINDER_SUBMIT:
                remoteVehicleFinderSubmit();
                break;
            case VEHICLE_FINDER_SUCCESS:
                remoteVehicleFinderSuccess();
                break;
            case SYNC_TRIP_WITH_NO_VALID_LOCATION:
                easyStartSyncTrip();
                break;
            // The gear* block starts with app, widget and watch-face start. It then covers
            // send-to-vehicle, and the fuel-status and vehicle-finder taps, each with a separate
            // refresh tap.
            case SAMSUNG_GEAR_APP_STARTED:
                gearWatchStart();
                break;
            case SAMSUNG_GEAR_WIDGET_STARTED:
                gearWatchWidgetStart();
                break;
            case SAMSUNG_GEAR_WATCH_FACE_STARTED:
                gearWatchFaceStart();
                break;
            case SAMSUNG_GEAR_SEND_TO_VEHICLE:
                gearSendToVehicleTap();
                break;
            case SAMSUNG_GEAR_FUEL_STATUS:
                gearFuelStatusTap();
                break;
            case SAMSUNG_GEAR_REFRESH_FUEL_STATUS:
                gearFuelRefreshTap();
                break;
            case SAMSUNG_GEAR_VEHICLE_FINDER:
                gearVehicleFinderTap();
                break;
            case SAMSUNG_GEAR_REFRESH_VEHICLE_FINDER:
                gearVehicleFinderRefreshTap();
                break;
            // Each gear* remote command comes as a request tap, success and error. They are lock,
            // unlock, horn, headlights and climate, and the climate constants route to the
            // gearVentilate* handlers.
            case SAMSUNG_GEAR_REQUEST_DOOR_LOCK:
                gearLockTap();
                break;
            case SAMSUNG_GEAR_DOOR_LOCK_SUCCESS:
                gearLockSuccess();
                break;
            case SAMSUNG_GEAR_DOOR_LOCK_ERROR:
                gearLockError();
                break;
            case SAMSUNG_GEAR_REQUEST_DOOR_UNLOCK:
                gearUnlockTap();
                break;
            case SAMSUNG_GEAR_DOOR_UNLOCK_SUCCESS:
                gearUnlockSuccess();
                break;
            case SAMSUNG_GEAR_DOOR_UNLOCK_ERROR:
                gearUnlockError();
                break;
            case SAMSUNG_GEAR_REQUEST_HORN_BLOW:
                gearHornTap();
                break;
            case SAMSUNG_GEAR_HORN_BLOW_SUCCESS:
                gearHornSuccess();
                break;
            case SAMSUNG_GEAR_HORN_BLOW_ERROR:
                gearHornError();
                break;
            case SAMSUNG_GEAR_REQUEST_FLASH_HEADLIGHTS:
                gearHeadlightsTap();
                break;
            case SAMSUNG_GEAR_FLASH_HEADLIGHTS_SUCCESS:
                gearHeadlightsSuccess();
                break;
            case SAMSUNG_GEAR_FLASH_HEADLIGHTS_ERROR:
                gearHeadlightsError();
                break;
            case SAMSUNG_GEAR_REQUEST_CLIMATE_NOW:
                gearVentilateTap();
                break;
            case SAMSUNG_GEAR_CLIMATE_NOW_SUCCESS:
                gearVentilateSuccess();
                break;
            case SAMSUNG_GEAR_CLIMATE_NOW_ERROR:
                gearVentilateError();
                break;
            // Closing the charging filters and toggling a filter are separate events. A toggle
            // carries no other data here beyond the details string.
            case CHARGING_FILTERS_BACK_TO_SEARCH_RESULTS:
                chargingFiltersCloseTap();
                break;
            case CHARGING_FILTERS_TOGGLED:
                chargingFilterToggled();
                break;
            // The TWO_TIMES_CHARGING_* cases mix twoTimesChargingProfile* handlers with
            // remoteTwoTimesProfile* and remoteDiscardChanges* handlers. Each of the seven
            // constants reaches a different method.
            case TWO_TIMES_CHARGING_TIMER_TAP_EDIT:
                twoTimesChargingProfileSetTimerTap();
                break;
            case TWO_TIMES_CHARGING_TIMER_SEND_UPDATE:
                remoteTwoTimesProfileSendTap();
                break;
            case TWO_TIMES_CHARGING_TIMER_ERROR:
                twoTimesChargingProfileError();
                break;
            case TWO_TIMES_CHARGING_TIMER_SUCCESS:
                twoTimesChargingProfileSuccess();
                break;
            case TWO_TIMES_CHARGING_BACK:
                remoteTwoTimesProfileBackTap();
                break;
            case TWO_TIMES_CHARGING_PROMPT_DISCARD_CHANGES_DISMISS:
                remoteDiscardChangesDismissTap();
                break;
            case TWO_TIMES_CHARGING_PROMPT_DISCARD_CHANGES_SAVE:
                remoteDiscardChangesSendTap();
                break;
            // The WEEKLY_TIMER_CHARGING_* cases mirror the two-times set with seven constants. The
            // send, back and discard cases use trackRemote* names, while the edit, error and
            // success cases use weeklyChargingProfile*.
            case WEEKLY_TIMER_CHARGING_TIMER_TAP_EDIT:
                weeklyChargingProfileSetTimerTap();
                break;
            case WEEKLY_TIMER_CHARGING_TIMER_SEND_UPDATE:
                trackRemoteWeeklyChargingProfileSendRemoteTap();
                break;
            case WEEKLY_TIMER_CHARGING_TIMER_ERROR:
                weeklyChargingProfileError();
                break;
            case WEEKLY_TIMER_CHARGING_TIMER_SUCCESS:
                weeklyChargingProfileSuccess();
                break;
            case WEEKLY_TIMER_CHARGING_BACK:
                trackRemoteWeeklyChargingProfileBackTap();
                break;
            case WEEKLY_TIMER_CHARGING_PROMPT_DISCARD_CHANGES_DISMISS:
                trackRemoteDiscardChangesDismissButtonTap();
                break;
            case WEEKLY_TIMER_CHARGING_PROMPT_DISCARD_CHANGES_SAVE:
                trackRemoteDiscardChangesSendRemoteTap();
                break;
            // The RESET_PASSWORD_* field-edit and button cases all route to
            // trackApplicationForgetPassword* handlers. The screen-opened case instead goes to
            // trackApplicationLoginForgotPasswordTap.
            case RESET_PASSWORD_SCREEN_OPENED:
                trackApplicationLoginForgotPasswordTap();
                break;
            case RESET_PASSWORD_EDIT_PHONE_NUMBER_FINISHED:
                trackApplicationForgetPasswordPhoneNumberEdit();
                break;
            case RESET_PASSWORD_SEND_SMS_BUTTON_TAPPED:
                trackApplicationForgetPasswordSendSmsTap();
                break;
            case RESET_PASSWORD_SEND_SMS_SUCCESS:
                trackApplicationForgetPasswordResendResponseReceived();
                break;
            case RESET_PASSWORD_EDIT_NEW_PASSWORD_FINISHED:
                trackApplicationForgetPasswordNewPasswordEdit();
                break;
            case RESET_PASSWORD_VALIDATE_NEW_PASSWORD:
                trackApplicationForgetPasswordNewPasswordValidate();
                break;
            case RESET_PASSWORD_EDIT_CONFIRM_PASSWORD_FINISHED:
                trackApplicationForgetPasswordConfirmPasswordEdit();
                break;
            case RESET_PASSWORD_BUTTON_TAPPED:
                trackApplicationForgetPasswordSaveAndLoginTap();
                break;
            case RESET_PASSWORD_EDIT_SMS_TOKEN_FINISHED:
                trackApplicationForgetPasswordVerificationCodeEdit();
                break;
            // RESET_PASSWORD_CN_SUCCEEDED and _FAILED use the *Tap handler names although they
            // report outcomes. The CN suffix is used as it stands.
            case RESET_PASSWORD_CN_SUCCEEDED:
                trackApplicationForgetPasswordSucceededTap();
                break;
            case RESET_PASSWORD_CN_FAILED:
                trackApplicationForgetPasswordFailedTap();
                break;
            // Account activation is recorded as the code edit, resend tap, activate tap, and a
            // succeeded and failed pair.
            case ACTIVATE_ACCOUNT_EDIT_SMS_TOKEN_FINISHED:
                trackApplicationActivationVerificationCodeEdit();
                break;
            case ACTIVATE_ACCOUNT_RESEND_BUTTON_TAPPED:
                trackApplicationActivationResendTap();
                break;
            case ACTIVATE_ACCOUNT_BUTTON_TAPPED:
                trackApplicationActivationActivateTap();
                break;
            case ACTIVATE_ACCOUNT_SUCCEEDED:
                trackApplicationActivationSucceededTap();
                break;
            case ACTIVATE_ACCOUNT_FAILED:
                trackApplicationActivationFailedTap();
                break;
            // The CREATE_ACCOUNT_CN_* outcomes and the per-field edit cases all go to
            // trackApplicationCreateAccount* handlers. CREATE_ACCOUNT_EDIT_TITLE has no _FINISHED
            // suffix.
            case CREATE_ACCOUNT_CN_SUCCEEDED:
                trackApplicationCreateAccountSucceededTap();
                break;
            case CREATE_ACCOUNT_CN_FAILED:
                trackApplicationCreateAccountFailedTap();
                break;
            case CREATE_ACCOUNT_EDIT_PHONE_NUMBER_FINISHED:
                trackApplicationCreateAccountPhoneNumberEdit();
                break;
            case CREATE_ACCOUNT_EDIT_PASSWORD_FINISHED:
                trackApplicationCreateAccountNewPasswordEdit();
                break;
            case CREATE_ACCOUNT_EDIT_CONFIRM_PASSWORD_FINISHED:
                trackApplicationCreateAccountConfirmPasswordEdit();
                break;
            case CREATE_ACCOUNT_EDIT_FIRST_NAME_FINISHED:
                trackApplicationCreateAccountFirstNameEdit();
                break;
            case CREATE_ACCOUNT_EDIT_LAST_NAME_FINISHED:
                trackApplicationCreateAccountLastNameEdit();
                break;
            case CREATE_ACCOUNT_EDIT_TITLE:
                trackApplicationCreateAccountTitleEdit();
                break;
            case CREATE_ACCOUNT_BUTTON_TAPPED:
                trackApplicationCreateAccountCreateAccountTap();
                break;
            // Preactivation is recorded as opened, submit tap, succeeded and failed. Submit uses a
            // feedback-named handler and the outcomes use trackApplicationMore* names.
            case CONNECTED_DRIVE_PREACTIVATION_ENTER_SECRET_CODE_AND_SUBMIT_TAPPED:
                trackApplicationFeedbackConnectedDrivePreactivationActivateTap();
                break;
            case CONNECTED_DRIVE_PREACTIVATION_OPENED:
                trackApplicationMoreConnectedDrivePreactivationTap();
                break;
            case CONNECTED_DRIVE_PREACTIVATION_SUCCEEDED:
                trackApplicationMoreSucceededResponseReceived();
                break;
            case CONNECTED_DRIVE_PREACTIVATION_FAILED:
                trackApplicationMoreFailedResponseReceived();
                break;
            // Constants with no case land here and add nothing beyond the buildParams result and
            // the details entry. No exception or log is raised, so a missing mapping stays silent.
            default:
                break;
        }
    }
}
