/*
 * Supplies the SequenceIdSource binding. get() takes a PreferenceStore from its provider and
 * passes it to TelemetryModule.createTelemetryCollector, which wraps it in a new
 * SequenceIdGenerator.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.telemetry.events.SequenceIdSource;
import javax.inject.Provider;

/**
 * The SequenceIdSource it yields is the type TelemetryReporterFactory takes through
 * collectorProvider.
 */
public final class TelemetryCollectorFactory implements Factory<SequenceIdSource> {
  private final TelemetryModule telemetryModule;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public TelemetryCollectorFactory(
      TelemetryModule telemetryModule, Provider<PreferenceStore> preferenceStoreProvider) {
    assert telemetryModule != null;
    this.telemetryModule = telemetryModule;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public SequenceIdSource get() {
    // A new generator is built on each call, each given whatever PreferenceStore the provider
    // returns. Null output throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        telemetryModule.createTelemetryCollector(preferenceStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SequenceIdSource> create(
      TelemetryModule telemetryModule, Provider<PreferenceStore> preferenceStoreProvider) {
    return new TelemetryCollectorFactory(telemetryModule, preferenceStoreProvider);
  }
}
