/*
 * Gathers analytics strings of several kinds in one enum: client labels, a schema version, field
 * keys and an event key, each read through getValue.
 */
package de.torvatec.connected.lib.constants;

public enum AnalyticsKey {
  USER_ANALYTICS("UserAnalytics"),

  //clients
  ANDROID("Android"),
  /**
   * Same string as Brand.BMW, so either constant yields identical text.
   */
  ANDROID_BMW_ONE("Android BMWOne"),
  ANDROID_MINI_ONE("Android MiniOne"),
  SAMSUNG_GEAR("Samsung Gear"),
  //schemas
  SCHEMA_VERSION_NUMBER("2.0"),
  //keys
  CLIENT("Client"),
  APP_ID("app_id"),
  /**
   * SCHEMA_VERSION holds a key name, while SCHEMA_VERSION_NUMBER holds the version text 2.0.
   */
  SCHEMA_VERSION("schema_version"),
  APP_NAME("app_name"),
  APP_FUNCTION("app_function"),
  APP_PAGE_OBJECT("app_page_object"),
  APP_ACTION("app_action"),
  APP_LABEL("app_label"),
  //events
  EVENT_DETAILS("event_details");

  private final String value;

  AnalyticsKey(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
