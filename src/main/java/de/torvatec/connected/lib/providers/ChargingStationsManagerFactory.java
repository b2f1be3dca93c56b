/*
 * Turns a PreferenceStore provider into FilterSettings on demand through
 * AppServicesModule.createChargingStationsManager. The raw get() delegates to the typed method, so
 * both return the same kind of object.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import javax.inject.Provider;

/**
 * Supplies FilterSettings. Each get() builds a new FilterSettingsStore with its own
 * com.google.gson.Gson instance.
 */
public final class ChargingStationsManagerFactory implements Factory {
  private final Provider<PreferenceStore> persistenceProvider;

  public ChargingStationsManagerFactory(Provider<PreferenceStore> persistenceProvider) {
    assert persistenceProvider != null;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public Object get() {
    return provideChargingStationsManager();
  }

  public FilterSettings provideChargingStationsManager() {
    // The preference store is fetched from the provider on every call, not once in the
    // constructor. The null check cannot fire with the shown module method, because a new
    // expression never yields null.
    return Preconditions.checkNotNull(
        AppServicesModule.createChargingStationsManager(persistenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new factory wrapping the given provider.
   */
  public static Factory<FilterSettings> create(Provider<PreferenceStore> persistenceProvider) {
    return new ChargingStationsManagerFactory(persistenceProvider);
  }
}
