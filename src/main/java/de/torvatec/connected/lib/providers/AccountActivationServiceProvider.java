/*
 * Supplies an AccountActivationGateway by reading the IGcdmApi, SchedulerProvider, Resources and
 * account-key String from their providers and passing them to
 * AccountActivationModule.provideAccountActivationService. No result is cached, so each get()
 * produces a new gateway.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.account_activation.repository.AccountActivationGateway;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

public final class AccountActivationServiceProvider implements dagger.internal.Factory<AccountActivationGateway> {
  private final AccountActivationModule module;
  private final javax.inject.Provider<IGcdmApi> apiProvider;
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
  private final javax.inject.Provider<Resources> resourcesProvider;
  /**
   * Typed only as Provider<String>, so whatever String binding is wired here is taken as the
   * account key without a check.
   */
  private final javax.inject.Provider<String> accountKeyProvider;

  public AccountActivationServiceProvider(
      AccountActivationModule module,
      javax.inject.Provider<IGcdmApi> apiProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<String> accountKeyProvider) {
    // Checked only with assertions enabled; otherwise a null surfaces as NullPointerException
    // inside get().
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert accountKeyProvider != null;
    this.accountKeyProvider = accountKeyProvider;
  }

  @Override
  public AccountActivationGateway get() {
    // Providers are queried in argument order: API, schedulers, resources, account key. A null
    // from the module becomes a NullPointerException carrying the message below.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAccountActivationService(
            apiProvider.get(),
            schedulerProvider.get(),
            resourcesProvider.get(),
            accountKeyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AccountActivationGateway> create(
      AccountActivationModule module,
      javax.inject.Provider<IGcdmApi> apiProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<String> accountKeyProvider) {
    return new AccountActivationServiceProvider(module, apiProvider, schedulerProvider, resourcesProvider, accountKeyProvider);
  }
}
