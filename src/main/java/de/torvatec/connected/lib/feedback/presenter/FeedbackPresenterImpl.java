/*
 * Keeps the feedback form's state in Rx subjects and decides what a submit tap does. The fragment
 * pushes the selected rating into ratingSubject and the comment text into commentSubject, and the
 * constructor's subscription turns submitEnabledSubject true on the first rating. submitSecretCode
 * compares the typed text with a keyword resource: on a match it runs enrollment and reports
 * progress through loadingState; otherwise it just emits LOADING_COMPLETED. The fragment answers
 * LOADING_COMPLETED by calling submitFeedback, which reads the latest comment and launch count and
 * sends them to the tracker.
 */
package de.torvatec.connected.lib.feedback.presenter;

import android.content.res.Resources;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.enrollment.EnrollmentService;
import de.torvatec.connected.lib.startup.launch.LaunchCounter;

import java.util.Arrays;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.BehaviorSubject;

public class FeedbackPresenterImpl implements FeedbackPresenter
{
    /**
     * Starts at false, so a new subscriber gets false at once; the only write in this class sets
     * it to true, so it never goes back to false.
     */
    private BehaviorSubject<Boolean>  submitEnabledSubject = BehaviorSubject.create(false);
    /**
     * A PublishSubject does not replay, so a subscriber only sees ratings emitted after it
     * subscribed; the constructor subscribes first, so it sees every rating.
     */
    private PublishSubject<Integer> ratingSubject       = PublishSubject.create();
    /**
     * Seeded with an empty string, so submitFeedback reads "" rather than null when no text has
     * been bound.
     */
    private BehaviorSubject<String>   commentSubject       = BehaviorSubject.create("");

    private EnrollmentService preactivationService;
    private SchedulerProvider schedulerProvider;
    private Resources         resources;
    private LaunchCounter     launchCounter;
    private AnalyticsTracker  tracker;

    /**
     * Created without a seed. It replays the latest state to each new subscriber, so the
     * fragment's subscription in each onResume receives the last state again, including one
     * emitted while it was paused. As a relay it never terminates.
     */
    private BehaviorRelay<LoadingState> loadingState = BehaviorRelay.create();
    public FeedbackPresenterImpl(EnrollmentService preactivationService, SchedulerProvider schedulerProvider,
                                 Resources resources, LaunchCounter launchCounter, AnalyticsTracker tracker)
    {
        // Any rating value, repeats included, sets the enabled flag to true.
        ratingSubject.subscribe(new Action1<Integer>()
        {
            @Override
            public void call(Integer integer)
            {
                submitEnabledSubject.onNext(true);
            }
        });
        this.preactivationService = preactivationService;
        this.schedulerProvider = schedulerProvider;
        this.resources = resources;
        this.launchCounter = launchCounter;
        this.tracker = tracker;

    }

    @Override
    public BehaviorSubject<String> getCommentSubject()
    {
        return commentSubject;
    }

    @Override
    public BehaviorSubject<Boolean> getSubmitEnabledSubject()
    {
        return submitEnabledSubject;
    }

    @Override
    public PublishSubject<Integer> getRatingSubject()
    {
        return ratingSubject;
    }

    @Override
    public void submitFeedback(boolean shownInSettings, int rating)
    {
        // The latest value pushed from the EditText, untrimmed, unlike the text checked by
        // submitSecretCode.
        final String comment = commentSubject.getValue();
        final int launchCount = launchCounter.getLaunchCount();
        // Every parameter is sent as a string: for example, a rating of 3 and a launch count of 12
        // become "3" and "12".
        tracker.trackWithParams(AnalyticsEvent.SUBMIT_FEEDBACK_WITH_DETAILS,
                Arrays.asList(
                    new Pair<>(ParameterKey.FEEDBACK_COMMENT, comment),
                    new Pair<>(ParameterKey.FEEDBACK_SHOWN_FROM_SETTINGS,
                        Boolean.toString(shownInSettings)),
                    new Pair<>(ParameterKey.FEEDBACK_RATING, Integer.toString(rating)),
                    new Pair<>(ParameterKey.FEEDBACK_LAUNCH_COUNT, Integer.toString(launchCount))));
        // The same four values go to the NPS tracker as typed arguments.
        tracker.trackNps(rating, comment, shownInSettings, launchCount);
    }

    @Override
    public BehaviorRelay<LoadingState> getLoadingState()
    {
        return loadingState;
    }

    @Override

    public void submitSecretCode(String token)
    {
        // Short-circuits: the keyword comparison runs only when the flag resource is true. The
        // comparison is an exact, case-sensitive equals, and token must be non-null because equals
        // is called on it.
        if(resources.getBoolean
                (AppResources.BooleanResources.SHOULD_USE_CONNECTED_DRIVE_PREACTIVATION) &&
                token.equals(resources.getString(AppResources.StringResources.
                        CONNECTED_DRIVE_PREACTIVATION_SPECIAL_KEYWORD)))
        {
            // INIT_LOADING makes the fragment show its loading dialog.
            loadingState.call(LoadingState.INIT_LOADING);
            tracker.track(AnalyticsEvent.
                    CONNECTED_DRIVE_PREACTIVATION_ENTER_SECRET_CODE_AND_SUBMIT_TAPPED);
            // No schedulers are set here, so these callbacks run on whatever thread the enroll
            // observable emits on.
            preactivationService.enroll()
                    .subscribe(new Action1<Boolean>()
                    {
                        @Override
                        public void call(Boolean aBoolean)
                        {
                            tracker.track(AnalyticsEvent.
                                    CONNECTED_DRIVE_PREACTIVATION_SUCCEEDED);
                            loadingState.call(LoadingState.LOADING_COMPLETED);
                        }
                    }, new Action1<Throwable>()
                    {
                        @Override
                        public void call(Throwable throwable)
                        {
                                    // The failure reason is the throwable's message, which can be
                                    // null.
                                    tracker.trackWithParam(
                                    AnalyticsEvent.
                                            CONNECTED_DRIVE_PREACTIVATION_FAILED,
                                    new Pair<ParameterKey, String>(ParameterKey.FAILURE_REASON,
                                            throwable.getMessage()));
                            loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR);
                        }
                    });
        }
        else
        {
            // Not the pre-activation keyword: complete loading so the feedback itself gets submitted
            Observable.just(true).subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.computationScheduler())
                    .subscribe(onLoadingCompleted(), onLoadingError());
        }
    }

    /**
     * Used by the non-keyword path; LOADING_COMPLETED leads the fragment to show the submitted
     * dialog and send the feedback.
     */
    private Action1<Boolean> onLoadingCompleted()
    {
        return new Action1<Boolean>()
        {
            @Override
            public void call(Boolean aBoolean)
            {
                loadingState.call(LoadingState.LOADING_COMPLETED);
            }
        };
    }

    /**
     * Error callback paired with onLoadingCompleted, mapping any failure of that stream to
     * LOADING_COMPLETED_WITH_ERROR, which closes the feedback screen.
     */
    private Action1<Throwable> onLoadingError()
    {
        return new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR);
            }
        };
    }

}
