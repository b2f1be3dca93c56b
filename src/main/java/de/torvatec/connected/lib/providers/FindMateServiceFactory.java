/*
 * Adapts FindMateModule.provideTagService to Factory<TagEventSource>. The static create method and
 * the constructor are interchangeable ways to build it, and the module and both providers stay
 * fixed after construction.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import javax.inject.Provider;

/**
 * Builds a new TagManager on each get() from the current Context and the analytics tracker.
 */
public final class FindMateServiceFactory implements Factory<TagEventSource> {
    private final FindMateModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public FindMateServiceFactory(FindMateModule module,
                                  Provider<Context> contextProvider,
                                  Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // The asserts run only with assertions enabled. If they are disabled, null providers are
        // stored and throw a NullPointerException at get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public TagEventSource get() {
        // The Context is fetched before the tracker. checkNotNull turns a null from the module
        // into a NullPointerException with the message.
        return Preconditions.checkNotNull(
          module.provideTagService(contextProvider.get(), analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TagEventSource> create(FindMateModule module,
                                             Provider<Context> contextProvider,
                                             Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new FindMateServiceFactory(module, contextProvider, analyticsTrackerProvider);
    }
}
