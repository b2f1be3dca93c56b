/*
 * Names six app features by the mixed-case strings that getValue returns. FINDMATE's value is
 * spelled FindMate.
 */
package de.torvatec.connected.lib.constants;

public enum AppFeature {
  APPLICATION("Application"),
  SAFE_COMMUNICATION("SafeCommunication"),
  EASY_START("EasyStart"),
  FINDMATE("FindMate"),
  REMOTE("Remote"),
  SEARCH("Search");

  private final String value;

  AppFeature(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

}
