/*
 * Builds the email compose view model on demand: each call pulls one value from every injected
 * provider and hands them to AppServiceModule.provideEmailComposeViewModel. get only forwards to
 * provideA4AEmailComposeViewModel and keeps no cached instance, so each call runs the module
 * method again. create is a static shortcut for the constructor and takes its arguments in the
 * same order.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailComposeViewModel;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;

public final class A4AEmailComposeViewModelProvider implements dagger.internal.Factory<IA4AEmailComposeViewModel> {
    /**
     * Supplies the message relay, which is passed as the last argument of the module call.
     */
    private final javax.inject.Provider<com.jakewharton.rxrelay.Relay<String, String>> emailMessageProvider;
    private final AppServiceModule module;
    private final javax.inject.Provider<Resources> resources;
    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final javax.inject.Provider<com.jakewharton.rxrelay.Relay<String, String>> emailSubjectProvider;

    /**
     * Called each time a view model is requested, and returns whatever the module builds on that
     * call.
     */
    @Override
    public IA4AEmailComposeViewModel get() {
        return provideA4AEmailComposeViewModel();
    }

    /**
     * emailSubjectProvider and emailMessageProvider share one type, so the compiler cannot catch a swap.
     * Keep the same order in this constructor, in create and in the module call.
     */
    public A4AEmailComposeViewModelProvider(AppServiceModule module, javax.inject.Provider<Resources> resources, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<com.jakewharton.rxrelay.Relay<String, String>> emailSubjectProvider, javax.inject.Provider<com.jakewharton.rxrelay.Relay<String, String>> emailMessageProvider) {
        // Java asserts run only when assertions are enabled (-ea). Without that, a null provider
        // is stored anyway and fails with a NullPointerException at its first get.
        assert module != null;
        this.module = module;
        assert resources != null;
        this.resources = resources;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert emailSubjectProvider != null;
        this.emailSubjectProvider = emailSubjectProvider;
        assert emailMessageProvider != null;
        this.emailMessageProvider = emailMessageProvider;
    }

    /**
     * A null from the module makes checkNotNull throw a NullPointerException with the message
     * shown, so callers never receive null from this method.
     */
    public IA4AEmailComposeViewModel provideA4AEmailComposeViewModel() {
        // Arguments must follow provideEmailComposeViewModel's order: resources, tracker, subject,
        // message.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideEmailComposeViewModel(this.resources.get(), this.analyticsTrackerProvider.get(), this.emailSubjectProvider.get(), this.emailMessageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<IA4AEmailComposeViewModel> create(AppServiceModule module, javax.inject.Provider<Resources> resources, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<com.jakewharton.rxrelay.Relay<String, String>> emailSubjectProvider, javax.inject.Provider<com.jakewharton.rxrelay.Relay<String, String>> emailMessageProvider) {
        return new A4AEmailComposeViewModelProvider(module, resources, analyticsTrackerProvider, emailSubjectProvider, emailMessageProvider);
    }
}
