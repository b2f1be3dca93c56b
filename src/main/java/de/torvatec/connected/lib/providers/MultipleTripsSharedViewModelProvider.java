/*
 * Builds an IBCOMultipleTripsSharedViewModel from eight injected Providers. The constructor stores
 * them with the module, and create() is a static shortcut to that constructor. Each get() pulls
 * values from the Providers and passes nine arguments to the module's
 * createMultipleTripsSharedViewModel(), because the CompositeSubscription Provider fills two
 * slots. A null view model raises a NullPointerException carrying the message below, and no result
 * is kept between calls.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOMultipleTripsSharedViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.calendar.provider.AttendeeSource;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;

import javax.inject.Provider;

/**
 * Factory for {@link IBCOMultipleTripsSharedViewModel} instances
 */

public final class MultipleTripsSharedViewModelProvider implements Factory<IBCOMultipleTripsSharedViewModel> {
  private final Provider<ITripProviderService> tripProviderService;
  /**
   * Typed with its full rx.subscriptions package name because it is not imported; it is the only
   * Provider that supplies two of the module's arguments.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<CommuteSource> commuteSource;
  private final Provider<DateTimeFormatter> dateTimeFormatter;
  private final Provider<TrafficInfoProvider> trafficInfoProvider;
  private final Provider<ICdsDataHub> cdsDataHub;
  private final Provider<SchedulerProvider> schedulerProvider;
  /**
   * Read last on each call, so it is reached only after the seven other Providers have returned
   * without throwing.
   */
  private final Provider<AttendeeSource> attendeeSource;
  private final BcoServicesModule module;

  @Override public IBCOMultipleTripsSharedViewModel get() {
    return provideMultipleTripsSharedViewModel();
  }

  /**
   * The parameters carry distinct Provider type arguments, so swapped arguments fail to compile.
   * Building the factory reads none of the Providers.
   */
  public MultipleTripsSharedViewModelProvider(BcoServicesModule module, Provider<ITripProviderService> tripProviderService, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<CommuteSource> commuteSource, Provider<DateTimeFormatter> dateTimeFormatter, Provider<TrafficInfoProvider> trafficInfoProvider, Provider<ICdsDataHub> cdsDataHub, Provider<SchedulerProvider> schedulerProvider, Provider<AttendeeSource> attendeeSource) {
    // Active only when assertions are enabled; with them off, a null argument is stored and fails
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert tripProviderService != null;
    this.tripProviderService = tripProviderService;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert commuteSource != null;
    this.commuteSource = commuteSource;
    assert dateTimeFormatter != null;
    this.dateTimeFormatter = dateTimeFormatter;
    assert trafficInfoProvider != null;
    this.trafficInfoProvider = trafficInfoProvider;
    assert cdsDataHub != null;
    this.cdsDataHub = cdsDataHub;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert attendeeSource != null;
    this.attendeeSource = attendeeSource;
  }

  /**
   * Worked count: eight Providers plus the repeated CompositeSubscription read give the module
   * nine arguments, and the module alone decides how they are combined.
   */
  public IBCOMultipleTripsSharedViewModel provideMultipleTripsSharedViewModel() {
    // compositeSubscriptionProvider.get() is called twice to fill two module parameters; whether
    // both get the same object depends on how that binding is scoped, because an unscoped provider
    // may return a new instance on each call. Every other provider is read once, in parameter
    // order.
    return Preconditions.checkNotNull(
        module.createMultipleTripsSharedViewModel(tripProviderService.get(), compositeSubscriptionProvider.get(), compositeSubscriptionProvider.get(), commuteSource.get(), dateTimeFormatter.get(), trafficInfoProvider.get(), cdsDataHub.get(), schedulerProvider.get(), attendeeSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor's parameter list, so a change to the dependencies has to be made in
   * both places.
   */
  public static Factory<IBCOMultipleTripsSharedViewModel> create(BcoServicesModule module, Provider<ITripProviderService> tripProviderService, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<CommuteSource> commuteSource, Provider<DateTimeFormatter> dateTimeFormatter, Provider<TrafficInfoProvider> trafficInfoProvider, Provider<ICdsDataHub> cdsDataHub, Provider<SchedulerProvider> schedulerProvider, Provider<AttendeeSource> attendeeSource) {
    return new MultipleTripsSharedViewModelProvider(module, tripProviderService, compositeSubscriptionProvider, commuteSource, dateTimeFormatter, trafficInfoProvider, cdsDataHub, schedulerProvider, attendeeSource);
  }
}
