/*
 * Supplies a ClipboardManager by resolving a Context and passing it to
 * ContextModule.getClipboardManager, which looks up the clipboard system service on that Context.
 * Because the Context comes from the provider rather than the module's stored field, the lookup
 * uses whichever Context the provider returns.
 */
package de.torvatec.connected.lib.providers;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClipboardManagerFactory implements Factory {
    private final ContextModule contextModule;

    private final Provider<Context> context;

    @Override
    public Object get() {
        return provideClipboardManager();
    }

    public ClipboardManagerFactory(ContextModule contextModule, Provider<Context> context) {
        assert contextModule != null;
        this.contextModule = contextModule;
        assert context != null;
        this.context = context;
    }

    public ClipboardManager provideClipboardManager() {
        // getSystemService may return null for this service, and checkNotNull converts that into a
        // NullPointerException instead of returning null.
        return Preconditions.checkNotNull(contextModule.getClipboardManager(context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClipboardManager> create(ContextModule contextModule,
                                                   Provider<Context> context) {
        return new ClipboardManagerFactory(contextModule, context);
    }
}
