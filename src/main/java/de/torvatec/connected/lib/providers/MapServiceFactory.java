/*
 * Supplies the CommuteSource: each get() takes one value from each of six providers and passes
 * them, with the stored MapModule, to createMapRepository, which builds a new CommuteCache. The
 * RouteProvider and CacheUpdaterFactory inputs are themselves produced on demand by their
 * providers, so one get() can trigger further object creation down the chain. Nothing is cached
 * here, so each call repeats the whole chain.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.routing.RouteProvider;
import de.torvatec.connected.lib.commutecache.CacheUpdaterFactory;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapServiceFactory implements Factory<CommuteSource> {
  private final MapModule module;
  
  private final Provider<IMapGatewayApi> mapGateway;
  
  /**
   * Supplies the RouteProvider argument of createMapRepository.
   */
  private final Provider<RouteProvider> mapModel;
  
  private final Provider<LocationRegionProvider> locationRegionProvider;
  
  private final Provider<SchedulerProvider> schedulerProvider;
  
  private final Provider<CacheUpdaterFactory> cacheUpdaterFactoryProvider;
  
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
  
  public MapServiceFactory(MapModule module, Provider<IMapGatewayApi> mapGateway, 
      Provider<RouteProvider> mapModel, Provider<LocationRegionProvider> locationRegionProvider, 
      Provider<SchedulerProvider> schedulerProvider, 
      Provider<CacheUpdaterFactory> cacheUpdaterFactoryProvider, 
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    // These asserts only run with Java assertions enabled. Otherwise a null provider is accepted
    // here and fails with NullPointerException only when get() calls it.
    assert module != null;
    this.module = module;
    assert mapGateway != null;
    this.mapGateway = mapGateway;
    assert mapModel != null;
    this.mapModel = mapModel;
    assert locationRegionProvider != null;
    this.locationRegionProvider = locationRegionProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert cacheUpdaterFactoryProvider != null;
    this.cacheUpdaterFactoryProvider = cacheUpdaterFactoryProvider;
    assert connectivityMonitorProvider != null;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }
  
  @Override public CommuteSource get() {
    // Providers are queried left to right in parameter order, and an exception from any of them
    // aborts the call before CommuteCache is built. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.createMapRepository(mapGateway.get(), mapModel.get(), locationRegionProvider.get(), schedulerProvider.get(), cacheUpdaterFactoryProvider.get(), connectivityMonitorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<CommuteSource> create(MapModule module, Provider<IMapGatewayApi> mapGateway, 
      Provider<RouteProvider> mapModel, Provider<LocationRegionProvider> locationRegionProvider, 
      Provider<SchedulerProvider> schedulerProvider, 
      Provider<CacheUpdaterFactory> cacheUpdaterFactoryProvider, 
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new MapServiceFactory(module, mapGateway, mapModel, locationRegionProvider, schedulerProvider, cacheUpdaterFactoryProvider, connectivityMonitorProvider);
  }
}
