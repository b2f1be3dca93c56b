/*
 * Supplies the AccountPayloadSource returned by AccountCreationModule.provideGcdmRequestBuilder,
 * calling the module again on every get().
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gcdm.account.AccountPayloadSource;

public final class GcdmConfigFactory implements Factory {
    private final AccountCreationModule module;

    @Override
    public Object get() {
        return provideGcdmConfig();
    }

    public GcdmConfigFactory(AccountCreationModule module) {
        assert module != null;
        this.module = module;
    }

    public AccountPayloadSource provideGcdmConfig() {
        // A null from the module becomes a NullPointerException with the message below rather than
        // being handed on.
        return Preconditions.checkNotNull(module.provideGcdmRequestBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountPayloadSource> create(AccountCreationModule module) {
        return new GcdmConfigFactory(module);
    }
}
