package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.account_activation.repository.AccountActivationGateway;
import de.torvatec.connected.lib.account_activation.presenters.IAccountActivationPresenterFactory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

public final class AccountActivationPresenterProvider implements
  d.a.b_2<IAccountActivationPresenterFactory> {

  private final AccountActivationModule module;
  private final e.a.a_2<AccountActivationGateway> gatewayProvider;
  private final e.a.a_2<AnalyticsTracker> trackerProvider;
  private final e.a.a_2<rx.i.b_2> schedulerProvider;
  private final e.a.a_2<AlertDialogConfigFactory> dialogFactoryProvider;
  private final e.a.a_2<Resources> resourcesProvider;

  /**
   * Each supplier is stored unchanged. A null one is only caught when assertions are enabled, and
   * otherwise fails at get().
   */
  public AccountActivationPresenterProvider(
    AccountActivationModule module,
    e.a.a_2<AccountActivationGateway> gatewayProvider,
    e.a.a_2<AnalyticsTracker> trackerProvider,
    e.a.a_2<rx.i.b_2> schedulerProvider,
    e.a.a_2<AlertDialogConfigFactory> dialogFactoryProvider,
    e.a.a_2<Resources> resourcesProvider) {

    assert module != null;
    this.module = module;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert dialogFactoryProvider != null;
    this.dialogFactoryProvider = dialogFactoryProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;

  }

  @Override
  public IAccountActivationPresenterFactory get() {

    // Every call builds a new presenter factory from freshly fetched values. The gateway is new as
    // well, if gatewayProvider creates one per get().
    return d.a.d_2.a(
      module.provideAccountActivationPresenter(
        gatewayProvider.get(),
        trackerProvider.get(),
        schedulerProvider.get(),
        dialogFactoryProvider.get(),
        resourcesProvider.get()
      ),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static d.a.b_2<IAccountActivationPresenterFactory> create(
    AccountActivationModule module,
    e.a.a_2<AccountActivationGateway> gatewayProvider,
    e.a.a_2<AnalyticsTracker> trackerProvider,
    e.a.a_2<rx.i.b_2> schedulerProvider,
    e.a.a_2<AlertDialogConfigFactory> dialogFactoryProvider,
    e.a.a_2<Resources> resourcesProvider) {

    // Argument order must match the constructor above; nothing beyond the types guards it.
    return new AccountActivationPresenterProvider(
      module,
      gatewayProvider,
      trackerProvider,
      schedulerProvider,
      dialogFactoryProvider,
      resourcesProvider
    );
  }

}
