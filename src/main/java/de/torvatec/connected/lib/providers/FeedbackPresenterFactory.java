/*
 * Supplies a FeedbackPresenter each time get() is called by drawing five dependencies from their
 * providers and passing them to FeedbackModule.createFeedbackPresenter. The factory holds only the
 * module and the providers, which are set once in the constructor and never changed, so one
 * instance can serve any number of get() calls. create is a static shortcut for the constructor
 * with identical parameters.
 */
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

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
    private final FeedbackModule module;

    private final Provider<EnrollmentService> enrollmentServiceProvider;

    /**
     * Its get() yields the SchedulerProvider instance that the module receives as its second
     * argument.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LaunchCounter> launchCounterProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public FeedbackPresenterFactory(FeedbackModule module,
                                    Provider<EnrollmentService> enrollmentServiceProvider,
                                    Provider<SchedulerProvider> schedulerProvider,
                                    Provider<Resources> resourcesProvider,
                                    Provider<LaunchCounter> launchCounterProvider,
                                    Provider<AnalyticsTracker> analyticsTrackerProvider) {
        // These null checks depend on assertions being enabled. When they are off, a null provider
        // is accepted and fails only later, with a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert enrollmentServiceProvider != null;
        this.enrollmentServiceProvider = enrollmentServiceProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert launchCounterProvider != null;
        this.launchCounterProvider = launchCounterProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public FeedbackPresenter get() {
        // The five providers are queried left to right, in the module's parameter order, on every
        // call. A null presenter makes checkNotNull throw a NullPointerException with the given
        // message instead of returning null.
        return Preconditions.checkNotNull(
          module.createFeedbackPresenter(enrollmentServiceProvider.get(), schedulerProvider.get(), resourcesProvider.get(), launchCounterProvider.get(), analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedbackPresenter> create(FeedbackModule module,
                                                Provider<EnrollmentService> enrollmentServiceProvider,
                                                Provider<SchedulerProvider> schedulerProvider,
                                                Provider<Resources> resourcesProvider,
                                                Provider<LaunchCounter> launchCounterProvider,
                                                Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new FeedbackPresenterFactory(module, enrollmentServiceProvider, schedulerProvider, resourcesProvider, launchCounterProvider, analyticsTrackerProvider);
    }
}
