/*
 * Supplies an AccountActivationPresenterFactory by pulling one value from each of five providers
 * and handing them to AccountActivationModule.provideAccountActivationPresenter. The module and
 * the providers are fixed at construction. Nothing is cached, so every get() calls every provider
 * again and receives a new factory from the module. create() builds the same object as the
 * constructor.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.account_activation.repository.AccountActivationGateway;
import de.torvatec.connected.lib.account_activation.viewmodel.AccountActivationPresenterFactory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

public final class AccountActivationPresenterProvider implements
  dagger.internal.Factory<AccountActivationPresenterFactory> {

  /**
   * Held as an instance because provideAccountActivationPresenter is not static; a subclass of the
   * module can change what get() returns.
   */
  private final AccountActivationModule module;
  private final javax.inject.Provider<AccountActivationGateway> gatewayProvider;
  private final javax.inject.Provider<AnalyticsTracker> trackerProvider;
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  private final javax.inject.Provider<AlertDialogConfigFactory> dialogFactoryProvider;
  private final javax.inject.Provider<Resources> resourcesProvider;

  public AccountActivationPresenterProvider(
    AccountActivationModule module,
    javax.inject.Provider<AccountActivationGateway> gatewayProvider,
    javax.inject.Provider<AnalyticsTracker> trackerProvider,
    javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
    javax.inject.Provider<AlertDialogConfigFactory> dialogFactoryProvider,
    javax.inject.Provider<Resources> resourcesProvider) {

    // These asserts run only when the JVM has assertions enabled. Without that, a null is stored
    // and first fails with NullPointerException at get().
    assert module != null;
    this.module = module;
    assert gatewayProvider != null;
    this.gatewayProvider = gatewayProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert dialogFactoryProvider != null;
    this.dialogFactoryProvider = dialogFactoryProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;

  }

  @Override
  public AccountActivationPresenterFactory get() {

    // Arguments are evaluated left to right, so the providers are called in the order gateway,
    // tracker, subscription, dialog factory, resources. If the module returns null, checkNotNull
    // throws NullPointerException with the message below instead of passing null on.
    return dagger.internal.Preconditions.checkNotNull(
      module.provideAccountActivationPresenter(
        gatewayProvider.get(),
        trackerProvider.get(),
        compositeSubscriptionProvider.get(),
        dialogFactoryProvider.get(),
        resourcesProvider.get()
      ),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AccountActivationPresenterFactory> create(
    AccountActivationModule module,
    javax.inject.Provider<AccountActivationGateway> gatewayProvider,
    javax.inject.Provider<AnalyticsTracker> trackerProvider,
    javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
    javax.inject.Provider<AlertDialogConfigFactory> dialogFactoryProvider,
    javax.inject.Provider<Resources> resourcesProvider) {

    return new AccountActivationPresenterProvider(
      module,
      gatewayProvider,
      trackerProvider,
      compositeSubscriptionProvider,
      dialogFactoryProvider,
      resourcesProvider
    );
  }

}
