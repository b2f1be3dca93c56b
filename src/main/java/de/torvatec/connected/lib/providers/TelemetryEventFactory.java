/*
 * Supplies RecordConverter from two Strings. get() reads titleProvider, then textProvider, and
 * passes them to TelemetryModule.createTelemetryEvent, which builds a DefaultRecordConverter from
 * them.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.telemetry.RecordConverter;
import javax.inject.Provider;

public final class TelemetryEventFactory implements Factory<RecordConverter> {
  private final TelemetryModule telemetryModule;

  /**
   * titleProvider and textProvider share the type Provider<String>. Swapping them in the
   * constructor or in get() still compiles, but hands each value to the wrong parameter.
   */
  private final Provider<String> titleProvider;

  private final Provider<String> textProvider;

  public TelemetryEventFactory(
      TelemetryModule telemetryModule,
      Provider<String> titleProvider,
      Provider<String> textProvider) {
    assert telemetryModule != null;
    this.telemetryModule = telemetryModule;
    assert titleProvider != null;
    this.titleProvider = titleProvider;
    assert textProvider != null;
    this.textProvider = textProvider;
  }

  @Override
  public RecordConverter get() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        telemetryModule.createTelemetryEvent(
            titleProvider.get(), textProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordConverter> create(
      TelemetryModule telemetryModule,
      Provider<String> titleProvider,
      Provider<String> textProvider) {
    return new TelemetryEventFactory(telemetryModule, titleProvider, textProvider);
  }
}
