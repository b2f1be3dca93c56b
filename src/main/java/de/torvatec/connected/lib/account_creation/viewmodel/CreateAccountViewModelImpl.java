/*
 * Backs an account-creation form with Rx relays. The view pushes field text, focus changes and
 * button clicks into relays, and the subscriptions that init() sets up recompute one validity flag
 * per field. createButtonEnabled() combines those flags into the state of the create button. A
 * submit click calls either the phone-number or the e-mail creation method on the service, chosen
 * by a boolean resource, runs it on the IO scheduler, and reports the outcome through
 * loadingState, navigation, dialog or errorMessage. In the phone layout, a well-formed number
 * whose field loses focus is also checked with the service. Inputs have no effect until init()
 * runs, and deinit() unsubscribes the shared CompositeSubscription.
 */
package de.torvatec.connected.lib.account_creation.viewmodel;

import android.content.res.Resources;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.account_creation.gateway.AccountCreationService;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogCallback;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationState;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.error.gcdm.GcdmDeviceException;
import de.torvatec.connected.lib.error.gcdm.GcdmFailureException;
import de.torvatec.connected.lib.error.gcdm.GcdmProtocolException;
import de.torvatec.connected.lib.error.gcdm.GcdmVersionException;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func6;

/**
 * Implementation of {@link CreateAccountViewModel}
 */
public class CreateAccountViewModelImpl implements CreateAccountViewModel {

