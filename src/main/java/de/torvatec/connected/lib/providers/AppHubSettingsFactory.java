/*
 * Adapts AppHubModule.provideAppHubSettings to a Factory that yields a PartnerAppCallback built
 * from the analytics tracker and a boolean flag, both resolved only when get() runs.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.app_hub.viewmodel.PartnerAppCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppHubSettingsFactory implements Factory<PartnerAppCallback> {
  private final AppHubModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Its Boolean value becomes the module's enabled parameter.
   */
  private final Provider<Boolean> flagProvider;

  public AppHubSettingsFactory(AppHubModule module, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Boolean> flagProvider) {  
    assert module != null;
    this.module = module;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert flagProvider != null;
    this.flagProvider = flagProvider;
  }

  @Override
  public PartnerAppCallback get() {  
    // The tracker is resolved first. The flag is auto-unboxed, so a null Boolean from flagProvider
    // throws NullPointerException before provideAppHubSettings is entered.
    return Preconditions.checkNotNull(
        module.provideAppHubSettings(analyticsTrackerProvider.get(), flagProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartnerAppCallback> create(AppHubModule module, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Boolean> flagProvider) {  
    return new AppHubSettingsFactory(module, analyticsTrackerProvider, flagProvider);
  }
}
