/*
 * Maps each brand to a client label string that AnalyticsKey's Android entries also use.
 */
package de.torvatec.connected.lib.constants;

public enum Brand {

  BMW("Android BMWOne"),
  MINI("Android MiniOne");

  private final String value;

  Brand(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
