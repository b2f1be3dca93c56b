package de.torvatec.connected.lib.providers;

import android.accounts.AccountManager;

import de.torvatec.connected.lib.calendar.account.AccountProvider;
import de.torvatec.connected.lib.permissions.PermissionsManager;

/**
 * Supplies the calendar AccountProvider. Each get() resolves the PermissionsManager and the
 * AccountManager, then builds a new SystemAccountProvider.
 */
public final class CalendarAccountProvider implements d.a.b_2<AccountProvider> {
    private final e.a.a_2<AccountManager> accountManager;
    private final CalendarModule module;
    private final e.a.a_2<PermissionsManager> permissionsManager;

    @Override
    public AccountProvider get() {
        return provideCalendarAccount();
    }

    public CalendarAccountProvider(CalendarModule module, e.a.a_2<PermissionsManager> permissionsManager, e.a.a_2<AccountManager> accountManager) {
        assert module != null;
        this.module = module;
        assert permissionsManager != null;
        this.permissionsManager = permissionsManager;
        assert accountManager != null;
        this.accountManager = accountManager;
    }

    public AccountProvider provideCalendarAccount() {
        // The AccountManager argument has the type that AccountManagerProvider produces.
        return d.a.d_2.a(this.module.provideCalendarAccount(this.permissionsManager.get(), this.accountManager.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<AccountProvider> create(CalendarModule module, e.a.a_2<PermissionsManager> permissionsManager, e.a.a_2<AccountManager> accountManager) {
        return new CalendarAccountProvider(module, permissionsManager, accountManager);
    }
}
