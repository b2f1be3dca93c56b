/*
 * Supplies TripTextFormatter instances for injection. createMeta() pulls an Android Context, a
 * TrafficInfoProvider, a DistanceFormatter, a DateTimeFormatter and an ICdsMetaService from their
 * providers and builds the formatter through TripServicesModule.createTripStore. get() routes to
 * the same method, and create() hands the factory out with its typed signature.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.trips.text.TripTextFormatter;
import javax.inject.Provider;

public final class TripMetaFactory implements Factory {
  private final TripServicesModule tripModule;

  /**
   * This is resolved on each createMeta() call, so the Context passed is whatever the provider
   * returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrafficInfoProvider> trafficInfoProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<ICdsMetaService> metaServiceProvider;

  /**
   * This returns Object because Factory is implemented raw.
   */
  @Override
  public Object get() {
    return createMeta();
  }

  public TripMetaFactory(
      TripServicesModule tripModule,
      Provider<Context> contextProvider,
      Provider<TrafficInfoProvider> trafficInfoProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ICdsMetaService> metaServiceProvider) {
    // These are assertions only; with them disabled a null module is kept, and the failure moves
    // to the first createMeta() call.
    assert tripModule != null;
    this.tripModule = tripModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert trafficInfoProvider != null;
    this.trafficInfoProvider = trafficInfoProvider;
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
    assert dateTimeFormatterProvider != null;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    assert metaServiceProvider != null;
    this.metaServiceProvider = metaServiceProvider;
  }

  public TripTextFormatter createMeta() {
    // Passed by position: the order must match the module method's parameters. Providers
    // are resolved left to right. A null result throws NullPointerException.
    return Preconditions.checkNotNull(tripModule.createTripStore(contextProvider.get(), trafficInfoProvider.get(), distanceFormatterProvider.get(), dateTimeFormatterProvider.get(), metaServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the typed entry point: the instance is the same as the constructor builds, exposed as
   * Factory<TripTextFormatter>.
   */
  public static Factory<TripTextFormatter> create(
      TripServicesModule tripModule,
      Provider<Context> contextProvider,
      Provider<TrafficInfoProvider> trafficInfoProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ICdsMetaService> metaServiceProvider) {
    return new TripMetaFactory(tripModule, contextProvider, trafficInfoProvider, distanceFormatterProvider, dateTimeFormatterProvider, metaServiceProvider);
  }
}
