/*
 * Produces the first-time-use TutorialView by reading the Resources, store and analytics providers
 * on each get(). It passes them to FirstTimeUseModule.createFirstTimeUseTutorial, which builds a
 * new TutorialPresenter each time. There the Resources value is used only to read one boolean
 * flag.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.first_time_use.tutorial.TutorialView;

public final class FirstTimeUseTutorialFactory implements dagger.internal.Factory<TutorialView> {
    private final FirstTimeUseModule firstTimeUseModule;
    private final javax.inject.Provider<Resources> resources;
    private final javax.inject.Provider<FirstTimeUseStore> ftuSettings;
    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * The asserts are active only when assertions are enabled. Without them, a null provider is
     * kept until get() uses it.
     */
    public FirstTimeUseTutorialFactory(FirstTimeUseModule firstTimeUseModule, javax.inject.Provider<Resources> resources, javax.inject.Provider<FirstTimeUseStore> ftuSettings, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        assert firstTimeUseModule != null;
        this.firstTimeUseModule = firstTimeUseModule;
        assert resources != null;
        this.resources = resources;
        assert ftuSettings != null;
        this.ftuSettings = ftuSettings;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public TutorialView get() {
        return provideFirstTimeUseTutorial();
    }

    /**
     * The providers are read left to right, matching the module's parameter order of resources,
     * store, tracker. A null module result triggers the fixed-message NullPointerException.
     */
    public TutorialView provideFirstTimeUseTutorial() {
        return dagger.internal.Preconditions.checkNotNull(firstTimeUseModule.createFirstTimeUseTutorial(resources.get(), ftuSettings.get(), analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<TutorialView> create(FirstTimeUseModule firstTimeUseModule, javax.inject.Provider<Resources> resources, javax.inject.Provider<FirstTimeUseStore> ftuSettings, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {

        return new FirstTimeUseTutorialFactory(firstTimeUseModule, resources, ftuSettings, analyticsTrackerProvider);
    }
}
