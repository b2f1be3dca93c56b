package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.enrollment.EnrollmentService;
import de.torvatec.connected.lib.feedback.presenter.FeedbackPresenter;
import de.torvatec.connected.lib.startup.launch.LaunchCounter;
import javax.inject.Provider;

/**
 * Produces a FeedbackPresenter through FeedbackModule. Each get() pulls the five dependencies
 * anew, and the module builds a new FeedbackPresenterImpl from them.
 */
public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
    private final FeedbackModule module;

    /**
     * Field names follow the module's parameter names, not their types. This one carries
     * EnrollmentService, commonSettingsProvider a SchedulerProvider, startupStoreProvider a
     * LaunchCounter and appSettingsProvider an AnalyticsTracker.
     */
    private final Provider<EnrollmentService> feedbackRepositoryProvider;

    private final Provider<SchedulerProvider> commonSettingsProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LaunchCounter> startupStoreProvider;

    private final Provider<AnalyticsTracker> appSettingsProvider;

    public FeedbackPresenterFactory(FeedbackModule module,
                                    Provider<EnrollmentService> feedbackRepositoryProvider,
                                    Provider<SchedulerProvider> commonSettingsProvider,
                                    Provider<Resources> resourcesProvider,
                                    Provider<LaunchCounter> startupStoreProvider,
                                    Provider<AnalyticsTracker> appSettingsProvider) {
        // Checked only with assertions enabled. Otherwise a null provider reaches get() and throws
        // there.
        assert module != null;
        this.module = module;
        assert feedbackRepositoryProvider != null;
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
        assert commonSettingsProvider != null;
        this.commonSettingsProvider = commonSettingsProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert startupStoreProvider != null;
        this.startupStoreProvider = startupStoreProvider;
        assert appSettingsProvider != null;
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    public FeedbackPresenter get() {
        return Preconditions.checkNotNull(
          module.createFeedbackPresenter(feedbackRepositoryProvider.get(), commonSettingsProvider.get(), resourcesProvider.get(), startupStoreProvider.get(), appSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedbackPresenter> create(FeedbackModule module,
                                                Provider<EnrollmentService> feedbackRepositoryProvider,
                                                Provider<SchedulerProvider> commonSettingsProvider,
                                                Provider<Resources> resourcesProvider,
                                                Provider<LaunchCounter> startupStoreProvider,
                                                Provider<AnalyticsTracker> appSettingsProvider) {
        return new FeedbackPresenterFactory(module, feedbackRepositoryProvider, commonSettingsProvider, resourcesProvider, startupStoreProvider, appSettingsProvider);
    }
}
