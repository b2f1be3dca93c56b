/*
 * Supplies an IAutoNavDetector by pulling a DriverSyncService, an ISmartNavService and an
 * AnalyticsTracker from their providers and handing them to
 * AppServiceModule.provideAutoNavDetector. The constructor only stores the module and the
 * providers, so nothing is fetched until get() or provideAutoNavDetector() runs. Every such call
 * fetches all three dependencies again and asks the module anew. A null result from the module
 * becomes a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.common.navigation.IAutoNavDetector;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import javax.inject.Provider;

public final class AutoNavDetectorProvider implements Factory {
  private final AppServiceModule module;
  private final Provider<DriverSyncService> driverSyncProvider;
  private final Provider<ISmartNavService> smartNavServiceProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AutoNavDetectorProvider(AppServiceModule module, Provider<DriverSyncService> driverSyncProvider, Provider<ISmartNavService> smartNavServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, at the first get().
    assert module != null;
    this.module = module;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert smartNavServiceProvider != null;
    this.smartNavServiceProvider = smartNavServiceProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public Object get() {
    // Returns Object because the class implements the raw Factory type; the typed result comes
    // from provideAutoNavDetector.
    return provideAutoNavDetector();
  }

  public IAutoNavDetector provideAutoNavDetector() {
    return Preconditions.checkNotNull(module.provideAutoNavDetector(driverSyncProvider.get(), smartNavServiceProvider.get(), analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAutoNavDetector> create(AppServiceModule module, Provider<DriverSyncService> driverSyncProvider, Provider<ISmartNavService> smartNavServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AutoNavDetectorProvider(module, driverSyncProvider, smartNavServiceProvider, analyticsTrackerProvider);
  }
}
