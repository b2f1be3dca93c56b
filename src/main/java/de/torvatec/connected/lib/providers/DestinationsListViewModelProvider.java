/*
 * Builds an IBCODestinationsListViewModel from eight dependencies supplied through Providers. The
 * constructor stores the module and the Providers, and create() is a static shortcut to the same
 * constructor. Each get() reads every Provider once, in parameter order, hands the values to the
 * module's createDestinationsListViewModel(), and rejects a null result with a
 * NullPointerException. Nothing is kept between calls, so every get() calls the module again.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCODestinationsListViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.distance.DistanceFormatter;

import javax.inject.Provider;

/**
 * Factory for {@link IBCODestinationsListViewModel} instances
 */

public final class DestinationsListViewModelProvider implements Factory<IBCODestinationsListViewModel> {
  private final Provider<ITripProviderService> tripProviderService;
  /**
   * Written with its full rx.subscriptions package name because it is not imported; the object it
   * yields goes straight to the module.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<IMapGatewayApi> mapGatewayApi;
  private final Provider<ICdsMetaService> cdsMetaService;
  private final Provider<IBCOTrafficRequestFactory> trafficRequestFactory;
  private final Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider;
  private final Provider<DistanceFormatter> distanceFormatter;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final BcoServicesModule module;

  @Override public IBCODestinationsListViewModel get() {
    return provideDestinationsListViewModel();
  }

  /**
   * Every parameter has a distinct Provider type argument, so the compiler rejects two Providers
   * passed in swapped positions. Only the module and the eight Providers are stored; nothing is
   * read from them yet.
   */
  public DestinationsListViewModelProvider(BcoServicesModule module, Provider<ITripProviderService> tripProviderService, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<IMapGatewayApi> mapGatewayApi, Provider<ICdsMetaService> cdsMetaService, Provider<IBCOTrafficRequestFactory> trafficRequestFactory, Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider, Provider<DistanceFormatter> distanceFormatter, Provider<SchedulerProvider> schedulerProvider) {
    // These asserts are active only with assertions enabled; without them a null Provider surfaces
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert tripProviderService != null;
    this.tripProviderService = tripProviderService;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert mapGatewayApi != null;
    this.mapGatewayApi = mapGatewayApi;
    assert cdsMetaService != null;
    this.cdsMetaService = cdsMetaService;
    assert trafficRequestFactory != null;
    this.trafficRequestFactory = trafficRequestFactory;
    assert vehicleUserLocationProvider != null;
    this.vehicleUserLocationProvider = vehicleUserLocationProvider;
    assert distanceFormatter != null;
    this.distanceFormatter = distanceFormatter;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Arguments are evaluated left to right, tripProviderService first and schedulerProvider last.
   * If one Provider throws, no later Provider is read and the module is not called.
   */
  public IBCODestinationsListViewModel provideDestinationsListViewModel() {
    return Preconditions.checkNotNull(
        module.createDestinationsListViewModel(tripProviderService.get(), compositeSubscriptionProvider.get(), mapGatewayApi.get(), cdsMetaService.get(), trafficRequestFactory.get(), vehicleUserLocationProvider.get(), distanceFormatter.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same nine arguments, in the same order, as the constructor.
   */
  public static Factory<IBCODestinationsListViewModel> create(BcoServicesModule module, Provider<ITripProviderService> tripProviderService, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<IMapGatewayApi> mapGatewayApi, Provider<ICdsMetaService> cdsMetaService, Provider<IBCOTrafficRequestFactory> trafficRequestFactory, Provider<IVehicleUserLocationProvider> vehicleUserLocationProvider, Provider<DistanceFormatter> distanceFormatter, Provider<SchedulerProvider> schedulerProvider) {
    return new DestinationsListViewModelProvider(module, tripProviderService, compositeSubscriptionProvider, mapGatewayApi, cdsMetaService, trafficRequestFactory, vehicleUserLocationProvider, distanceFormatter, schedulerProvider);
  }
}
