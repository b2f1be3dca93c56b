/*
 * Supplies an AccountProvider by reading a PermissionsManager and an AccountManager from their
 * providers and passing them to CalendarModule.provideCalendarAccount, which returns a new
 * SystemAccountProvider. get forwards to provideCalendarAccount, so each call builds a new account
 * provider.
 */
package de.torvatec.connected.lib.providers;

import android.accounts.AccountManager;

import de.torvatec.connected.lib.calendar.account.AccountProvider;
import de.torvatec.connected.lib.permissions.PermissionsManager;

public final class CalendarAccountProvider implements dagger.internal.Factory<AccountProvider> {
    private final javax.inject.Provider<AccountManager> accountManager;
    private final CalendarModule module;
    private final javax.inject.Provider<PermissionsManager> permissionsManager;

    @Override
    public AccountProvider get() {
        return provideCalendarAccount();
    }

    /**
     * The permissions manager comes before the account manager here, in create and in the module
     * call. Both are stored as providers and read only when a value is requested.
     */
    public CalendarAccountProvider(CalendarModule module, javax.inject.Provider<PermissionsManager> permissionsManager, javax.inject.Provider<AccountManager> accountManager) {
        assert module != null;
        this.module = module;
        assert permissionsManager != null;
        this.permissionsManager = permissionsManager;
        assert accountManager != null;
        this.accountManager = accountManager;
    }

    /**
     * A null from the module is turned into a NullPointerException by checkNotNull rather than
     * returned.
     */
    public AccountProvider provideCalendarAccount() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCalendarAccount(this.permissionsManager.get(), this.accountManager.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<AccountProvider> create(CalendarModule module, javax.inject.Provider<PermissionsManager> permissionsManager, javax.inject.Provider<AccountManager> accountManager) {
        return new CalendarAccountProvider(module, permissionsManager, accountManager);
    }
}
