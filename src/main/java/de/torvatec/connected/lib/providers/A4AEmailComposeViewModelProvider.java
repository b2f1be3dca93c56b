package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailComposeViewModel;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;

/**
 * Builds IA4AEmailComposeViewModel through AppServiceModule.provideEmailComposeViewModel. All four
 * dependencies are fetched again on each get().
 */
public final class A4AEmailComposeViewModelProvider implements dagger.internal.Factory<IA4AEmailComposeViewModel> {
    private final javax.inject.Provider<com.jakewharton.rxrelay.Relay<String, String>> defaultsProvider;
    private final AppServiceModule module;
    private final javax.inject.Provider<Resources> resources;
    private final javax.inject.Provider<AnalyticsTracker> settingsProvider;
    private final javax.inject.Provider<com.jakewharton.rxrelay.Relay<String, String>> stringsProvider;

    @Override
    public IA4AEmailComposeViewModel get() {
        return provideA4AEmailComposeViewModel();
    }

    /**
     * stringsProvider and defaultsProvider share one type, so the compiler cannot catch a swap.
     * Keep the same order in this constructor, in create and in the module call.
     */
    public A4AEmailComposeViewModelProvider(AppServiceModule module, javax.inject.Provider<Resources> resources, javax.inject.Provider<AnalyticsTracker> settingsProvider, javax.inject.Provider<com.jakewharton.rxrelay.Relay<String, String>> stringsProvider, javax.inject.Provider<com.jakewharton.rxrelay.Relay<String, String>> defaultsProvider) {
        assert module != null;
        this.module = module;
        assert resources != null;
        this.resources = resources;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert stringsProvider != null;
        this.stringsProvider = stringsProvider;
        assert defaultsProvider != null;
        this.defaultsProvider = defaultsProvider;
    }

    public IA4AEmailComposeViewModel provideA4AEmailComposeViewModel() {
        // Arguments must follow provideEmailComposeViewModel's order: resources, tracker, strings,
        // defaults.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideEmailComposeViewModel(this.resources.get(), this.settingsProvider.get(), this.stringsProvider.get(), this.defaultsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<IA4AEmailComposeViewModel> create(AppServiceModule module, javax.inject.Provider<Resources> resources, javax.inject.Provider<AnalyticsTracker> settingsProvider, javax.inject.Provider<com.jakewharton.rxrelay.Relay<String, String>> stringsProvider, javax.inject.Provider<com.jakewharton.rxrelay.Relay<String, String>> defaultsProvider) {
        return new A4AEmailComposeViewModelProvider(module, resources, settingsProvider, stringsProvider, defaultsProvider);
    }
}
