/*
 * Ties five alert modes to the lowercase strings that getValue returns instead of their constant
 * names.
 */
package de.torvatec.connected.lib.constants;

public enum AlertSetting {
  ALERT("alert"),
  NOTIFICATION("notification"),
  SETTINGS("settings"),
  OFF("off"),
  ON("on");

  private final String value;

  AlertSetting(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
