/*
 * Two companion kinds, each carrying the string that getValue returns instead of its constant
 * name.
 */
package de.torvatec.connected.lib.constants;

public enum CompanionType {
  A4A_MY_COMPANION("A4AMyCompanion"),
  MY_COMPANION("MyCompanion");

  private final String value;

  CompanionType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
