package de.torvatec.connected.lib.providers;

import android.content.Context;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

/**
 * Builds a VehicleStore from a Context and a LoginStatus through the held module instance. Nothing
 * is cached between get() calls.
 */
public final class VehicleProviderFactory
    implements dagger.internal.Factory<VehicleStore> {
  private final AppServicesModule moduleProvider;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<LoginStatus> eventBusProvider;

  public VehicleProviderFactory(
      AppServicesModule moduleProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LoginStatus> eventBusProvider) {
    assert moduleProvider != null;
    this.moduleProvider = moduleProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public VehicleStore get() {
    return provideVehicle();
  }

  public VehicleStore provideVehicle() {
    // Both inputs are fetched again on each call, context first. A null manager throws
    // NullPointerException with the message below.
    return dagger.internal.Preconditions.checkNotNull(
            moduleProvider.createVehicleManager(contextProvider.get(), eventBusProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<VehicleStore> createVehicleProvider(
      AppServicesModule moduleProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LoginStatus> eventBusProvider) {
    return new VehicleProviderFactory(
            moduleProvider, contextProvider, eventBusProvider);
  }
}
