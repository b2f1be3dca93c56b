/*
 * Yields a NavigationSource by passing the ConfigurationManager from its Provider into
 * VehicleMappingModule2.createConfigVehicleMapping. The configuration is fetched on every get()
 * call, and every call goes back to the module, so any reuse of the result has to come from
 * whatever holds this factory. A null result throws NullPointerException with the @Provides
 * message.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.vehicle_mapping.presenter.NavigationSource;
import javax.inject.Provider;

public final class VehicleMappingHelperFactory implements Factory<NavigationSource> {
  private final VehicleMappingModule2 module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public VehicleMappingHelperFactory(
      VehicleMappingModule2 module, Provider<ConfigurationManager> configurationManagerProvider) {
    assert module != null;
    this.module = module;
    assert configurationManagerProvider != null;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public NavigationSource get() {
    // The manager is resolved before the module method is entered.
    return Preconditions.checkNotNull(
        module.createConfigVehicleMapping(configurationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationSource> create(
      VehicleMappingModule2 module, Provider<ConfigurationManager> configurationManagerProvider) {
    return new VehicleMappingHelperFactory(module, configurationManagerProvider);
  }
}
