/*
 * Supplies CurrentTripStorage through the instance method AppServicesModule.createTripsManager. It
 * keeps a module object plus providers for the preference store and the login status. Every get()
 * reads both providers in that order and builds a new CurrentTripStore, caching nothing.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import javax.inject.Provider;

public final class TripsManagerFactory implements Factory {
  /**
   * Needed because createTripsManager is an instance method. The caller chooses the
   * AppServicesModule instance.
   */
  private final AppServicesModule module;

  private final Provider<PreferenceStore> persistenceProvider;

  private final Provider<LoginStatus> loginStatusProvider;

  public TripsManagerFactory(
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
    return provideTripsManager();
  }

  public CurrentTripStorage provideTripsManager() {
    // Argument evaluation is left to right, so the preference store provider is called before the
    // login status provider. If the first throws, the second is not called.
    return Preconditions.checkNotNull(
        module.createTripsManager(persistenceProvider.get(), loginStatusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand that passes the module and both providers to the constructor in the same
   * order.
   */
  public static Factory<CurrentTripStorage> create(
      AppServicesModule module,
      Provider<PreferenceStore> persistenceProvider,
      Provider<LoginStatus> loginStatusProvider) {
    return new TripsManagerFactory(module, persistenceProvider, loginStatusProvider);
  }
}
