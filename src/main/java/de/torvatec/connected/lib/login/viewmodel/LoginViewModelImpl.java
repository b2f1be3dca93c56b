package de.torvatec.connected.lib.login.viewmodel;

import android.content.res.Resources;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.error.gcdm.GcdmException;
import de.torvatec.connected.lib.error.gcdm.GcdmFailureException;
import de.torvatec.connected.lib.error.gcdm.GcdmRequestException;
import de.torvatec.connected.lib.error.gcdm.GcdmResponseException;
import de.torvatec.connected.lib.error.storage.StorageReadException;
import de.torvatec.connected.lib.first_time_use.gate.FirstTimeUseCheck;
import de.torvatec.connected.lib.login.service.LoginService;
import de.torvatec.connected.lib.routing.AccountDestination;
import de.torvatec.connected.lib.usersession.LoginOutcome;
import de.torvatec.connected.lib.usersession.UserSession;

import java.io.IOException;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.Subscriber;

/**
 * Holds login screen state as observable fields the view binds to. All bindings are set up in the
 * constructor, and user actions arrive through the click fields.
 */
public class LoginViewModelImpl implements LoginViewModel {

    /**
     * Internal error message field
     */
    private String errorMessage = "";

    /**
     * Username field.
     */
    private BehaviorSubject<String> username = BehaviorSubject.create("");

    /**
     * Indicates whether the UI can present a button to trigger the login event.
     */
    private BehaviorSubject<Boolean> loginEnabled = BehaviorSubject.create();

    /**
     * Password field.
     */
    private BehaviorSubject<String> password = BehaviorSubject.create("");

    /**
     * Loading state to handle the progress indicator.
     */
    private BehaviorSubject<LoadingState> loadingState = BehaviorSubject.create();

    /**
     * Event indicating whether login should be triggered.
     */
    private PublishSubject<Void> loginClicks = PublishSubject.create();

    /**
     * Event indicating whether the create account button was clicked.
     */
    private PublishSubject<Void> createAccountClicks = PublishSubject.create();

    /**
     * Event indicating whether the forgot password screen should be opened.
     */
    private PublishSubject<Void> forgotPasswordClicks = PublishSubject.create();

    /**
     * Event indicating that the next button was pressed.
     */
    private PublishSubject<Void> nextClicks = PublishSubject.create();

    /**
     * Event to trigger a navigation to a specific screen.
     */
    private BehaviorSubject<AccountDestination> navigationEvents = BehaviorSubject.create();

    /**
     * Observable helping to track whether the username is empty.
     */
    private BehaviorSubject<Boolean> usernameEmpty = BehaviorSubject.create(true);

    /**
     * Observable helping to track whether the password is empty.
     */
    private BehaviorSubject<Boolean> passwordEmpty = BehaviorSubject.create(true);

    /**
     * Reactive wrapper around our authentication layer.
     */
    private LoginService loginService;
    private FirstTimeUseCheck firstTimeUseManager;
    private ConfigurationManager configurationManager;
    private UserSession accountRepository;
    private SchedulerProvider schedulers;
    private AnalyticsTracker tracker;
    private Resources resources;

    public LoginViewModelImpl(LoginService loginService, FirstTimeUseCheck firstTimeUseManager,
                              ConfigurationManager configurationManager, UserSession accountRepository,
                              SchedulerProvider schedulers, Resources resources, AnalyticsTracker tracker) {
        this.loginService = loginService;
        this.firstTimeUseManager = firstTimeUseManager;
        this.configurationManager = configurationManager;
        this.accountRepository = accountRepository;
        this.schedulers = schedulers;
        this.resources = resources;
        this.tracker = tracker;
        // Tracked once per view model instance.
        this.tracker.track(AnalyticsEvent.LOGIN_SCREEN_SHOWN);

        bindLoginClicks();
        bindNextClicks();
        bindCreateAccountClicks();
        bindForgotPasswordClicks();
        bindUsernameValidation();
        bindPasswordValidation();
        // usernameEmpty and passwordEmpty both start as true, so the button stays disabled until
        // both fields have been non-empty.
        bindLoginButtonEnabled();
    }

