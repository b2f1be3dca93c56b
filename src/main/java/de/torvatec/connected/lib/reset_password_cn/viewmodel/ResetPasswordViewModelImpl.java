/*
 * Drives a password reset by SMS code with RxJava 1 relays. Field text arrives in BehaviorRelays
 * and is validated into Boolean relays, which feed the button-enable output and the error outputs.
 * Clicks and focus changes arrive in PublishRelays and trigger analytics and ResetPasswordApi
 * calls. Sending an SMS chains validateAccount and then resetPassword; the final submit calls
 * resetPasswordBySms with the token, the prefixed phone and the new password. Every subscription,
 * for inputs and for requests, goes into one CompositeSubscription. Clicks pushed before init are
 * lost, while the text relays replay their latest value once init subscribes.
 */
package de.torvatec.connected.lib.reset_password_cn.viewmodel;

import android.content.res.Resources;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.account_activation.state.AccountActivationFlowState;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogCallback;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationState;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.error.gcdm.GcdmAuthException;
import de.torvatec.connected.lib.error.gcdm.GcdmConfigException;
import de.torvatec.connected.lib.error.gcdm.GcdmDeviceException;
import de.torvatec.connected.lib.error.gcdm.GcdmSessionException;
import de.torvatec.connected.lib.error.gcdm.GcdmStateException;
import de.torvatec.connected.lib.resetpassword.api.ResetPasswordApi;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.subscriptions.CompositeSubscription;

import com.jakewharton.rxrelay.BehaviorRelay;

public class ResetPasswordViewModelImpl implements ResetPasswordViewModel {
    private ResetPasswordApi accountService;
    private AnalyticsTracker tracker;
    /**
     * Shared by the input wiring and every API call. An unsubscribed CompositeSubscription
     * immediately unsubscribes anything added later, so one instance serves a single init/deinit
     * cycle.
     */
    private CompositeSubscription subscriptions;
    /**
     * Each password pattern anchors to the whole string, needs at least 8 characters taken only
     * from digits, ASCII letters and the listed symbols, and requires two kinds of character. This
     * one needs a digit and a letter: abc12345 passes, abcdefgh fails.
     */
    private static final Pattern passwordDigitsAndLetters = Pattern.compile("(?=^.{8,}$)(?=.*\\d)(?=.*[a-zA-Z])(?!.*\\s)[0-9a-zA-Z@+#&*(),./;':\"_-]*$");
    /**
     * Needs a symbol and a letter, e.g. pass#word passes.
     */
    private static final Pattern passwordLettersAndSymbols = Pattern.compile("(?=^.{8,}$)(?=.*[@+#&*(),./;':\"_-])(?=.*[a-zA-Z])(?!.*\\\\s)[0-9a-zA-Z@+#&*(),./;':\"_-]*$");
    /**
     * Needs a digit and a symbol, e.g. 1234-5678 passes without any letter.
     */
    private static final Pattern passwordDigitsAndSymbols = Pattern.compile("(?=^.{8,}$)(?=.*\\d)(?=.*[@+#&*(),./;':\"_-])(?!.*\\s)[0-9a-zA-Z@+#&*(),./;':\"_-]*$");
    /**
     * The whole input must be 1 followed by exactly ten digits, eleven characters in all, e.g.
     * 12345678901. A leading country code or spaces make it fail.
     */
    private static final Pattern chinaMobilePattern = Pattern.compile("^1[0-9]{10}$");
    /**
     * A non-empty run of ASCII letters and digits covering the whole token, so an empty token
     * fails.
     */
    private static final Pattern alphanumericPattern = Pattern.compile("^[a-zA-Z0-9]+$");
    /**
     * Rewritten on every phone emission as the country-code resource plus the raw input, whether
     * or not it matched the pattern. All three API calls read it.
     */
    private String countryCodedPhone;
    private Resources resources;
    private AlertDialogConfigFactory dialogFactory;

    /**
     * Raw field text as typed. A BehaviorRelay keeps the latest value so validators and API calls
     * can read it with getValue.
     */
    private BehaviorRelay<String> phoneNumberSubject;
    private BehaviorRelay<String> smsTokenSubject;
    private BehaviorRelay<String> newPasswordSubject;
    private BehaviorRelay<String> confirmPasswordSubject;

    private PublishRelay<Void> sendSmsClicksSubject;
    private PublishRelay<Void> resetClicksSubject;

