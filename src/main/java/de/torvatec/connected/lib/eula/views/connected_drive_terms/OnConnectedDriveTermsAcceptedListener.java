/*
 * Callback a host activity implements so the terms fragment can report that the user accepted.
 */
package de.torvatec.connected.lib.eula.views.connected_drive_terms;

public interface OnConnectedDriveTermsAcceptedListener
{
  void onTermsAccepted();
}
