/*
 * Builds the commute-cache parts: createMapService and createMapModel each return a new helper
 * object. createMapRepository combines the gateway API, a RouteProvider, region provider,
 * scheduler, a CacheUpdaterFactory and a connectivity monitor into a new CommuteCache. The
 * RouteProvider and CacheUpdaterFactory types it takes are the ones the other two methods return.
 * No state is kept, so every call builds new objects.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.routing.RouteProvider;
import de.torvatec.connected.lib.apis.gateway.models.routing.RouteProviderImpl;
import de.torvatec.connected.lib.commutecache.CacheUpdaterFactory;
import de.torvatec.connected.lib.commutecache.CommuteCache;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.commutecache.DefaultCacheUpdaterFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

public class MapModule {
  public CacheUpdaterFactory createMapService() {
   return new DefaultCacheUpdaterFactory();
  }

  public RouteProvider createMapModel(LocationRepository locationRepository) {
    return new RouteProviderImpl(locationRepository);
  }

  /**
   * Arguments are handed to CommuteCache in exactly the order received, so callers must supply
   * them in this order.
   */
  public CommuteSource createMapRepository(IMapGatewayApi mapGatewayApi,
                                               RouteProvider routeProvider,
                                               LocationRegionProvider locationRegionProvider,
                                               SchedulerProvider schedulerProvider,
                                               CacheUpdaterFactory cacheUpdaterFactory,
                                               ConnectivityMonitor connectivityMonitor) {
    return new CommuteCache(mapGatewayApi,
        routeProvider,
        locationRegionProvider,
        schedulerProvider,
        cacheUpdaterFactory,
        connectivityMonitor);
  }

}
