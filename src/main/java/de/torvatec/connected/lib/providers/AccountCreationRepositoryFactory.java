/*
 * Builds an AccountCreationService on demand by resolving five providers and passing their values
 * to AccountCreationModule.provideAccountCreationService. The module and providers are stored once
 * by the constructor, and get() delegates to provideAccountCreationRepository. Nothing is cached,
 * so each get() resolves every provider again and asks the module for a fresh result. The static
 * create() is the entry point that wires the module and providers into an instance.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account_creation.gateway.AccountCreationService;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.account.AccountPayloadSource;
import de.torvatec.connected.lib.apis.gcdm.response.ResponseMapper;
import javax.inject.Provider;

public final class AccountCreationRepositoryFactory implements Factory {
    private final AccountCreationModule module;

    private final Provider<IGcdmApi> gcdmApi;

    private final Provider<AccountPayloadSource> accountPayloadSourceProvider;

    private final Provider<String> accountKeyProvider;

    private final Provider<ResponseMapper> responseMapperProvider;

    private final Provider<Resources> resources;

    @Override
    public Object get() {
        return provideAccountCreationRepository();
    }

    public AccountCreationRepositoryFactory(AccountCreationModule module, Provider<IGcdmApi> gcdmApi,
                                            Provider<AccountPayloadSource> accountPayloadSourceProvider, Provider<String> accountKeyProvider,
                                            Provider<ResponseMapper> responseMapperProvider, Provider<Resources> resources) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and surfaces later as a NullPointerException when get() dereferences that field.
        assert module != null;
        this.module = module;
        assert gcdmApi != null;
        this.gcdmApi = gcdmApi;
        assert accountPayloadSourceProvider != null;
        this.accountPayloadSourceProvider = accountPayloadSourceProvider;
        assert accountKeyProvider != null;
        this.accountKeyProvider = accountKeyProvider;
        assert responseMapperProvider != null;
        this.responseMapperProvider = responseMapperProvider;
        assert resources != null;
        this.resources = resources;
    }

    public AccountCreationService provideAccountCreationRepository() {
        // Java evaluates the arguments left to right, so the providers resolve in order: gcdmApi,
        // payload source, account key, response mapper, resources. If one of them throws, the
        // module is never called. A null returned by the module is turned into a
        // NullPointerException with the message below rather than reaching the caller.
        return Preconditions.checkNotNull(
                module.provideAccountCreationService(gcdmApi.get(), accountPayloadSourceProvider.get(), accountKeyProvider.get(),
                        responseMapperProvider.get(), resources.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The parameters are in the same order as the constructor's and are forwarded unchanged, so a
     * new dependency must be added to both at the same position.
     */
    public static Factory<AccountCreationService> create(AccountCreationModule module,
                                                         Provider<IGcdmApi> gcdmApi, Provider<AccountPayloadSource> accountPayloadSourceProvider,
                                                         Provider<String> accountKeyProvider, Provider<ResponseMapper> responseMapperProvider,
                                                         Provider<Resources> resources) {
        return new AccountCreationRepositoryFactory(module, gcdmApi, accountPayloadSourceProvider, accountKeyProvider,
                responseMapperProvider, resources);
    }
}
