package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.app_hub.factory.AppHubFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an AppHubFactory built from the analytics tracker. Each get() asks vehicleProvider
 * again and gets a new DefaultAppHubFactory from the module.
 */
public final class AppHubAdapterFactory implements Factory<AppHubFactory> {
  private final AppHubModule module;

  private final Provider<AnalyticsTracker> vehicleProvider;

  public AppHubAdapterFactory(AppHubModule module, Provider<AnalyticsTracker> vehicleProvider) {  
    assert module != null;
    this.module = module;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
  }

  /**
   * A null return from the module throws NullPointerException here.
   */
  @Override
  public AppHubFactory get() {  
    return Preconditions.checkNotNull(
        module.provideAppHubAdapter(vehicleProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppHubFactory> create(AppHubModule module, Provider<AnalyticsTracker> vehicleProvider) {  
    return new AppHubAdapterFactory(module, vehicleProvider);
  }
}
