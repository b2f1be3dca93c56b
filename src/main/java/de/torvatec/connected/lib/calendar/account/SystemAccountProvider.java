/*
 * Reads the device's accounts from the Android AccountManager, but only when the
 * PermissionsManager reports the accounts permission as granted. A missing permission, a
 * SecurityException, a null result and an empty array all end in the same RequestException, so
 * callers get either a non-empty list or an exception.
 */
package de.torvatec.connected.lib.calendar.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import de.torvatec.connected.lib.error.request.RequestException;
import de.torvatec.connected.lib.permissions.PermissionsManager;

import java.util.Arrays;
import java.util.List;

public class SystemAccountProvider implements AccountProvider {

    private PermissionsManager permissions;

    private AccountManager accountManager;

    public SystemAccountProvider(PermissionsManager permissions, AccountManager accountManager) {
        this.permissions = permissions;
        this.accountManager = accountManager;
    }

    @Override
    public List<Account> getAccounts() throws RequestException {
        Account[] accounts = null;
        if (hasPermission()) {
            try {
                accounts = accountManager.getAccounts();
            } catch (SecurityException e) {
                throw new RequestException("no account was found");
            }
        }
        // This check is also reached with accounts still null when the permission is denied.
        if (accounts == null || accounts.length == 0) {
            throw new RequestException("no account was found");
        }

        return Arrays.asList(accounts);
    }

    private boolean hasPermission() {
        return permissions.getAccountsPermission().getValue();
    }
}
