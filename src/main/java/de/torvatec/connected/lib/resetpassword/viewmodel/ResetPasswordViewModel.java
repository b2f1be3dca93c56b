package de.torvatec.connected.lib.resetpassword.viewmodel;

import de.torvatec.connected.lib.common.widgets.edit_text.ValidationState;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * Provides means to control reset password UI data and flow.
 */
public interface ResetPasswordViewModel {
    /**
     * Returns the email, which is used for a password reset.
     *
     * @return the users email.
     */
    BehaviorSubject<String> getEmail();

    /**
     * Returns whether the email is valid and contains only valid characters (boolean).
     *
     * @return true if valid.
     */
    BehaviorSubject<Boolean> getEmailValid();

    /**
     * Initiates the reset password request by emitting the event to the underlying subject.
     *
     * @return a subject to which an event is emitted when send button is clicked.
     */
    PublishSubject<Void> getSendEmailClicks();

    /**
     * Returns the loading state of the password reset call.
     *
     * @return The loading state.
     */
    BehaviorSubject<LoadingState> getLoadingState();

    /**
     * Returns an error message.
     *
     * @return An error message.
     */
    BehaviorSubject<String> getErrorMessage();

    /**
     * Returns the email validation status.
     *
     * @return the email validation status.
     */
    ValidationState getEmailStatus();
}
