/*
 * Lists parameter key strings, each returned by getValue. Values mix camelCase, snake_case,
 * all-lowercase and one dotted form, so each must be used exactly as written. Some constants share
 * a value, so the string alone cannot tell which constant produced it.
 */
package de.torvatec.connected.lib.constants;

public enum ParameterKey {
  APP_LIST_ITEM("AppListItem"),
  A4A_CONNECTION_TYPE("ConnectionType"),
  BACKGROUND("Background"),
  BODY_TYPE("bodyType"),
  BRAND("brand"),
  CAMPAIGN_ATTRIBUTION_INFORMATION("campaignAttributionInformation"),
  COUNTRY("Country"),
  DESTINATION_ID("destinationId"),
  DRIVE_TRAIN("driveTrain"),
  DRIVER("driver"),
  EMAIL_SUBJECT("subject"),
  FAILURE_REASON("failure_reason"),
  FEEDBACK_COMMENT("comment"),
  FEEDBACK_SHOWN_FROM_SETTINGS("shownFromSettings"),
  FEEDBACK_RATING("rating"),
  FEEDBACK_LAUNCH_COUNT("launchCount"),
  FINDMATE_AMOUNT_REGISTERED_TAGS("amount_of_registered_tags"),
  FINDMATE_ERROR_TYPE("error_type"),
  FINDMATE_HMI_ALARM("hmiAlarm"),
  FINDMATE_PHONE_ALARM("phoneAlarm"),
  FINDMATE_PHONE_ALARM_SOUND("phoneAlarmSound"),
  FINDMATE_SMARTPHONE_FINDER("smartphoneFinder"),
  FINDMATE_TAG_ICONTYPE("tagIconType"),
  FINDMATE_TAG_NAME("tagName"),
  FINDMATE_TAG_STATUS("tagStatus"),
  FILTER_CATEGORY("filter_category"),
  FILTER_VALUES("filterValues"),
  FROM_INDEX("fromIndex"),
  FUEL_TYPE("fuelType"),
  GLOBAL("global"),
  HMI_TYPE("hmiType"),
  /**
   * The only value in this enum that contains a dot.
   */
  HMI_VERSION("hmi.version"),
  ID("id"),
  INDEX("index"),
  LAUNCH_FROM("launch_from"),
  /**
   * Written all lowercase as locationtype, like sectiontype and triptype below, unlike camelCase
   * keys such as destinationId.
   */
  LOCATION_TYPE("locationtype"),
  MODEL("model"),
  OPTION_NAME("option_name"),
  OPTION_STATE("option_state"),
  /**
   * Shares the value type with TYPE. A lookup that scans values() for a matching string finds
   * PERMISSION_TYPE first.
   */
  PERMISSION_TYPE("type"),
  POI_CATEGORY("poiCat"),
  REASON("reason"),
  REGISTRATION_TYPE("registration_type"),
  REMOTE360_ERROR_TYPE("remote360_error_type"),
  REMOTE360_ERROR_DETAIL("remote360_error_detail"),
  SECTION_TYPE("sectiontype"),
  SETTING("setting"),
  SOURCE("source"),
  STATUS("status"),
  TO_INDEX("toIndex"),
  TRIP_COUNT("tripCount"),
  TRIP_TYPE("triptype"),
  TYPE("type"),
  USID("usid"),
  VEHICLE_COUNT("vehicleCount"),
  VEHICLE_TYPE("vehicleType"),
  YEAR("year"),
  CONTACTS_RECENTS_COUNT("recentsCount"),
  RECENT_CONTACT("recent"),
  CONTACTS_COUNT("contactsCount"),
  /**
   * Same value, index, as INDEX, which is declared earlier, so the string cannot distinguish the
   * two.
   */
  CONTACT_INDEX("index"),
  CONTACT_SEARCH_CHARS("numOfChars"),
  HTTP_STATUS_CODE("code"),
  TOKEN_REFRESH_FAILURE_MESSAGE("failureMessage"),
  TOKEN_REFRESH_FAILURE_ERROR_MESSAGE("errorMessage"),
  BACKGROUND_SERVICE_INTERRUPTED("backgroundServiceInterrupted");

  private final String value;

  ParameterKey(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
