/*
 * Supplies LocationTelemetryTracker by fetching a UserSession, a LocationProvider, a
 * LastLocationStore and a Context from its providers. It passes them to
 * TelemetryModule.createTelemetryUploader, which builds a new tracker. The LastLocationStore input
 * is the type DataCollectorFactory supplies, so the two factories chain. Null results are rejected
 * with NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.location.source.LocationProvider;
import de.torvatec.connected.lib.telemetry.location.LastLocationStore;
import de.torvatec.connected.lib.telemetry.tracking.LocationTelemetryTracker;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class TelemetryUploaderFactory implements Factory<LocationTelemetryTracker> {
  private final TelemetryModule telemetryModule;

  private final Provider<UserSession> sessionProvider;

  /**
   * The order in get() must stay session, location, last location store, context to match the
   * module method.
   */
  private final Provider<LocationProvider> locationProvider;

  /**
   * Each get() asks this provider again. With DataCollectorFactory behind it, that means a fresh
   * PhoneEventLocationStore per tracker.
   */
  private final Provider<LastLocationStore> lastLocationStoreProvider;

  private final Provider<Context> contextProvider;

  public TelemetryUploaderFactory(
      TelemetryModule telemetryModule,
      Provider<UserSession> sessionProvider,
      Provider<LocationProvider> locationProvider,
      Provider<LastLocationStore> lastLocationStoreProvider,
      Provider<Context> contextProvider) {
    // Providers are kept unresolved until get(). The asserts only fire with assertions enabled.
    assert telemetryModule != null;
    this.telemetryModule = telemetryModule;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert lastLocationStoreProvider != null;
    this.lastLocationStoreProvider = lastLocationStoreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationTelemetryTracker get() {
    // Nothing is cached, so two calls yield two distinct trackers, each with newly fetched
    // dependencies.
    return Preconditions.checkNotNull(
        telemetryModule.createTelemetryUploader(
            sessionProvider.get(),
            locationProvider.get(),
            lastLocationStoreProvider.get(),
            contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor, typed as the Factory interface.
   */
  public static Factory<LocationTelemetryTracker> create(
      TelemetryModule telemetryModule,
      Provider<UserSession> sessionProvider,
      Provider<LocationProvider> locationProvider,
      Provider<LastLocationStore> lastLocationStoreProvider,
      Provider<Context> contextProvider) {
    return new TelemetryUploaderFactory(
        telemetryModule, sessionProvider, locationProvider, lastLocationStoreProvider, contextProvider);
  }
}
