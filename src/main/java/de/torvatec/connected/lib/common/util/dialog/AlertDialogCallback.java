package de.torvatec.connected.lib.common.util.dialog;

/**
 * Each callback runs after the dialog has been dismissed.
 */
public interface AlertDialogCallback {

    /**
     * Called when the positive button is clicked.
     */
    void onPositiveClicked();

    /**
     * Called when the negative button is clicked.
     */
    void onNegativeClicked();
}
