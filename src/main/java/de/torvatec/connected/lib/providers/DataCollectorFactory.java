/*
 * Builds the LastLocationStore binding. get() pulls a PreferenceStore from its provider, passes it
 * to TelemetryModule.createTelemetryMetrics, and rejects a null result before returning.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.telemetry.location.LastLocationStore;
import javax.inject.Provider;

/**
 * Supplies LastLocationStore as a new PhoneEventLocationStore backed by the PreferenceStore from
 * preferenceStoreProvider. A new store object is built on each get().
 */
public final class DataCollectorFactory implements Factory<LastLocationStore> {
  private final TelemetryModule telemetryModule;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public DataCollectorFactory(
      TelemetryModule telemetryModule, Provider<PreferenceStore> preferenceStoreProvider) {
    // Java assert runs only when assertions are enabled. Without them, a null module is stored
    // here and first fails as a NullPointerException inside get().
    assert telemetryModule != null;
    this.telemetryModule = telemetryModule;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public LastLocationStore get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // callers never receive a null store.
    return Preconditions.checkNotNull(
        telemetryModule.createTelemetryMetrics(preferenceStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastLocationStore> create(
      TelemetryModule telemetryModule, Provider<PreferenceStore> preferenceStoreProvider) {
    return new DataCollectorFactory(telemetryModule, preferenceStoreProvider);
  }
}
