/*
 * Supplies the RouteProvider: each get() takes a LocationRepository from its provider and passes
 * it to MapModule.createMapModel, which wraps it in a new RouteProviderImpl.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.routing.RouteProvider;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import javax.inject.Provider;

public final class MapGatewayModelFactory implements Factory<RouteProvider> {
  private final MapModule module;
  
  private final Provider<LocationRepository> locationRepositoryProvider;
  
  public MapGatewayModelFactory(MapModule module, Provider<LocationRepository> locationRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }
  
  /**
   * The repository is fetched on every call, so each RouteProvider gets whatever instance the
   * provider returns at that moment. A null result throws NullPointerException.
   */
  @Override public RouteProvider get() {
    return Preconditions.checkNotNull(module.createMapModel(locationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<RouteProvider> create(MapModule module, 
      Provider<LocationRepository> locationRepositoryProvider) {
    return new MapGatewayModelFactory(module, locationRepositoryProvider);
  }
}
