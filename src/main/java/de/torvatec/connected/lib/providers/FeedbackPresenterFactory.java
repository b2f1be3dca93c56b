package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.enrollment.EnrollmentService;
import de.torvatec.connected.lib.feedback.presenter.FeedbackPresenter;
import de.torvatec.connected.lib.startup.launch.LaunchCounter;
import e.a.a_2;

/**
 * Produces a FeedbackPresenter through FeedbackModule. Each get() pulls the five dependencies
 * anew, and the module builds a new FeedbackPresenterImpl from them.
 */
public final class FeedbackPresenterFactory implements b_2<FeedbackPresenter> {
    private final FeedbackModule module;

    /**
     * Field names follow the module's parameter names, not their types. This one carries
     * EnrollmentService, commonSettingsProvider a SchedulerProvider, startupStoreProvider a
     * LaunchCounter and appSettingsProvider an AnalyticsTracker.
     */
    private final a_2<EnrollmentService> feedbackRepositoryProvider;

    private final a_2<SchedulerProvider> commonSettingsProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LaunchCounter> startupStoreProvider;

    private final a_2<AnalyticsTracker> appSettingsProvider;

    public FeedbackPresenterFactory(FeedbackModule module,
                                    a_2<EnrollmentService> feedbackRepositoryProvider,
                                    a_2<SchedulerProvider> commonSettingsProvider,
                                    a_2<Resources> resourcesProvider,
                                    a_2<LaunchCounter> startupStoreProvider,
                                    a_2<AnalyticsTracker> appSettingsProvider) {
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
        return d_2.a(
          module.createFeedbackPresenter(feedbackRepositoryProvider.get(), commonSettingsProvider.get(), resourcesProvider.get(), startupStoreProvider.get(), appSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<FeedbackPresenter> create(FeedbackModule module,
                                                a_2<EnrollmentService> feedbackRepositoryProvider,
                                                a_2<SchedulerProvider> commonSettingsProvider,
                                                a_2<Resources> resourcesProvider,
                                                a_2<LaunchCounter> startupStoreProvider,
                                                a_2<AnalyticsTracker> appSettingsProvider) {
        return new FeedbackPresenterFactory(module, feedbackRepositoryProvider, commonSettingsProvider, resourcesProvider, startupStoreProvider, appSettingsProvider);
    }
}
