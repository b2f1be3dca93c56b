/*
 * Binds an AccountConfirmationActivity by returning a new AccountConfirmationActivityUnbinder,
 * whose constructor does all of the view lookups and the listener setup.
 */
package de.torvatec.connected.lib.account_creation.views;

import butterknife.Unbinder;

public final class AccountConfirmationActivity_ViewBinder implements butterknife.internal.ViewBinder<AccountConfirmationActivity> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, AccountConfirmationActivity target, Object source) {
        return new AccountConfirmationActivityUnbinder<>(target, finder, source);
    }
}
