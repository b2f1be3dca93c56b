package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.first_time_use.tutorial.TutorialView;

/**
 * Supplies TutorialView through FirstTimeUseModule.createFirstTimeUseTutorial.
 */
public final class FirstTimeUseTutorialFactory implements d.a.b_2<TutorialView> {
    private final FirstTimeUseModule firstTimeUseModule;
    private final e.a.a_2<Resources> resources;
    private final e.a.a_2<FirstTimeUseStore> ftuSettings;
    private final e.a.a_2<AnalyticsTracker> appState;

    public FirstTimeUseTutorialFactory(FirstTimeUseModule firstTimeUseModule, e.a.a_2<Resources> resources, e.a.a_2<FirstTimeUseStore> ftuSettings, e.a.a_2<AnalyticsTracker> appState) {
        // Checked only with assertions enabled.
        assert firstTimeUseModule != null;
        this.firstTimeUseModule = firstTimeUseModule;
        assert resources != null;
        this.resources = resources;
        assert ftuSettings != null;
        this.ftuSettings = ftuSettings;
        assert appState != null;
        this.appState = appState;
    }

    @Override
    public TutorialView get() {
        return provideFirstTimeUseTutorial();
    }

    public TutorialView provideFirstTimeUseTutorial() {
        // Resources is fetched on every call, so the tutorial flag inside the module is read again
        // each time. It reflects the current configuration of those Resources.
        return d.a.d_2.a(firstTimeUseModule.createFirstTimeUseTutorial(resources.get(), ftuSettings.get(), appState.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<TutorialView> create(FirstTimeUseModule firstTimeUseModule, e.a.a_2<Resources> resources, e.a.a_2<FirstTimeUseStore> ftuSettings, e.a.a_2<AnalyticsTracker> appState) {

        return new FirstTimeUseTutorialFactory(firstTimeUseModule, resources, ftuSettings, appState);
    }
}
