/*
 * Supplies a VehicleBuilder by passing the current VehicleCapabilities from its Provider into
 * VehicleModule.provideVehicleAdapter, which wraps them in a new VehicleBuilderImpl. Capabilities
 * are fetched on each get() call rather than at construction, so the Provider is read afresh every
 * time.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.vehicle.info.factory.VehicleBuilder;
import javax.inject.Provider;

public final class VehicleAdapterFactory implements Factory<VehicleBuilder> {
  private final VehicleModule module;

  private final Provider<VehicleCapabilities> capabilitiesProvider;

  public VehicleAdapterFactory(
      VehicleModule module, Provider<VehicleCapabilities> capabilitiesProvider) {
    assert module != null;
    this.module = module;
    assert capabilitiesProvider != null;
    this.capabilitiesProvider = capabilitiesProvider;
  }

  @Override
  public VehicleBuilder get() {
    // The capabilities are resolved before the module method is entered. A null builder from the
    // module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideVehicleAdapter(capabilitiesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleBuilder> create(
      VehicleModule module, Provider<VehicleCapabilities> capabilitiesProvider) {
    return new VehicleAdapterFactory(module, capabilitiesProvider);
  }
}
