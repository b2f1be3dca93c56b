package de.torvatec.connected.lib.common.setup;

import android.content.Context;

/**
 * This interface represents a setup step that is attached to a context and can be enabled or disabled.
 */
public interface ContextSetup {

    /**
     * Attaches the setup to the given context.
     *
     * @param context the context to attach to
     */
    void attach(Context context);

    /**
     * Sets the setup enabled/disabled.
     *
     * @param enabled the state, enabled or disabled
     */
    void setEnabled(boolean enabled);
}
