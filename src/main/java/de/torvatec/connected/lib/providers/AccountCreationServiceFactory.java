/*
 * Produces a VerificationViewModel by passing an AccountCreationService and a SchedulerProvider to
 * AccountCreationModule.provideAccountCreationRegistrationPresenter. AccountCreationService is the
 * type AccountCreationRepositoryFactory supplies, so in the account-creation chain this factory
 * consumes that factory's output type.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account_creation.viewmodel.VerificationViewModel;
import de.torvatec.connected.lib.account_creation.gateway.AccountCreationService;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class AccountCreationServiceFactory implements Factory {
    private final AccountCreationModule module;

    private final Provider<AccountCreationService> accountCreator;

    private final Provider<SchedulerProvider> schedulerProvider;

    @Override
    public Object get() {
        return provideAccountCreationService();
    }

    public AccountCreationServiceFactory(AccountCreationModule module,
                                         Provider<AccountCreationService> accountCreator,
                                         Provider<SchedulerProvider> schedulerProvider) {
        // Null checks here depend on assertions being enabled at runtime; without them a null
        // provider fails only on the first get().
        assert module != null;
        this.module = module;
        assert accountCreator != null;
        this.accountCreator = accountCreator;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public VerificationViewModel provideAccountCreationService() {
        // Both providers are resolved on every call, so each get() yields whatever new view model
        // the module builds; a null from the module becomes a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideAccountCreationRegistrationPresenter(accountCreator.get(), schedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VerificationViewModel> create(AccountCreationModule module,
                                                        Provider<AccountCreationService> accountCreator, Provider<SchedulerProvider> schedulerProvider) {
        return new AccountCreationServiceFactory(module, accountCreator, schedulerProvider);
    }
}