    /**
     * These start at false so resetPasswordEnabled and the validation getters have a value before
     * any input arrives.
     */
    private BehaviorRelay<Boolean> phoneNumberValidSubject;
    private BehaviorRelay<Boolean> smsTokenValidSubject;
    private BehaviorRelay<Boolean> smsSentSubject;
    private BehaviorRelay<Boolean> newPasswordValidSubject;
    private BehaviorRelay<Boolean> passwordsMatchSubject;
    private BehaviorRelay<LoadingState> loadingSubject;
    private BehaviorRelay<AccountActivationFlowState> accountActivationSubject;

    /**
     * These take every focus change as a hasFocus flag; only false values count as finishing an
     * edit.
     */
    private PublishRelay<Boolean> phoneEditFinishedSubject;
    private PublishRelay<Boolean> smsEditFinishedSubject;
    private PublishRelay<Boolean> newPasswordEditFinishedSubject;
    private PublishRelay<Boolean> confirmPasswordEditFinishedSubject;

    /**
     * newPasswordFocusedSubject mirrors the raw focus flag, while confirmPasswordFocusedSubject
     * holds whether the confirm error should show.
     */
    private BehaviorRelay<Boolean> newPasswordFocusedSubject;
    private BehaviorRelay<Boolean> confirmPasswordFocusedSubject;

    private BehaviorRelay<String> infoMessageSubject;
    /**
     * Published rather than replayed, so each OK tap fires once and later subscribers see no
     * earlier errors.
     */
    private PublishRelay<Boolean> verificationCodeErrorSubject;

    /**
     * Dialog configs are not replayed, so a view that subscribes after a failure misses that
     * dialog.
     */
    private PublishRelay<AlertDialogConfig> dialogSubject;

    /**
     * Only creates relays and stores collaborators; nothing is subscribed until init.
     */
    public ResetPasswordViewModelImpl(ResetPasswordApi accountService,
                                      AnalyticsTracker tracker,
                                      CompositeSubscription subscriptions,
                                      AlertDialogConfigFactory dialogFactory,
                                      Resources resources) {

        this.phoneNumberSubject = BehaviorRelay.create();
        this.smsTokenSubject = BehaviorRelay.create();
        this.newPasswordSubject = BehaviorRelay.create();
        this.confirmPasswordSubject = BehaviorRelay.create();

        this.sendSmsClicksSubject = PublishRelay.create();
        this.resetClicksSubject = PublishRelay.create();

        this.phoneNumberValidSubject = BehaviorRelay.create(false);
        this.smsTokenValidSubject = BehaviorRelay.create(false);
        this.smsSentSubject = BehaviorRelay.create(false);
        this.newPasswordValidSubject = BehaviorRelay.create(false);
        this.passwordsMatchSubject = BehaviorRelay.create(false);
        this.loadingSubject = BehaviorRelay.create();
        this.accountActivationSubject = BehaviorRelay.create();

        this.phoneEditFinishedSubject = PublishRelay.create();
        this.smsEditFinishedSubject = PublishRelay.create();
        this.newPasswordEditFinishedSubject = PublishRelay.create();
        this.confirmPasswordEditFinishedSubject = PublishRelay.create();

        this.newPasswordFocusedSubject = BehaviorRelay.create(false);
        this.confirmPasswordFocusedSubject = BehaviorRelay.create(false);

        this.infoMessageSubject = BehaviorRelay.create();

        this.verificationCodeErrorSubject = PublishRelay.create();

        this.dialogSubject = PublishRelay.create();

        this.accountService = accountService;
        this.tracker = tracker;
        this.subscriptions = subscriptions;
        this.dialogFactory = dialogFactory;
        this.resources = resources;
    }

