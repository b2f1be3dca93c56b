/*
 * Builds the feedback presenter: createFeedbackPresenter combines enrollment, scheduling,
 * resources, launch counting and analytics into a FeedbackPresenterImpl exposed as
 * FeedbackPresenter. The module keeps no fields, so calls are independent and one module can back
 * any number of factories.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.enrollment.EnrollmentService;
import de.torvatec.connected.lib.feedback.presenter.FeedbackPresenter;
import de.torvatec.connected.lib.feedback.presenter.FeedbackPresenterImpl;
import de.torvatec.connected.lib.startup.launch.LaunchCounter;

public class FeedbackModule {

    /**
     * Returns a new FeedbackPresenterImpl each call. The arguments reach the constructor in the
     * order received.
     */
    public FeedbackPresenter createFeedbackPresenter(EnrollmentService enrollmentService, SchedulerProvider schedulerProvider, Resources resources, LaunchCounter launchCounter, AnalyticsTracker analyticsTracker) {
        return new FeedbackPresenterImpl(enrollmentService, schedulerProvider, resources, launchCounter, analyticsTracker);
    }
}
