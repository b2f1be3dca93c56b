/*
 * Supplies ArrivalListener by passing a Context and an IntentFactory from their providers to
 * TripServicesModule.createTripServiceProxy, which builds a new ArrivalNotifier.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.trips.services.ArrivalListener;
import javax.inject.Provider;

public final class TripServiceFactory implements Factory<ArrivalListener> {
  private final TripServicesModule tripServicesModule;

  private final Provider<Context> contextProvider;

  /**
   * The IntentFactory is passed through untouched to ArrivalNotifier.
   */
  private final Provider<IntentFactory> intentFactoryProvider;

  public TripServiceFactory(
      TripServicesModule tripServicesModule,
      Provider<Context> contextProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    // The module is held for the factory's lifetime, and the providers are only called inside
    // get().
    assert tripServicesModule != null;
    this.tripServicesModule = tripServicesModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public ArrivalListener get() {
    // Context is fetched before IntentFactory. Nothing is cached, so each call builds a separate
    // notifier. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        tripServicesModule.createTripServiceProxy(contextProvider.get(), intentFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrivalListener> create(
      TripServicesModule tripServicesModule,
      Provider<Context> contextProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new TripServiceFactory(tripServicesModule, contextProvider, intentFactoryProvider);
  }
}
