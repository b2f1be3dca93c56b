/*
 * Supplies the TelemetryTracker binding. Each get() pulls a UserSession, an
 * IA4AVehicleListenerService, a Context and a CompositeSubscription from the four providers. It
 * passes them to TelemetryModule.createTelemetryService, which wraps them in a new
 * A4ATelemetryTracker. The module instance is fixed at construction, while every dependency is
 * looked up again per call.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.telemetry.tracking.TelemetryTracker;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class TelemetryServiceFactory implements Factory<TelemetryTracker> {
  private final TelemetryModule telemetryModule;

  private final Provider<UserSession> sessionProvider;

  private final Provider<IA4AVehicleListenerService> vehicleServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * The provided CompositeSubscription reaches the tracker as is. This factory neither creates
   * subscriptions nor disposes of them.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public TelemetryServiceFactory(
      TelemetryModule telemetryModule,
      Provider<UserSession> sessionProvider,
      Provider<IA4AVehicleListenerService> vehicleServiceProvider,
      Provider<Context> contextProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    // Only the references are stored and no provider is called here, so construction cannot fail
    // on an unresolved dependency. The asserts run only when assertions are enabled.
    assert telemetryModule != null;
    this.telemetryModule = telemetryModule;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert vehicleServiceProvider != null;
    this.vehicleServiceProvider = vehicleServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public TelemetryTracker get() {
    // Providers are read in parameter order: session, vehicle listener service, context,
    // CompositeSubscription. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        telemetryModule.createTelemetryService(
            sessionProvider.get(),
            vehicleServiceProvider.get(),
            contextProvider.get(),
            compositeSubscriptionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory from the same five arguments, in the same order as the constructor.
   */
  public static Factory<TelemetryTracker> create(
      TelemetryModule telemetryModule,
      Provider<UserSession> sessionProvider,
      Provider<IA4AVehicleListenerService> vehicleServiceProvider,
      Provider<Context> contextProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new TelemetryServiceFactory(
        telemetryModule, sessionProvider, vehicleServiceProvider, contextProvider, compositeSubscriptionProvider);
  }
}
