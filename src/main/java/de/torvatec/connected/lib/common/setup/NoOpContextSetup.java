package de.torvatec.connected.lib.common.setup;

import android.content.Context;

/**
 * This class represents a {@link ContextSetup} which does nothing
 */
public class NoOpContextSetup implements ContextSetup {

    /**
     * Both calls ignore their arguments, so a null context is accepted and nothing happens.
     */
    @Override
    public void attach(Context context) {
        // no operation
    }

    @Override
    public void setEnabled(boolean enabled) {
        // no operation
    }

}
