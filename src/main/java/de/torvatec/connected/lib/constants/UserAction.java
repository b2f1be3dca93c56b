/*
 * Pairs each action constant with the string that getValue returns. Each value is the constant
 * name in Pascal case, for example LONG_PRESS gives LongPress. Acronyms such as CD, GCDM and PIN
 * stay uppercase.
 */
package de.torvatec.connected.lib.constants;

public enum UserAction {
  ADDED("Added"),
  AUTHENTICATE("Authenticate"),
  BACKGROUND_FETCH("BackgroundFetch"),
  CALENDAR_BACKGROUND_FETCH("CalendarBackgroundFetch"),
  CLICK("Click"),
  COMPLETED("Completed"),
  CONNECTED("Connected"),
  CREATE_CD_PROFILE_AUTOMATICALLY("CreateCDProfileAutomatically"),
  DELETE("Delete"),
  DELETED("Deleted"),
  EDIT("Edit"),
  ERROR("Error"),
  FAILURE("Failure"),
  FOREGROUND("Foreground"),
  GATEWAY("Gateway"),
  GCDM("GCDM"),
  HIDE("Hide"),
  INVALID("Invalid"),
  LONG_PRESS("LongPress"),
  MAP_VEHICLE("MapVehicle"),
  NOT_SENT("NotSent"),
  NOT_SET("NotSet"),
  NOTIFICATION_SENT("NotificationSent"),
  PIN("PIN"),
  PROFILE_CHECK("ProfileCheck"),
  RECONNECT("Reconnect"),
  REFRESH("Refresh"),
  RESPONSE_RECEIVED("ResponseReceived"),
  SEND("Send"),
  SENT("Sent"),
  SET("Set"),
  SHOW("Show"),
  SHOWN("Shown"),
  START("Start"),
  STOP("Stop"),
  SUBMIT("Submit"),
  SUCCESS("Success"),
  SYNC("Sync"),
  SWIPE("Swipe"),
  TAP("Tap"),
  TOGGLE_BUTTON("ToggleButton"),
  UPDATE("Update"),
  VALIDATE("Validate");

  private final String value;

  UserAction(String value) {
    this.value = value;
  }

  /**
   * Returns the stored string. valueOf expects the constant name, so valueOf("LongPress") throws
   * IllegalArgumentException while valueOf("LONG_PRESS") returns the constant.
   */
  public String getValue() {
    return value;
  }

}
