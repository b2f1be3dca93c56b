package de.torvatec.connected.lib.account_activation.viewmodel;

import android.support.annotation.NonNull;

/**
 * Creates the account activation view model for a phone number.
 */
public interface AccountActivationViewModelFactory {

    AccountActivationViewModel create(@NonNull String phoneNumber);
}
