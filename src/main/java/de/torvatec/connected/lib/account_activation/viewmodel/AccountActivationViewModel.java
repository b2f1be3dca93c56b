package de.torvatec.connected.lib.account_activation.viewmodel;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.account_activation.state.AccountActivationFlowState;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

/**
 * View model of the activate account screen.
 * The user can enter the received sms token and request a resend of this token.
 */
public interface AccountActivationViewModel extends Initializable {

    /**
     * Relay for the current input in the edit text of the sms token.
     * Changes are very frequently posted here. After each change, it should be checked it the
     * activate button can be enabled.
     *
     * @return editText relay
     */
    BehaviorRelay<String> getSmsTokenInput();

    /**
     * Relay to determine if the user is editing the token input again.
     *
     * @return true if the user is typing, false if the focus left the sms token edit text field
     */
    PublishRelay<Boolean> getSmsTokenEditFinished();

    /**
     * Relay to tell the view model that the user has tapped the resend sms button.
     *
     * @return resend sms button pressed
     */
    PublishRelay<Void> getResendClicks();

    /**
     * Relay to tell the view model that the user has tapped the activate account button.
     *
     * @return activate account button pressed
     */
    PublishRelay<Void> getActivateClicks();

    /**
     * Relay for the enabling/disabling of the activate button.
     * Will be true if there is input in the sms token.
     *
     * @return true if the button is enabled
     */
    rx.Observable<Boolean> getActivateEnabled();

    /**
     * Relay for the loading state.
     *
     * @return the current loading state
     */
    PublishRelay<LoadingState> getLoadingState();

    /**
     * Relay for dialog request from a view model. Will call from within user interaction related
     * calls or an rx result of a gateway call.
     *
     * @return dialog requests
     */
    rx.Observable<AlertDialogConfig> getDialogRequests();

    /**
     * Relay for retry requests after the verification code was rejected and the user chose
     * to retry.
     *
     * @return true if a retry was requested
     */
    rx.Observable<Boolean> getRetryRequests();

    /**
     * Relay for the state of the activation flow.
     *
     * @return the current flow state
     */
    PublishRelay<AccountActivationFlowState> getFlowState();
}
