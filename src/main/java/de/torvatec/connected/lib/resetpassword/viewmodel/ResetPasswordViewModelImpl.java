/*
 * Holds the reset form's state in Rx subjects and runs the reset request. The constructor sets up
 * two internal subscriptions. In the first, every distinct email value is matched against
 * EMAIL_PATTERN and the result is pushed into emailValid. In the second, every send click logs an
 * analytics event and calls ResetPasswordApi with the current email. The request's outcome becomes
 * LoadingState emissions, and an error also sets a localized message first so that observers can
 * read it.
 */
package de.torvatec.connected.lib.resetpassword.viewmodel;

import android.content.res.Resources;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationState;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.resetpassword.api.ResetPasswordApi;

import java.io.IOException;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * View model representation of {@link ResetPasswordViewModel}.
 */
public class ResetPasswordViewModelImpl implements ResetPasswordViewModel {

    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",
            Pattern.CASE_INSENSITIVE);
    /**
     * Starts as an empty string, so getValue is not null before the user types, and the empty
     * string validates as false.
     */
    private BehaviorSubject<String> email = BehaviorSubject.create("");
    private BehaviorSubject<Boolean> emailValid = BehaviorSubject.create(false);
    private PublishSubject<Void> sendEmailClicks = PublishSubject.create();
    /**
     * Has no initial value, so subscribers receive nothing until the first request starts.
     */
    private BehaviorSubject<LoadingState> loadingState = BehaviorSubject.create();
    private BehaviorSubject<String> errorMessage = BehaviorSubject.create();

    private ResetPasswordApi api;
    private AnalyticsTracker analytics;
    private Resources resources;

    public ResetPasswordViewModelImpl(ResetPasswordApi api, AnalyticsTracker analyticsTracker,
                                      Resources resources) {
        this.api = api;
        analytics = analyticsTracker;
        this.resources = resources;

        // Subscribing here straight away emits false for the initial empty email into emailValid.
        observeEmailValidity();
        observeSendEmailClicks();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BehaviorSubject<String> getEmail() {
        return email;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BehaviorSubject<Boolean> getEmailValid() {
        return emailValid;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PublishSubject<Void> getSendEmailClicks() {
        return sendEmailClicks;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BehaviorSubject<LoadingState> getLoadingState() {
        return loadingState;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BehaviorSubject<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ValidationState getEmailStatus() {
        return isValidEmail() ? ValidationState.VALID : ValidationState.INVALID;
    }

    private boolean isValidEmail() {
        // Reads the subject's current value; because the pattern is anchored with ^ and $, find
        // only succeeds when the whole string matches.
        return EMAIL_PATTERN.matcher(email.getValue()).find();
    }

    private void observeEmailValidity() {
        // The mapped argument s is ignored and isValidEmail reads email.getValue(), which holds
        // the same value when it is delivered.
        email.distinctUntilChanged().map(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return isValidEmail();
            }
        }).subscribe(emailValid);
    }

    private void observeSendEmailClicks() {
        // Each click starts its own request. Requests are held back for an invalid email only
        // through the button's enabled state, which is bound to emailValid.
        sendEmailClicks.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                analytics.track(AnalyticsEvent.RESET_PASSWORD_SCREEN_SEND_EMAIL_TAPPED);
                requestPasswordReset();
            }
        });
    }

    private void requestPasswordReset() {
        // Emitted before the call so that observers show loading before any result can arrive.
        loadingState.onNext(LoadingState.INIT_LOADING);

        // The email is read when the click arrives, not when the request completes.
        api.resetPassword(email.getValue()).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                loadingState.onNext(LoadingState.LOADING_COMPLETED);
            }

            @Override
            public void onError(Throwable e) {
                analytics.track(AnalyticsEvent.RESET_PASSWORD_FAILED);
                // The message is set before the error state so that an observer reacting to that
                // state can take the latest message.
                errorMessage.onNext(toErrorMessage(e));
                loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
            }

            @Override
            public void onNext(Void aVoid) {
                // Ignored on purpose, parent(s) handle the result.
            }
        });
    }

    private String toErrorMessage(Throwable error) {
        // An IOException is treated as being offline; every other error maps to the generic "try
        // again" message.
        boolean isOffline = error instanceof IOException;
        if(isOffline) {
            return resources.getString(AppResources.string.internet_connection_offline_error);
        }
        return resources.getString(AppResources.string.something_went_wrong_please_try_again);
    }
}
