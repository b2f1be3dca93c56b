/*
 * Abstracts a lookup of Android accounts that may fail with a RequestException.
 */
package de.torvatec.connected.lib.calendar.account;

import android.accounts.Account;

import de.torvatec.connected.lib.error.request.RequestException;

import java.util.List;

public interface AccountProvider {
    List<Account> getAccounts() throws RequestException;
}
