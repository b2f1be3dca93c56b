/*
 * Supplies a String read from Resources. On each call, get() fetches the Resources from its
 * provider and returns TelemetryModule.getLabelString of it, which looks up the telemetry_label
 * string resource.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceStringAltFactory implements Factory<String> {
  private final TelemetryModule telemetryModule;

  private final Provider<Resources> resourcesProvider;

  public ResourceStringAltFactory(
      TelemetryModule telemetryModule, Provider<Resources> resourcesProvider) {
    assert telemetryModule != null;
    this.telemetryModule = telemetryModule;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // Nothing is cached: each get() asks the provider for Resources and reads the resource again.
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        telemetryModule.getLabelString(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      TelemetryModule telemetryModule, Provider<Resources> resourcesProvider) {
    return new ResourceStringAltFactory(telemetryModule, resourcesProvider);
  }
}
