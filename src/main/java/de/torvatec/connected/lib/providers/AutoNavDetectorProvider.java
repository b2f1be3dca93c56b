package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.a4a.common.navigation.IAutoNavDetector;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import e.a.a_2;

/**
 * Supplies the IAutoNavDetector via AppServiceModule.provideAutoNavDetector. Nothing is cached, so
 * each get() calls the module again.
 */
public final class AutoNavDetectorProvider implements b_2 {
  private final AppServiceModule module;
  private final a_2<DriverSyncService> driverSyncProvider;
  private final a_2<ISmartNavService> smartNavServiceProvider;
  /**
   * Supplies the AnalyticsTracker, which is passed as the module's third argument.
   */
  private final a_2<AnalyticsTracker> autoNavStateProvider;

  public AutoNavDetectorProvider(AppServiceModule module, a_2<DriverSyncService> driverSyncProvider, a_2<ISmartNavService> smartNavServiceProvider, a_2<AnalyticsTracker> autoNavStateProvider) {
    // Checked only with assertions enabled. Otherwise a null fails at get().
    assert module != null;
    this.module = module;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert smartNavServiceProvider != null;
    this.smartNavServiceProvider = smartNavServiceProvider;
    assert autoNavStateProvider != null;
    this.autoNavStateProvider = autoNavStateProvider;
  }

  @Override
  public Object get() {
    return provideAutoNavDetector();
  }

  public IAutoNavDetector provideAutoNavDetector() {
    // The ISmartNavService is itself injected, so whether it is rebuilt per call depends on its
    // own provider.
    return d_2.a(module.provideAutoNavDetector(driverSyncProvider.get(), smartNavServiceProvider.get(), autoNavStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<IAutoNavDetector> create(AppServiceModule module, a_2<DriverSyncService> driverSyncProvider, a_2<ISmartNavService> smartNavServiceProvider, a_2<AnalyticsTracker> autoNavStateProvider) {
    return new AutoNavDetectorProvider(module, driverSyncProvider, smartNavServiceProvider, autoNavStateProvider);
  }
}
