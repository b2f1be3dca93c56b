/*
 * Enum singleton whose get() returns a new BehaviorSubject of ForcedUpgradeInfo from
 * GatewayProviders.createRxSubject each time. Publishers and subscribers share one subject only if
 * they receive the same returned instance.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeInfo;

@SuppressWarnings("unchecked")
public enum RxSubjectProvider implements Factory<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> {
  INSTANCE;

  @Override
  public rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo> get() {
    return checkNotNull(GatewayProviders.createRxSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> create() {
    return INSTANCE;
  }
}
