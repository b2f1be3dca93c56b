package de.torvatec.connected.lib.providers;

import android.content.Context;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import e.a.a_2;

/**
 * Builds a new TagManager on each get() from the current Context and the analytics tracker, which
 * is stored under the name appSettingsProvider.
 */
public final class FindMateServiceFactory implements b_2<TagEventSource> {
    private final FindMateModule module;

    private final a_2<Context> contextProvider;

    private final a_2<AnalyticsTracker> appSettingsProvider;

    public FindMateServiceFactory(FindMateModule module,
                                  a_2<Context> contextProvider,
                                  a_2<AnalyticsTracker> appSettingsProvider) {
        // Asserts run only with assertions enabled. Otherwise a null provider fails at get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert appSettingsProvider != null;
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    public TagEventSource get() {
        return d_2.a(
          module.provideTagService(contextProvider.get(), appSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<TagEventSource> create(FindMateModule module,
                                             a_2<Context> contextProvider,
                                             a_2<AnalyticsTracker> appSettingsProvider) {
        return new FindMateServiceFactory(module, contextProvider, appSettingsProvider);
    }
}
