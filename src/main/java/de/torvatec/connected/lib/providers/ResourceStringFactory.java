/*
 * Supplies the String held by the telemetry_title resource: get() takes Resources from
 * resourcesProvider and hands it to TelemetryModule.getTitleString.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceStringFactory implements Factory<String> {
  private final TelemetryModule telemetryModule;

  private final Provider<Resources> resourcesProvider;

  /**
   * Both arguments are kept as given. The asserts guard against null only when assertions are
   * enabled at runtime.
   */
  public ResourceStringFactory(
      TelemetryModule telemetryModule, Provider<Resources> resourcesProvider) {
    assert telemetryModule != null;
    this.telemetryModule = telemetryModule;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // The result is never cached, and a null from getTitleString raises NullPointerException.
    return Preconditions.checkNotNull(
        telemetryModule.getTitleString(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      TelemetryModule telemetryModule, Provider<Resources> resourcesProvider) {
    return new ResourceStringFactory(telemetryModule, resourcesProvider);
  }
}
