/*
 * Exposes the platform LocationManager to injection: get() takes a Context from its provider and
 * lets the module look up the location system service, so the object comes from Android rather
 * than being constructed here.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.location.LocationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationManagerFactory implements Factory<LocationManager> {
  private final LocationProviderModule module;
  private final Provider<Context> contextProvider;

  public LocationManagerFactory(
      LocationProviderModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    // If the system service lookup yields null, checkNotNull turns it into a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideLocationManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationManager> create(
      LocationProviderModule module, Provider<Context> contextProvider) {
    return new LocationManagerFactory(module, contextProvider);
  }
}
