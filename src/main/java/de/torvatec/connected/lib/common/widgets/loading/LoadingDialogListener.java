/*
 * Callback a host activity implements to hear when the loading dialog's confirmation button is
 * pressed.
 */
package de.torvatec.connected.lib.common.widgets.loading;

public interface LoadingDialogListener {

  void onLoadingDismissed();
}
