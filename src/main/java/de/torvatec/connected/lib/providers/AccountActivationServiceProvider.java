package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.account_activation.repository.AccountActivationGateway;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

public final class AccountActivationServiceProvider implements d.a.b_2<AccountActivationGateway> {
  private final AccountActivationModule module;
  private final e.a.a_2<IGcdmApi> apiProvider;
  private final e.a.a_2<SchedulerProvider> schedulerProvider;
  private final e.a.a_2<Resources> resourcesProvider;
  private final e.a.a_2<String> accountKeyProvider;

  /**
   * Parameters are stored as given; null checks happen only when assertions are enabled.
   */
  public AccountActivationServiceProvider(
      AccountActivationModule module,
      e.a.a_2<IGcdmApi> apiProvider,
      e.a.a_2<SchedulerProvider> schedulerProvider,
      e.a.a_2<Resources> resourcesProvider,
      e.a.a_2<String> accountKeyProvider) {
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
    // Every get() resolves all four suppliers again and builds a new repository. Two calls
    // therefore give two separate gateways, unless the suppliers themselves cache.
    return d.a.d_2.a(
        module.provideAccountActivationService(
            apiProvider.get(),
            schedulerProvider.get(),
            resourcesProvider.get(),
            accountKeyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same order as the constructor, and as provideAccountActivationService's parameters.
   */
  public static d.a.b_2<AccountActivationGateway> create(
      AccountActivationModule module,
      e.a.a_2<IGcdmApi> apiProvider,
      e.a.a_2<SchedulerProvider> schedulerProvider,
      e.a.a_2<Resources> resourcesProvider,
      e.a.a_2<String> accountKeyProvider) {
    return new AccountActivationServiceProvider(module, apiProvider, schedulerProvider, resourcesProvider, accountKeyProvider);
  }
}
