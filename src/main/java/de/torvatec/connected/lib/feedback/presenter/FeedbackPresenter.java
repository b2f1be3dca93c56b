package de.torvatec.connected.lib.feedback.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import rx.subjects.PublishSubject;
import rx.subjects.BehaviorSubject;

/**
 * Presenter behind the feedback form. The fragment binds its widgets to these streams, and every
 * submit goes through submitSecretCode before any feedback is tracked.
 */
public interface FeedbackPresenter
{

    /**
     * Get the comment an user make as a stream
     *
     * @return Comment an user make in the TextView
     */
    BehaviorSubject<String> getCommentSubject();

    /**
     * Checks the user's text against the pre-activation keyword and, on a match, starts the enrollment using
     * {@link de.torvatec.connected.lib.enrollment.EnrollmentService}.
     *
     * @param token
     *         Text entered by the user
     */
    void submitSecretCode(String token);

    /**
     * This method will trigger a submit feedback event in the Analytics Pipeline
     *
     * @param shownInSettings
     *         Shows if feedback are accessed from Settings
     * @param rating
     *         User rating
     */
    void submitFeedback(boolean shownInSettings, int rating);


    /**
     * A stream telling whether the feedback form is enabled; it turns true once a rating is selected.
     *
     * @return a stream containing the boolean value
     */
    BehaviorSubject<Boolean> getSubmitEnabledSubject();

    /**
     * Get the rating inserted by an user as a stream.
     *
     * @return Rating inserted by an user in the SegmentedControl
     */
    PublishSubject<Integer> getRatingSubject();

    /**
     * Get a reference to the {@link LoadingState} stream to manage the UI update.
     *
     * @return the reference to the stream.
     */
    BehaviorRelay<LoadingState> getLoadingState();

}
