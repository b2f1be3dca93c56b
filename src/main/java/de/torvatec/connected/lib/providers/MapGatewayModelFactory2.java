/*
 * Supplies the charging-station SearchRequestFactory through a single enum instance, since
 * construction needs no inputs.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.factory.SearchRequestFactory;

public enum MapGatewayModelFactory2 implements Factory<SearchRequestFactory> {
  INSTANCE;

  @Override
  public SearchRequestFactory get() {
    return Preconditions.checkNotNull(
        DestinationsModule2.createChargingStationRequestFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the shared enum constant; each of its get() calls still builds a new request factory.
   */
  public static Factory<SearchRequestFactory> create() {
    return INSTANCE;
  }
}
