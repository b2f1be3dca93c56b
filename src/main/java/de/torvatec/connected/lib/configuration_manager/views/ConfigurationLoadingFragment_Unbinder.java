/*
 * Looks up the fragment's four views in the given source through ButterKnife's finder when
 * constructed, and assigns them to the fragment's fields. unbind() nulls those fields and drops
 * the fragment reference. The description strings passed to the finder name each field for the
 * error raised when a view is missing or of the wrong type.
 */
package de.torvatec.connected.lib.configuration_manager.views;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

/**
 * Binds the views of a {@link ConfigurationLoadingFragment}.
 */

public class ConfigurationLoadingFragment_Unbinder<T extends ConfigurationLoadingFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind() runs; null marks the bindings as cleared.
     */
    protected T target;

    public ConfigurationLoadingFragment_Unbinder(final T target,
            Finder finder,
            Object source) {
        this.target = target;
        target.configLoadingArea =
                finder.findRequiredViewAsType(
                        source,
                        R.id.configuration_loading_area,
                        "field 'configLoadingArea'",
                        ViewGroup.class);
        target.configLoadingErrorArea =
                finder.findRequiredViewAsType(
                        source,
                        R.id.configuration_loading_error_area,
                        "field 'configLoadingErrorArea'",
                        ViewGroup.class);
        target.configLoadingPb =
                finder.findRequiredViewAsType(
                        source,
                        R.id.configuration_loading_progress_bar,
                        "field 'configLoadingPb'",
                        ProgressBar.class);
        target.configLoadingRetryButton =
                finder.findRequiredViewAsType(
                        source,
                        R.id.configuration_loading_retry_button,
                        "field 'configLoadingRetryButton'",
                        Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() therefore throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the fragment drop its references to the old view hierarchy.
        target.configLoadingArea = null;
        target.configLoadingErrorArea = null;
        target.configLoadingPb = null;
        target.configLoadingRetryButton = null;

        this.target = null;
    }
};
