package de.torvatec.connected.lib.providers;

import android.accounts.AccountManager;
import android.content.Context;

/**
 * Supplies AccountManager through CalendarModule and resolves the Context again on every get().
 */
public final class AccountManagerProvider implements d.a.b_2<AccountManager> {
    private final e.a.a_2<Context> context;
    private final CalendarModule module;

    @Override
    public AccountManager get() {
        return provideAccountManager();
    }

    public AccountManagerProvider(CalendarModule module, e.a.a_2<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    public AccountManager provideAccountManager() {
        // The module returns the framework AccountManager for that Context. This class keeps no
        // copy of it.
        return d.a.d_2.a(this.module.provideAccountManager(this.context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<AccountManager> create(CalendarModule module, e.a.a_2<Context> context) {
        return new AccountManagerProvider(module, context);
    }
}
