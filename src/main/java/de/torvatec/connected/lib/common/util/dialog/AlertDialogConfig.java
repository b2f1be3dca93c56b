/*
 * Immutable holder for the title, message, button texts, icon and callback of an alert dialog.
 * Values are set once in the constructor and read by the dialog factories, and any of them may be
 * null.
 */
package de.torvatec.connected.lib.common.util.dialog;

import android.support.annotation.Nullable;

public class AlertDialogConfig {

    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    /**
     * Drawable resource id. When it is null, the factories hide the icon view instead of loading a
     * drawable.
     */
    private Integer icon;
    /**
     * Receives button clicks. The factories check it for null before each call, so a dialog
     * without a listener only dismisses itself.
     */
    private AlertDialogCallback listener;

    public AlertDialogConfig(String title, String message, String positiveText, String negativeText, Integer icon, AlertDialogCallback listener) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.icon = icon;
        this.listener = listener;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public String getPositiveText() {
        return positiveText;
    }

    @Nullable
    public String getNegativeText() {
        return negativeText;
    }

    @Nullable
    public Integer getIcon() {
        return icon;
    }

    @Nullable
    public AlertDialogCallback getListener() {
        return listener;
    }

}