    private static final Pattern EMAIL_PATTERN
            = Pattern.compile(
            "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    // A valid password has at least 8 characters and combines two of: letters, digits, special characters.
    private static final Pattern PASSWORD_LETTERS_DIGITS_PATTERN
            = Pattern.compile("(?=^.{8,}$)(?=.*\\d)(?=.*[a-zA-Z])(?!.*\\s)[0-9a-zA-Z@+#&*(),./;':\"_-]*$");
    /**
     * Requires at least one letter and at least one character from the listed special set, and
     * every character must come from the allowed set, so abcdefg# matches.
     */
    private static final Pattern PASSWORD_SPECIAL_PATTERN
            = Pattern.compile("(?=^.{8,}$)(?=.*[@+#&*(),./;':\"_-])(?=.*[a-zA-Z])(?!.*\\\\s)[0-9a-zA-Z@+#&*(),./;':\"_-]*$");
    /**
     * Requires a digit and a special character, so a password with no letters, such as 1234567#,
     * passes here and fails the other two patterns.
     */
    private static final Pattern PASSWORD_DIGITS_SPECIAL_PATTERN
            = Pattern.compile("(?=^.{8,}$)(?=.*\\d)(?=.*[@+#&*(),./;':\"_-])(?!.*\\s)[0-9a-zA-Z@+#&*(),./;':\"_-]*$");
    /**
     * Accepts exactly 11 digits starting with 1. The local number is checked without the country
     * code, which is added only when the service is called.
     */
    private static final Pattern PHONE_NUMBER_PATTERN
            = Pattern.compile("^1[0-9]{10}$");

    /**
     * Holds the account id: an e-mail address normally, or the local phone number when
     * isChinaLayout() is true.
     */
    private BehaviorRelay<String> email;
    /**
     * The text relays are seeded with an empty string, so getValue() has a value and the validity
     * subscriptions can run as soon as they are bound.
     */
    private BehaviorRelay<String> password;
    private BehaviorRelay<String> confirmPassword;
    private BehaviorRelay<String> firstName;
    private BehaviorRelay<String> lastName;
    private BehaviorRelay<String> title;

    /**
     * The validity flags are seeded false, so the create button starts disabled. The seeds also
     * give combineLatest a first value from every source, so it emits at once.
     */
    private BehaviorRelay<Boolean> emailValid;
    private BehaviorRelay<Boolean> passwordValid;
    private BehaviorRelay<Boolean> confirmPasswordValid;
    private BehaviorRelay<Boolean> firstNameValid;
    private BehaviorRelay<Boolean> lastNameValid;
    private BehaviorRelay<Boolean> titleValid;
    /**
     * The two hint flags drive the visibility of the password-requirement hint and the mismatch
     * hint.
     */
    private BehaviorRelay<Boolean> showPasswordHint;
    private BehaviorRelay<Boolean> showConfirmPasswordHint;

    /**
     * This relay has no seed, so subscribers receive nothing until an e-mail creation fails.
     */
    private BehaviorRelay<String> errorMessage;

    /**
     * Click relays do not replay, so a click emitted before init() subscribes to them is lost.
     */
    private PublishRelay<Void> submitTrigger;
    private PublishRelay<Void> loginTrigger;
    private PublishRelay<Void> resetPasswordTrigger;
    private PublishRelay<Void> cancelTrigger;

    /**
     * Has no seed. It is set to INIT_LOADING before each service call and to a completed state
     * when the call ends.
     */
    private BehaviorRelay<LoadingState> loadingState;
    /**
     * Exposed as usernameFocusChanges(). It is consumed only when the phone layout is active at
     * init time, and a true value is treated as focused.
     */
    private PublishRelay<Boolean> phoneNumberFocused;
    /**
     * Despite their names, both relays carry the focus state of the password fields, and the
     * filters treat true as focused.
     */
    private PublishRelay<Boolean> passwordFocusLost;
    private PublishRelay<Boolean> confirmPasswordFocusLost;
    /**
     * Emits one-shot destinations, so only views subscribed at the moment of emission see them.
     */
    private PublishRelay<Destination> navigation;
    private PublishRelay<AlertDialogConfig> dialog;
    /**
     * Emitted with null when the phone-number check fails for a reason other than an IOException.
     */
    private PublishRelay<Void> genericErrorSignal;

    private AccountCreationService service;
    private SchedulerProvider schedulerProvider;
    /**
     * deinit() unsubscribes this container. After that, anything added to a CompositeSubscription
     * is unsubscribed at once, so the same instance cannot be bound a second time by calling
     * init() again.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private AnalyticsTracker analytics;
    private AlertDialogConfigFactory dialogFactory;
    private Resources resources;

    /**
     * titleStatus() accepts a selection only if this list contains it.
     */
    private List<String> allowedTitles;
    /**
     * getTitleCode() compares the selection with these two display titles to produce MR or MS.
     */
    private String mrTitle;
    private String msTitle;
    /**
     * Read once in the constructor. It is prefixed to the local number both in the phone-number
     * check and in phone account creation.
     */
    private String countryCode;

    /**
     * The constructor only creates relays and stores its collaborators; nothing is subscribed
     * until init(). isChinaLayout() does not read a flag stored here: it queries resources on
     * every call.
     */
    public CreateAccountViewModelImpl(AccountCreationService service, SchedulerProvider schedulerProvider,
                                      rx.subscriptions.CompositeSubscription subscriptions, AnalyticsTracker analytics,
                                      AlertDialogConfigFactory dialogFactory, Resources resources,
                                      List<String> allowedTitles, String mrTitle, String msTitle) {
        email = BehaviorRelay.create("");
        password = BehaviorRelay.create("");
        confirmPassword = BehaviorRelay.create("");
        firstName = BehaviorRelay.create("");
        lastName = BehaviorRelay.create("");
        title = BehaviorRelay.create("");
        emailValid = BehaviorRelay.create(false);
        passwordValid = BehaviorRelay.create(false);
        confirmPasswordValid = BehaviorRelay.create(false);
        firstNameValid = BehaviorRelay.create(false);
        lastNameValid = BehaviorRelay.create(false);
        titleValid = BehaviorRelay.create(false);
        showPasswordHint = BehaviorRelay.create(false);
        showConfirmPasswordHint = BehaviorRelay.create(false);
        errorMessage = BehaviorRelay.create();
        submitTrigger = PublishRelay.create();
        loginTrigger = PublishRelay.create();
        resetPasswordTrigger = PublishRelay.create();
        cancelTrigger = PublishRelay.create();
        loadingState = BehaviorRelay.create();
        phoneNumberFocused = PublishRelay.create();
        passwordFocusLost = PublishRelay.create();
        confirmPasswordFocusLost = PublishRelay.create();
        navigation = PublishRelay.create();
        dialog = PublishRelay.create();
        genericErrorSignal = PublishRelay.create();
        this.service = service;
        this.schedulerProvider = schedulerProvider;
        this.subscriptions = subscriptions;
        this.analytics = analytics;
        this.dialogFactory = dialogFactory;
        countryCode = resources.getString(AppResources.StringResources.MAINLAND_CHINA_PHONE_NUMBER_COUNTRY_CODE);
        this.resources = resources;
        this.allowedTitles = allowedTitles;
        this.mrTitle = mrTitle;
        this.msTitle = msTitle;
    }

    @Override
    public void init() {
        // Must run before the form is used, because validation, click handling and navigation
        // exist only as subscriptions made here.
        bindSubscriptions();
    }

    @Override
    public void deinit() {
        subscriptions.unsubscribe();
    }

    @Override
    public BehaviorRelay<String> usernameText() {
        // Returns the account-id relay. In the phone layout the view pushes the local number
        // without country code into it.
        return email;
    }

    @Override
    public BehaviorRelay<String> passwordText() {
        return password;
    }

    @Override
    public BehaviorRelay<String> confirmPasswordText() {
        return confirmPassword;
    }

    @Override
    public BehaviorRelay<String> firstNameText() {
        return firstName;
    }

    @Override
    public BehaviorRelay<String> lastNameText() {
        return lastName;
    }

    @Override
    public BehaviorRelay<String> titleSelection() {
        return title;
    }

    @Override
    public BehaviorRelay<String> errorMessage() {
        return errorMessage;
    }

    @Override
    public ValidationState usernameStatus() {
        // Reads the last flag written by the email subscription, so before init() it reports
        // INVALID from the seed whatever the text is.
        return emailValid.getValue() ? ValidationState.VALID : ValidationState.INVALID;
    }

    @Override
    public ValidationState passwordStatus() {
        return passwordValid.getValue() ? ValidationState.VALID : ValidationState.INVALID;
    }

    @Override
    public ValidationState confirmPasswordStatus() {
        return confirmPasswordValid.getValue() ? ValidationState.VALID : ValidationState.INVALID;
    }

    @Override
    public ValidationState firstNameStatus() {
        // The analytics event is sent on each call in the phone layout, so every status query
        // counts as one edit-finished event.
        if (isChinaLayout()) {
            analytics.track(AnalyticsEvent.CREATE_ACCOUNT_EDIT_FIRST_NAME_FINISHED);
        }
        return firstNameValid.getValue() ? ValidationState.VALID : ValidationState.INVALID;
    }

    @Override
    public ValidationState lastNameStatus() {
        if (isChinaLayout()) {
            analytics.track(AnalyticsEvent.CREATE_ACCOUNT_EDIT_LAST_NAME_FINISHED);
        }
        return lastNameValid.getValue() ? ValidationState.VALID : ValidationState.INVALID;
    }

    @Override
    public ValidationState titleStatus() {
        if (isChinaLayout()) {
            analytics.track(AnalyticsEvent.CREATE_ACCOUNT_EDIT_TITLE);
        }
        boolean titleValidity = allowedTitles.contains(title.getValue());
        titleValid.call(titleValidity);
        return titleValidity ? ValidationState.VALID : ValidationState.INVALID;
    }

    @Override
    public rx.Observable<Boolean> createButtonEnabled() {
        // Emits true only when all six flags are true, and re-evaluates whenever any flag changes.
        // For example, a valid e-mail with valid passwords but an empty last name gives false.
        return rx.Observable.combineLatest(emailValid,
                passwordValid,
                confirmPasswordValid,
                firstNameValid,
                lastNameValid,
                titleValid,
                new Func6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isEmailValid, Boolean isPasswordValid,
                                        Boolean isConfirmPasswordValid, Boolean isFirstNameValid,
                                        Boolean isLastNameValid, Boolean isTitleValid) {
                        return isEmailValid && isPasswordValid && isConfirmPasswordValid
                                && isFirstNameValid && isLastNameValid && isTitleValid;
                    }
                });
    }

    @Override
    public PublishRelay<Void> createAccountClicks() {
        return submitTrigger;
    }

    @Override
    public BehaviorRelay<LoadingState> loadingState() {
        return loadingState;
    }

    @Override
    public PublishRelay<Boolean> usernameFocusChanges() {
        return phoneNumberFocused;
    }

    @Override
    public PublishRelay<Boolean> passwordFocusChanges() {
        return passwordFocusLost;
    }

    @Override
    public PublishRelay<Boolean> confirmPasswordFocusChanges() {
        return confirmPasswordFocusLost;
    }

    @Override
    public rx.Observable<Boolean> passwordRequirementsVisible() {
        // Follows the password focus state, as set by the filter in bindSubscriptions.
        return showPasswordHint;
    }

    @Override
    public rx.Observable<Boolean> passwordsMismatchVisible() {
        // Set on every confirmation focus event from shouldShowConfirmError(), so it reflects the
        // text at that moment.
        return showConfirmPasswordHint;
    }

    @Override
    public rx.Observable<Destination> navigationEvents() {
        return navigation;
    }

    @Override
    public void cancelCreation() {
        // Only records analytics. Navigation on cancel goes through cancelClicks() instead.
        analytics.track(AnalyticsEvent.CREATE_ACCOUNT_CANCELLED);
    }

    @Override
    public Boolean isChinaLayout() {
        // Read from a boolean resource on every call, so each branch that depends on the layout
        // follows the current resource configuration.
        return resources.getBoolean(AppResources.BooleanResources.SHOULD_CREATE_ACCOUNT_USING_PHONE_NUMBER);
    }

    private void submitForm() {
        // INIT_LOADING is emitted before branching so the view shows progress. The retry button of
        // the offline dialog re-enters here and sends the current field values again.
        loadingState.call(LoadingState.INIT_LOADING);
        if (isChinaLayout()) {
            analytics.track(AnalyticsEvent.CREATE_ACCOUNT_BUTTON_TAPPED);
            createPhoneAccount();
        } else {
            createEmailAccount();
        }
    }

    @Override
    public PublishRelay<Void> loginClicks() {
        return loginTrigger;
    }

    @Override
    public PublishRelay<Void> resetPasswordClicks() {
        return resetPasswordTrigger;
    }

    @Override
    public PublishRelay<Void> cancelClicks() {
        return cancelTrigger;
    }

    @Override
    public rx.Observable<AlertDialogConfig> errorDialogs() {
        return dialog;
    }

    @Override
    public rx.Observable<Void> accountRegistered() {
        return genericErrorSignal;
    }

    private void bindSubscriptions() {
        // Text relays replay their latest value on subscription, so each validity flag is computed
        // once immediately, from the seed or from text pushed before init().
        subscriptions.add(email.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String validEmail) {
                emailValid.call(isValidAccountId());
            }
        }));
        subscriptions.add(password.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String validEmail) {
                // A password change also re-checks the match, because confirmation validity
                // depends on both fields. Without this, editing the password after confirming it
                // would leave a stale match flag.
                passwordValid.call(isValidPassword());
                confirmPasswordValid.call(passwordsMatch());
            }
        }));
        subscriptions.add(confirmPassword.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String validEmail) {
                confirmPasswordValid.call(passwordsMatch());
            }
        }));
        subscriptions.add(firstName.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String name) {
                // Names are valid exactly when StringUtils.isNotEmpty accepts them.
                firstNameValid.call(StringUtils.isNotEmpty(name));
            }
        }));
        subscriptions.add(lastName.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String validEmail) {
                lastNameValid.call(StringUtils.isNotEmpty(validEmail));
            }
        }));
        subscriptions.add(submitTrigger.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void event) {
                submitForm();
            }
        }));
        // Bound only if the phone layout is active when init() runs; a later change of the
        // resource does not add this subscription.
        if (isChinaLayout()) {
            // Once the phone number field loses focus holding a well-formed number, check it with the service.
            subscriptions.add(rx.Observable.combineLatest(phoneNumberFocused, emailValid, new Func2<Boolean, Boolean, Boolean>() {
                        @Override
                        public Boolean call(Boolean isFocused, Boolean isValid) {
                            // combineLatest re-evaluates when either input changes, so a number
                            // that becomes valid while its field is unfocused also starts a check.
                            // Nothing passes until the focus relay has emitted at least once,
                            // because it has no seed.
                            return !isFocused && isValid;
                        }
                    })
                            .filter(new Func1<Boolean, Boolean>() {
                                @Override
                                public Boolean call(Boolean ready) {
                                    return ready;
                                }
                            })
                            .subscribe(new rx.functions.Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    analytics.track(AnalyticsEvent.CREATE_ACCOUNT_EDIT_PHONE_NUMBER_FINISHED);
                                    verifyPhoneNumber();
                                }
                            })
            );
        }
        // The filter has a side effect: every focus event sets the hint visibility to the focus
        // state, and only focus-loss events (false) reach the analytics step.
        subscriptions.add(passwordFocusLost.filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean isFocused) {
                showPasswordHint.call(isFocused);
                return !isFocused;
            }
        }).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (isChinaLayout()) {
                    analytics.track(AnalyticsEvent.CREATE_ACCOUNT_EDIT_PASSWORD_FINISHED);
                }
            }
        }));
        subscriptions.add(confirmPasswordFocusLost.filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean isFocused) {
                // Every focus event re-evaluates the mismatch hint from the current text rather
                // than from the focus value. Only losses continue to analytics.
                showConfirmPasswordHint.call(shouldShowConfirmError());
                return !isFocused;
            }
        }).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (isChinaLayout()) {
                    analytics.track(AnalyticsEvent.CREATE_ACCOUNT_EDIT_CONFIRM_PASSWORD_FINISHED);
                }
            }
        }));
        // The login, reset-password and cancel clicks each map to a single destination on the
        // navigation relay.
        subscriptions.add(loginTrigger.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                navigateToLogin(aVoid);
            }

            public void navigateToLogin(Void aVoid) {
                navigation.call(Destination.LOGIN);
            }
        }));
        subscriptions.add(resetPasswordTrigger.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                navigateToResetPassword(aVoid);
            }

            public void navigateToResetPassword(Void aVoid) {
                navigation.call(Destination.RESET_PASSWORD);
            }
        }));
        subscriptions.add(cancelTrigger.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onCancel(aVoid);
            }

            public void onCancel(Void aVoid) {
                navigation.call(Destination.CANCEL);
            }
        }));
    }

    private void createPhoneAccount() {
        // The service receives the country code and the local number joined as plain strings,
        // together with the names and the title code. Results are observed on the computation
        // scheduler, so every relay subscriber downstream is called on that scheduler.
        service.createAccountByPhoneNumber(countryCode + email.getValue(),
                password.getValue(), firstName.getValue(), lastName.getValue(), getTitleCode())
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.computationScheduler())
                .subscribe(new rx.Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        // Success ends loading and sends the view to account activation.
                        analytics.track(AnalyticsEvent.CREATE_ACCOUNT_CN_SUCCEEDED);
                        loadingState.call(LoadingState.LOADING_COMPLETED);
                        navigation.call(Destination.ACTIVATE_ACCOUNT);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure ends loading and hands the error to showErrorDialog. Error
                        // types that method does not check produce no dialog.
                        analytics.track(AnalyticsEvent.CREATE_ACCOUNT_CN_FAILED);
                        loadingState.call(LoadingState.LOADING_COMPLETED);
                        showErrorDialog(throwable);
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    private void createEmailAccount() {
        // E-mail creation reports its outcome only through loadingState and errorMessage; unlike
        // the phone path, it never navigates.
        service.createAccount(email.getValue(), password.getValue(),
                firstName.getValue(), lastName.getValue(), getTitleCode())
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.computationScheduler())
                .subscribe(new rx.Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        analytics.track(AnalyticsEvent.CREATE_ACCOUNT_SUCCESS);
                        loadingState.call(LoadingState.LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Analytics receives the raw exception message as the failure reason,
                        // while the user sees the mapped text from getErrorText.
                        analytics.trackWithParam(AnalyticsEvent.CREATE_ACCOUNT_FAILED, new Pair<>(ParameterKey.FAILURE_REASON, throwable.getMessage()));
                        // The message is set before the loading state, so a view reacting to
                        // LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE can already read it from
                        // errorMessage.
                        errorMessage.call(getErrorText(throwable));
                        loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
    }

    /**
     * Shows the mismatch hint only once something has been typed. For example, an empty
     * confirmation gives false even though its status is INVALID.
     */
    private boolean shouldShowConfirmError() {
        boolean isEmpty = confirmPassword.getValue().isEmpty();
        boolean isInvalid = confirmPasswordStatus() == ValidationState.INVALID;
        return !isEmpty && isInvalid;
    }

    private boolean isValidAccountId() {
        // The same relay is validated as a phone number or as an e-mail address, depending on the
        // layout.
        return isChinaLayout() ? isValidPhoneNumber() : isValidEmailAddress();
    }

    private boolean isValidEmailAddress() {
        // find() with a pattern anchored by ^ and $ behaves like a full-string match here.
        return EMAIL_PATTERN.matcher(email.getValue()).find();
    }

    private boolean isValidPhoneNumber() {
        return PHONE_NUMBER_PATTERN.matcher(email.getValue()).find();
    }

    /**
     * A password is valid if any one of the three two-class patterns matches. For example,
     * abcdefg1 passes the letters-and-digits pattern, while abcdefgh matches none because each
     * pattern needs a second character class.
     */
    private boolean isValidPassword() {
        String password = this.password.getValue();
        boolean letters = PASSWORD_LETTERS_DIGITS_PATTERN.matcher(password).find();
        boolean spec = PASSWORD_SPECIAL_PATTERN.matcher(password).find();
        boolean digits = PASSWORD_DIGITS_SPECIAL_PATTERN.matcher(password).find();
        return letters || spec || digits;
    }

    private boolean passwordsMatch() {
        // Confirmation counts as valid only if the password itself is valid and both strings are
        // equal, so two identical weak passwords still keep the button disabled.
        return isValidPassword() && password.getValue().equals(confirmPassword.getValue());
    }

    // Maps the selected title to the code expected by the service.
    private String getTitleCode() {
        String title = this.title.getValue();
        // Selecting msTitle yields MS. Any selection other than the two configured titles yields
        // an empty code.
        return title.equals(mrTitle) ? "MR" : title.equals(msTitle) ? "MS" : "";
    }

    /**
     * Checked in order: GcdmFailureException maps to the account-exists text, any IOException to
     * the offline text, and null or any other throwable to the generic try-again text.
     */
    private String getErrorText(Throwable throwable) {
        if (throwable != null) {
            if (throwable instanceof GcdmFailureException) {
                return resources.getString(AppResources.StringResources.account_creation_error_account_already_exists);
            }
            if (throwable instanceof IOException) {
                return resources.getString(AppResources.StringResources.internet_connection_offline_error);
            }
        }
        return resources.getString(AppResources.StringResources.something_went_wrong_please_try_again);
    }

    private void verifyPhoneNumber() {
        // Both outcomes end the loading state. A failure also forces emailValid to false, which
        // disables the create button until the number text changes and is validated again.
        loadingState.call(LoadingState.INIT_LOADING);
        service.validatePhoneNumber(countryCode + email.getValue())
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.computationScheduler())
                .subscribe(new rx.Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        loadingState.call(LoadingState.LOADING_COMPLETED);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        loadingState.call(LoadingState.LOADING_COMPLETED);
                        if (throwable instanceof IOException) {
                            // Retry runs the whole check again, including a fresh INIT_LOADING.
                            // Cancel does nothing, so the number stays marked invalid.
                            dialog.call(dialogFactory.createConfig(resources.getString(AppResources.StringResources.internet_connection_offline_error),
                                    resources.getString(AppResources.StringResources.retry),
                                    resources.getString(AppResources.StringResources.cancel),
                                    new AlertDialogCallback() {
                                        @Override
                                        public void onPositiveClicked() {
                                            verifyPhoneNumber();
                                        }

                                        @Override
                                        public void onNegativeClicked() {
                                        }
                                    }));
                        } else {
                            genericErrorSignal.call(null);
                        }
                        emailValid.call(false);
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    private void showErrorDialog(Throwable throwable) {
        // The checks are separate ifs rather than else-ifs, so each type that matches posts its
        // own dialog. Only the offline dialog offers a retry.
        if (throwable instanceof IOException) {
            dialog.call(dialogFactory.createConfig(resources.getString(AppResources.StringResources.internet_connection_offline_error),
                    resources.getString(AppResources.StringResources.retry),
                    resources.getString(AppResources.StringResources.cancel),
                    new AlertDialogCallback() {
                        @Override
                        public void onPositiveClicked() {
                            // Retry resubmits the form with the current field values, going back
                            // through submitForm and the layout branch.
                            submitForm();
                        }

                        @Override
                        public void onNegativeClicked() {
                        }
                    }));
        }
        if (throwable instanceof GcdmDeviceException) {
            dialog.call(dialogFactory.createConfig(resources.getString(AppResources.StringResources.password_not_match_requirement),
                    resources.getString(AppResources.StringResources.ok)));
        }
        if (throwable instanceof GcdmVersionException) {
            dialog.call(dialogFactory.createConfig(resources.getString(AppResources.StringResources.connected_drive_username_invalid),
                    resources.getString(AppResources.StringResources.ok)));
        }
        if (throwable instanceof GcdmProtocolException) {
            dialog.call(dialogFactory.createConfig(resources.getString(AppResources.StringResources.connected_drive_username_used),
                    resources.getString(AppResources.StringResources.ok)));
        }
    }

}
