/*
 * Declares overloaded injection methods for CreateAccountActivity and AccountConfirmationActivity;
 * the argument's compile-time type picks the overload.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.account_creation.views.AccountConfirmationActivity;
import de.torvatec.connected.lib.account_creation.views.CreateAccountActivity;

public interface AccountCreationInjector {
    void inject(CreateAccountActivity injectTarget);

    void inject(AccountConfirmationActivity injectTarget);
}
