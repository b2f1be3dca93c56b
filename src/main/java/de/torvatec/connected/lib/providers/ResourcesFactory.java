/*
 * Supplies the Resources of a Context resolved from the provider, using
 * ContextModule.getResources. Each get() resolves the Context again and reads its getResources(),
 * so the result follows whichever Context the provider returns at that moment.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory {
    private final ContextModule contextModule;

    private final Provider<Context> context;

    @Override
    public Object get() {
        return provideResources();
    }

    public ResourcesFactory(ContextModule contextModule, Provider<Context> context) {
        assert contextModule != null;
        this.contextModule = contextModule;
        assert context != null;
        this.context = context;
    }

    public Resources provideResources() {
        // A null Context from the provider throws NullPointerException inside getResources; a null
        // Resources is rejected by checkNotNull.
        return Preconditions.checkNotNull(contextModule.getResources(context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Resources> create(ContextModule contextModule, Provider<Context> context) {
        return new ResourcesFactory(contextModule, context);
    }
}