    /**
     * Connects every input relay to its handler and is called from init. Subscribing to a
     * BehaviorRelay replays its latest value, so text set before init is validated at once.
     */
    private void subscribeToInputs() {
        subscriptions.add(
                phoneNumberSubject.subscribe(new Action1<String>() {
                    @Override
                    public void call(String phoneNumberInput) {
                        validatePhoneNumber(phoneNumberInput);
                    }

                    private void validatePhoneNumber(String phoneNumber) {
                        phoneNumberValidSubject.call(isPhoneNumberValid(phoneNumber));
                        countryCodedPhone = resources.getString(AppResources.StringResources.MAINLAND_CHINA_PHONE_NUMBER_COUNTRY_CODE) + phoneNumber;
                    }
                })
        );

        subscriptions.add(
                smsTokenSubject.subscribe(new Action1<String>() {
                    @Override
                    public void call(String verificationCode) {
                        validateSmsToken(verificationCode);
                    }

                    private void validateSmsToken(String verificationCode) {
                        smsTokenValidSubject.call(isSmsTokenValid(verificationCode));
                    }
                })
        );

        subscriptions.add(
                newPasswordSubject.subscribe(new Action1<String>() {
                    @Override
                    public void call(String password) {
                        updatePasswordState(password);
                    }

                    // Both flags are recomputed because passwordsMatch also depends on the new
                    // password. The checks read the relay instead of the parameter, which works
                    // because the BehaviorRelay has stored the value before it notifies.
                    private void updatePasswordState(String password) {
                        newPasswordValidSubject.call(isNewPasswordValid());
                        passwordsMatchSubject.call(passwordsMatch());
                    }
                })
        );

        subscriptions.add(
                confirmPasswordSubject.subscribe(new Action1<String>() {
                    @Override
                    public void call(String password) {
                        updatePasswordMatch(password);
                    }

                    // Only the match flag can change when the confirmation changes.
                    private void updatePasswordMatch(String password) {
                        passwordsMatchSubject.call(passwordsMatch());
                    }
                })
        );

        subscriptions.add(
                sendSmsClicksSubject.subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSendSmsClicked(aVoid);
                    }

                    // Tracks the tap, then starts the two-step send: account validation, then
                    // sendSmsCode on success.
                    private void onSendSmsClicked(Void aVoid) {
                        tracker.track(AnalyticsEvent.RESET_PASSWORD_SEND_SMS_BUTTON_TAPPED);
                        verifyPhoneNumber();
                    }
                })
        );

        subscriptions.add(
                resetClicksSubject.subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onResetClicked(aVoid);
                    }

                    private void onResetClicked(Void aVoid) {
                        tracker.track(AnalyticsEvent.RESET_PASSWORD_BUTTON_TAPPED);
                        // Nothing is checked here; resetPassword sends whatever token and password
                        // the relays hold.
                        resetPassword();
                    }
                })
        );

        subscriptions.add(
                phoneEditFinishedSubject
                        .filter(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean hasFocus) {
                                // Passes only focus-loss events (false), so the tracking below
                                // fires each time the user leaves the field.
                                return !hasFocus;
                            }
                        }).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean editingFinished) {
                        onEditFinished(editingFinished);
                    }

                    private void onEditFinished(Boolean editingFinished) {
                        tracker.track(AnalyticsEvent.RESET_PASSWORD_EDIT_PHONE_NUMBER_FINISHED);
                    }
                })
        );

        subscriptions.add(
                smsEditFinishedSubject
                        .filter(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean hasFocus) {
                                return !hasFocus;
                            }
                        }).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean editingFinished) {
                        onEditFinished(editingFinished);
                    }

                    private void onEditFinished(Boolean editingFinished) {
                        tracker.track(AnalyticsEvent.RESET_PASSWORD_EDIT_SMS_TOKEN_FINISHED);
                    }
                })
        );

        subscriptions.add(
                newPasswordEditFinishedSubject
                        .filter(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean hasFocus) {
                                // Runs for every focus change before filtering, so
                                // newPasswordFocused sees focus gains as well as losses.
                                newPasswordFocusedSubject.call(hasFocus);
                                return !hasFocus;
                            }
                        }).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean editingFinished) {
                        onEditFinished(editingFinished);
                    }

                    private void onEditFinished(Boolean editingFinished) {
                        tracker.track(AnalyticsEvent.RESET_PASSWORD_EDIT_NEW_PASSWORD_FINISHED);
                    }
                })
        );

        subscriptions.add(
                confirmPasswordEditFinishedSubject
                        .filter(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean hasFocus) {
                                // Also runs on gains and losses alike, refreshing the confirm
                                // error from the current text. A confirmation of abc12345 against
                                // a new password of abc12346 gives true; an empty confirmation
                                // gives false.
                                confirmPasswordFocusedSubject.call(shouldShowConfirmError());
                                return !hasFocus;
                            }
                        }).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean editingFinished) {
                        onEditFinished(editingFinished);
                    }

                    private void onEditFinished(Boolean editingFinished) {
                        tracker.track(AnalyticsEvent.RESET_PASSWORD_EDIT_CONFIRM_PASSWORD_FINISHED);
                    }
                })
        );
    }

    @Override
    public void init() {
        subscribeToInputs();
    }

    @Override
    public void deinit() {
        // Cancels the input wiring and any request still in flight, since both live in the same
        // CompositeSubscription.
        subscriptions.unsubscribe();
    }

    @Override
    public BehaviorRelay<String> phoneNumber() {
        return phoneNumberSubject;
    }

    @Override
    public BehaviorRelay<String> smsToken() {
        return smsTokenSubject;
    }

    @Override
    public BehaviorRelay<String> newPassword() {
        return newPasswordSubject;
    }

    @Override
    public BehaviorRelay<String> confirmPassword() {
        return confirmPasswordSubject;
    }

    @Override
    public Observable<Boolean> phoneNumberValid() {
        return phoneNumberValidSubject;
    }

    @Override
    public Observable<Boolean> resetPasswordEnabled() {
        // Builds a new combined stream on each call. All three sources start at false, so it emits
        // false at once and emits true only when the token, the password and the match are all
        // valid.
        return Observable.combineLatest(smsTokenValidSubject,
                newPasswordValidSubject,
                passwordsMatchSubject,
                new Func3<Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isValidSms, Boolean isValidPassword, Boolean passwordsMatch) {
                        return isValidSms && isValidPassword && passwordsMatch;
                    }
                });
    }

    @Override
    public Observable<Boolean> smsSent() {
        return smsSentSubject;
    }

    @Override
    public PublishRelay<Void> sendSmsClicks() {
        return sendSmsClicksSubject;
    }

    @Override
    public PublishRelay<Void> resetPasswordClicks() {
        return resetClicksSubject;
    }

    @Override
    public ValidationState smsTokenValidationState() {
        // Validates the current token text directly instead of reading smsTokenValidSubject.
        boolean isAuthCodeValid = isSmsTokenValid(smsTokenSubject.getValue());
        return isAuthCodeValid ? ValidationState.VALID : ValidationState.INVALID;
    }

    @Override
    public ValidationState newPasswordValidationState() {
        // Each call records an analytics event as a side effect.
        tracker.track(AnalyticsEvent.RESET_PASSWORD_VALIDATE_NEW_PASSWORD);
        boolean isNewPasswordValid = newPasswordValidSubject.getValue();
        return isNewPasswordValid ? ValidationState.VALID : ValidationState.INVALID;
    }

    @Override
    public ValidationState confirmPasswordValidationState() {
        // Reads the match flag, so a confirmation equal to an invalid new password still counts as
        // INVALID.
        boolean isConfirmPasswordValid = passwordsMatchSubject.getValue();
        return isConfirmPasswordValid ? ValidationState.VALID : ValidationState.INVALID;
    }

    @Override
    public BehaviorRelay<AccountActivationFlowState> accountActivationEvents() {
        return accountActivationSubject;
    }

    @Override
    public BehaviorRelay<LoadingState> loadingState() {
        return loadingSubject;
    }

    @Override
    public PublishRelay<Boolean> phoneNumberFocusChanges() {
        return phoneEditFinishedSubject;
    }

    @Override
    public PublishRelay<Boolean> smsTokenFocusChanges() {
        return smsEditFinishedSubject;
    }

    @Override
    public PublishRelay<Boolean> newPasswordFocusChanges() {
        return newPasswordEditFinishedSubject;
    }

    @Override
    public PublishRelay<Boolean> confirmPasswordFocusChanges() {
        return confirmPasswordEditFinishedSubject;
    }

    @Override
    public Observable<Boolean> newPasswordFocused() {
        return newPasswordFocusedSubject;
    }

    @Override
    public Observable<Boolean> confirmPasswordErrorShown() {
        return confirmPasswordFocusedSubject;
    }

    @Override
    public Observable<String> infoMessage() {
        return infoMessageSubject;
    }

    @Override
    public Observable<AlertDialogConfig> alertDialogs() {
        return dialogSubject;
    }

    @Override
    public Observable<Boolean> verificationCodeError() {
        return verificationCodeErrorSubject;
    }

    /**
     * Handles errors from validateAccount only. An IOException offers a retry dialog that reruns
     * the whole verifyPhoneNumber step; any other error clears smsSent and shows the failure info
     * message.
     */
    private void showSendSmsError(Throwable throwable) {
        if (throwable instanceof IOException) {
            dialogSubject.call(dialogFactory.createConfig(resources.getString(AppResources.StringResources.send_sms_failed),
                    resources.getString(AppResources.StringResources.retry),
                    resources.getString(AppResources.StringResources.cancel),
                    new AlertDialogCallback() {
                        @Override
                        public void onPositiveClicked() {
                            verifyPhoneNumber();
                        }

                        @Override
                        public void onNegativeClicked() {
                            //cancel
                        }
                    }));
        } else {
            smsSentSubject.call(false);
            infoMessageSubject.call(resources.getString(AppResources.StringResources.validation_info_fail));
        }
    }

    /**
     * find with the pattern's ^ and $ anchors works as a whole-string match.
     */
    private boolean isPhoneNumberValid(String phoneNumber) {
        Matcher matcher = chinaMobilePattern.matcher(phoneNumber);
        return matcher.find();
    }

    private boolean isSmsTokenValid(String smsToken) {
        Matcher matcher = alphanumericPattern.matcher(smsToken);
        return matcher.find();
    }

    /**
     * Passes if any of the three patterns matches, so any two of letters, digits and symbols are
     * enough, e.g. abc12345, pass#word or 1234-5678.
     */
    private boolean isNewPasswordValid() {
        String newPassword = newPasswordSubject.getValue();
        boolean isDigitsAndLetters = passwordDigitsAndLetters.matcher(newPassword).find();
        boolean isLettersAndSymbols = passwordLettersAndSymbols.matcher(newPassword).find();
        boolean isLettersAndDigits = passwordDigitsAndSymbols.matcher(newPassword).find();
        return isDigitsAndLetters || isLettersAndSymbols || isLettersAndDigits;
    }

    private boolean passwordsMatch() {
        // Requires a valid new password as well as equality, so abc against abc counts as not
        // matching. A null confirmation only makes equals return false.
        return isNewPasswordValid() && newPasswordSubject.getValue().equals(confirmPasswordSubject.getValue());
    }

    private boolean shouldShowConfirmError() {
        // An empty confirmation never shows the error, even though it cannot match.
        boolean isConfirmEmpty = confirmPasswordSubject.getValue().isEmpty();
        boolean isConfirmInvalid = confirmPasswordValidationState() == ValidationState.INVALID;
        return !isConfirmEmpty && isConfirmInvalid;
    }

    /**
     * First step of sending: validateAccount for the prefixed number. Completion chains straight
     * into sendSmsCode; an error goes to showSendSmsError.
     */
    private void verifyPhoneNumber() {
        loadingSubject.call(LoadingState.INIT_LOADING);

        subscriptions.add(accountService.validateAccount(countryCodedPhone).subscribe(new Subscriber<Void>() {
            // The Void stream carries no items; only onCompleted or onError signals the outcome.
            private void handleResult(Void result) {
            }

            @Override
            public void onCompleted() {
                // Loading is closed before sendSmsCode reopens it, so the view sees
                // LOADING_COMPLETED and then INIT_LOADING between the two calls.
                loadingSubject.call(LoadingState.LOADING_COMPLETED);
                sendSmsCode();
            }

            @Override
            public void onError(Throwable throwable) {
                loadingSubject.call(LoadingState.LOADING_COMPLETED);
                showSendSmsError(throwable);
            }

            @Override
            public void onNext(Void result) {
                handleResult(result);
            }
        }));
    }

    /**
     * Second step of sending: asks the API to send the code. START is emitted before the call and
     * CANCEL on failure; success leaves the flow state unchanged.
     */
    private void sendSmsCode() {
        loadingSubject.call(LoadingState.INIT_LOADING);
        accountActivationSubject.call(AccountActivationFlowState.START);

        subscriptions.add(accountService.resetPassword(countryCodedPhone).subscribe(new Subscriber<Void>() {

            private void handleResult(Void result) {

            }

            @Override
            public void onCompleted() {
                tracker.track(AnalyticsEvent.RESET_PASSWORD_SEND_SMS_SUCCESS);
                loadingSubject.call(LoadingState.LOADING_COMPLETED);
                // The message is formatted with the number as typed, without the country-code
                // prefix. smsSent turns true last.
                infoMessageSubject.call(resources.getString(AppResources.StringResources.validation_info_success, phoneNumberSubject.getValue()));
                smsSentSubject.call(true);
            }

            @Override
            public void onError(Throwable throwable) {
                accountActivationSubject.call(AccountActivationFlowState.CANCEL);
                loadingSubject.call(LoadingState.LOADING_COMPLETED);

                // The IOException retry reruns only sendSmsCode, not account validation. Other
                // errors show a generic message without a dialog.
                if (throwable instanceof IOException) {
                    dialogSubject.call(dialogFactory.createConfig(resources.getString(AppResources.StringResources.send_sms_failed),
                            resources.getString(AppResources.StringResources.retry),
                            resources.getString(AppResources.StringResources.cancel),
                            new AlertDialogCallback() {
                                @Override
                                public void onPositiveClicked() {
                                    sendSmsCode();
                                }

                                @Override
                                public void onNegativeClicked() {
                                    //do nothing
                                }
                            }));
                } else {
                    infoMessageSubject.call(resources.getString(AppResources.StringResources.send_sms_unknown_error));
                }
            }

            @Override
            public void onNext(Void result) {
                handleResult(result);
            }

        }));
    }

    /**
     * Submits the token, the prefixed phone and the new password. The offline retry in
     * showResetError calls this again with whatever the relays hold at that moment.
     */
    private void resetPassword() {
        loadingSubject.call(LoadingState.INIT_LOADING);

        subscriptions.add(accountService.resetPasswordBySms(smsTokenSubject.getValue(),
                countryCodedPhone,
                newPasswordSubject.getValue())
                .subscribe(new Subscriber<Void>() {

                    private void handleResult(Void result) {

                    }

                    @Override
                    public void onCompleted() {
                        tracker.track(AnalyticsEvent.RESET_PASSWORD_CN_SUCCEEDED);
                        // A distinct completion state, unlike the plain LOADING_COMPLETED used on
                        // failure.
                        loadingSubject.call(LoadingState.LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        tracker.track(AnalyticsEvent.RESET_PASSWORD_CN_FAILED);
                        loadingSubject.call(LoadingState.LOADING_COMPLETED);

                        showResetError(throwable);
                    }

                    @Override
                    public void onNext(Void result) {
                        handleResult(result);
                    }
                }));
    }

    /**
     * Maps each failure type to its own dialog. The checks are independent ifs, so a throwable
     * matching none of the types, or a null one, publishes nothing.
     */
    private void showResetError(Throwable throwable) {
        if (throwable != null) {
            // Offline dialog whose retry resubmits the request.
            if (throwable instanceof IOException) {
                dialogSubject.call(dialogFactory.createConfig(resources.getString(AppResources.StringResources.internet_connection_offline_error),
                        resources.getString(AppResources.StringResources.retry),
                        resources.getString(AppResources.StringResources.cancel),
                        new AlertDialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                resetPassword();
                            }

                            @Override
                            public void onNegativeClicked() {
                                //cancel
                            }
                        }));
            }

            // The OK button here, and the one for GcdmAuthException, pushes true into
            // verificationCodeError.
            if (throwable instanceof GcdmConfigException) {
                dialogSubject.call(dialogFactory.createConfig(resources.getString(AppResources.StringResources.verification_code_error),
                        resources.getString(AppResources.StringResources.ok),
                        new AlertDialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                verificationCodeErrorSubject.call(true);
                            }

                            @Override
                            public void onNegativeClicked() {
                            }
                        }));
            }

            // No callback is passed for this dialog or for the session and state dialogs below.
            if (throwable instanceof GcdmDeviceException) {
                dialogSubject.call(dialogFactory.createConfig(resources.getString(AppResources.StringResources.password_not_match_requirement),
                        resources.getString(AppResources.StringResources.ok)));
            }

            if (throwable instanceof GcdmSessionException) {
                dialogSubject.call(dialogFactory.createConfig(resources.getString(AppResources.StringResources.password_used_before),
                        resources.getString(AppResources.StringResources.ok)));
            }

            if (throwable instanceof GcdmAuthException) {
                dialogSubject.call(dialogFactory.createConfig(resources.getString(AppResources.StringResources.verification_code_expire),
                        resources.getString(AppResources.StringResources.ok),
                        new AlertDialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                verificationCodeErrorSubject.call(true);
                            }

                            @Override
                            public void onNegativeClicked() {
                            }
                        }));
            }

            if (throwable instanceof GcdmStateException) {
                dialogSubject.call(dialogFactory.createConfig(resources.getString(AppResources.StringResources.reset_password_unknown_error),
                        resources.getString(AppResources.StringResources.ok)));
            }

        }
    }
}
