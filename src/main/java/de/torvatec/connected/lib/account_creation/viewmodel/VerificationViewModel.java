package de.torvatec.connected.lib.account_creation.viewmodel;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

/**
 * The VerificationViewModel is responsible for providing and handling all the data integration
 * logic of a verification mail resend use case.
 */

public interface VerificationViewModel {

    /**
     * Returns the trigger whose events are forwarded to the completion signal.
     */
    rx.subjects.PublishSubject<Void> getResendTrigger();

    /**
     * Returns the signal that is emitted whenever the resend trigger fires.
     */
    rx.subjects.PublishSubject<Void> getCompletionSignal();

    /**
     * Stores the given e-mail address and returns the trigger that requests
     * a new verification mail for it.
     *
     * @param email the e-mail address of the account
     */
    rx.subjects.PublishSubject<Void> submitCode(String email);

    /**
     * returns an observable of the LoadingState, describing the current state of the view, e.g.
     * loading, loading completed or error.
     *
     * @return The Observable of the LoadingState.
     */
    rx.subjects.BehaviorSubject<LoadingState> getLoadingState();

}
