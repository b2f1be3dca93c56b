/*
 * Exposes the single Context held by ContextModule; each get() returns that same stored object.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
    private final ContextModule contextModule;

    @Override
    public Object get() {
        return provideContext();
    }

    public ContextFactory(ContextModule contextModule) {
        assert contextModule != null;
        this.contextModule = contextModule;
    }

    public Context provideContext() {
        // ContextModule's constructor does not reject null, so a module built with a null Context
        // makes this throw NullPointerException on every call.
        return Preconditions.checkNotNull(contextModule.getContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ContextModule contextModule) {
        return new ContextFactory(contextModule);
    }
}
