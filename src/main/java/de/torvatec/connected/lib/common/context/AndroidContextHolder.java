/*
 * Wraps the Context passed at construction and returns that same instance from every getContext
 * call.
 */
package de.torvatec.connected.lib.common.context;

import android.content.Context;

/**
 * {@link ContextHolder} of the given context.
 */
public class AndroidContextHolder implements ContextHolder {

    private final Context context;

    public AndroidContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
