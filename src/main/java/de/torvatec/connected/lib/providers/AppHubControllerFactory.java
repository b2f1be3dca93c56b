/*
 * Adapts AppHubModule.provideAppHubController to a Factory that yields an AppHubView. The six
 * providers stay unresolved until get() runs. get() then takes one value from each in parameter
 * order, hands them to the module and rejects a null result. Nothing is cached here, so each get()
 * call resolves every dependency again and asks the module again.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.app_hub.repository.AppHubDataSource;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubView;
import de.torvatec.connected.lib.app_hub.factory.AppHubFactory;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class AppHubControllerFactory implements Factory<AppHubView> {
  private final AppHubModule module;

  private final Provider<AppHubDataSource> repositoryProvider;

  private final Provider<PermissionsManager> permissionsProvider;

  private final Provider<AppHubFactory> adapterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * Supplies the boxed flag that the module receives as its isOfflineMode boolean.
   */
  private final Provider<Boolean> flagProvider;

  /**
   * Assertions run only with -ea. Without them a null argument is stored silently and only shows
   * up as a NullPointerException when get() dereferences it.
   */
  public AppHubControllerFactory(AppHubModule module, Provider<AppHubDataSource> repositoryProvider, Provider<PermissionsManager> permissionsProvider, Provider<AppHubFactory> adapterProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<Boolean> flagProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert permissionsProvider != null;
    this.permissionsProvider = permissionsProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert flagProvider != null;
    this.flagProvider = flagProvider;
  }

  @Override
  public AppHubView get() {  
    // Arguments are evaluated left to right, so the repository is resolved first and the flag
    // last. The flag's Boolean is auto-unboxed to boolean, so a provider that returns null throws
    // NullPointerException before the module is called.
    return Preconditions.checkNotNull(
        module.provideAppHubController(repositoryProvider.get(), permissionsProvider.get(), adapterProvider.get(), analyticsTrackerProvider.get(), compositeSubscriptionProvider.get(), flagProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppHubView> create(AppHubModule module, Provider<AppHubDataSource> repositoryProvider, Provider<PermissionsManager> permissionsProvider, Provider<AppHubFactory> adapterProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<Boolean> flagProvider) {  
    return new AppHubControllerFactory(module, repositoryProvider, permissionsProvider, adapterProvider, analyticsTrackerProvider, compositeSubscriptionProvider, flagProvider);
  }
}
