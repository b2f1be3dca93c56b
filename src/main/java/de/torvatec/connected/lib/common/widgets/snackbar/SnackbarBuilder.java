package de.torvatec.connected.lib.common.widgets.snackbar;

import android.support.annotation.NonNull;
import android.support.design.R;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Builder used to construct a normal, error or success Snackbar.
 */
public class SnackbarBuilder {

    private Snackbar snackbar = null;

    /**
     * Initialize a new SnackbarBuilder object.
     *
     * @param view    The view to find a parent from.
     * @param message The message to be displayed in the Snackbar.
     */
    public SnackbarBuilder(@NonNull View view, @NonNull String message) {
        // Starts as LENGTH_SHORT; setDuration replaces it.
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        // Default background; setError and setSuccess replace it.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(),
                de.torvatec.connected.lib.R.color.snackbarBackgroundColor));
        snackbar.setText(message);
        final View snackbarLayout = snackbar.getView();
        // Styling is best effort: a missing text view or a null pointer leaves the default look.
        try {
            // R here is the design library's R, so these ids belong to the Snackbar's own layout.
            // This library's resources are written fully qualified.
            TextView snackbarText = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
            if (snackbarText != null) {
                // 6 dp of extra line spacing, e.g. 18 px at density 3; multiplier 1.0 keeps normal
                // line height.
                float textSpacingPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        6.0f,
                        snackbarLayout.getResources().getDisplayMetrics()
                );
                snackbarText.setLineSpacing(textSpacingPx, 1.0f);
            }
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Add an action to the Snackbar.
     *
     * @param actionButtonString The string to display on the action button.
     * @param clickListener      Listener to be called when the action in the Snackbar is pressed
     * @return The designated builder.
     */
    public SnackbarBuilder setAction(@NonNull String actionButtonString, @NonNull View.OnClickListener clickListener) {
        snackbar.setAction(actionButtonString, clickListener);
        // Applied each time an action is set, whatever color was set before.
        final int actionTextColor = ContextCompat.getColor(snackbar.getView().getContext(),
                de.torvatec.connected.lib.R.color.snackbarActionTextColor);
        snackbar.setActionTextColor(actionTextColor);
        final View snackbarLayout = snackbar.getView();
        // As in the constructor, a missing action view skips only the text appearance.
        try {
            TextView snackbarAction = (TextView) snackbarLayout.findViewById(R.id.snackbar_action);
            if (snackbarAction != null) {
                TextViewCompat.setTextAppearance(snackbarAction,
                        de.torvatec.connected.lib.R.style.TextAppearance_BMWRegularFont);
            }
        } catch (NullPointerException ignored) {
        }
        return this;
    }

    /**
     * Set the duration to display the Snackbar.
     *
     * @param duration How long the Snackbar should be displayed on screen.
     * @return The designated builder.
     */
    public SnackbarBuilder setDuration(int duration) {
        snackbar.setDuration(duration);
        return this;
    }

    /**
     * Modifies the Snackbar to be displayed in an error state.
     *
     * @return The designated builder.
     */
    public SnackbarBuilder setError() {
        final int errorBackgroundColor = ContextCompat.getColor(snackbar.getView().getContext(),
                de.torvatec.connected.lib.R.color.snackbarErrorBackgroundColor);
        // Replaces the default background set in the constructor.
        snackbar.getView().setBackgroundColor(errorBackgroundColor);

        final int errorActionTextColor = ContextCompat.getColor(snackbar.getView().getContext(),
                de.torvatec.connected.lib.R.color.snackbarErrorTextColor);
        snackbar.setActionTextColor(errorActionTextColor);
        return this;
    }

    /**
     * Modifies the Snackbar to be displayed in an success state.
     *
     * @return The designated builder.
     */
    public SnackbarBuilder setSuccess() {
        final int successBackgroundColor = ContextCompat.getColor(snackbar.getView().getContext(),
                de.torvatec.connected.lib.R.color.snackbarSuccessBackgroundColor);
        snackbar.getView().setBackgroundColor(successBackgroundColor);

        final int successActionTextColor = ContextCompat.getColor(snackbar.getView().getContext(),
                de.torvatec.connected.lib.R.color.snackbarSuccessActionTextColor);
        snackbar.setActionTextColor(successActionTextColor);
        return this;
    }

    /**
     * Returns the configured Snackbar.
     *
     * @return The configured Snackbar.
     */
    public Snackbar getSnackbar() {
        // Returned without being shown; the caller must call show().
        return snackbar;
    }
}
