/*
 * Callback contract with a single no-argument hook, onActionSelected.
 */
package de.torvatec.connected.lib.discover.views;

public interface DiscoverCallback {
  void onActionSelected();
}
