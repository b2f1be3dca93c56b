/*
 * Produces the EulaController: each get() takes the current ConfigurationManager and
 * AnalyticsTracker from their providers and passes them to the module's provideConfigSettings,
 * which wraps them in a new EulaPresenter. The module reference is kept because that method is an
 * instance method. A null result is turned into a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.configuration_manager.eula.EulaController;
import javax.inject.Provider;

public final class ConfigSettingsFactory implements Factory<EulaController> {
  private final ConfigurationModule module;
  
  private final Provider<ConfigurationManager> configManagerProvider;
  
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  
  public ConfigSettingsFactory(ConfigurationModule module, 
      Provider<ConfigurationManager> configManagerProvider, 
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    assert module != null;
    this.module = module;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }
  
  @Override public EulaController get() {
    // Both dependencies are fetched on each call, so a new presenter is built every time.
    return Preconditions.checkNotNull(module.provideConfigSettings(configManagerProvider.get(), analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<EulaController> create(ConfigurationModule module, 
      Provider<ConfigurationManager> configManagerProvider, 
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ConfigSettingsFactory(module, configManagerProvider, analyticsTrackerProvider);
  }
}