    @Override
    public BehaviorSubject<String> getUsername() {
        return username;
    }

    @Override
    public BehaviorSubject<String> getPassword() {
        return password;
    }

    @Override
    public BehaviorSubject<Boolean> getLoginEnabled() {
        return loginEnabled;
    }

    @Override
    public PublishSubject<Void> getLoginClicks() {
        return loginClicks;
    }

    @Override
    public PublishSubject<Void> getForgotPasswordClicks() {
        return forgotPasswordClicks;
    }

    @Override
    public PublishSubject<Void> getCreateAccountClicks() {
        return createAccountClicks;
    }

    @Override
    public BehaviorSubject<LoadingState> getLoadingState() {
        return loadingState;
    }

    @Override
    public BehaviorSubject<AccountDestination> getNavigationEvents() {
        return navigationEvents;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public PublishSubject<Void> getNextClicks() {
        return nextClicks;
    }

    @Override
    public void navigateAfterLogin() {
        if (firstTimeUseManager.isFirstTimeUse()) {
            navigationEvents.onNext(AccountDestination.PERMISSIONS_SCREEN);
        } else {
            navigationEvents.onNext(AccountDestination.NAVIGATION_DRAWER_SCREEN);
        }
    }

    @Override
    public void onCreateAccountDialogAccepted() {
        tracker.track(AnalyticsEvent.SHOULD_CREATE_ACCOUNT_DIALOG_ACCEPTED);
        showCreateAccountScreen();
    }

    @Override
    public void onCreateAccountDialogDismissed() {
        tracker.track(AnalyticsEvent.SHOULD_CREATE_ACCOUNT_DIALOG_DISMISSED);
    }

    @Override
    public void onMigrationCreateAccountSelected() {
        tracker.track(AnalyticsEvent.MINI_LEGACY_ACCOUNT_MIGRATION_DIALOG_CREATE_ACCOUNT_SELECTED);
        navigationEvents.onNext(AccountDestination.CREATE_ACCOUNT_SCREEN_WITH_PRE_FILLED_FIELDS);
    }

    @Override
    public void onMigrationDialogCancelled() {
        tracker.track(AnalyticsEvent.MINI_LEGACY_ACCOUNT_MIGRATION_DIALOG_CANCELLED);
        // login() disabled the button and the migration path never re-enables it, so cancelling
        // has to.
        loginEnabled.onNext(true);
    }

    private void showMiniMigrationPrompt() {
        // Ends the indicator before navigating. The button stays disabled until
        // onMigrationDialogCancelled re-enables it.
        loadingState.onNext(LoadingState.LOADING_COMPLETED);
        tracker.track(AnalyticsEvent.MINI_LEGACY_ACCOUNT_MIGRATION_DIALOG_SHOWN);
        navigationEvents.onNext(AccountDestination.MINI_ACCOUNT_MIGRATION_CREATE_ACCOUNT_INTERSTITIAL);
    }

    private void showCreateAccountScreen() {
        navigationEvents.onNext(AccountDestination.CREATE_ACCOUNT_SCREEN);
        tracker.track(AnalyticsEvent.CREATE_ACCOUNT_SCREEN_OPENED);
    }

    /**
     * Trigger a login attempt when a click on the login button is recorded.
     */
    private void bindLoginClicks() {
        loginClicks.subscribe(aVoid -> {
            login();
            tracker.track(AnalyticsEvent.LOGIN_BUTTON_TAPPED);
        });
    }

    /**
     * Turns a next click into a login click, but only when the login button is currently enabled.
     */
    private void bindNextClicks() {
        nextClicks.subscribe(aVoid -> {
            // The subscription is dropped as soon as it is made, so each next click checks
            // loginEnabled once, and later changes to it never fire further login clicks.
            loginEnabled.subscribe(shouldEnable -> {
                if (shouldEnable) {
                    // Going through loginClicks rather than calling login() directly keeps
                    // LOGIN_BUTTON_TAPPED tracked for next clicks too.
                    loginClicks.onNext(null);
                }
            }).unsubscribe();
        });
    }

    /**
     * Binds the create account button on the view to the navigation events.
     * In case an interstitial dialog must be shown, only the navigation event
     * to that dialog will be triggered. Otherwise the navigation event to the create account
     * screen will be triggered.
     */
    private void bindCreateAccountClicks() {
        createAccountClicks.subscribe(aVoid -> {
            // The CN flag is only read when the general interstitial flag is true.
            if (resources.getBoolean(AppResources.bool.SHOULD_DISPLAY_CREATE_ACCOUNT_INTERSTITIAL)) {
                tracker.track(AnalyticsEvent.SHOULD_CREATE_ACCOUNT_DIALOG_OPENED);
                if (resources.getBoolean(AppResources.bool.SHOULD_DISPLAY_CREATE_ACCOUNT_INTERSTITIAL_CN)) {
                    navigationEvents.onNext(AccountDestination.CREATE_ACCOUNT_INTERSTITIAL_CN);
                } else {
                    navigationEvents.onNext(AccountDestination.CREATE_ACCOUNT_INTERSTITIAL);
                }
            } else {
                showCreateAccountScreen();
            }
        });
    }

    /*
     * Binds the forgot password button on the view to a navigation events.
     * If the reset password form is enabled the navigation event will send the user to that form,
     * otherwise to the forgot password screen.
     */
    private void bindForgotPasswordClicks() {
        forgotPasswordClicks.subscribe(aVoid -> {
            if (resources.getBoolean(AppResources.bool.SHOULD_ROUTE_TO_RESET_PASSWORD_FORM_SCREEN)) {
                navigationEvents.onNext(AccountDestination.RESET_PASSWORD_FORM_SCREEN);
                tracker.track(AnalyticsEvent.RESET_PASSWORD_SCREEN_OPENED);
            } else {
                navigationEvents.onNext(AccountDestination.FORGOT_PASSWORD_SCREEN);
                tracker.track(AnalyticsEvent.FORGOT_PASSWORD_SCREEN_OPENED);
            }
        });
    }

    private void bindUsernameValidation() {
        username.subscribe(text -> usernameEmpty.onNext(text.isEmpty()));
    }

    private void bindPasswordValidation() {
        password.subscribe(text -> passwordEmpty.onNext(text.isEmpty()));
    }

    /**
     * Helps to disable and enable the login button accordingly. This combines the two observables
     * indicating whether the username and password field are empty, and enables the button only when
     * neither of them is empty.
     */
    private void bindLoginButtonEnabled() {
        // For example, username "user1" with password "" gives false, and both non-empty gives
        // true. Text made only of spaces counts as non-empty.
        Observable.combineLatest(usernameEmpty, passwordEmpty, (emptyUsername, emptyPassword) -> !emptyUsername && !emptyPassword)
                .subscribe(it -> loginEnabled.onNext(it));
    }

    @Override
    public void login() {
        loadingState.onNext(LoadingState.INIT_LOADING);
        // The button stays disabled for the whole attempt, so duplicate logins are blocked. Only
        // an error or a cancelled migration dialog enables it again; the successful paths leave it
        // disabled.
        loginEnabled.onNext(false);
        String enteredUsername = username.getValue();

        // append prefix for phone number if needed
        if (isLoginUsingPhoneNumber()) {
            // The prefix goes on a local copy and the username field keeps the raw input, so a
            // retry never adds the prefix twice.
            enteredUsername = resources.getString(AppResources.string.MAINLAND_CHINA_PHONE_NUMBER_COUNTRY_CODE) + username.getValue();
        }

        loginService.login(enteredUsername, password.getValue())
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .subscribe(new Subscriber<LoginOutcome>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Re-enabled first so every error branch lets the user try again.
                        loginEnabled.onNext(true);
                        // Any GcdmException leads to the activation or confirmation screen, with
                        // no error text and no AUTHENTICATION_FAILED event. All other errors are
                        // shown as a message.
                        if (e instanceof GcdmException) {
                            if (resources.getBoolean(AppResources.bool.SHOULD_SHOW_ACTIVATE_ACCOUNT_FROM_LOGIN)) {
                                showAccountActivation();
                            } else {
                                showAccountConfirmation();
                            }
                        } else {
                            tracker.track(AnalyticsEvent.AUTHENTICATION_FAILED);
                            // Set the message before emitting the state, so an observer reacting
                            // to LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE reads the new text from
                            // getErrorMessage.
                            errorMessage = toErrorMessage(e);
                            loadingState.onNext(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                        }
                    }

                    @Override
                    public void onNext(LoginOutcome outcome) {
                        switch (outcome) {
                            case SUCCESSFUL_LOGIN_FROM_HOME_GCDM:
                                checkConnectedDriveTerms();
                                break;
                            case SHOW_MINI_ACCOUNT_MIGRATION_PROMPT:
                                showMiniMigrationPrompt();
                                break;
                            // Any other outcome changes no state here: loading stays at
                            // INIT_LOADING and the button stays disabled.
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public Boolean isLoginUsingPhoneNumber() {
        return resources.getBoolean(AppResources.bool.SHOULD_LOGIN_USING_PHONE_NUMBER);
    }

    private void checkConnectedDriveTerms() {
        try {
            // getConnectedDriveCountry can throw StorageReadException before anything is
            // subscribed. That case, like a failed language change, ends loading and falls back to
            // the PIN screen.
            configurationManager.changeLanguage(accountRepository.getConnectedDriveCountry())
                    .subscribe((Boolean loadTerms) -> {
                        // Loading is completed before navigating on every path, so the indicator
                        // is gone when the next screen opens.
                        loadingState.onNext(LoadingState.LOADING_COMPLETED);
                        if (loadTerms) {
                            showConnectedDriveTerms();
                        } else {
                            showEnablePinScreen();
                        }
                    }, (Throwable t) -> {
                        loadingState.onNext(LoadingState.LOADING_COMPLETED);
                        showEnablePinScreen();
                    });
        } catch (StorageReadException exception) {
            loadingState.onNext(LoadingState.LOADING_COMPLETED);
            showEnablePinScreen();
        }
    }

    private void showConnectedDriveTerms() {
        navigationEvents.onNext(AccountDestination.CONNECTED_DRIVE_TERMS_SCREEN);
        tracker.track(AnalyticsEvent.CONNECTED_DRIVE_TERMS_SCREEN_SHOWN_AFTER_LOGIN);
    }

    private void showEnablePinScreen() {
        navigationEvents.onNext(AccountDestination.ENABLE_PIN_SCREEN);
    }

    private void showAccountConfirmation() {
        loadingState.onNext(LoadingState.LOADING_COMPLETED);
        navigationEvents.onNext(AccountDestination.ACCOUNT_CONFIRMATION_SCREEN);
    }

    private void showAccountActivation() {
        loadingState.onNext(LoadingState.LOADING_COMPLETED);
        navigationEvents.onNext(AccountDestination.ACCOUNT_ACTIVATION_SCREEN);
    }

    /**
     * Convert a {@link Throwable} that is propagated from the login call to the localized
     * error message.
     *
     * @param error The {@link Throwable} to process.
     * @return The localized error message corresponds to the {@link Throwable}.
     */
    private String toErrorMessage(final Throwable error) {
        // Checked in order, so an error matching several types gets the first message. Null or any
        // other type gets login_error_default.
        if (null != error) {
            if (error instanceof GcdmResponseException) {
                return resources.getString(AppResources.string.login_error_incorrect_username_password);
            } else if (error instanceof GcdmRequestException) {
                return resources.getString(AppResources.string.login_error_account_locked);
            } else if (error instanceof GcdmFailureException) {
                return resources.getString(AppResources.string.login_error_validation_failed);
            } else if (error instanceof IOException) {
                return resources.getString(AppResources.string.internet_connection_offline_error);
            }
        }
        return resources.getString(AppResources.string.login_error_default);
    }
}
