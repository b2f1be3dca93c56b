package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import javax.inject.Provider;

/**
 * Builds a new TagManager on each get() from the current Context and the analytics tracker, which
 * is stored under the name appSettingsProvider.
 */
public final class FindMateServiceFactory implements Factory<TagEventSource> {
    private final FindMateModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AnalyticsTracker> appSettingsProvider;

    public FindMateServiceFactory(FindMateModule module,
                                  Provider<Context> contextProvider,
                                  Provider<AnalyticsTracker> appSettingsProvider) {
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
        return Preconditions.checkNotNull(
          module.provideTagService(contextProvider.get(), appSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TagEventSource> create(FindMateModule module,
                                             Provider<Context> contextProvider,
                                             Provider<AnalyticsTracker> appSettingsProvider) {
        return new FindMateServiceFactory(module, contextProvider, appSettingsProvider);
    }
}
