/*
 * Stateless Dagger factory for LocationSyncRequestFactory, held as a single enum constant. Every
 * get() still returns a new LocationSyncRequestCreator from
 * ServiceModule.createGatewayRequestModel.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import de.torvatec.connected.lib.apis.gateway.models.sync.device.location.LocationSyncRequestFactory;

public enum GatewayRequestModelProvider implements Factory<LocationSyncRequestFactory> {
  INSTANCE;

  @Override
  public LocationSyncRequestFactory get() {
    LocationSyncRequestFactory provided = ServiceModule.createGatewayRequestModel();
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the shared INSTANCE instead of allocating a factory.
   */
  public static Factory<LocationSyncRequestFactory> create() {
    return INSTANCE;
  }
}
