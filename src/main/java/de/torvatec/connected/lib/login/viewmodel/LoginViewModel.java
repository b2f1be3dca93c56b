package de.torvatec.connected.lib.login.viewmodel;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.AccountDestination;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * Basic interface for the LoginViewModelImpl
 */
public interface LoginViewModel {

    /**
     * Get the username input field content observable.
     * @return the observable.
     */
    BehaviorSubject<String> getUsername();

    /**
     * Get the password input field content observable.
     * @return the observable.
     */
    BehaviorSubject<String> getPassword();

    /**
     * Get the login button enabled observable.
     * @return the observable.
     */
    BehaviorSubject<Boolean> getLoginEnabled();

    /**
     * Get the loading state observable.
     * @return the observable.
     */
    BehaviorSubject<LoadingState> getLoadingState();

    /**
     * Get the login clicks observable.
     * @return the observable.
     */
    PublishSubject<Void> getLoginClicks();

    /**
     * Get the create account clicks observable.
     * @return the observable.
     */
    PublishSubject<Void> getCreateAccountClicks();

    /**
     * Get the forgot password clicks observable.
     * @return the observable.
     */
    PublishSubject<Void> getForgotPasswordClicks();

    /**
     * Get the next clicks observable.
     * @return the observable.
     */
    PublishSubject<Void> getNextClicks();

    /**
     * Get the navigation event observable.
     * @return the observable.
     */
    BehaviorSubject<AccountDestination> getNavigationEvents();

    /**
     * Perform the login sequence.
     */
    void login();

    /**
     * Navigate to the permissions screen on first time use, otherwise to the navigation drawer screen.
     */
    void navigateAfterLogin();

    /**
     * Called when the create account dialog was accepted.
     */
    void onCreateAccountDialogAccepted();

    /**
     * Called when the create account dialog was dismissed.
     */
    void onCreateAccountDialogDismissed();

    /**
     * Called when the user opted to create a new account from the account migration dialog.
     */
    void onMigrationCreateAccountSelected();

    /**
     * Called when the account migration dialog was cancelled.
     */
    void onMigrationDialogCancelled();

    /**
     * Get the login error message, if there is any.
     *
     * @return The login error message, or an empty string if there is none.
     */
    String getErrorMessage();

    /**
     * Check whether the implementation expects user to login using phone number
     *
     * @return true / false
     */
    Boolean isLoginUsingPhoneNumber();
}
