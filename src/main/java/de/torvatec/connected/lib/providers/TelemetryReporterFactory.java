/*
 * Supplies EventFactory. get() fetches a Context and a SequenceIdSource from their providers and
 * passes both to TelemetryModule.createTelemetryReporter, which builds a new DefaultEventFactory.
 * A null result throws NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.telemetry.events.EventFactory;
import de.torvatec.connected.lib.telemetry.events.SequenceIdSource;
import javax.inject.Provider;

public final class TelemetryReporterFactory implements Factory<EventFactory> {
  private final TelemetryModule telemetryModule;

  private final Provider<Context> contextProvider;

  /**
   * Its element type is what TelemetryCollectorFactory supplies, so that factory fits here.
   */
  private final Provider<SequenceIdSource> collectorProvider;

  public TelemetryReporterFactory(
      TelemetryModule telemetryModule,
      Provider<Context> contextProvider,
      Provider<SequenceIdSource> collectorProvider) {
    assert telemetryModule != null;
    this.telemetryModule = telemetryModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert collectorProvider != null;
    this.collectorProvider = collectorProvider;
  }

  @Override
  public EventFactory get() {
    // Context is fetched before the SequenceIdSource, matching the module method's parameter
    // order. Nothing is cached between calls.
    return Preconditions.checkNotNull(
        telemetryModule.createTelemetryReporter(contextProvider.get(), collectorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventFactory> create(
      TelemetryModule telemetryModule,
      Provider<Context> contextProvider,
      Provider<SequenceIdSource> collectorProvider) {
    return new TelemetryReporterFactory(telemetryModule, contextProvider, collectorProvider);
  }
}
