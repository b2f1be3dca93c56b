package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.common.widgets.fonts.FontSource;

/**
 * Supplies FontSource through WidgetModule. The Context is fetched and a new FontLoader built on
 * every get().
 */
public final class WidgetAdapterProvider implements d.a.b_2<FontSource> {
    private final e.a.a_2<Context> context;
    private final WidgetModule module;

    @Override
    public FontSource get() {
        return provideWidgetAdapter();
    }

    public WidgetAdapterProvider(WidgetModule module, e.a.a_2<Context> context) {
        assert module != null;
        this.module = module;
        // This check runs only when assertions are enabled.
        assert context != null;
        this.context = context;
    }

    public FontSource provideWidgetAdapter() {
        return d.a.d_2.a(this.module.createWidgetAdapter(this.context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<FontSource> create(WidgetModule module, e.a.a_2<Context> context) {
        return new WidgetAdapterProvider(module, context);
    }
}
