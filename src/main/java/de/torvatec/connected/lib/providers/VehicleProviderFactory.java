/*
 * Supplies a VehicleStore by calling createVehicleManager on an AppServicesModule instance held in
 * a field. It passes an Android Context and a LoginStatus, both taken from providers on every
 * get(). The static createVehicleProvider takes the same three arguments as the constructor, and a
 * null store throws NullPointerException with the fixed message.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

public final class VehicleProviderFactory
    implements dagger.internal.Factory<VehicleStore> {
  private final AppServicesModule module;
  private final javax.inject.Provider<Context> contextProvider;
  /**
   * Resolved lazily in get(), so the LoginStatus given to the store is the one the provider
   * returns at creation time.
   */
  private final javax.inject.Provider<LoginStatus> loginStatusProvider;

  public VehicleProviderFactory(
      AppServicesModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LoginStatus> loginStatusProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert loginStatusProvider != null;
    this.loginStatusProvider = loginStatusProvider;
  }

  @Override
  public VehicleStore get() {
    return provideVehicle();
  }

  /**
   * The Context is fetched first, then the LoginStatus. Both are passed to the module unchanged,
   * and only the result is null-checked.
   */
  public VehicleStore provideVehicle() {
    return dagger.internal.Preconditions.checkNotNull(
            module.createVehicleManager(contextProvider.get(), loginStatusProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<VehicleStore> createVehicleProvider(
      AppServicesModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LoginStatus> loginStatusProvider) {
    return new VehicleProviderFactory(
            module, contextProvider, loginStatusProvider);
  }
}
