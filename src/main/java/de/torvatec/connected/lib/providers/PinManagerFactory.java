/*
 * Supplies PinStorage through AppServicesModule.createPinManager. That method is an instance
 * method, so this factory holds a module object as well as providers for the preference store and
 * the login status. Every get() reads both providers and builds a new SharedPrefsPinStorage.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import javax.inject.Provider;

public final class PinManagerFactory implements Factory {
  /**
   * Needed because createPinManager is not static. The caller decides which AppServicesModule
   * instance is used.
   */
  private final AppServicesModule module;

  private final Provider<PreferenceStore> persistenceProvider;

  private final Provider<LoginStatus> loginStatusProvider;

  public PinManagerFactory(
      AppServicesModule module,
      Provider<PreferenceStore> persistenceProvider,
      Provider<LoginStatus> loginStatusProvider) {
    assert module != null;
    this.module = module;
    assert persistenceProvider != null;
    this.persistenceProvider = persistenceProvider;
    assert loginStatusProvider != null;
    this.loginStatusProvider = loginStatusProvider;
  }

  @Override
  public Object get() {
    return providePinManager();
  }

  public PinStorage providePinManager() {
    // The preference store is read before the login status, the same order as createPinManager's
    // parameters.
    return Preconditions.checkNotNull(
        module.createPinManager(persistenceProvider.get(), loginStatusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand that forwards the module and both providers to the constructor.
   */
  public static Factory<PinStorage> create(
      AppServicesModule module,
      Provider<PreferenceStore> persistenceProvider,
      Provider<LoginStatus> loginStatusProvider) {
    return new PinManagerFactory(module, persistenceProvider, loginStatusProvider);
  }
}
