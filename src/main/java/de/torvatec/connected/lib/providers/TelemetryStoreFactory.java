/*
 * Supplies EventBuffer with no other inputs. get() calls TelemetryModule.createTelemetryStore,
 * which returns a new ListEventBuffer on every call.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.telemetry.events.EventBuffer;

public final class TelemetryStoreFactory implements Factory<EventBuffer> {
  private final TelemetryModule telemetryModule;

  public TelemetryStoreFactory(TelemetryModule telemetryModule) {
    assert telemetryModule != null;
    this.telemetryModule = telemetryModule;
  }

  @Override
  public EventBuffer get() {
    // A null buffer from the module throws NullPointerException rather than reaching callers.
    return Preconditions.checkNotNull(
        telemetryModule.createTelemetryStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBuffer> create(TelemetryModule telemetryModule) {
    return new TelemetryStoreFactory(telemetryModule);
  }
}
