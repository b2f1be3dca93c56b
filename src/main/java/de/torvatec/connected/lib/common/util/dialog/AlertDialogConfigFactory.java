package de.torvatec.connected.lib.common.util.dialog;

/**
 * Builds AlertDialogConfig values. The overloads differ only in which fields are left null or
 * filled with defaults, and each implementation chooses the default icon for the shorter forms.
 */
public interface AlertDialogConfigFactory {

    /**
     * Create a simple alert with only one button. See {@link #createConfig(String, String, AlertDialogCallback)} for
     * more details.
     */
    AlertDialogConfig createConfig(String message, String positiveText);

    /**
     * Create a simple alert with only one button. See {@link #createConfig(String, String, String, String, Integer, AlertDialogCallback)} for
     * more details.
     */
    AlertDialogConfig createConfig(String message, String positiveText, AlertDialogCallback listener);

    /**
     * See {@link #createConfig(String, String, String, String, Integer, AlertDialogCallback)} for more details.
     */
    AlertDialogConfig createConfig(String message, String positiveText, String negativeText, AlertDialogCallback listener);

    /**
     * See {@link #createConfig(String, String, String, String, Integer, AlertDialogCallback)} for more details.
     */
    AlertDialogConfig createConfig(String message, String positiveText, String negativeText, Integer icon, AlertDialogCallback listener);

    /**
     * See {@link DoubleButtonAlertDialogFactory#create(Context, AlertDialogConfig)} for more details.
     */
    AlertDialogConfig createConfig(String title, String message, String positiveText, String negativeText, Integer icon, AlertDialogCallback listener);

}
