package de.torvatec.connected.lib.common.widgets.snackbar;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Helpers to create and dismiss styled Snackbars.
 */
public class SnackbarUtils {

    /**
     * Create an error Snackbar.
     *
     * @param view     The view to find a parent from.
     * @param message  The message to be displayed in the Snackbar.
     * @param duration How long the Snackbar should be displayed on screen.
     * @return The corresponding Snackbar.
     */
    public static Snackbar makeError(@NonNull View view, @NonNull String message, int duration) {
        // Null label and action give an error Snackbar without an action button.
        return makeErrorWithAction(view, message, null, null, duration);
    }

    /**
     * Create a Snackbar.
     *
     * @param view     The view to find a parent from.
     * @param message  The message to be displayed in the Snackbar.
     * @param duration How long the Snackbar should be displayed on screen.
     * @return The corresponding Snackbar.
     */
    public static Snackbar make(@NonNull View view, @NonNull String message, int duration) {
        // Null label and action give a plain Snackbar without an action button.
        return makeWithAction(view, message, null, null, duration);
    }

    /**
     * Create a success Snackbar.
     *
     * @param view     The view to find a parent from.
     * @param message  The message to be displayed in the Snackbar.
     * @param duration How long the Snackbar should be displayed on screen.
     * @return The corresponding Snackbar.
     */
    public static Snackbar makeSuccess(@NonNull View view, @NonNull String message, int duration) {
        // Null label and action give a success Snackbar without an action button.
        return makeSuccessWithAction(view, message, null, null, duration);
    }

    /**
     * Create an error Snackbar.
     *
     * @param view        The view to find a parent from.
     * @param message     The message to be displayed in the Snackbar.
     * @param actionLabel The label of the action that acts on the Snackbar.
     * @param action      Runnable to run when the action is pressed.
     * @param duration    How long the Snackbar should be displayed on screen.
     * @return The corresponding Snackbar.
     */
    public static Snackbar makeErrorWithAction(@NonNull View view, @NonNull String message,
                                               @Nullable final String actionLabel, @Nullable final Runnable action, int duration) {
        final SnackbarBuilder snackbarBuilder = new SnackbarBuilder(view, message);
        snackbarBuilder.setDuration(duration);
        // Error colors are applied before the action is added.
        snackbarBuilder.setError();
        // An action is added only when both label and runnable are non-null; if either is null, no
        // action button appears.
        if (actionLabel != null && action != null) {
            snackbarBuilder.setAction(actionLabel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.run();
                }
            });
        }
        // Not shown yet; the caller decides when to call show().
        return snackbarBuilder.getSnackbar();
    }

    /**
     * Create a Snackbar.
     *
     * @param view        The view to find a parent from.
     * @param message     The message to be displayed in the Snackbar.
     * @param actionLabel The label of the action that acts on the Snackbar.
     * @param action      Runnable to run when the action is pressed.
     * @param duration    How long the Snackbar should be displayed on screen.
     * @return The corresponding Snackbar.
     */
    public static Snackbar makeWithAction(@NonNull View view, @NonNull String message,
                                          @Nullable final String actionLabel, @Nullable final Runnable action, int duration) {
        final SnackbarBuilder snackbarBuilder = new SnackbarBuilder(view, message);
        snackbarBuilder.setDuration(duration);
        // Same rule as the error variant: both label and runnable are needed for an action.
        if (actionLabel != null && action != null) {
            snackbarBuilder.setAction(actionLabel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.run();
                }
            });
        }
        return snackbarBuilder.getSnackbar();
    }

    /**
     * Create a success Snackbar.
     *
     * @param view        The view to find a parent from.
     * @param message     The message to be displayed in the Snackbar.
     * @param actionLabel The label of the action that acts on the Snackbar.
     * @param action      Runnable to run when the action is pressed.
     * @param duration    How long the Snackbar should be displayed on screen.
     * @return The corresponding Snackbar.
     */
    public static Snackbar makeSuccessWithAction(@NonNull View view, @NonNull String message,
                                                 @Nullable final String actionLabel, @Nullable final Runnable action, int duration) {
        final SnackbarBuilder snackbarBuilder = new SnackbarBuilder(view, message);
        snackbarBuilder.setDuration(duration);
        // Success colors are applied before the action is added.
        snackbarBuilder.setSuccess();
        // Both label and runnable must be non-null for the action to be added.
        if (actionLabel != null && action != null) {
            snackbarBuilder.setAction(actionLabel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.run();
                }
            });
        }
        return snackbarBuilder.getSnackbar();
    }


    /**
     * Dismiss the snackbar.
     *
     * @param snackbar The snackbar to dismiss.
     */
    public static void dismiss(@Nullable Snackbar snackbar) {
        // A null Snackbar, or one that is not showing, is left alone, so this can be called at any
        // time.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }
}
