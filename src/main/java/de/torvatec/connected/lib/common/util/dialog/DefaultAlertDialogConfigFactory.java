package de.torvatec.connected.lib.common.util.dialog;

import android.support.annotation.Nullable;

import de.torvatec.connected.lib.AppResources;

/**
 * Every overload except the six-argument one leaves the title null.
 */
public class DefaultAlertDialogConfigFactory implements AlertDialogConfigFactory {

    /**
     * Create a simple alert with only one button. See {@link #createConfig(String, String, AlertDialogCallback)} for
     * more details.
     */
    @Override
    public AlertDialogConfig createConfig(String message, String positiveText) {
        // With no listener, clicks only dismiss the dialog.
        return createConfig(message, positiveText, null);
    }

    /**
     * Create a simple alert with only one button. See {@link #createConfig(String, String, String, String, Integer, AlertDialogCallback)} for
     * more details.
     */
    @Override
    public AlertDialogConfig createConfig(String message, String positiveText, AlertDialogCallback listener) {
        // A null negative text means AlertDialogFactory adds no negative button, and
        // DoubleButtonAlertDialogFactory leaves that button at its layout default.
        return createConfig(message, positiveText, null, listener);
    }

    /**
     * See {@link #createConfig(String, String, String, String, Integer, AlertDialogCallback)} for more details.
     */
    @Override
    public AlertDialogConfig createConfig(String message, String positiveText, String negativeText, AlertDialogCallback listener) {
        // Falls back to the information icon. To hide the icon, pass a null icon to the
        // five-argument overload.
        return new AlertDialogConfig(null, message, positiveText, negativeText, AppResources.ResourceDrawable.ic_information, listener);
    }

    /**
     * See {@link #createConfig(String, String, String, String, Integer, AlertDialogCallback)} for more details.
     */
    @Override
    public AlertDialogConfig createConfig(String message, String positiveText, String negativeText, @Nullable Integer icon,
                                          AlertDialogCallback listener) {
        // The title is null, so the title view keeps its layout visibility.
        return new AlertDialogConfig(null, message, positiveText, negativeText, icon, listener);
    }

    /**
     * See {@link DoubleButtonAlertDialogFactory#create(Context, AlertDialogConfig)} for more details.
     */
    @Override
    public AlertDialogConfig createConfig(String title, String message, String positiveText, String negativeText,
                                          Integer icon, AlertDialogCallback listener) {
        return new AlertDialogConfig(title, message, positiveText, negativeText, icon, listener);
    }
}
