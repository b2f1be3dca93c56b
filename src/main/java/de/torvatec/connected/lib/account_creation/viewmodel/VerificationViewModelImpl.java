/*
 * Backs the resend-verification-mail screen with Rx subjects. submitCode stores an address and
 * hands back a trigger. Each emission of that trigger asks the service to resend the confirmation
 * mail and reports the result through loadingState. The resend trigger is wired straight to the
 * completion signal, forwarding each event without calling the service. Both wirings are set up in
 * the constructor, so the subjects are live as soon as the object exists.
 */
package de.torvatec.connected.lib.account_creation.viewmodel;

import de.torvatec.connected.lib.account_creation.gateway.AccountCreationService;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import rx.Subscriber;

/**
 * Implementation of {@link VerificationViewModel}
 */

public class VerificationViewModelImpl implements VerificationViewModel {

    private AccountCreationService service;
    private SchedulerProvider schedulerProvider;
    /**
     * The view emits on the trigger returned by submitCode, and each emission uses the address
     * stored most recently.
     */
    private rx.subjects.PublishSubject<Void> submitTrigger = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<Void> resendTrigger = rx.subjects.PublishSubject.create();
    /**
     * Has no initial state until the first request.
     */
    private rx.subjects.BehaviorSubject<LoadingState> loadingState = rx.subjects.BehaviorSubject.create();
    private rx.subjects.PublishSubject<Void> completionSignal = rx.subjects.PublishSubject.create();
    /**
     * Holds the address passed to submitCode. requestVerification reads it when the trigger fires,
     * not when the trigger was handed out.
     */
    private String code;

    public VerificationViewModelImpl(AccountCreationService aService, SchedulerProvider aSchedulerProvider) {
        service = aService;
        schedulerProvider = aSchedulerProvider;

        resendTrigger.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Forwards each resend event to completionSignal with a null payload.
                completionSignal.onNext(null);
            }
        });
        submitTrigger.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                requestVerification();
            }
        });
    }

    @Override
    public rx.subjects.PublishSubject<Void> submitCode(String aEmail) {
        code = aEmail;
        return submitTrigger;
    }

    @Override
    public rx.subjects.PublishSubject<Void> getResendTrigger() {
        return resendTrigger;
    }

    @Override
    public rx.subjects.BehaviorSubject<LoadingState> getLoadingState() {
        return loadingState;
    }

    @Override
    public rx.subjects.PublishSubject<Void> getCompletionSignal() {
        return completionSignal;
    }

    private void requestVerification() {
        loadingState.onNext(LoadingState.INIT_LOADING);
        service.resendConfirmationEmail(code)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.computationScheduler())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors of every type collapse into a single error state, and the
                        // throwable itself is not passed on.
                        loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

}
