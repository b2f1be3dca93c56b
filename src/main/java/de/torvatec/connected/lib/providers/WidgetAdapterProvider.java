/*
 * Supplies a FontSource by reading a Context from its provider and passing it to
 * WidgetModule.createWidgetAdapter, which builds a FontLoader. get forwards to
 * provideWidgetAdapter, so each call builds a new font source.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.common.widgets.fonts.FontSource;

public final class WidgetAdapterProvider implements dagger.internal.Factory<FontSource> {
    private final javax.inject.Provider<Context> context;
    private final WidgetModule module;

    @Override
    public FontSource get() {
        return provideWidgetAdapter();
    }

    public WidgetAdapterProvider(WidgetModule module, javax.inject.Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    /**
     * A null from the module makes checkNotNull throw a NullPointerException with the message
     * shown.
     */
    public FontSource provideWidgetAdapter() {
        return dagger.internal.Preconditions.checkNotNull(this.module.createWidgetAdapter(this.context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<FontSource> create(WidgetModule module, javax.inject.Provider<Context> context) {
        return new WidgetAdapterProvider(module, context);
    }
}
