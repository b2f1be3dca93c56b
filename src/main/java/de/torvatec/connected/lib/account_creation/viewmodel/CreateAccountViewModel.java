package de.torvatec.connected.lib.account_creation.viewmodel;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationState;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import rx.Observable;

/**
 * Provides the View Model for the Create Account Screen.
 */
public interface CreateAccountViewModel extends Initializable {

    /**
     * Get the cancel creation click subject which produces an event once the
     * cancel button is clicked.
     */
    PublishRelay<Void> cancelClicks();

    /**
     * Get the error dialogs observable which produces a dialog configuration to be displayed once an error occurs.
     *
     * @return errorDialogs  Observable
     */
    Observable<AlertDialogConfig> errorDialogs();

    /**
     * Get the account registered signal which produces a trigger once the account registered
     * interstitial is to be shown.
     */
    Observable<Void> accountRegistered();

    /**
     * Get the behaviorRelay for the user's email address/username.
     *
     * @return usernameText  BehaviorRelay
     */
    BehaviorRelay<String> usernameText();

    /**
     * Get the behaviorRelay for the entered password.
     *
     * @return passwordText  BehaviorRelay
     */
    BehaviorRelay<String> passwordText();

    /**
     * Get the behaviorRelay for the entered confirm password.
     *
     * @return confirmPasswordText  BehaviorRelay
     */
    BehaviorRelay<String> confirmPasswordText();

    /**
     * Get the behaviorRelay for the first name.
     *
     * @return firstNameText  BehaviorRelay
     */
    BehaviorRelay<String> firstNameText();

    /**
     * Get the behaviorRelay for the last name.
     *
     * @return lastNameText  BehaviorRelay
     */
    BehaviorRelay<String> lastNameText();

    /**
     * Fed by the title spinner's text changes in CreateAccountActivity. titleStatus() is read
     * after each item selection, so the status reflects the value held here at that moment.
     */
    BehaviorRelay<String> titleSelection();

    /**
     * CreateAccountActivity subscribes to this only when loadingState() reports
     * LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE, and it shows the string it receives in the loading
     * dialog. The message should be set before that state is emitted.
     */
    BehaviorRelay<String> errorMessage();

    /**
     * Validation status of the entered username/email.
     *
     * @return ValidationState
     */
    ValidationState usernameStatus();

    /**
     * Validation status of the entered password.
     *
     * @return ValidationState
     */
    ValidationState passwordStatus();

    /**
     * Validation status of the entered password again.
     *
     * @return ValidationState
     */
    ValidationState confirmPasswordStatus();

    /**
     * Validation status of the entered first name.
     *
     * @return ValidationState
     */
    ValidationState firstNameStatus();

    /**
     * Validation status of the entered last name.
     *
     * @return ValidationState
     */
    ValidationState lastNameStatus();

    /**
     * Validation status of the entered title.
     *
     * @return ValidationState
     */
    ValidationState titleStatus();

    /**
     * Get the createButtonEnabled observable which tracks whether the create button is enabled.
     *
     * @return createButtonEnabled  Observable
     */
    Observable<Boolean> createButtonEnabled();

    /**
     * Get the createAccountClicks  subject which produces an event once the create button was pressed.
     *
     * @return createAccountClicks  Observable
     */
    PublishRelay<Void> createAccountClicks();

    /**
     * Returns the state of the ongoing loading process, such as loading, loading completed, ...
     *
     * @return loadingState  Observable
     */
    BehaviorRelay<LoadingState> loadingState();

    /**
     * Subject for focus change when the user tabs in or out of the username field.
     */
    PublishRelay<Boolean> usernameFocusChanges();

    /**
     * Subject for focus change when the user tabs in or out of the password field.
     */
    PublishRelay<Boolean> passwordFocusChanges();

    /**
     * Subject for focus change when the user tabs in or out of the confirm password field.
     */
    PublishRelay<Boolean> confirmPasswordFocusChanges();

    /**
     * An observable that tracks the visibility of a text box explaining to the user why his password
     * does not meet the requirements.
     */
    Observable<Boolean> passwordRequirementsVisible();

    /**
     * An observable that tracks the visibility of a text box explaining to the user that he does
     * not match the confirm password with his password.
     */
    Observable<Boolean> passwordsMismatchVisible();

    /**
     * An observable that notifies the view about the need to navigate to various given
     * destinations.
     */
    Observable<Destination> navigationEvents();

    /**
     * Cancels the creation of a new account.
     */
    void cancelCreation();

    /**
     * Indicates whether the China layout needs to be inflated.
     */
    Boolean isChinaLayout();

    /**
     * Get the loginClicks subject which produces an event once the login button in the interstitial is clicked.
     *
     * @return loginClicks observable.
     */
    PublishRelay<Void> loginClicks();

    /**
     * Get the resetPasswordClicks subject which produces an event once the reset password button in the interstitial is clicked.
     *
     * @return resetPasswordClicks observable.
     */
    PublishRelay<Void> resetPasswordClicks();

}
