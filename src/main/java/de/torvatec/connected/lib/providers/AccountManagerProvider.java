/*
 * Supplies an AccountManager by calling CalendarModule.provideAccountManager with a Context taken
 * from the injected provider at call time. A null result from the module becomes a
 * NullPointerException in checkNotNull.
 */
package de.torvatec.connected.lib.providers;

import android.accounts.AccountManager;
import android.content.Context;

public final class AccountManagerProvider implements dagger.internal.Factory<AccountManager> {
    private final javax.inject.Provider<Context> context;
    private final CalendarModule module;

    @Override
    public AccountManager get() {
        return provideAccountManager();
    }

    /**
     * The Context is stored as a provider, so it is not read until the first provideAccountManager
     * call.
     */
    public AccountManagerProvider(CalendarModule module, javax.inject.Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    public AccountManager provideAccountManager() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideAccountManager(this.context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<AccountManager> create(CalendarModule module, javax.inject.Provider<Context> context) {
        return new AccountManagerProvider(module, context);
    }
}
