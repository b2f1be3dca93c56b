/*
 * Wraps AppHubModule.provideAppHubAdapter in a Factory, so a dependency graph can request an
 * AppHubFactory and have its AnalyticsTracker resolved only when get() runs.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.app_hub.factory.AppHubFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an AppHubFactory built from the analytics tracker. Each get() asks analyticsTrackerProvider
 * again and gets a new DefaultAppHubFactory from the module.
 */
public final class AppHubAdapterFactory implements Factory<AppHubFactory> {
  private final AppHubModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The asserts run only when the JVM enables assertions with -ea. Without that flag, a null
   * module or provider is stored here and fails later inside get().
   */
  public AppHubAdapterFactory(AppHubModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    assert module != null;
    this.module = module;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AppHubFactory get() {  
    return Preconditions.checkNotNull(
        module.provideAppHubAdapter(analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same work as the constructor and returns the result under the
   * Factory interface type.
   */
  public static Factory<AppHubFactory> create(AppHubModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    return new AppHubAdapterFactory(module, analyticsTrackerProvider);
  }
}
