/*
 * Enum singleton that returns a new ForcedUpgradeJsonParser, typed as ForcedUpgradeParser, from
 * GatewayProviders.createGatewayModel on every get(); create() hands back the single INSTANCE.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeParser;

@SuppressWarnings("unchecked")
public enum GatewayModelProvider implements Factory<ForcedUpgradeParser> {
  INSTANCE;

  @Override
  public ForcedUpgradeParser get() {
    return checkNotNull(GatewayProviders.createGatewayModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForcedUpgradeParser> create() {
    return INSTANCE;
  }
}
